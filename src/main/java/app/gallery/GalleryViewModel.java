/*
 * Holds gallery state that survives configuration changes: a fixed list of four image URLs, one of
 * them chosen at random and passed through ServerAddress.rebase when the model is built, a slot
 * for a bitmap, and a shared disposable container that is released when the model is cleared.
 */
package app.gallery;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bf.i_2;

import io.reactivex.disposables.CompositeDisposable;

import com.google.common.collect.Lists;

import java.util.ArrayList;

import kotlin.random.Random;

import kotlin.collections.CollectionsKt;

import app.network.ServerAddress;
import app.registry.SubjectRegistry;

public final class GalleryViewModel extends ViewModel {
    public final ArrayList<String> imageUrls;
    public String randomImageUrl;
    public Bitmap bitmap;
    public final CompositeDisposable disposables;

    public GalleryViewModel(MutableLiveData<Object> data, SubjectRegistry rxBus, CompositeDisposable disposables) {
        super();
        i_2.f(data, "data");
        i_2.f(rxBus, "rxBus");
        i_2.f(disposables, "disposables");
        this.disposables = disposables;
        ArrayList<String> arrayList = Lists.newArrayList(new String[]{"https://images.unsplash.com/photo-1498110959427-d728239e6f3d?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MXwyNDF8MHwxfHJhbmRvbXx8fHx8fHx8&ixlib=rb-1.2.1&q=80&w=1080", "https://images.unsplash.com/reserve/N13RIliTTASBbuYyszgq_P9020914-54.jpg?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MXwyNDF8MHwxfHJhbmRvbXx8fHx8fHx8&ixlib=rb-1.2.1&q=80&w=1080", "https://images.unsplash.com/photo-1526112842480-0a8b0256e147?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MXwyNDF8MHwxfHJhbmRvbXx8fHx8fHx8&ixlib=rb-1.2.1&q=80&w=1080", "https://images.unsplash.com/photo-1530175694801-f65c584b8b9c?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MXwyNDF8MHwxfHJhbmRvbXx8fHx8fHx8&ixlib=rb-1.2.1&q=80&w=1080"});
        this.imageUrls = arrayList;
        // Kotlin's random throws on an empty list, but this list always has four entries, so each
        // construction picks one of them with equal chance.
        this.randomImageUrl = ServerAddress.rebase(CollectionsKt.random(arrayList, Random.Default));
    }

    @Override
    public void onCleared() {
        // Releases every subscription held in the shared container; once it is disposed, RxJava
        // disposes any later addition at once instead of keeping it.
        this.disposables.dispose();
        this.disposables.clear();
    }
}
