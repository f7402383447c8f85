/*
 * Handles the settings screen's two asynchronous inputs. As an Observer it turns each
 * SettingsState from the view model's uiState into a UI action on the fragment. As an
 * ActivityResultCallback it handles the result of the live wallpaper launcher. SettingsFragment
 * creates one instance for each role, and since the int argument is ignored both behave alike.
 * Turning auto-update on after a successful launch completes the flow that
 * updateWallpaperState(true) starts.
 */
package settings2;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;
import art.splashy.splashy.features.device.live_wallpaper.LiveWallpaperContract;

import app.settings.SettingsAdapter;

import bindings.SettingsBinding;

import kotlin.Pair;

import kotlin.NoWhenBranchMatchedException;

import runtime.KotlinIntrinsics;

import state.SettingsState;

import app.ui.DialogLogger;

import settings3.SettingsViewModel;

import java.util.List;

public final class SettingsObserver implements ActivityResultCallback, Observer {

    public final SettingsFragment fragment;

    // the int argument is not read
    public SettingsObserver(SettingsFragment fragment, int index) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it)
    {
        SettingsFragment fragment = this.fragment;
        // Every SettingsState subtype must be handled below. Any other value reaches the final
        // else and throws NoWhenBranchMatchedException.
        final SettingsState state = (SettingsState) it;
        final int requestCode = SettingsFragment.requestCode;
        KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");

        KotlinIntrinsics.checkNotNullExpressionValue(state, "it");
        // Errors show the generic error text through DialogLogger, anchored on the binding root,
        // so binding must still be set.
        if (state instanceof SettingsState.ErrorState) {
            int i = R.string.generic_error_text;
            SettingsBinding binding = fragment.binding;
            if (binding == null) {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            DialogLogger.show(
                fragment,
                i,
                binding.getRoot(),
                0,
                null,
                12);
        } else if (state instanceof SettingsState.SettingsRowsFetched) {
            List<SettingsRecyclerViewCell> cells = ((SettingsState.SettingsRowsFetched) state).settingsCellList;
            Boolean premiumFlag = ((SettingsState.SettingsRowsFetched) state).isUserPremium;
            // A null cell list leaves the adapter untouched and a null premium flag counts as
            // false; the adapter's list is replaced, not appended to.
            if (cells != null) {
                SettingsAdapter adapter = fragment.getAdapter();
                boolean premium = premiumFlag != null ? premiumFlag.booleanValue() : false;
                KotlinIntrinsics.checkNotNullParameter(cells, "updatedCells");
                adapter.cells.clear();
                adapter.cells.addAll(cells);
                // isExpandedMode follows the premium flag before the redraw.
                adapter.isExpandedMode = premium;
                adapter.notifyDataSetChanged();
            }
        } else if (KotlinIntrinsics.areEqual(state, SettingsState.Loading.INSTANCE)) {
            // Loading runs the premium purchase flow, the same path as a BUY_PREMIUM tap.
            fragment.buyPremium();
        } else if (KotlinIntrinsics.areEqual(state, SettingsState.Idle.INSTANCE)) {
            SettingsBinding binding = fragment.binding;
            if (binding == null) {
                KotlinIntrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // Idle shows a fixed subscription-canceled message anchored on the binding root.
            DialogLogger.showInfo(
                fragment,
                "Subscription has been canceled",
                binding.getRoot(),
                null,
                null,
                12);
        } else if (state instanceof SettingsState.StartWallpaperService) {
            final SettingsState.StartWallpaperService startWallpaperService = (SettingsState.StartWallpaperService) state;
            // Posted by the AUTOCHANGE_STATUS tap; the flag decides which source
            // updateWallpaperState launches with.
            fragment.updateWallpaperState(startWallpaperService.shouldEnableAutochangeAfter);
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        return;
    }

    @Override
    public void onActivityResult(Object result)
    {
        SettingsFragment fragment = this.fragment;
        Pair gg = (Pair) result;
        final int requestCode = SettingsFragment.requestCode;
        KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
        // The result is a Pair of the result code, as a Number, and the WallpaperSource, which may
        // be null.
        final int resultCode = ((Number) gg.getFirst()).intValue();
        final LiveWallpaperContract.WallpaperSource wallpaperSource =
            (LiveWallpaperContract.WallpaperSource) gg.getSecond();
        // WallpaperSource constant with ordinal 4
        if (resultCode == -1 && wallpaperSource != null && wallpaperSource.ordinal() == 4) {
            // Reached only when the code is -1 (Activity.RESULT_OK) and the source has the ordinal
            // checked above; any other result leaves auto-update unchanged.
            SettingsViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                KotlinIntrinsics.throwUninitializedProperty("viewModel");
                throw null;
            }
            viewModel.setAutoUpdateWallpapers(true, true);
        }
    }
}
