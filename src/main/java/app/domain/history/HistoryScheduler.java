package app.domain.history;

import app.db.dao.PhotoDao;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds a dispatcher and the photo DAO. Both fields are fixed after construction.
 */
public final class HistoryScheduler {
    public final PhotoDao dao;
    public final CoroutineDispatcher dispatcher;

    public HistoryScheduler(CoroutineDispatcher dispatcher, PhotoDao photoDao) {
        bf.i_2.f(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
        this.dao = photoDao;
    }

    /** Clears the history on the dispatcher; true only when rows were deleted. The clear history use case's invoke. */
    public Object invoke(Continuation<? super Boolean> completion) {
        return BuildersKt.withContext(dispatcher, (scope, continuation) -> ClearHistoryInvokeSuspendKt.clearHistoryInvokeSuspend(dao, continuation), completion);
    }
}
