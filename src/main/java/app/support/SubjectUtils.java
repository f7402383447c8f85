package app.support;

import io.reactivex.Notification;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** The app's helpers for subjects of lists wrapped in notifications: replace the list, or add a page to it. */
public final class SubjectUtils {
    private SubjectUtils() {
    }

    /** The list replaces what the subject holds. */
    public static <T> void emitList(BehaviorSubject<Notification<List<T>>> subject, List<T> list) {
        subject.onNext(Notification.createOnNext(list));
    }

    /** The list that the subject holds with the page added at its end. */
    public static <T> Notification<List<T>> listToNotification(BehaviorSubject<Notification<List<T>>> subject, List<T> page) {
        Notification<List<T>> current = subject.getValue();
        List<T> all = new ArrayList<>();
        if (current != null && current.getValue() != null) {
            all.addAll(current.getValue());
        }
        all.addAll(page);
        return Notification.createOnNext(all);
    }
}
