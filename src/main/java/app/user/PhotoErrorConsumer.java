package app.user;

import app.model.FeedPhoto;

import java.util.List;

/**
 * Both kinds do the same thing: the error is wrapped in a notification and pushed into
 * photosSubject.
 */
public final class PhotoErrorConsumer implements dn.d_2 {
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
                    vn.a_2<an.h_2<List<FeedPhoto>>> subject = photosViewModel.photosSubject;
                    bf.i_2.e(error, "it");
                    bf.i_2.f(subject, "<this>");
                    // Subscribers receive the failure as an item of the stream, the same way
                    // loaded pages arrive.
                    subject.f(new an.h_2<>(new qn.d_2.b_2(error)));
                    return;
                }
            default:
                {
                    PhotosViewModel photosViewModel = this.owner;
                    Throwable error = (Throwable) obj;
                    bf.i_2.f(photosViewModel, "this$0");
                    vn.a_2<an.h_2<List<FeedPhoto>>> subject = photosViewModel.photosSubject;
                    bf.i_2.e(error, "it");
                    bf.i_2.f(subject, "<this>");
                    subject.f(new an.h_2<>(new qn.d_2.b_2(error)));
                    return;
                }
        }
    }
}
