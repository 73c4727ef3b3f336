/*
 * Lists the help topics and maps each one to string resources for a subtitle and an optional
 * second subtitle. Both maps switch on ordinal, so they depend on the order of declaration.
 */
package app.claim;

import widgetlabs.amv.service.R;

public enum HelpTopic {
    about,
    claims,
    contacts,
    parkingReminder,
    profile,
    promotion,
    support,
    tips;

    /**
     * Returns 0 for about, parkingReminder, profile and tips, which have no second subtitle
     * string.
     */
    public final int getSecondarySubtitleRes() {
        switch (ordinal()) {
            case 0:
            case 3:
            case 4:
            case 7:
                return 0;
            case 1:
                return R.string.ttl_report_damage_sub2;
            case 2:
                return R.string.ttl_service_contact_sub2;
            case 5:
                return R.string.ttl_about_us_sub2;
            case 6:
                return R.string.ttl_emergency_help_sub2;
            // No constant reaches this now. A constant added without a case here would throw
            // NoWhenBranchMatchedException.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Only about has no subtitle and returns 0.
     */
    public final int getSubtitleRes() {
        switch (ordinal()) {
            case 0:
                return 0;
            case 1:
                return R.string.ttl_report_damage_sub;
            case 2:
                return R.string.ttl_service_contact_sub;
            case 3:
                return R.string.ttl_remind_parking_lot_sub;
            case 4:
                return R.string.ttl_my_data_sub;
            case 5:
                return R.string.ttl_about_us_sub;
            case 6:
                return R.string.ttl_emergency_help_sub;
            case 7:
                return R.string.ttl_tipps_in_damage_case_sub;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
