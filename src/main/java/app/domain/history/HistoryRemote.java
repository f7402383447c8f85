/*
 * Wraps a history count query in withContext so that it runs on the injected dispatcher.
 */
package app.domain.history;

import app.db.dao.PhotoDao;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class HistoryRemote {
    public final CoroutineDispatcher dispatcher;
    public final PhotoDao dao;

    public HistoryRemote(CoroutineDispatcher dispatcher, PhotoDao photoDao) {
        bf.i_2.f(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
        this.dao = photoDao;
    }

    /** The number of history rows, read on the dispatcher; the photo count use case's invoke. */
    public Object invoke(Continuation<? super Long> completion) {
        // withContext returns either the count or COROUTINE_SUSPENDED; in the second case it
        // resumes completion later with the count.
        return BuildersKt.withContext(dispatcher, (scope, continuation) -> GetHistoryPhotoCountInvokeSuspendKt.getHistoryPhotoCountInvokeSuspend(dao, continuation), completion);
    }
}
