/*
 * Static helpers with no shared state: they convert an android.graphics.Matrix into a 4x4 float
 * array, scale a length by half the screen density, and check a precondition. They also read an
 * address out of a JSONObject in two layouts and turn entities or plain Java objects into o_2
 * values. f and g recurse through nested children, lists and maps. e resolves a name against an
 * environment and either calls the function found there or answers hasOwnProperty.
 */
package b0;

import android.content.res.Resources;
import android.graphics.Matrix;

import ci.p0_2;

import app.support.h_2;

import j3.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lg.v0_2;

import mg.e4_2;
import mg.e_2;
import mg.f_2;
import mg.i_2;
import mg.k_2;
import mg.l_2;
import mg.o_2;
import mg.p_2;
import mg.r_2;

import org.json.JSONObject;

import pa.z_2;

public class b_2 {

    /**
     * Copies the 3x3 values of {@param input} into {@param output} as a 4x4 column-major matrix.
     * {@param output} <b>must</b> be at least 16 elements long.
     */
    public static final void c(float[] output, Matrix input) {
        // getValues writes the 3x3 values row by row into slots 0 to 8; slots 2 and 5 hold the X
        // and Y translation.
        input.getValues(output);

        // The nine values are copied first because the same array is then overwritten in a
        // different order.
        float temp0 = output[0];
        float temp1 = output[1];
        float temp2 = output[2];
        float temp3 = output[3];
        float temp4 = output[4];
        float temp5 = output[5];
        float temp6 = output[6];
        float temp7 = output[7];
        float temp8 = output[8];

        // Each row of the 3x3 becomes a column, with an identity Z row and column inserted.
        // Example: a translation by (5, 7) gives 1,0,0,0, 0,1,0,0, 0,0,1,0, 5,7,0,1.
        output[0]  = temp0;
        output[1]  = temp3;
        output[2]  = 0;
        output[3]  = temp6;
        output[4]  = temp1;
        output[5]  = temp4;
        output[6]  = 0;
        output[7]  = temp7;
        output[8]  = 0;
        output[9]  = 0;
        output[10] = 1;
        output[11] = 0;
        output[12] = temp2;
        output[13] = temp5;
        output[14] = 0;
        output[15] = temp8;
    }

    public static final int a(float f, Resources resources) {
        // The product is truncated toward zero: f = 3 at density 1.5 gives 2.25, returned as 2.
        return (int) (f * resources.getDisplayMetrics().density * 0.5F);
    }

    public static void d(boolean b, String errorMessageTemplate, Object p1) {
        // Nothing happens when b is true; the message is only built when the check fails.
        if (!b) {
            throw new v0_2(p0_2.e(errorMessageTemplate, p1));
        }
    }

