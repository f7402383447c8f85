/*
 * Implements the toolbar info button action as a no-argument function bound to a
 * FavoritesViewModel. A user whose status is at most ANONYMOUS gets UserStatus2.Empty posted to
 * navigationEvents, and FavouritesObserver turns that into the login screen. Any other user has
 * the favourites source id toggled in the stored selection, after which the view model updates
 * favourites and starts its source-change handling.
 */
package app.favourites;

import art.splashy.splashy.data.models.helper.SourceType;
import art.splashy.splashy.data.models.helper.UserStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.favorites2.FavoritesViewModel;

import app.userstatus.UserStatus2;

public final class ToggleCollectionFunction extends FunctionReferenceImpl implements Function0
{

    @Override
    public Object invoke()
    {
        FavoritesViewModel favoritesViewModel = (FavoritesViewModel)receiver;
        if (favoritesViewModel.userUseCase.getCachedUser().getStatus().isAtMost(UserStatus.ANONYMOUS))
        {
            favoritesViewModel.navigationEvents.setValue(UserStatus2.Empty.INSTANCE);
        } else
        {
            // Works on a mutable copy of the stored ids and writes the whole list back.
            List<Integer> selectedSourceIds = CollectionsKt.toMutableList(favoritesViewModel.sharedPreferences.getSelectedSourceIds());
            SourceType sourceType = SourceType.FAVORITES;
            // Example, with F as the favourites id: [4, F] becomes [4] and [4] becomes [4, F]. The
            // removal passes an Integer so it removes by value, since an int argument would be
            // taken as an index.
            if (((ArrayList)selectedSourceIds).contains(sourceType.getId()))
            {
                ((ArrayList)selectedSourceIds).remove(Integer.valueOf(sourceType.getId()));
            } else
            {
                ((ArrayList)selectedSourceIds).add(sourceType.getId());
            }
            // The new selection is written before updateFavorites and sourceChangesUseCase.start
            // are called.
            favoritesViewModel.sharedPreferences.setSelectedSourceIds(selectedSourceIds);
            favoritesViewModel.updateFavorites();
            favoritesViewModel.sourceChangesUseCase.start();
        }
        // Both branches return Unit as the Function0 result.
        return Unit.INSTANCE;
    }

    public ToggleCollectionFunction(Object favoritesViewModel)
    {
        // Arity 0 with the view model as the bound receiver, which invoke reads back through
        // receiver.
        super(0, favoritesViewModel, FavoritesViewModel.class, "toggleCollection", "toggleCollection()V", 0);
    }
}
