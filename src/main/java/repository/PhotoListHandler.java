/*
 * Lets one class serve as both the mapping function and the subscriber in PhotoRepository's fetch
 * chains, with type choosing what accept does. Handlers read owner.photosSubject at call time, so
 * after the repository replaces its subject they emit into the new one.
 */
package repository;

import bf.i_2;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import app.support.SubjectUtils;

public final class PhotoListHandler implements Consumer, Function {
    public final PhotoRepository owner;
    public final int type;

    public PhotoListHandler(PhotoRepository facade, int i) {
        this.type = i;
        this.owner = facade;
    }

    // Type 0 emits a fetched list; any other type forwards a notification when c() holds.
    @Override
    public void accept(Object o) {
        int i = this.type;
        // PhotoRepository passes 0 from invalidate() and 2 from refresh(); type 1 only reaches
        // apply, which ignores type.
        if (i == 0) {
            PhotoRepository facade = this.owner;
            List list = (List) o;
            i_2.f(facade, "this$0");
            BehaviorSubject unified = facade.photosSubject;
            i_2.e(list, "it");
            SubjectUtils.emitList(unified, list);
        } else {
            PhotoRepository feedRepository = this.owner;
            Notification it = (Notification) o;
            i_2.f(feedRepository, "this$0");
            if (it.isOnNext()) {
                feedRepository.photosSubject.onNext(it);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        PhotoRepository facade = this.owner;
        List list = (List) obj;
        i_2.f(facade, "this$0");
        // An empty fetch becomes a completion notification, and accept forwards only onNext
        // notifications, so an empty refresh leaves the subject untouched.
        if (list.isEmpty()) {
            return Notification.createOnComplete();
        } else {
            return SubjectUtils.listToNotification(facade.photosSubject, list);
        }
    }
}
