/*
 * Shows a grid of photos for one source, set up from parcelled arguments, with a toolbar carrying
 * the source title, the caption, a back button and, when a link is supplied, an info button that
 * opens it. The arguments are read lazily through a delegate from the fragment's arguments under
 * the key BaseGridFragment::args. Call order matters: onAttach runs q_2.b before the superclass,
 * onCreate then builds the view model from factory, and getViewModel throws until that has
 * happened.
 */
package source_preview;

import android.view.View;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageButton;

import androidx.activity.k_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewModel;
import app.callbacks.CallbackDispatcher;
import app.dispatch.BaseGridFragment;
import app.ui.ViewKt;

import app.delegates.ParcelableArgument;

import art.splashy.splashy.R;
import art.splashy.splashy.commons.custom.views.SplashyToolbar;
import art.splashy.splashy.data.models.helper.SourceType;

import bf.i_2;

import app.model.FeedPhoto;

import java.util.Objects;

import jo.t_2;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import source_preview_viewmodels.SourcePreviewViewModel;
import app.feed.source.SourcePreviewViewModelFactory;

import t.x_2;

import views.RecyclerViewExtensionsKt;

import wk.q_2;

public final class SourcePreviewFragment extends BaseGridFragment {
    /**
     * Entry 0 describes the args property; the static block fills it before any instance exists,
     * so the args$delegate initializer can index it.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final Companion Companion;
    public final Lazy args$delegate = new ParcelableArgument<>("BaseGridFragment::args", null).provideDelegate(this, SourcePreviewFragment.$$delegatedProperties[0]);
    public SourcePreviewViewModel viewModel;
    /**
     * Must be assigned before onCreate runs, since onCreate throws when it is null; no code in
     * this class assigns it.
     */
    public SourcePreviewViewModelFactory factory;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl argsReference = new PropertyReference1Impl(SourcePreviewFragment.class, "args",
                "getArgs()Lart/splashy/splashy/features/views/source_preview/views/SourcePreviewFragment$Args;", 0);
        Objects.requireNonNull(t_2.a);
        properties[0] = argsReference;
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Value-like arguments whose caption and info may be null; hashCode and setupGrid both allow
     * for those nulls.
     */
    public static final class Args implements BaseGridFragment.GridArgs {
        public final String caption;
        public final SourceType sourceType;
        public final int albumId;
        public final String sourceTitle;
        public final String info;
        public static final Parcelable.Creator<Args> CREATOR = new ArgsCreator();

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public static final class ArgsCreator implements Parcelable.Creator<Args> {
            @Override // android.os.Parcelable.Creator
            public Args createFromParcel(Parcel parcel) {
                i_2.f(parcel, "parcel");
                String readString = parcel.readString();
                // Fields are read in the order writeToParcel writes them (source type name,
                // albumId, title, caption, info); changing one side alone misaligns the rest.
                // SourceType.valueOf throws if the stored name matches no constant.
                return new Args(SourceType.valueOf(readString), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public Args[] newArray(int i) {
                return new Args[i];
            }
        }

        public Args(SourceType sourceType, int i, String str, String str2, String str3) {
            i_2.f(sourceType, "sourceType");
            i_2.f(str, "sourceTitle");
            this.sourceType = sourceType;
            this.albumId = i;
            this.sourceTitle = str;
            this.caption = str2;
            this.info = str3;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            i_2.f(parcel, "out");
            // The enum travels by name, so it survives reordering of SourceType constants but not
            // renaming them.
            parcel.writeString(this.sourceType.name());
            parcel.writeInt(this.albumId);
            parcel.writeString(this.sourceTitle);
            parcel.writeString(this.caption);
            parcel.writeString(this.info);
        }

        @Override // app.dispatch.BaseGridFragment.GridArgs
        public SourceType getSourceType() {
            return this.sourceType;
        }

        @Override // app.dispatch.BaseGridFragment.GridArgs
        public int getSpanCount() {
            return this.albumId;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Args)) {
                return false;
            }
            Args args = (Args) obj;
            // Two Args are equal only when all five fields match.
            return this.sourceType == args.sourceType && this.albumId == args.albumId && i_2.a(this.sourceTitle, args.sourceTitle) && i_2.a(this.caption, args.caption) && i_2.a(this.info, args.info);
        }

