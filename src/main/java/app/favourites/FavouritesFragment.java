/*
 * Shows the favourites grid. On top of BaseGridFragment it adds an empty-state view and a log-in
 * prompt to the content frame, makes the toolbar info button toggle the favourites source, and
 * reacts to the view model through FavouritesObserver. Call order matters: onAttach injects
 * factory, onCreate uses it to obtain viewModel, and setupGrid builds emptyView and
 * favoritesLogInView for setupTransitionHandler and the observers to use. Reading factory,
 * viewModel or favoritesLogInView before it is set throws an uninitialized-property error. Args
 * carries a SourceType and an int through a Parcel for the grid.
 */
package app.favourites;

import app.dispatch.BaseGridFragment;

import app.dispatch.ThumbnailBinder;

import app.favorites2.FavoritesViewModel;

import app.model.FeedPhoto;

import app.binding.GenericBinding;

import app.photo.feed.PhotoCardAdapter;

import app.photo.feed.ResponseHandler;

import viewmodel.FeedViewModelFactory;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.SourceType;

import kt.KotlinIntrinsics;

import views.RecyclerViewExtensionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.ViewKt;

import injection.FragmentInjector;

import appcontext.AppContextHolder;

import analytics.AnalyticsProvider;

import functions.DefaultErrorHandler;

/**
 * The type parameters tie the base grid to FeedViewModelFactory and FavoritesViewModel, and
 * getViewModel supplies the latter.
 */
public final class FavouritesFragment extends BaseGridFragment<FeedViewModelFactory, FavoritesViewModel>
{

    /**
     * Set in onCreate from factory and read through getViewModel, which throws while this is null.
     */
    public FavoritesViewModel viewModel;
    /**
     * Filled by FragmentInjector.inject in onAttach; onCreate throws if it is still null.
     */
    public FeedViewModelFactory factory;
    /**
     * Wraps the inflated log-in layout. It is built in setupGrid and read by
     * setupTransitionHandler and by the kind 0 observer, and each of them throws if it is still
     * null.
     */
    public GenericBinding favoritesLogInView;
    /**
     * Gives FavouritesObserver the starting value of its local index.
     */
    public static final int DEFAULT_INDEX = 0;
    

    @Override
    public void setupTransitionHandler()
    {
        // Grid item taps are sent to a ThumbnailBinder that holds this fragment.
        PhotoCardAdapter adapter = getAdapter();
        ThumbnailBinder itemclicklistener = new ThumbnailBinder(this);
        KotlinIntrinsics.checkNotNullParameter(itemclicklistener, "<set-?>");
        adapter.itemClickListener = itemclicklistener;
        GenericBinding genericbinding = favoritesLogInView;
        // favoritesLogInView comes from setupGrid, so calling this method before setupGrid has run
        // ends in an uninitialized-property error.
        if(genericbinding != null)
        {
            Button button = (Button)genericbinding.button;
            KotlinIntrinsics.checkNotNullExpressionValue(button, "favoritesLogInView.unlockFavoritesButton");
            // Each unlock button click reaches FavouritesObserver.accept (kind 2), which logs the
            // unlock and opens login. Errors go to ResponseHandler.FAVOURITES_ERROR and completion
            // goes to an empty action.
            ViewKt.clicks(button).subscribe(new FavouritesObserver(this, 2), ResponseHandler.FAVOURITES_ERROR, DefaultErrorHandler.EMPTY_ACTION);
            return;
        } else
        {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("favoritesLogInView");
            throw null;
        }
    }

    /**
     * Grid arguments made of a SourceType and an int, compared by value and passed through a
     * Parcel.
     */
    public static final class Args implements BaseGridFragment.GridArgs
    {

        public final SourceType sourceType;
        public final int albumId;

        @Override
        public int getSpanCount()
        {
            // The grid receives albumId as its span count.
            return albumId;
        }

        @Override
        public SourceType getSourceType()
        {
            return sourceType;
        }

