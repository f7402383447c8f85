package ml;

/** Stand-in for the Facebook SDK's on-device model manager (invented name; the SDK is not served) that the jumble app.support2.ResultCallback reads. */
public final class PredictionModel {
    public static final PredictionModel INSTANCE = new PredictionModel();

    private PredictionModel() {
    }
}
