package app.domain.history;

import app.db.dao.PhotoDao;
import so.a0_2;

/**
 * Holds a dispatcher and the photo DAO. Both fields are fixed after construction.
 */
public final class HistoryScheduler {
    public final PhotoDao dao;
    public final a0_2 dispatcher;

    public HistoryScheduler(a0_2 dispatcher, PhotoDao photoDao) {
        bf.i_2.f(dispatcher, "dispatcher");
        this.dispatcher = dispatcher;
        this.dao = photoDao;
    }
}
