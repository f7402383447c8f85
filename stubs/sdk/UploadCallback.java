package sdk;

/** Stand-in for the Facebook SDK's report upload callback (invented name): what was sent, to delete once the server has it. */
public final class UploadCallback implements com.facebook.c_2.b_2 {
    public final Object reports;

    public UploadCallback(Object reports) {
        this.reports = reports;
    }

    /** Without a Graph API there is never a response, so nothing is deleted. */
    @Override
    public void a(Object response) {
    }
}
