/*
 * Shows the feed as a photo grid. onAttach injects the factory before super.onAttach, and onCreate
 * then uses it to get the GridViewModel. setupGrid adds a hidden empty-state view to the content
 * frame, stores it in the inherited emptyView and sets the toolbar title. Photo selection and
 * reload requests go to calls on k_2. FeedArgs carries a source type and an int through a Parcel.
 */
package app.feed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewModel;
import app.dispatch.BaseGridFragment;
import app.model.FeedPhoto;
import app.photogrid.GridViewModel;
import app.photogrid.GridViewModelFactory;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.SourceType;

import injection.FragmentInjector;

import views.RecyclerViewExtensionsKt;

public final class FeedFragment extends BaseGridFragment {
    public GridViewModelFactory factory;
    public GridViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory field is set by the injection in onAttach, which runs before onCreate.
        // ViewModelProvider returns the same model for this fragment across configuration changes.
        viewModel = new ViewModelProvider(this, factory).get(GridViewModel.class);
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setupGrid() {
        super.setupGrid();
        RecyclerView gridRecyclerView = (RecyclerView) getBinding().mainRecyclerView;
        RecyclerViewExtensionsKt.configure(gridRecyclerView);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup container = (FrameLayout) getBinding().contentFrameLayout;
        // Passing false for attachToRoot returns the inflated layout root rather than the
        // container. That is why the view is added to the container by hand on the next line.
        View view = inflater.inflate(R.layout.layout_feed_empty_state, container, false);
        container.addView(view);
        // The empty-state layout must contain all of its required children
        int missingId = R.id.emptyStateFeedLottie;
        // The three lookups run in order, and missingId always holds the ID being checked. If the
        // Lottie view is found but the description returns null, missingId stays at
        // feedEmptyStateDescription and the exception names that view.
        if (androidx.activity.i_2.c(view, R.id.emptyStateFeedLottie) != null) {
            missingId = R.id.feedEmptyStateDescription;
            if (androidx.activity.i_2.c(view, R.id.feedEmptyStateDescription) != null) {
                missingId = R.id.gl50;
                if (androidx.activity.i_2.c(view, R.id.gl50) != null) {
                    // The cast requires the layout root to be a ConstraintLayout, and any other
                    // root throws ClassCastException.
                    View root = (ConstraintLayout) view;
                    emptyView = root;
                    if (root != null) {
                        // The empty state starts as GONE, so it only shows when something makes it
                        // visible again.
                        root.setVisibility(View.GONE);
                    }
                    ((SplashyToolbar) getBinding().splashyToolbar).getTitle().setText(getString(R.string.feed_fragment_title));
                    // This return is the only way out of the method without an exception. Reaching
                    // it means all three children were found.
                    return;
                }
            }
        }
        // getResourceName gives the full resource name, with package, type and entry, so the
        // message pinpoints the missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means the factory is set before the framework calls
        // onCreate.
        FragmentInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onModelReady(FeedPhoto selected) {
        k_2.d(wi.a_2.a(pk.a_2.a), selected);
    }

    @Override
    public void onReloadRequested() {
        k_2.h(wi.a_2.a(pk.a_2.a), "Feed", "Feed");
    }

    /**
     * FeedArgs is a value object. Two instances are equal when they have the same enum constant
     * and the same albumId.
     */
    public static final class FeedArgs implements BaseGridFragment.GridArgs {
        public static final Parcelable.Creator<FeedArgs> CREATOR = new FeedArgsCreator();
        public final SourceType sourceType;
        public final int albumId;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FeedArgs)) {
                return false;
            }
            FeedArgs other = (FeedArgs) o;
            if (sourceType != other.sourceType) {
                return false;
            }
            return albumId == other.albumId;
        }

        @Override
        public int hashCode() {
            // For a sourceType with hash h and albumId 3, the result is 31*h + 3. sourceType must
            // be non-null here and in writeToParcel, or a NullPointerException is thrown.
            return sourceType.hashCode() * 31 + albumId;
        }

        @Override
        public String toString() {
            return "Args(sourceType=" + sourceType + ", albumId=" + albumId + ')';
        }

        public FeedArgs(SourceType sourceType, int albumId) {
            this.sourceType = sourceType;
            this.albumId = albumId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public int getSpanCount() {
            return albumId;
        }

        @Override
        public SourceType getSourceType() {
            return sourceType;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The write order, enum name first and then the int, must match the read order in
            // createFromParcel.
            out.writeString(sourceType.name());
            out.writeInt(albumId);
        }

        public static final class FeedArgsCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so readString runs before readInt,
                // matching writeToParcel. valueOf throws IllegalArgumentException for a name that
                // matches no SourceType constant.
                return new FeedArgs(SourceType.valueOf(parcel.readString()), parcel.readInt());
            }

            @Override
            public Object[] newArray(int size) {
                return new FeedArgs[size];
            }
        }
    }
}
