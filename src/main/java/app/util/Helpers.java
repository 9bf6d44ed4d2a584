/*
 * Has no members, and the private constructor keeps it from being instantiated.
 */
package app.util;

public final class Helpers {

    private Helpers() {
        // empty
    }
}
