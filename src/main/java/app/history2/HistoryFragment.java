/*
 * Grid screen for history, built on BaseGridFragment, whose lifecycle steps depend on each other.
 * onAttach runs FragmentInjector before super; onCreate then needs factory to be set and uses it
 * to obtain the HistoryFragmentViewModel. onViewCreated observes the model's empty-state and
 * has-history values through HistoryCallback. setupGrid adds the empty-state layout and sets up
 * the toolbar back button and a delete button that opens ShowClearHistoryDialog. HistoryArgs is
 * the parcelable argument type carrying a source type and an integer.
 */
package app.history2;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.j_2;
import androidx.activity.k_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProvider;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.SourceType;

import app.dispatch.BaseGridFragment;
import app.history.HistoryFragmentViewModel;
import app.model.FeedPhoto;
import app.premium.factory.PremiumViewModelFactory;

import kotlinsupport.KotlinIntrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import rxfunctions.DefaultErrorHandler;

import app.ui.ViewKt;

import appcontext.AppContextHolder;

import text.StringFormatter;

import analytics.AnalyticsProvider;

import injection.FragmentInjector;

public final class HistoryFragment extends app.dispatch.BaseGridFragment<PremiumViewModelFactory, HistoryFragmentViewModel> {
	public static final int DEFAULT_ID = 0;
	/**
	 * Must be non-null by the time onCreate runs, or onCreate throws an uninitialized-property
	 * exception.
	 */
	public PremiumViewModelFactory factory;
	/**
	 * Assigned in onCreate and read through getViewModel, which throws if called before that
	 * assignment.
	 */
	public HistoryFragmentViewModel viewModel;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PremiumViewModelFactory factory = this.factory;
		if (factory != null) {
			// ViewModelProvider scoped to this fragment hands back the same model instance across
			// configuration changes, so history state survives recreation.
			HistoryFragmentViewModel model = new ViewModelProvider(this, factory).get(HistoryFragmentViewModel.class);
			KotlinIntrinsics.checkNotNullParameter(model, "<set-?>");
			this.viewModel = model;
		} else {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("factory");
			throw null;
		}
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		KotlinIntrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Observers are bound to the view lifecycle owner, so they are removed when the view is
		// destroyed and not stacked up when it is recreated.
		this.getViewModel().getEmptyState().observe(getViewLifecycleOwner(), new HistoryCallback(this, 0));
		this.getViewModel().getHasHistory().observe(getViewLifecycleOwner(), new HistoryCallback(this, 1));
	}
	@Override
	public void onModelReady(@NonNull FeedPhoto model) {
		// Logs history_show_details when a photo's details are shown. The helper receives the
		// photo's photoIdFromSource and the photo itself, together with the key strings imageId
		// and sourceUrl.
		FirebaseAnalytics analytics = AnalyticsProvider.get(AppContextHolder.instance);
		androidx.appcompat.app.d_2 params = new androidx.appcompat.app.d_2(27);
		j_2.a(params, "imageId", model.photoIdFromSource, model, "sourceUrl");
		analytics.logEvent("history_show_details",
				(Bundle)params.u);
	}

	@Override
	public void setupGrid() {
		super.setupGrid();
		LayoutInflater inflater = this.getLayoutInflater();
		ViewGroup container = (FrameLayout)this.getBinding().contentFrameLayout;
		// Inflated with attachToRoot false and then added by hand, so inflate is the layout root
		// and not the container.
		View inflate = inflater.inflate(R.layout.layout_history_empty_state, container, false);
		container.addView(inflate);
		// Id of the view whose lookup failed, reported in the error below
		int missingId = R.id.emptyStateFavoritesLottie;
		// Each required child is checked in turn, and missingId is moved to the next id just
		// before that child's check. When a check returns null, the exception below names that
		// child: a missing description, for example, reports favoritesEmptyStateDescription.
		if ((LottieAnimationView)androidx.activity.i_2.c(inflate, R.id.emptyStateFavoritesLottie) != null) {
			// The root is cast to ConstraintLayout; a different root type would throw
			// ClassCastException.
			View layout = (ConstraintLayout) inflate;
			missingId = R.id.favoritesEmptyStateDescription;
			if ((TextView)androidx.activity.i_2.c(inflate, R.id.favoritesEmptyStateDescription) != null) {
				missingId = R.id.gl50;
				if ((Guideline)androidx.activity.i_2.c(inflate, R.id.gl50) != null) {
					// Stored as emptyView so HistoryCallback index 0 can toggle it; it stays
					// hidden until the empty-state observer says otherwise.
					this.emptyView = layout;
					if (layout != null) {
						layout.setVisibility(View.GONE);
					}

					final SplashyToolbar toolbar = (SplashyToolbar) this.getBinding().splashyToolbar;
					toolbar.getTitle().setText(getString(R.string.history_fragment_name));
					toolbar.getBackButton().setVisibility(View.VISIBLE);
					// Back clicks go to HistoryCallback's accept, which presses back on the
					// activity; errors and completion go to the shared default handlers.
					ViewKt.clicks(toolbar.getBackButton()).subscribe(new HistoryCallback(this, 2), DefaultErrorHandler.ERROR_HANDLER, DefaultErrorHandler.COMPLETE_HANDLER);
					// The info button starts hidden and is turned into a delete button;
					// HistoryCallback index 1 later shows or hides it from getHasHistory.
					toolbar.getInfoButton().setVisibility(View.GONE);
					toolbar.getInfoButton().setImageResource(R.drawable.ic_round_delete_24);
					toolbar.getInfoButton().setClickable(true);
					toolbar.setInfoButtonAction(new ShowClearHistoryDialog(this));
					// Returning here on success means the exception below is reached only when a
					// required child is missing.
					return;
				}
			}
		}

		String resourceName = inflate.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onAttach(@NonNull Context context) {
		KotlinIntrinsics.checkNotNullParameter(context, "context");
		// Injection runs before super.onAttach, so factory is in place before onCreate reads it.
		FragmentInjector.inject(this);
		super.onAttach(context);
	}

	@Override
	public void onReloadRequested() {
		k_2.h(AnalyticsProvider.get(AppContextHolder.instance), "History", "History");
	}

	@NonNull
	@Override
	public HistoryFragmentViewModel getViewModel() {
		HistoryFragmentViewModel model = this.viewModel;
		if (model != null) {
			return model;
		} else {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
	}

	/**
	 * Arguments for this grid: a source type and an integer, both compared in equals and combined
	 * in hashCode. Parceling writes the enum name and then the int, and Creator reads them back in
	 * that same order.
	 */
	public static final class HistoryArgs implements app.dispatch.BaseGridFragment.GridArgs {
		@NonNull
		public static final Parcelable.Creator<HistoryArgs> CREATOR = new Creator();
		@NonNull
		public final SourceType sourceType;
		public final int albumId;

		@NonNull
		@Override
		public SourceType getSourceType() {
			return this.sourceType;
		}

		@Override
		public int getSpanCount() {
			return this.albumId;
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof HistoryArgs)) {
				return false;
			} else {
				HistoryArgs args = (HistoryArgs)other;
				if (this.sourceType != args.sourceType) {
					return false;
				} else {
					return this.albumId == args.albumId;
				}
			}
		}

		@Override
		public int hashCode() {
			// Combines the fields with the usual multiplier of 31: a source type hashing to 10
			// with albumId 3 gives 10*31+3 = 313.
			return this.sourceType.hashCode() * 31 + this.albumId;
		}

		@NonNull
		@Override
		public String toString() {
			StringBuilder builder = android.support.v4.media.b_2.a("Args(sourceType=");
			builder.append(this.sourceType);
			builder.append(", albumId=");
			return StringFormatter.appendAndBuild(builder, this.albumId, ')');
		}

		public HistoryArgs(@NonNull SourceType sourceType, int albumId) {
			KotlinIntrinsics.checkNotNullParameter(sourceType, "sourceType");
			this.sourceType = sourceType;
			this.albumId = albumId;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(@NonNull Parcel out, int flags) {
			KotlinIntrinsics.checkNotNullParameter(out, "out");
			// The enum is written by name, so reading it back requires that name to still exist;
			// valueOf throws IllegalArgumentException for an unknown name.
			out.writeString(this.sourceType.name());
			out.writeInt(this.albumId);
		}

		public static final class Creator implements Parcelable.Creator<HistoryArgs> {
			@NonNull
			@Override
			public HistoryArgs createFromParcel(@NonNull Parcel parcel) {
				KotlinIntrinsics.checkNotNullParameter(parcel, "parcel");
				// Reads in the order writeToParcel wrote, name first and then the int; changing
				// the order on either side would misread the parcel.
				return new HistoryArgs(SourceType.valueOf(parcel.readString()), parcel.readInt());
			}

			@NonNull
			@Override
			public HistoryArgs[] newArray(int size) {
				return new HistoryArgs[size];
			}
		}
	}
}