        /**
         * sourceType must be non-null; albumId is taken unchecked.
         */
        public Args(SourceType sourcetype, int i1)
        {
            super();
            KotlinIntrinsics.checkNotNullParameter(sourcetype, "sourceType");
            sourceType = sourcetype;
            albumId = i1;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj)
        {
label0:
            {
label1:
                {
                    // The same instance is equal, and any object that is not an Args is unequal.
                    // Otherwise both the source type (compared by reference, since enum constants
                    // are single instances) and albumId must match.
                    if(this != obj)
                    {
                        FavouritesFragment.Args args;
                        if(obj instanceof Args)
                        {
                            if((args = (Args)obj).getSourceType() != getSourceType())
                            {
                                return false;
                            }
                            if(albumId != args.albumId)
                            {
                                return false;
                            }
                            break label1;
                        }
                        break label0;
                    }
                    break label1;
                }
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode()
        {
            // Example: a source type hash of 10 and albumId 3 give 10 * 31 + 3 = 313, so equal
            // Args always hash alike.
            return getSourceType().hashCode() * 31 + albumId;
        }

        @Override // java.lang.Object
        public String toString()
        {
            StringBuilder sb = android.support.v4.media.b_2.a("Args(sourceType=");
            sb.append(getSourceType());
            sb.append(", albumId=");
            sb.append(albumId);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i1)
        {
            KotlinIntrinsics.checkNotNullParameter(out, "out");
            // The enum is written by name and then the int, and createFromParcel must read them
            // back in this same order.
            out.writeString(sourceType.name());
            out.writeInt(albumId);
        }

        public static final class ArgsCreator implements Parcelable.Creator
        {


            public Object createFromParcel(Parcel parcel)
            {
                KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws if the stored name does not match a SourceType constant.
                return new Args(SourceType.valueOf(parcel.readString()), parcel.readInt());
            }

            public Object[] newArray(int i1)
            {
                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                return new Args[i1];
            }

            public ArgsCreator()
            {
            }
        }


        /**
         * Parcelable finds this creator through the static field named CREATOR.
         */
        public static final Parcelable.Creator<Args> CREATOR = new ArgsCreator();

    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        FeedViewModelFactory feedviewmodelfactory = factory;
        if(feedviewmodelfactory != null)
        {
            // The provider is scoped to this fragment's ViewModelStore, so the same
            // FavoritesViewModel survives configuration changes of the fragment.
            ViewModelProvider viewmodelprovider = new ViewModelProvider(this, feedviewmodelfactory);
            FavoritesViewModel favoritesviewmodel = viewmodelprovider.get(FavoritesViewModel.class);
            KotlinIntrinsics.checkNotNullParameter(favoritesviewmodel, "<set-?>");
            viewModel = favoritesviewmodel;
            return;
        } else
        {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both observers end with the view lifecycle and are added again for each new view. Kind 0
        // handles navigation status and kind 1 handles the favourites star state.
        getViewModel().navigationEvents.observe(getViewLifecycleOwner(), new FavouritesObserver(this, 0));
        getViewModel().favorites.observe(getViewLifecycleOwner(), new FavouritesObserver(this, 1));
    }

    @Override
    public void onModelReady(FeedPhoto feedphoto)
    {
        // Records that a photo's details were opened. imageId with photoIdFromSource, and the
        // photo with sourceUrl, go to a helper that fills paramsmap, and its u field is then
        // logged as the event's Bundle.
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE);
        d_2 paramsmap = new d_2(27);
        androidx.activity.j_2.a(paramsmap, "imageId", feedphoto.photoIdFromSource, feedphoto, "sourceUrl");
        analytics.logEvent("favourites_show_details", (Bundle)paramsmap.u);
    }

    @Override
    public void setupGrid()
    {
        // The two layouts below are added after whatever contentFrameLayout already holds, so the
        // FrameLayout draws them on top.
        super.setupGrid();
        LayoutInflater layoutinflater = getLayoutInflater();
        FrameLayout container = (FrameLayout)getBinding().contentFrameLayout;
        // Inflated with attachToRoot false and then added by hand, so the root takes its layout
        // params from the container.
        View view = layoutinflater.inflate(R.layout.layout_favorites_empty_state, (ViewGroup)container, false);
        container.addView(view);
        // i holds the id to report if a required child is missing; it starts as the first child
        // checked.
        int i = R.id.emptyStateFavoritesLottie;
        LottieAnimationView lottieanimationview = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.emptyStateFavoritesLottie);
        if(lottieanimationview != null)
        {
            ConstraintLayout constraintlayout = (ConstraintLayout)view;
            TextView textview = (TextView)ViewBindings.findChildViewById(view, R.id.favoritesEmptyStateDescription);
            if(textview != null)
            {
                Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, R.id.gl50);
                if(guideline != null)
                {
                    // emptyView is assigned only once all three empty-state children have been
                    // found.
                    emptyView = constraintlayout;
                    LayoutInflater layoutinflater1 = getLayoutInflater();
                    FrameLayout container1 = (FrameLayout)getBinding().contentFrameLayout;
                    View view1 = layoutinflater1.inflate(R.layout.layout_favorites_log_in, (ViewGroup)container1, false);
                    container1.addView(view1);
                    ConstraintLayout constraintlayout1 = (ConstraintLayout)view1;
                    Guideline guideline1 = (Guideline)ViewBindings.findChildViewById(view1, R.id.gl50);
                    if(guideline1 != null)
                    {
                        Button button = (Button)ViewBindings.findChildViewById(view1, R.id.unlockFavoritesButton);
                        if(button != null)
                        {
                            TextView textview1 = (TextView)ViewBindings.findChildViewById(view1, R.id.unlockFavoritesDescription);
                            if(textview1 != null)
                            {
                                LottieAnimationView lottieanimationview1 = (LottieAnimationView)ViewBindings.findChildViewById(view1, R.id.unlockFavoritesLottie);
                                if(lottieanimationview1 != null)
                                {
                                    // The root ConstraintLayout is passed twice, as the binding
                                    // root and as the layout itself. setupTransitionHandler later
                                    // reads the button from this binding.
                                    favoritesLogInView = new GenericBinding(constraintlayout1, constraintlayout1, guideline1, button, textview1, lottieanimationview1);
                                    RecyclerView recyclerview = (RecyclerView)getBinding().mainRecyclerView;
                                    KotlinIntrinsics.checkNotNullExpressionValue(recyclerview, "binding.gridRecyclerView");
                                    RecyclerViewExtensionsKt.configure(recyclerview);
                                    SplashyToolbar splashytoolbar = (SplashyToolbar)getBinding().splashyToolbar;
                                    splashytoolbar.getTitle().setText(getString(R.string.favorites_fragment_title));
                                    splashytoolbar.getInfoButton().setVisibility(View.VISIBLE);
                                    // Starts with the unselected star, and the kind 1 observer
                                    // swaps the icon when the favourites value arrives.
                                    splashytoolbar.getInfoButton().setImageResource(R.drawable.collections_star_not_selected);
                                    // getViewModel needs onCreate to have run first. A tap invokes
                                    // ToggleCollectionFunction bound to this view model.
                                    splashytoolbar.setInfoButtonAction(new ToggleCollectionFunction(getViewModel()));
                                    return;
                                }
                                // Each else branch records the first missing child, so the
                                // exception below names exactly that view.
                                i = R.id.unlockFavoritesLottie;
                            } else
                            {
                                i = R.id.unlockFavoritesDescription;
                            }
                        } else
                        {
                            i = R.id.unlockFavoritesButton;
                        }
                    } else
                    {
                        i = R.id.gl50;
                    }
                    // Reports the missing log-in child by its full resource name, taken from the
                    // inflated view's resources.
                    throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(view1.getResources().getResourceName(i)).toString());
                } else
                {
                    i = R.id.gl50;
                }
            } else
            {
                i = R.id.favoritesEmptyStateDescription;
            }
        }
        // The same report for the empty-state layout; it is thrown before the log-in layout has
        // been inflated.
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(view.getResources().getResourceName(i)).toString());
    }

    @Override
    public void onAttach(Context context)
    {
        KotlinIntrinsics.checkNotNullParameter(((android.content.Context) (context)), "context");
        // Injection runs before super.onAttach, so factory is already set when onCreate reads it.
        FragmentInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onReloadRequested()
    {
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics(AppContextHolder.INSTANCE);
        // Passes the analytics instance to a helper with "Favourites" as both string arguments;
        // this method loads no data itself.
        androidx.activity.k_2.h(analytics, "Favourites", "Favourites");
    }

    @Override
    public FavoritesViewModel getViewModel()
    {
        // Throws an uninitialized-property error until onCreate stores the view model.
        FavoritesViewModel favoritesviewmodel = viewModel;
        if(favoritesviewmodel != null)
        {
            return favoritesviewmodel;
        } else
        {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
