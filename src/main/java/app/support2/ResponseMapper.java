package app.support2;

import art.splashy.splashy.data.models.api.responses.BasicApiResponse;

import io.reactivex.functions.Function;

/** Checks an API answer: one whose success is not true becomes an error carrying the server's message. */
public final class ResponseMapper implements Function<BasicApiResponse, BasicApiResponse> {
    public static final ResponseMapper CREATE_DEVICE = new ResponseMapper();

    @Override
    public BasicApiResponse apply(BasicApiResponse response) throws Exception {
        if (!Boolean.TRUE.equals(response.getSuccess())) {
            throw new Exception(response.getMessage());
        }
        return response;
    }
}
