/*
 * A plain value holder for one service center, read through its public fields and getRanges.
 */
package app.claim;

import kotlin.ranges.IntRange;

/**
 * A service center: the number to dial, its name, the number as shown and the postal-code ranges
 * it serves.
 */
public final class ServiceCenter {
    public final String phoneNumber;
    public final String title;
    public final String subtitle;
    /**
     * Each IntRange includes both ends, as KotlinHelpers.range builds them.
     */
    private final IntRange[] ranges;

    public ServiceCenter(String phoneNumber, String title, String subtitle, IntRange[] ranges) {
        this.phoneNumber = phoneNumber;
        this.title = title;
        this.subtitle = subtitle;
        this.ranges = ranges;
    }

    public IntRange[] getRanges() {
        return ranges;
    }

    /**
     * The name identifies a center.
     */
    public String getId() {
        // Two centers with the same title get the same id.
        return title;
    }
}
