package app.support;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's helpers for subjects of values wrapped in notifications: replace the list, or add a page to it; post a
 * value, or an event that later subscribers do not get again; read the values.
 */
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

    /** The value replaces what the subject holds. */
    public static <T> void postValue(BehaviorSubject<Notification<T>> subject, T value) {
        subject.onNext(Notification.createOnNext(value));
    }

    /** The event goes to the current subscribers only: the subject holds an empty notification after it. */
    public static <T> void postEvent(BehaviorSubject<Notification<T>> subject, T value) {
        subject.onNext(Notification.createOnNext(value));
        subject.onNext(Notification.<T>createOnComplete());
    }

    /** The value as the subject holds it. */
    public static <T> Notification<T> wrap(BehaviorSubject<Notification<T>> subject, T value) {
        return Notification.createOnNext(value);
    }

    /** The values posted to the subject; an error notification ends the stream with its error. */
    public static <T> Observable<T> asObservable(BehaviorSubject<Notification<T>> subject) {
        return subject.filter(notification -> !notification.isOnComplete()).dematerialize();
    }

    /** The page is added at the end of the list that the subject holds. */
    public static <T> void appendSuccess(BehaviorSubject<Notification<List<T>>> subject, List<T> page) {
        subject.onNext(listToNotification(subject, page));
    }
}
