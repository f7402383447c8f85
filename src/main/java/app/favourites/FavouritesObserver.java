/*
 * One Observer-and-Consumer class plays three roles for FavouritesFragment, chosen by kind. Kind 0
 * observes navigation events carrying UserStatus2, kind 1 observes the favourites Boolean that
 * drives the toolbar star, and kind 2 consumes unlock button clicks. onChanged switches on kind
 * and treats every value other than 0 as the Boolean case, while accept ignores kind and always
 * logs the unlock and opens LoginActivity. A kind 0 Changed event for a PREMIUM, LOGGED_IN or
 * ANONYMOUS user that arrives before setupGrid has set favoritesLogInView throws.
 */
package app.favourites;

import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.AnalyticsPreviousScreenType;
import art.splashy.splashy.data.models.helper.UserStatus;
import art.splashy.splashy.features.views.login.views.LoginActivity;

import app.userstatus.UserStatus2;

import app.binding.GenericBinding;

import app.dispatch.BaseGridFragment;

import kt.KotlinIntrinsics;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import appcontext.AppContextHolder;

public final class FavouritesObserver implements Observer, Consumer
{

    /**
     * Selects the branch in onChanged; accept never reads it.
     */
    public final int kind;

    public final FavouritesFragment fragment;

    @Override
    public void accept(Object object)
    {
        Fragment fragment1 = fragment;
        Unit unit = (Unit)object;
        int i = FavouritesFragment.DEFAULT_INDEX;
        KotlinIntrinsics.checkNotNullParameter(fragment1, "this$0");
        // Logs favourites_unlock with no parameters before the login screen starts.
        wi.a_2.a(AppContextHolder.INSTANCE).logEvent("favourites_unlock", null);
        // Starts LoginActivity from the fragment's activity with FAVOURITES as the previous
        // screen; requireActivity throws if the fragment is detached.
        LoginActivity.Starter.start$default(LoginActivity.starter, fragment1.requireActivity(), new LoginActivity.Args(AnalyticsPreviousScreenType.FAVOURITES, null, 2), false, 4);
    }

    @Override
    public void onChanged(Object object)
    {
        Object value;
        boolean flag;
        int i;
        value=object;
        i=FavouritesFragment.DEFAULT_INDEX;
        switch(kind)
        {
        // Kind 1 and every other kind except 0, including 2, land here, so a value that is not a
        // Boolean fails the cast.
        case 1:
        default:
            BaseGridFragment basegridfragment = fragment;
            Boolean boolean1 = (Boolean)value;
            KotlinIntrinsics.checkNotNullParameter(basegridfragment, "this$0");
            ImageButton imagebutton = ((SplashyToolbar)basegridfragment.getBinding().splashyToolbar).getInfoButton();
            KotlinIntrinsics.checkNotNullExpressionValue(boolean1, "selected");
            // true shows the selected star and false the unselected one, which replaces the icon
            // that setupGrid set at the start.
            imagebutton.setImageResource(boolean1.booleanValue() ? R.drawable.collections_star_selected : R.drawable.collections_star_not_selected);
            break;
        case 0:
            FavouritesFragment favouritesfragment = fragment;
            UserStatus2 userstatus2 = (UserStatus2)value;
            KotlinIntrinsics.checkNotNullParameter(favouritesfragment, "this$0");
            KotlinIntrinsics.checkNotNullExpressionValue(userstatus2, "it");
            // Changed updates the visibility of the login prompt and the empty state. Empty opens
            // login. Any other status throws NoWhenBranchMatchedException.
            flag = userstatus2 instanceof UserStatus2.Changed;
            // i starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) below only when the adapter
            // has cells.
            i = 0;
            if(flag)
            {
                UserStatus status = ((UserStatus2.Changed)userstatus2).user.getStatus();
                switch(status)
                {
                // The log-in prompt is hidden. The empty view shows (0) only while the adapter's
                // cells list is empty and is gone (8) otherwise.
                case PREMIUM:
                {
                    GenericBinding genericbinding = favouritesfragment.favoritesLogInView;
                    if(genericbinding != null)
                    {
                        View view = genericbinding.getRoot();
                        KotlinIntrinsics.checkNotNullExpressionValue(view, "favoritesLogInView.root");
                        view.setVisibility(View.GONE);
                        View view1 = favouritesfragment.emptyView;
                        if(view1 != null)
                        {
                            view1.setVisibility(favouritesfragment.getAdapter().cells.isEmpty() ? 0 : 8);
                        }
                    } else
                    {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("favoritesLogInView");
                        throw null;
                    }
                    break;
                }

                // Gives the same result as PREMIUM through i: with no cells, i stays 0 and the
                // empty view shows; with cells, i becomes 8.
                case LOGGED_IN:
                {
                    GenericBinding genericbinding1 = favouritesfragment.favoritesLogInView;
                    if(genericbinding1 != null)
                    {
                        View view = genericbinding1.getRoot();
                        KotlinIntrinsics.checkNotNullExpressionValue(view, "favoritesLogInView.root");
                        view.setVisibility(View.GONE);
                        View view2 = favouritesfragment.emptyView;
                        if(view2 != null)
                        {
                            if(!favouritesfragment.getAdapter().cells.isEmpty())
                            {
                                i = 8;
                            }
                            view2.setVisibility(i);
                        }
                    } else
                    {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("favoritesLogInView");
                        throw null;
                    }
                    break;
                }

                // An anonymous user sees the unlock prompt in place of the empty state, whatever
                // the adapter holds.
                case ANONYMOUS:
                {
                    GenericBinding genericbinding2 = favouritesfragment.favoritesLogInView;
                    if(genericbinding2 != null)
                    {
                        View view3 = genericbinding2.getRoot();
                        KotlinIntrinsics.checkNotNullExpressionValue(view3, "favoritesLogInView.root");
                        view3.setVisibility(View.VISIBLE);
                        View view4 = favouritesfragment.emptyView;
                        if(view4 != null)
                        {
                            view4.setVisibility(View.GONE);
                        }
                    } else
                    {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("favoritesLogInView");
                        throw null;
                    }
                    break;
                }

                // Any other status leaves both views as they are.
                default:
                    break;
                }
                return;
            }
            // Empty is the only other value accepted. ToggleCollectionFunction posts it for users
            // at most ANONYMOUS, and here it opens login.
            if(!KotlinIntrinsics.areEqual(userstatus2, UserStatus2.Empty.INSTANCE))
            {
                throw new NoWhenBranchMatchedException();
            }
            LoginActivity.Starter.start$default(LoginActivity.starter, favouritesfragment.requireActivity(), new LoginActivity.Args(AnalyticsPreviousScreenType.FAVOURITES, null), false, 4);
            return;
        }
    }

    /**
     * FavouritesFragment creates this with kind 0, 1 or 2.
     */
    public FavouritesObserver(FavouritesFragment favouritesfragment, int i)
    {
        kind = i;
        fragment = favouritesfragment;
    }
}
