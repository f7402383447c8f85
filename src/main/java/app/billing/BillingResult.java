/*
 * Holds a billing response code and a debug message, and renders both as one readable line in
 * which the code appears by its registered name.
 */
package app.billing;

import billingcodes.CodeMap;
import billingcodes.CodeRegistry;
import billingcodes.ResponseCode;

import strings.StringBuilderUtils;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public String toString() {
        int i = this.responseCode;
        int registryState = CodeRegistry.STATE;
        CodeMap byCode = ResponseCode.byCode;
        Integer valueOf = i;
        // A code that is missing from ResponseCode.byCode falls back to RESPONSE_CODE_UNSPECIFIED,
        // so an unknown numeric code still prints as a name.
        String codeName = (!byCode.containsKey(valueOf) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) byCode.get(valueOf)).toString();
        String debugMessage = this.debugMessage;
        int length = String.valueOf(codeName).length();
        int length1 = String.valueOf(debugMessage).length();
        return StringBuilderUtils.appendAll(new StringBuilder(length + 32 + length1), "Response Code: ", codeName, ", Debug Message: ", debugMessage);
    }
}
