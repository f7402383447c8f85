package dispatch;

import io.reactivex.functions.Function;

import kotlin.Unit;

/** LoginViewModel.createUser's last step: the user loaded after creation only tells that the creation is done. */
public final class ErrorResultFunctions implements Function<Object, Unit> {
    public static final ErrorResultFunctions INSTANCE = new ErrorResultFunctions();

    private ErrorResultFunctions() {
    }

    @Override
    public Unit apply(Object user) {
        return Unit.INSTANCE;
    }
}