        @Override // java.lang.Object
        public int hashCode() {
            // The fields are folded in with a multiplier of 31; a null caption or info adds 0
            // instead of calling hashCode.
            int m = (o2.e_2.a(this.sourceTitle, ((this.sourceType.hashCode() * 31) + this.albumId) * 31, 31) + (this.caption == null ? 0 : this.caption.hashCode())) * 31;
            String str = this.info;
            return m + (str != null ? str.hashCode() : 0);
        }

        @Override // java.lang.Object
        public String toString() {
            StringBuilder builder = android.support.v4.media.b_2.a("Args(sourceType=");
            builder.append(this.sourceType);
            builder.append(", albumId=");
            builder.append(this.albumId);
            builder.append(", sourceTitle=");
            builder.append(this.sourceTitle);
            builder.append(", caption=");
            builder.append(this.caption);
            builder.append(", info=");
            return x_2.a(builder, this.info, ')');
        }
    }

    public final Args getArgs() {
        // Reads through args$delegate, which supplies the Args stored under
        // BaseGridFragment::args.
        return (Args) this.args$delegate.getValue();
    }

    @Override // app.dispatch.BaseGridFragment
    public void onAttach(Context context) {
        i_2.f(context, "context");
        // q_2.b runs before super.onAttach and so ahead of onCreate, which needs factory to be
        // set.
        q_2.b(this);
        super.onAttach(context);
    }

    @Override // app.dispatch.BaseGridFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SourcePreviewViewModelFactory factory = this.factory;
        if (factory == null) {
            i_2.o("factory");
            throw null;
        }
        // The provider is scoped to this fragment, so it returns the existing
        // SourcePreviewViewModel when one is already stored and uses factory only to create the
        // first.
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        SourcePreviewViewModel a = provider.get(SourcePreviewViewModel.class);
        i_2.f(a, "<set-?>");
        this.viewModel = a;
    }

    @Override // app.dispatch.BaseGridFragment
    public BaseViewModel getViewModel() {
        // Throws when called before onCreate has assigned viewModel.
        SourcePreviewViewModel sourcePreviewViewModel = this.viewModel;
        if (sourcePreviewViewModel != null) {
            return sourcePreviewViewModel;
        }
        i_2.o("viewModel");
        throw null;
    }

    @Override // app.dispatch.BaseGridFragment
    public void onModelReady(FeedPhoto feedPhoto) {
        k_2.d(wi.a_2.a(pk.a_2.a), feedPhoto);
    }

    @Override // app.dispatch.BaseGridFragment
    public void onReloadRequested() {
        // Passes the analytics instance, the URL of the argument's source type and the fixed label
        // UnlockedSourceDetails.
        k_2.h(wi.a_2.a(pk.a_2.a), getArgs().sourceType.getUrl(), "UnlockedSourceDetails");
    }

    @Override // app.dispatch.BaseGridFragment
    public void setupGrid() {
        super.setupGrid();
        RecyclerView recyclerView = (RecyclerView) getBinding().mainRecyclerView;
        i_2.e(recyclerView, "binding.gridRecyclerView");
        RecyclerViewExtensionsKt.configure(recyclerView);
        SplashyToolbar splashyToolbar = (SplashyToolbar) getBinding().splashyToolbar;
        splashyToolbar.getTitle().setText(getArgs().sourceTitle);
        // A null caption leaves the subtitle empty.
        splashyToolbar.getSubtitle().setText(getArgs().caption);
        ImageButton backButton = splashyToolbar.getBackButton();
        backButton.setVisibility(View.VISIBLE);
        // Each back-button click is passed to a CallbackDispatcher built for this fragment.
        ViewKt.clicks(backButton).subscribe(new CallbackDispatcher(this), fn.a_2.e, fn.a_2.c);
        final String str = getArgs().info;
        // The info button gets the link icon and an action only when info is non-null; otherwise
        // it is left as the toolbar set it up. Tapping it runs OpenSourceUrlAction, which opens
        // info as a URL.
        if (str != null) {
            ImageButton infoButton = splashyToolbar.getInfoButton();
            Context context = requireContext();
            i_2.f(context, "<this>");
            Object unused = b1.a_2.a;
            infoButton.setImageDrawable(b1.a_2.c_2.b(context, R.drawable.link));
            splashyToolbar.setInfoButtonAction(new OpenSourceUrlAction(this, str));
        }
    }
}