    /**
     * Reads an address from {@code source}. An object with a "name" but no street line is read
     * from the address1..address5 fields; any other object from the street/line fields.
     */
    public static z_2 b(JSONObject source) {
        // A null source yields a new, unfilled z_2 instead of failing.
        if (source == null) {
            return new z_2();
        }

        // isNull is true both for an absent key and for a JSON null, and the guard keeps either
        // from being read through optString.
        boolean hasIsNull = source.isNull("street1");
        String streetKey = hasIsNull ? null : source.optString("street1", null);

        boolean hasPostalIsNull = source.isNull("street2");
        String lineTwo = hasPostalIsNull ? null : source.optString("street2", null);

        boolean hasCountryIsNull = source.isNull("country");
        String country = hasCountryIsNull ? null : source.optString("country", null);

        // Each primary key falls back to its alternative: street1 to line1, street2 to line2,
        // country to countryCode.
        if (streetKey == null) {
            boolean hasLine1IsNull = source.isNull("line1");
            streetKey = hasLine1IsNull ? null : source.optString("line1", null);
        }
        if (lineTwo == null) {
            boolean hasLine2IsNull = source.isNull("line2");
            lineTwo = hasLine2IsNull ? null : source.optString("line2", null);
        }

        if (country == null) {
            boolean hasCountryCodeIsNull = source.isNull("countryCode");
            country = hasCountryCodeIsNull ? null : source.optString("countryCode", null);
        }
        boolean isSingleField = false;
        // The second layout applies only when neither street1 nor line1 gives a value and name is
        // set.
        if (streetKey == null) {
            boolean hasIsFullName = source.isNull("name");
            String nameKey = null;

            if (!hasIsFullName) {
                nameKey = source.optString("name", null);
            }
            isSingleField = nameKey != null;
        }
        if (!isSingleField) {
            z_2 stripeAddress = new z_2();

            // In this layout missing values stay null, and u and A are not assigned.
            stripeAddress.t = source.isNull("recipientName") ? null : source.optString("recipientName", null);
            stripeAddress.v = streetKey;
            stripeAddress.w = lineTwo;

            stripeAddress.x = source.isNull("city") ? null : source.optString("city", null);
            stripeAddress.y = source.isNull("state") ? null : source.optString("state", null);
            stripeAddress.z = source.isNull("postalCode") ? null : source.optString("postalCode", null);
            stripeAddress.B = country;

            return stripeAddress;
        }
        z_2 stripeAddress2 = new z_2();
        // In this layout every missing or null value becomes an empty string instead of null.
        stripeAddress2.t = source.isNull("name") ? "" : source.optString("name", "");
        stripeAddress2.u = source.isNull("phoneNumber") ? "" : source.optString("phoneNumber", "");
        stripeAddress2.v = source.isNull("address1") ? "" : source.optString("address1", "");

        String address2 = source.isNull("address2") ? "" : source.optString("address2", "");
        String address3 = source.isNull("address3") ? "" : source.optString("address3", "");
        String address4 = source.isNull("address4") ? "" : source.optString("address4", "");
        String address5 = source.isNull("address5") ? "" : source.optString("address5", "");

        // address2 to address5 are joined by newlines and trimmed, so empty trailing ones vanish
        // but inner ones stay: A, empty, C, empty gives "A\n\nC".
        stripeAddress2.w = new StringBuilder("")
                .append(address2).append("\n")
                .append(address3).append("\n")
                .append(address4).append("\n")
                .append(address5).toString().trim();
        stripeAddress2.x = source.isNull("locality") ? "" : source.optString("locality", "");
        stripeAddress2.y = source.isNull("administrativeArea") ? "" : source.optString("administrativeArea", "");
        stripeAddress2.B = source.isNull("countryCode") ? "" : source.optString("countryCode", "");
        stripeAddress2.z = source.isNull("postalCode") ? "" : source.optString("postalCode", "");
        stripeAddress2.A = source.isNull("sortingCode") ? "" : source.optString("sortingCode", "");
        return stripeAddress2;
    }

    /**
     * Converts an entity to the matching value; a null entity gives {@code o_2.g}.
     *
     * @param entity the entity to convert
     * @return the matching value
     */
    public static o_2 f(e4_2 entity) {
        // A null entity maps to o_2.g, while g maps a null object to o_2.h.
        if (entity == null) {
            return o_2.g;
        }

        switch (entity.B()) {
            case 2:
                // In cases 2 to 4 the boolean accessor decides whether the payload is read. Case 2
                // otherwise falls back to the constant o_2.n, and cases 3 and 4 to a wrapper
                // holding null.
                if (entity.A()) {
                    return new r_2(entity.v());
                }
                return o_2.n;
            case 3:
                if (entity.z()) {
                    return new mg.h_2(entity.s());
                }
                return new mg.h_2(null);
            case 4:
                if (entity.y()) {
                    return new f_2(entity.x());
                }
                return new f_2(null);
            case 5:
                // Children are converted recursively in list order and kept under the name from
                // u(); any B() other than 2 to 5 throws.
                List<e4_2> childEntities = entity.w();
                List<o_2> childTypes = new ArrayList<>();
                for (e4_2 childEntity : childEntities) {
                    childTypes.add(f(childEntity));
                }
                String name = entity.u();
                return new p_2(name, childTypes);
            default:
                throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
        }
    }

