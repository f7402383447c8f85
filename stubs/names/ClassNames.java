package names;

import metadata.StringTable;

/** Stand-in for a kotlin-reflect metadata internal that the R8 jumble app.binding.PriceCardBinding (kind 8) reaches: a class name from the string table, with '/' for package dots as the metadata writes them. */
public final class ClassNames {
    private ClassNames() {
    }

    public static String resolve(StringTable strings, int index) {
        return strings.getString(index).replace('/', '.');
    }
}
