/*
 * Reduces free text to a short key. Carriage returns, newlines and tabs become spaces, and those
 * spaces are then deleted, since space is outside the allowed set. Only CJK unified ideographs,
 * ASCII letters, digits and !@#$ survive. ASCII capitals are lower-cased and the result is cut to
 * 64 code points. Null input returns an empty string.
 */
package app.ext;

import java.util.regex.Pattern;

public abstract class TextNormalizer {
    public static final Pattern DISALLOWED_CHARS = Pattern.compile("[^\\u4e00-\\u9fa5A-Za-z0-9!@#$]");

    public static final String normalizeText(String value) {
        int codePointCount;
        int codePoint;
        if (value == null) {
            return "";
        }
        String valueOf = String.valueOf(DISALLOWED_CHARS.matcher(value.replace('\r', ' ').replace('\n', ' ').replace('\t', ' ')).replaceAll(""));
        if (!valueOf.isEmpty()) {
            // Lower-case ASCII letters only; every other code point is kept as is
            StringBuilder sb = new StringBuilder(valueOf.length());
            int i = 0;
            while (i < valueOf.length()) {
                int codePointAt = Character.codePointAt(valueOf, i);
                // Code points 65 to 90 are 'A' to 'Z', and adding 32 gives the lower-case letter:
                // 'Q' (81) becomes 'q' (113).
                if (65 > codePointAt || codePointAt >= 91) {
                    codePoint = codePointAt;
                } else {
                    codePoint = codePointAt + 32;
                }
                sb.appendCodePoint(codePoint);
                i += Character.charCount(codePointAt);
            }
            valueOf = sb.toString();
        }
        // The limit counts code points rather than chars, so a surrogate pair is never split. A
        // 70-code-point result keeps its first 64.
        return (valueOf.isEmpty() || (codePointCount = valueOf.codePointCount(0, valueOf.length())) <= 64) ? valueOf : valueOf.substring(0, valueOf.offsetByCodePoints(0, 64));
    }
}