    /**
     * Converts a java object to the matching value.
     *
     * @param value the object to convert.
     * @return the matching value
     */
    public static o_2 g(Object value) {
        // Dispatch is by runtime type; Float, Short or any other type reaches the final throw.
        if (value == null) {
            return o_2.h;
        }

        if (value instanceof String) {
            return new r_2((String) value);
        } else if (value instanceof Double) {
            return new mg.h_2((Double) value);
        } else if (value instanceof Long) {
            // Long and Integer are widened to double, so a Long above 2^53 such as
            // 9007199254740993 is stored as 9007199254740992.0.
            return new mg.h_2(((Long) value).doubleValue());
        } else if (value instanceof Integer) {
            return new mg.h_2(((Integer) value).doubleValue());
        } else if (value instanceof Boolean) {
            return new f_2((Boolean) value);
        } else if (value instanceof Map) {
            l_2 result = new l_2();
            Map<?, ?> map = (Map<?, ?>) value;
            for (Object key: map.keySet()) {
                Object mapValue = map.get(key);
                // The value is converted before the key is checked, so an unsupported value under
                // a null key still throws even though that entry is then dropped.
                o_2 resultValue = g(mapValue);
                if (key != null) {
                    // Non-string keys use toString, so an Integer key 1 is stored as "1".
                    String resultKey = key instanceof String ? (String) key : key.toString();
                    result.k(resultKey, resultValue);
                }
            }
            return result;
        } else if (value instanceof List) {
            e_2 result = new e_2();
            List<?> list = (List<?>) value;
            for (Object listValue: list) {
                o_2 resultValue = g(listValue);
                // Each converted element is passed to t with n() as the index, in list order.
                result.t(result.n(), resultValue);
            }
            return result;
        } else {
            throw new IllegalArgumentException("Invalid value type");
        }
    }

    /**
     * Calls the function that {@code thisReference} names in {@code environment}.
     * When no such function is defined, only "hasOwnProperty" is supported.
     *
     * @param environment the environment holding the functions
     * @param thisReference the name of the function to call
     * @param currentScope the scope the arguments are evaluated in
     * @param parameters the arguments passed to the function
     * @throws IllegalArgumentException if the name is not a function or not defined
     * @return the result of the call
     */
    public static o_2 e(k_2 environment,
                        o_2 thisReference,
                        g_2 currentScope,
                        List parameters) {
        // The cast requires thisReference to be an r_2; its t field supplies the name to look up.
        r_2 parent = (r_2) thisReference;
        String referencedName = parent.t;
        if (environment.i(referencedName)) {
            o_2 referencedObject = environment.S(referencedName);
            // A defined name that is not an i_2 is rejected rather than falling through to
            // hasOwnProperty.
            if (!(referencedObject instanceof i_2)) {
                throw new IllegalArgumentException(String.format("%s is not a function", referencedName));
            }
            return ((i_2) referencedObject).a(currentScope, parameters);
        }
        if (!"hasOwnProperty".equals(referencedName)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", referencedName));
        }
        // For hasOwnProperty, the name, the count 1 and the parameters go to h_2.o before the
        // first parameter is read.
        h_2.o("hasOwnProperty", 1, parameters);
        // The first argument is evaluated in currentScope, and its h() result is the name checked
        // in the environment; o_2.l is returned when that name is defined, o_2.m otherwise.
        o_2 keyRef = currentScope.y((o_2) parameters.get(0));
        boolean propertyExists = environment.i(keyRef.h());
        return propertyExists ? o_2.l : o_2.m;
    }
}
