/*
 * Null-tolerant emptiness check; a string of only spaces counts as not empty.
 */
package selvotra.dv.ae.androidApp.utils;

public class StringUtil {

    /**
     * True for null and for a string with no characters.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
