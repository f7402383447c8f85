package billingcodes;

import java.util.HashMap;

/** Stand-in for Play Billing's internal map from a response code to its ResponseCode constant. */
public final class CodeMap extends HashMap<Integer, ResponseCode> {
}
