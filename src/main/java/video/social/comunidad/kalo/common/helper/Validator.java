/*
 * Provides static input checks: email text against Android's EMAIL_ADDRESS pattern, a minimum
 * password length of six, and a non-empty check.
 */
package video.social.comunidad.kalo.common.helper;

import android.util.Patterns;

public class Validator {
    public static boolean isValidEmail(String s) {
        return Patterns.EMAIL_ADDRESS.matcher(s).matches();
    }

    public static boolean isValidPassword(String s) {
        // Null fails, "abc123" with six characters passes, and "abc12" fails.
        return s != null && s.length() >= 6;
    }

    public static boolean isNotEmpty(String s) {
        return !LanguageUtils.isEmpty(s);
    }
}
