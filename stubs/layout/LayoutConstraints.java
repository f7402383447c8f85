package layout;

/**
 * Stand-in for the private bit-layout helpers of Compose's Constraints, which JwkAndPrefsUtils.packConstraints
 * (an R8 copy of Compose code that nothing in the app calls) reads; Compose is not in this build.
 */
public final class LayoutConstraints {
    public static final LayoutConstraints COMPANION = new LayoutConstraints();

    /** Offset of minHeight in the packed value, by focus: 2 focus bits plus the width field (16, 18, 15, 13 bits). */
    public static final int[] HEIGHT_OFFSETS = {18, 20, 17, 15};

    /** Width of the field that holds a size: the smallest of 13, 15, 16 or 18 bits whose all-ones value exceeds it. */
    public int bitsNeeded(int size) {
        if (size < 0x1FFF) {
            return 13;
        }
        if (size < 0x7FFF) {
            return 15;
        }
        if (size < 0xFFFF) {
            return 16;
        }
        if (size < 0x3FFFF) {
            return 18;
        }
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
