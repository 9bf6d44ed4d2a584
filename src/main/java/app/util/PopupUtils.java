package app.util;

/**
 * The private constructor blocks instantiation; the class has no other members.
 */
public final class PopupUtils {

    /**
     * Constructor. This class is not for public consumption.
     */
    private PopupUtils() {
    }
}
