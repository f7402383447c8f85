package proto;

/** Stand-in for a kotlin-reflect metadata internal that the R8 jumble app.binding.PriceCardBinding (kind 8) reaches: a type parameter entry (its id and its index). */
public final class ParameterEntry {
    public final int id;
    public final int index;

    public ParameterEntry(int id, int index) {
        this.id = id;
        this.index = index;
    }
}
