/*
 * Holds fixed int resource IDs for notification backgrounds and icon backgrounds, one constant per
 * name. They are compile-time constants, so code that uses them gets the numbers inlined and never
 * looks them up by name at run time.
 */
package app.util;

public final class NotificationResIds {

    /**
     * The private constructor blocks instances, since the class only holds constants.
     */
    private NotificationResIds() {}

    public static final int notification_action_background = 2131099734;

    public static final int notification_bg = 2131099735;

    public static final int notification_bg_low = 2131099736;

    public static final int notification_bg_low_normal = 2131099737;

    public static final int notification_bg_low_pressed = 2131099738;

    public static final int notification_bg_normal = 2131099739;

    public static final int notification_bg_normal_pressed = 2131099740;

    public static final int notification_icon_background = 2131099741;

    public static final int notification_template_icon_bg = 2131099742;

    public static final int notification_template_icon_low_bg = 2131099743;

    public static final int notification_tile_bg = 2131099744;

    public static final int notify_panel_notification_icon_bg = 2131099745;

}
