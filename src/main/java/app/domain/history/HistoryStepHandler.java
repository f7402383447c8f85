/*
 * Supplies the map and consume steps of HistoryPhotosPresenter's Rx chains, choosing the step by
 * kind. As a Function, kind 0 stores endCursor, kind 1 queries the opening page, and any other
 * kind converts a page to FeedPhoto and moves cursor. As a Consumer, kind 3 publishes invalidate's
 * list, kind 4 handles errors, and any other kind appends a refresh page.
 */
package app.domain.history;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billing.SilentException;
import app.model.HistoryPhoto;
import app.repository.HistoryRepository;
import app.support.SubjectUtils;
import kotlin.Pair;

public final class HistoryStepHandler implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final int kind;
    public final HistoryPhotosPresenter owner;

    public HistoryStepHandler(HistoryPhotosPresenter historyPhotosPresenter, int kind) {
        this.kind = kind;
        this.owner = historyPhotosPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                HistoryPhotosPresenter owner = this.owner;
                Pair cursors = (Pair) obj;
                bf.i_2.f(owner, "this$0");
                // For a pair of (first id 1, last id 50), endCursor becomes 1 and 50 is passed on
                // as the start of the opening page.
                owner.endCursor = ((Number) cursors.getFirst()).longValue();
                return (Long) cursors.getSecond();
            }
            case 1: {
                HistoryPhotosPresenter owner = this.owner;
                Long startCursor = (Long) obj;
                bf.i_2.f(owner, "this$0");
                HistoryRepository dataProvider = owner.dataProvider;
                bf.i_2.e(startCursor, "it");
                long cursor = startCursor;
                // The opening page is queried at the last id itself, with no minus one, so that
                // photo is included; refresh subtracts one later.
                return dataProvider.historyDao.getPhotosAfter(cursor);
            }
            case 2:
            // Refresh uses kind 5, which lands here, so opening and later pages are converted and
            // move cursor in the same way.
            default: {
                HistoryPhotosPresenter owner = this.owner;
                List list = (List) obj;
                bf.i_2.f(owner, "this$0");
                bf.i_2.e(list, "list");
                ArrayList photos = new ArrayList<>(yn.n_2.p(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    photos.add(((HistoryPhoto) iterator.next()).toFeedPhoto());
                }
                // the next page starts after the last loaded entry
                owner.cursor = ((HistoryPhoto) yn.t_2.E(list)).id;
                return photos;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 3: {
                HistoryPhotosPresenter owner = this.owner;
                List list = (List) obj;
                bf.i_2.f(owner, "this$0");
                io.reactivex.subjects.BehaviorSubject subject = owner.resultSubject;
                bf.i_2.e(list, "it");
                // Kind 3 publishes invalidate's page through emitList, while refresh pages use
                // appendSuccess in the default branch.
                SubjectUtils.emitList(subject, list);
                return;
            }
            case 4: {
                HistoryPhotosPresenter owner = this.owner;
                Throwable error = (Throwable) obj;
                bf.i_2.f(owner, "this$0");
                // Only SilentException, raised for an empty table, emits yn.v_2.t_3 through
                // emitList. Every error, that one included, is then passed to rr.a_2.c.
                if (error instanceof SilentException) {
                    SubjectUtils.emitList(owner.resultSubject, yn.v_2.t_3);
                }
                rr.a_2.c(error);
                return;
            }
            default: {
                HistoryPhotosPresenter owner = this.owner;
                List list = (List) obj;
                bf.i_2.f(owner, "this$0");
                io.reactivex.subjects.BehaviorSubject subject = owner.resultSubject;
                bf.i_2.e(list, "it");
                SubjectUtils.appendSuccess(subject, list);
                return;
            }
        }
    }
}
