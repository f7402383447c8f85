package app.domain.history;

import java.util.List;

import an.n_2;
import an.o_2;
import app.photos.contract.CellRepository;
import app.model.FeedPhoto;
import repository.HistoryPhotosDataProvider;
import app.support.RxSubscribeUtils;
import app.support2.ApiCallback;

/**
 * Pages history photos. invalidate loads the first page and replaces the items, and refresh
 * appends the page at cursor.
 */
public final class HistoryPhotosPresenter implements CellRepository {
    public final HistoryPhotosDataProvider dataProvider;
    public long cursor;
    public long endCursor;
    public final bn.b_2 disposables;
    public vn.a_2<an.h_2<List<FeedPhoto>>> resultSubject;

    public HistoryPhotosPresenter(HistoryPhotosDataProvider historyPhotosDataProvider, bn.b_2 disposables) {
        bf.i_2.f(historyPhotosDataProvider, "historyPhotosDataProvider");
        bf.i_2.f(disposables, "disposables");
        this.dataProvider = historyPhotosDataProvider;
        this.disposables = disposables;
        this.resultSubject = vn.a_2.v();
    }

    @Override
    public an.i_2<an.h_2<List<FeedPhoto>>> cells() {
        return this.resultSubject;
    }

    @Override
    public void invalidate() {
        // Chain order: read both ends, record endCursor, load the page at the start id, map it and
        // move cursor, then either replace the items or handle the error.
        mn.e_2 source = new mn.e_2<>(new HistoryLoader(this, 0));
        n_2 io = un.a_2.c;
        bf.i_2.e(io, "io()");
        o_2 cursors = new mn.i_2<>(source, io).g(zm.b_2.a());
        o_2 startCursor = new mn.g_2<>(cursors, new HistoryStepHandler(this, 0));
        bf.i_2.e(io, "io()");
        o_2 startCursorOnIo = startCursor.g(io);
        mn.g_2 page = new mn.g_2<>(startCursorOnIo, new HistoryStepHandler(this, 1));
        o_2 photos = new mn.g_2<>(page, new HistoryStepHandler(this, 2)).g(zm.b_2.a());
        hn.e_2 observer = new hn.e_2<>(new HistoryStepHandler(this, 3), new HistoryStepHandler(this, 4));
        photos.a(observer);
        RxSubscribeUtils.addTo(observer, this.disposables);
    }

    @Override
    public void onDestroy() {
        this.disposables.d();
        // A fresh subject replaces the old one, so anyone holding the earlier cells() result sees
        // no further items. The cursors go back to 0, so refresh stops with "End of table" until
        // invalidate runs again.
        this.resultSubject = vn.a_2.v();
        this.cursor = 0L;
        this.endCursor = 0L;
    }

    @Override
    public void refresh() {
        mn.e_2 source = new mn.e_2<>(new HistoryLoader(this, 1));
        n_2 io = un.a_2.c;
        bf.i_2.e(io, "io()");
        mn.i_2 page = new mn.i_2<>(source, io);
        o_2 photos = new mn.g_2<>(page, new HistoryStepHandler(this, 5)).g(zm.b_2.a());
        // Errors here, including "End of table", go to ApiCallback rather than to kind 4.
        hn.e_2 observer = new hn.e_2<>(new HistoryStepHandler(this, 6), ApiCallback.INSTANCE);
        photos.a(observer);
        RxSubscribeUtils.addTo(observer, this.disposables);
    }
}
