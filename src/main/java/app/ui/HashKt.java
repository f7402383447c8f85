package app.ui;

import java.security.MessageDigest;
import java.util.Arrays;

public final class HashKt {

    public HashKt() {
        
    }

    /**
     * Returns 40 lowercase hex characters, two for each of the 20 digest bytes, in digest order.
     */
    public static final String sha1Hex(String str) {
        try {
            bf.i_2.f(str, "<this>");
            MessageDigest wrapper = MessageDigest.getInstance("SHA-1");
            byte[] bytes = str.getBytes(ro.a_2.b);
            bf.i_2.e(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] digest = wrapper.digest(bytes);
            bf.i_2.e(digest, "getInstance(\"SHA-1\")\n   \u2026igest(this.toByteArray())");
            bf.i_2.f(digest, "<this>");
            bf.i_2.f("", "separator");
            bf.i_2.f("", "prefix");
            bf.i_2.f("", "postfix");
            bf.i_2.f("...", "truncated");
            StringBuilder builder = new StringBuilder();
            bf.i_2.f(digest, "<this>");
            bf.i_2.f(builder, "buffer");
            bf.i_2.f("", "separator");
            bf.i_2.f("", "prefix");
            bf.i_2.f("", "postfix");
            bf.i_2.f("...", "truncated");
            builder.append((CharSequence)"");
            int count = 0;
            byte[] source = digest;
            int length = digest.length;

            for (int index = 0; index < length; ++index) {
                byte element = source[index];
                ++count;
                // Separator, prefix and postfix are all empty, so the hex pairs are joined with
                // nothing between them.
                if (count > 1) {
                    builder.append((CharSequence)"");
                }

                // %02x on a Byte prints two digits for negative values too; for example -1 gives
                // ff.
                String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(element)}, 1));
                bf.i_2.e(hex, "format(this, *args)");
                builder.append((CharSequence)hex);
            }

            builder.append((CharSequence)"");
            String joined = builder.toString();
            bf.i_2.e(joined, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
            return joined;
        } catch (Throwable thrown) {
            // Any failure, such as a missing SHA-1 provider, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    public static final double parseTrailingDouble(String str, String prefix) {

        String cleaned = ro.i_2.y(str, ",", "", false, 4);
        // The number starts one character past the prefix length, and the prefix text itself is
        // never compared. A string of exactly that length throws NumberFormatException, and a
        // shorter one throws StringIndexOutOfBoundsException.
        String number = cleaned.substring(prefix.length() + 1);
        bf.i_2.e(number, "this as java.lang.String).substring(startIndex)");
        return Double.parseDouble(number);

    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
