/*
 * Gathers unrelated static helpers: packing layout min/max bounds into one long, reading optional
 * JWK members from a parsed JSON map with the Nimbus JOSE library, reading and committing
 * SharedPreferences values, guard checks that throw on false, and small string-length and
 * membership predicates. Each JWK reader returns null when its member is absent, so callers can
 * tell "not given" apart from a value. The preference writers use commit(), which writes
 * synchronously and returns whether it succeeded. No state is shared between the methods.
 */
package app.support;

import android.content.SharedPreferences;
import android.net.Uri;

import com.nimbusds.jose.Algorithm;
import com.nimbusds.jose.jwk.KeyOperation;
import com.nimbusds.jose.jwk.KeyType;
import com.nimbusds.jose.jwk.KeyUse;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.JSONObjectUtils;
import com.nimbusds.jose.util.X509CertChainUtils;


import java.net.URI;
import java.text.ParseException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;


import java.util.Map;


import kotlinsupport.NullChecks;

import layout.LayoutConstraints;

public class JwkAndPrefsUtils {
    /**
     * Bounds are checked in order: max against min for width, then for height, then both minimums
     * against zero, so the first failing rule decides the message.
     */
    public static final long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth) {
            throw new IllegalArgumentException(("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")").toString());
        }
        if (maxHeight < minHeight) {
            throw new IllegalArgumentException(("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")").toString());
        }
        if (minWidth < 0 || minHeight < 0) {
            throw new IllegalArgumentException(("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0").toString());
        }
        // An unbounded maximum is sized by its minimum instead, so only finite values count toward
        // the bit budget.
        int height = maxHeight == Integer.MAX_VALUE ? minHeight : maxHeight;
        int width = maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth;
        int heightBits = LayoutConstraints.COMPANION.bitsNeeded(height);
        int widthBits = LayoutConstraints.COMPANION.bitsNeeded(width);
        // The two sizes must fit in 31 bits together, leaving room for the two focus bits and the
        // two encoded maximums.
        if (heightBits + widthBits > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + width + " and height of " + height + " in Constraints");
        }
        // The bits needed for the width select one of four layouts of the packed value.
        long focus;
        // Widths needing 13, 18, 15 or 16 bits map to focus 3, 1, 2 or 0; any other count throws
        // below.
        if (widthBits == 13) {
            focus = 3L;
        } else if (widthBits == 18) {
            focus = 1L;
        } else if (widthBits == 15) {
            focus = 2L;
        } else if (widthBits == 16) {
            focus = 0L;
        } else {
            throw new IllegalStateException("Should only have the provided constants.");
        }
        int encodedMaxHeight = 0;
        // Maximums are stored plus one so that 0 can mean unbounded, e.g. maxWidth 100 is stored
        // as 101 and Integer.MAX_VALUE as 0.
        int encodedMaxWidth = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
        if (maxHeight != Integer.MAX_VALUE) {
            encodedMaxHeight = maxHeight + 1;
        }
        // The focus picks where minHeight starts; maxHeight then starts 31 bits above it.
        int heightOffset = LayoutConstraints.HEIGHT_OFFSETS[(int) focus];
        // Layout: focus in bits 0-1, minWidth from bit 2, minHeight at the focus's offset, encoded
        // maxWidth from bit 33 and encoded maxHeight from offset + 31; e.g. minWidth 10 and
        // maxWidth 100 put 40 (10 << 2) and 101 << 33 into the result.
        return (((((long) encodedMaxWidth) << 33) | (focus | (((long) minWidth) << 2))) | (((long) minHeight) << heightOffset)) | (((long) encodedMaxHeight) << (heightOffset + 31));
    }

    public static KeyType parseKeyType(Map<String, Object> jsonMap) throws ParseException {
        return KeyType.parse(JSONObjectUtils.getString(jsonMap, "kty"));
    }

    public static KeyUse parseKeyUse(Map<String, Object> jsonMap) throws ParseException {
        // A missing "use" member gives null, and so does a member present with a null value.
        if (!jsonMap.containsKey("use")) {
            return null;
        }
        String value = JSONObjectUtils.getString(jsonMap, "use");
        KeyUse defaultUse = KeyUse.SIGNATURE;
        if (value == null) {
            return null;
        }
        KeyUse signatureUse = KeyUse.SIGNATURE;
        // The two standard identifiers return the library's shared constants; any other non-blank
        // value becomes a new custom KeyUse.
        if (value.equals(signatureUse.identifier())) {
            return signatureUse;
        }
        KeyUse encryptionUse = KeyUse.ENCRYPTION;
        if (value.equals(encryptionUse.identifier())) {
            return encryptionUse;
        }
        if (value.trim().isEmpty()) {
            throw new ParseException("JWK use value must not be empty or blank", 0);
        }
        return new KeyUse(value);
    }

    /**
     * Returns null when "key_ops" is absent or null; otherwise null entries are skipped and each
     * other entry must match a KeyOperation identifier exactly, or parsing fails.
     */
    public static Set<KeyOperation> parseKeyOps(Map<String, Object> jsonMap) throws ParseException {
        if (!jsonMap.containsKey("key_ops")) {
            return null;
        }
        List<String> values = JSONObjectUtils.getStringList(jsonMap, "key_ops");
        KeyOperation defaultOperation = KeyOperation.SIGN;
        if (values == null) {
            return null;
        }
        // A LinkedHashSet keeps first-seen order and drops repeats, e.g. ["sign", "verify",
        // "sign"] gives {SIGN, VERIFY}.
        LinkedHashSet<KeyOperation> linkedHashSet = new LinkedHashSet<>();
        for (String str : values) {
            if (str != null) {
                KeyOperation[] operations = KeyOperation.values();
                int length = operations.length;
                int index = 0;
                KeyOperation operation = null;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    KeyOperation candidate = operations[index];
                    if (str.equals(candidate.identifier())) {
                        operation = candidate;
                        break;
                    }
                    index++;
                }
                if (operation == null) {
                    throw new ParseException("Invalid JWK operation: " + str, 0);
                }
                linkedHashSet.add(operation);
            }
        }
        return linkedHashSet;
    }

    /**
     * This reader and the next three wrap the member's string when the key is present and return
     * null when it is absent.
     */
    public static Algorithm parseAlgorithm(Map<String, Object> jsonMap) throws ParseException {
        if (jsonMap.containsKey("alg")) {
            return new Algorithm(JSONObjectUtils.getString(jsonMap, "alg"));
        }
        return null;
    }

    public static String parseKeyId(Map<String, Object> jsonMap) throws ParseException {
        if (jsonMap.containsKey("kid")) {
            return JSONObjectUtils.getString(jsonMap, "kid");
        }
        return null;
    }

    public static Base64URL parseX5t(Map<String, Object> jsonMap) throws ParseException {
        if (jsonMap.containsKey("x5t")) {
            return new Base64URL(JSONObjectUtils.getString(jsonMap, "x5t"));
        }
        return null;
    }

    public static Base64URL parseX5tS256(Map<String, Object> jsonMap) throws ParseException {
        if (jsonMap.containsKey("x5t#S256")) {
            return new Base64URL(JSONObjectUtils.getString(jsonMap, "x5t#S256"));
        }
        return null;
    }

    /**
     * The three commit writers here and the two at the end open a fresh editor each call and
     * return commit()'s success flag, unlike removeKey, which uses apply().
     */
    public static final boolean commitLong(SharedPreferences sharedPreferences, String key, long value) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        return sharedPreferences.edit().putLong(key, value).commit();
    }

    public static final boolean commitString(SharedPreferences sharedPreferences, String key, String value) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        return sharedPreferences.edit().putString(key, value).commit();
    }

    public static final boolean commitStringSet(SharedPreferences sharedPreferences, String key, Set<String> values) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        return sharedPreferences.edit().putStringSet(key, values).commit();
    }

    /**
     * Returns 0, not the index, when 0 <= index < size; a size of 0 or less always throws.
     */
    public static int checkIndexInRange(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return 0;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is cast to String, so it must be a String or null.
     */
    public static void checkArgumentWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException((String) message);
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException((String) message);
        }
    }

    /**
     * An empty string is always rejected, so a length of 0 can never pass.
     */
    public static boolean isExactLengthNonEmpty(String str, int length) {
        return (str.equals("") || str.length() != length) ? false : true;
    }

    /**
     * When required is false, the empty string is accepted as well as a string of exactly the
     * given length.
     */
    public static boolean hasExactLength(String str, int length, boolean required) {
        return required ? str.length() == length : isExactLengthOrEmpty(str, length);
    }

    public static boolean isAtMostLength(String str, int maxLength) {
        return str.equals("") || str.length() <= maxLength;
    }

    /**
     * The literal "CARDINAL_DEFAULT_TEXT" passes whatever its length; any other string must be
     * non-empty and at most maxLength long.
     */
    public static boolean isValidCardinalText(String str, int maxLength) {
        if (str.equals("CARDINAL_DEFAULT_TEXT")) {
            return true;
        }
        return (str.equals("") || str.length() > maxLength) ? false : true;
    }

    public static boolean containsInt(int[] values, int target) {
        for (int value : values) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null array counts as empty; Intrinsics.areEqual compares with null-safe equals, so a null
     * element matches a null entry.
     */
    public static <T> boolean containsObject(T[] array, T element) {
        int length = array != null ? array.length : 0;
        for (int index = 0; index < length; index++) {
            if (Intrinsics.areEqual(array[index], element)) {
                return index >= 0;
            }
        }
        return false;
    }

    public static boolean isExactLengthOrEmpty(String str, int length) {
        return str.equals("") || str.length() == length;
    }

    public static URI parseX5u(Map<String, Object> jsonMap) throws ParseException {
        if (jsonMap.containsKey("x5u")) {
            return JSONObjectUtils.getURI(jsonMap, "x5u");
        }
        return null;
    }

    public static final boolean getBooleanPref(SharedPreferences sharedPreferences, String key, boolean defaultValue) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        NullChecks.checkParameterNotNull(key, "key");
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static final int getIntPref(SharedPreferences sharedPreferences, String key, int defaultValue) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static final long getLongPref(SharedPreferences sharedPreferences, String key, long defaultValue) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        NullChecks.checkParameterNotNull(key, "key");
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static long getLongPrefWithDefault(SharedPreferences sharedPreferences, String key, long defaultValue, int mask) {
        // Bit 2 of the mask marks the default value as omitted.
        if ((mask & 2) != 0) {
            defaultValue = 0;
        }
        return getLongPref(sharedPreferences, key, defaultValue);
    }

    /**
     * The default must be non-null, so getString should not return null; checkNotNull still guards
     * the returned value.
     */
    public static final String getStringPref(SharedPreferences sharedPreferences, String key, String defaultValue) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        NullChecks.checkParameterNotNull(key, "key");
        NullChecks.checkParameterNotNull(defaultValue, "default");
        String string = sharedPreferences.getString(key, defaultValue);
        NullChecks.checkNotNull(string);
        return string;
    }

    public static List<Base64> parseX5c(Map<String, Object> jsonMap) throws ParseException {
        if (!jsonMap.containsKey("x5c")) {
            return null;
        }
        // Absent "x5c" gives null, but a present and empty array is a parse error.
        List<Base64> chain = X509CertChainUtils.toBase64List(JSONObjectUtils.getJSONArray(jsonMap, "x5c"));
        if (chain.isEmpty()) {
            throw new ParseException("The X.509 certificate chain \"x5c\" must not be empty", 0);
        }
        return chain;
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isValidSize(int width, int height) {
        // Rejects Integer.MIN_VALUE in either dimension and sizes wider than 512 or taller than
        // 384.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    public static final boolean commitBoolean(SharedPreferences sharedPreferences, String key, boolean value) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        return sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static final boolean commitInt(SharedPreferences sharedPreferences, String key, int value) {
        NullChecks.checkParameterNotNull(sharedPreferences, "<this>");
        return sharedPreferences.edit().putInt(key, value).commit();
    }
}
