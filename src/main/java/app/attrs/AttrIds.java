/*
 * Holds five constant arrays of attribute ids, one per styleable group.
 */
package app.attrs;

// Attribute id arrays, each listing the ids of one styleable group.
public final class AttrIds {
    /**
     * The arrays are public static and handed out directly, so a write to any element is seen by
     * every reader.
     */
    public static final int[] primaryAttrs = {16843173, 16843551, 16844359, 2130903090, 2130903640};
    public static final int[] secondaryAttrs = {2130903539, 2130903540, 2130903541, 2130903542, 2130903543,
            2130903544, 2130903545};
    public static final int[] tertiaryAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903537,
            2130903546, 2130903547, 2130903548, 2130904244};
    public static final int[] extraAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] fallbackAttrs = {16843173, 16844052};
}
