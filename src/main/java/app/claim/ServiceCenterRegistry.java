/*
 * Maps an integer postal code to one of four service centers. Each center is built from string
 * resources for its dialable number, its name and its displayed number, plus a set of postal code
 * ranges. findCenter scans the centers in array order, and each center's ranges in order. It
 * returns the first center with a range that contains the code, or null when none does.
 */
package app.claim;

import android.content.res.Resources;

import widgetlabs.amv.service.R;

import app.support.KotlinHelpers;
import kotlin.ranges.IntRange;

public final class ServiceCenterRegistry {
    public final ServiceCenter[] centers;

    public ServiceCenterRegistry(Resources resources) {
        // Arguments for each center are call number, name, display number, then ranges. For
        // example, 50667 lies in none of Hamburg's ranges but inside Cologne's range from 40000 to
        // 64000, so Cologne is chosen. Where adjacent ranges share a bound such as 32000 and both
        // include it, the earlier center in the array wins.
        this.centers = new ServiceCenter[]{new ServiceCenter(resources.getString(R.string.service_center_hamburg_phone_number_call), resources.getString(R.string.service_center_hamburg_name), resources.getString(R.string.service_center_hamburg_phone_number), new IntRange[]{KotlinHelpers.range(3000, 5000), KotlinHelpers.range(10000, 32000), KotlinHelpers.range(38000, 40000)}), new ServiceCenter(resources.getString(R.string.service_center_cologne_phone_number_call), resources.getString(R.string.service_center_cologne_name), resources.getString(R.string.service_center_cologne_phone_number), new IntRange[]{KotlinHelpers.range(6000, 7000), KotlinHelpers.range(32000, 38000), KotlinHelpers.range(40000, 64000), KotlinHelpers.range(65000, 66000)}), new ServiceCenter(resources.getString(R.string.service_center_nuernberg_phone_number_call), resources.getString(R.string.service_center_nuernberg_name), resources.getString(R.string.service_center_nuernberg_phone_number), new IntRange[]{KotlinHelpers.range(1, 3000), KotlinHelpers.range(7000, 10000), KotlinHelpers.range(80000, 88000), KotlinHelpers.range(90000, 100000)}), new ServiceCenter(resources.getString(R.string.service_center_stuttgart_phone_number_call), resources.getString(R.string.service_center_stuttgart_name), resources.getString(R.string.service_center_stuttgart_phone_number), new IntRange[]{KotlinHelpers.range(64000, 65000), KotlinHelpers.range(66000, 80000), KotlinHelpers.range(88000, 90000)})};
    }

    public final ServiceCenter findCenter(int postalCode) {
        ServiceCenter[] centers = this.centers;
        int length = centers.length;
        int centerIndex = 0;
        while (centerIndex < length) {
            ServiceCenter serviceCenter = centers[centerIndex];
            centerIndex++;
            IntRange[] ranges = serviceCenter.getRanges();
            int rangeCount = ranges.length;
            int rangeIndex = 0;
            while (rangeIndex < rangeCount) {
                IntRange range = ranges[rangeIndex];
                rangeIndex++;
                // Both bounds compare inclusively, against getFirst and getLast.
                if (range.getFirst() <= postalCode && postalCode <= range.getLast()) {
                    return serviceCenter;
                }
            }
        }
        // Callers must handle null for codes outside every range.
        return null;
    }
}
