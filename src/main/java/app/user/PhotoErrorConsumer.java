/*
 * An Rx error Consumer for PhotosViewModel that turns a Throwable into an error Notification on
 * photosSubject. The error is therefore delivered as a value, and the subject itself is not
 * terminated. Kind 0 and every other kind behave the same.
 */
package app.user;

import app.model.FeedPhoto;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public final class PhotoErrorConsumer implements Consumer {
    public final int kind;
    public final PhotosViewModel owner;

    public PhotoErrorConsumer(PhotosViewModel photosViewModel, int kind) {
        this.kind = kind;
        this.owner = photosViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PhotosViewModel photosViewModel = this.owner;
                    Throwable error = (Throwable) obj;
                    bf.i_2.f(photosViewModel, "this$0");
                    // The subject field is read on each call, so whatever photosSubject currently
                    // holds receives the error.
                    BehaviorSubject<Notification<List<FeedPhoto>>> subject = photosViewModel.photosSubject;
                    bf.i_2.e(error, "it");
                    bf.i_2.f(subject, "<this>");
                    // Because this is a BehaviorSubject, the error notification is what new
                    // subscribers receive until the next emission.
                    subject.onNext(Notification.createOnError(error));
                    return;
                }
            default:
                {
                    PhotosViewModel photosViewModel = this.owner;
                    Throwable error = (Throwable) obj;
                    bf.i_2.f(photosViewModel, "this$0");
                    BehaviorSubject<Notification<List<FeedPhoto>>> subject = photosViewModel.photosSubject;
                    bf.i_2.e(error, "it");
                    bf.i_2.f(subject, "<this>");
                    subject.onNext(Notification.createOnError(error));
                    return;
                }
        }
    }
}
