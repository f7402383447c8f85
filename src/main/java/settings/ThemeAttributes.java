package settings;

public final class ThemeAttributes {
    // Attribute resource ids of the styleable
    public static final int[] attributeIds;

    static {
        // Holds exactly one attribute id, fixed when the class loads.
        int[] ids = new int[1];
        int attrId = 2130903162;
        ids[0] = attrId;
        attributeIds = ids;
    }
}
