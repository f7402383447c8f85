package metadata;

import java.util.List;

/** Stand-in for a kotlin-reflect metadata internal that the R8 jumble app.binding.PriceCardBinding (kind 8) reaches: the string table of a class's metadata. */
public class StringTable {
    public final List<String> strings;

    public StringTable(List<String> strings) {
        this.strings = strings;
    }

    public String getString(int index) {
        return strings.get(index);
    }
}
