package sdk;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook SDK's GraphRequestBatch (invented name): requests sent together. */
public final class RequestBatch {
    public final List<com.facebook.c_2> requests;

    public RequestBatch(List<com.facebook.c_2> requests) {
        this.requests = new ArrayList<>(requests);
    }
}
