package id.co.quasalix.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern SPECIAL_CHARS = Pattern.compile("[^\\p{L}\\p{Nd} .,\\-'/]");

    /**
     * Same result as JavaScript's encodeURIComponent: spaces become %20 and the marks
     * ! ' ( ) ~ stay as they are.
     */
    public static String encodeURIComponent(String s) {
        if (s == null) return "";
        try {
            return URLEncoder.encode(s, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * The text between the first start mark and the next end mark after it, e.g. "track('123')"
     * with "(" and ")" gives "'123'". Null when a mark is missing.
     */
    public static String getValue(String s, String start, String end) {
        if (s == null) return null;
        int i = s.indexOf(start);
        if (i < 0) return null;
        i += start.length();
        int j = s.indexOf(end, i);
        if (j < 0) return null;
        return s.substring(i, j);
    }

    /**
     * True when the text holds only letters, digits, spaces and . , - ' /.
     */
    public static boolean checkSpecialChars(String s) {
        return s != null && !SPECIAL_CHARS.matcher(s).find();
    }

    /**
     * Password rule: "03" when it is not 6 to 15 characters or holds white space, "01" when it
     * does not mix letters and digits, "00" when it is valid.
     */
    public static String checkPwdFormat(String password) {
        if (password == null || password.length() < 6 || password.length() > 15 || password.matches(".*\\s.*")) {
            return "03";
        }
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return "01";
        }
        return "00";
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 text.
     */
    public static String sha256(String s) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
