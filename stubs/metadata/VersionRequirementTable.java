package metadata;

/** Stand-in for a kotlin-reflect metadata internal that the R8 jumble app.binding.PriceCardBinding (kind 8) reaches. */
public class VersionRequirementTable {
}
