/*
 * Reports null and zero-length text as empty; a single space counts as not empty.
 */
package co.zenvotor.robigameonline.CustomMethod;

public class EmptyCheck {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
