/*
 * Serves several roles: a binding for four layouts, a media entry builder, a subcomponent builder,
 * a web container holder and a metadata lookup context. kind records the role, and the same seven
 * Object fields hold different types in each. In the lookup role, withEntries creates a child that
 * refers to its creator through roundBottomImageView, and lookup walks that chain until a map
 * holds the key. requestModule and environmentModule fill slots and return this for chaining, and
 * create turns the slots into a subcomponent; build turns the media builder's slots into a
 * MediaEntry. Methods cast fields to their role's types, so each must be called on a matching
 * kind.
 */
package app.binding;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.R;

import callbacks.IndexedCallback;

import checks.Arguments;

import kotlin.collections.CollectionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.aj_2;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.dp_2;
import com.google.android.gms.internal.ads.ep_2;
import com.google.android.gms.internal.ads.of_2;
import com.google.android.gms.internal.ads.p8_2;
import com.google.android.gms.internal.ads.qe_2;
import com.google.android.gms.internal.ads.tg_2;
import com.google.android.gms.internal.ads.tk_2;
import com.google.android.gms.internal.ads.vf_2;
import com.google.android.material.card.MaterialCardView;

import core.AppComponent;
import core.ArrayFixedList;
import core.ClipSettings;
import core.EntryMetadata;
import core.EnvironmentModule;
import core.FixedList;
import core.ListenerModule;
import core.LiveSettings;
import core.MediaEntry;
import core.PlaybackSource;
import core.ReadOnlyCursor;
import core.RequestModule;
import core.Subcomponent;
import core.SubcomponentBuilder;
import core.SubcomponentImpl;
import core.TargetModule;
import core.WebContainer;

import lazy.LazyValue;

import maps.SimpleMap;

import metadata.StringTable;
import metadata.TypeTable;
import metadata.VersionRequirementTable;

import names.ClassNames;

import proto.ParameterEntry;

import registry.ExtensionRegistry;

import badge.PercentageTriangleBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Shared holder for several unrelated layouts and builders; kind tells which one is stored.
public final class PriceCardBinding implements SubcomponentBuilder {
    /**
     * kind is 0, 1, 2 or 3 for the layouts, 5 for the subcomponent builder, 7 for the web holder,
     * 8 for the lookup context, or any value given to the int constructor.
     */
    public int kind;
    public Object cardImageView;
    public Object roundBottomImageView;
    public Object topSpace;
    public Object discountPriceTextView;
    public Object priceTextView;
    public Object root;
    public Object contentView;

    /**
     * Any kind other than 6 gets media builder defaults: a bb_2 in cardImageView, a qe_2 in
     * roundBottomImageView, an empty key list, the shared empty fixed list and a tg_2 in
     * priceTextView. Kind 6 gets only two empty SimpleMaps.
     */
    public PriceCardBinding(int kind) {
        this.kind = kind;
        if (kind != 6) {
            cardImageView = new bb_2(2);
            roundBottomImageView = new qe_2<>(6);
            topSpace = Collections.emptyList();
            ReadOnlyCursor<Object> emptyCursor = FixedList.EMPTY_CURSOR;
            discountPriceTextView = ArrayFixedList.EMPTY;
            priceTextView = new tg_2(1);
            return;
        }
        discountPriceTextView = new SimpleMap<>();
        priceTextView = new SimpleMap<>();
    }

    /**
     * Binds an already inflated view whose root must be a ConstraintLayout. That root is stored as
     * both root and contentView of the kind 3 result.
     */
    public static PriceCardBinding bind(View view) {
        ConstraintLayout layout = (ConstraintLayout) view;
        // id tracks the outer lookup in progress, so the final exception names the first missing
        // view.
        int id = R.id.card;
        MaterialCardView card = (MaterialCardView) androidx.activity.i_2.c(view, R.id.card);
        if (card != null) {
            id = R.id.discountPriceTextView;
            TextView discountPriceTextView = (TextView) androidx.activity.i_2.c(view, R.id.discountPriceTextView);
            if (discountPriceTextView != null) {
                id = R.id.percentageTriangleLayout;
                View triangleLayout = androidx.activity.i_2.c(view, R.id.percentageTriangleLayout);
                if (triangleLayout != null) {
                    // percentageTextView is searched inside the triangle layout, not the root. It
                    // gets its own exception because id is not updated for it.
                    TextView percentageTextView = (TextView) androidx.activity.i_2.c(triangleLayout,
                            R.id.percentageTextView);
                    if (percentageTextView == null) {
                        String resourceName = triangleLayout.getResources().getResourceName(R.id.percentageTextView);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The triangle layout is cast to ConstraintLayout to build its nested binding.
                    PercentageTriangleBinding percentageTriangle = new PercentageTriangleBinding((ConstraintLayout) triangleLayout, percentageTextView);
                    id = R.id.priceTextView;
                    TextView priceTextView = (TextView) androidx.activity.i_2.c(view, R.id.priceTextView);
                    if (priceTextView != null) {
                        id = R.id.subtitleTextView;
                        TextView subtitleTextView = (TextView) androidx.activity.i_2.c(view, R.id.subtitleTextView);
                        if (subtitleTextView != null) {
                            return new PriceCardBinding(layout, layout, card, discountPriceTextView, percentageTriangle,
                                    priceTextView, subtitleTextView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Suits kinds 1, 2 and 3, whose root is a ConstraintLayout. Kind 0 stores a CardView there and
     * fails the cast.
     */
    public ConstraintLayout getRoot() {
        switch (kind) {
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    // Creates a child that resolves its own entries first and falls back to this one.
    public PriceCardBinding withEntries(List<ParameterEntry> list) {
        // Needs a kind 8 instance. The child shares this instance's tables and extension list and
        // keeps this instance as its parent.
        PriceCardBinding child = new PriceCardBinding((StringTable) root, (TypeTable) contentView,
                (VersionRequirementTable) cardImageView, this, (List) topSpace);
        // Later entries with the same id overwrite earlier ones in the child's map, and this
        // instance's map is left unchanged. An empty list gives a child that answers every lookup
        // from its parents.
        for (ParameterEntry entry : list) {
            ((Map) child.discountPriceTextView).put(entry.id, entry.index);
        }
        return child;
    }

    /**
     * Kind 0 stores the card layout views under matching field names.
     */
    public PriceCardBinding(CardView root, View contentView, ImageView cardImageView, Space topSpace,
            ImageView roundBottomImageView, TextView discountPriceTextView, TextView priceTextView) {
        kind = 0;
        this.root = root;
        this.contentView = contentView;
        this.cardImageView = cardImageView;
        this.topSpace = topSpace;
        this.roundBottomImageView = roundBottomImageView;
        this.discountPriceTextView = discountPriceTextView;
        this.priceTextView = priceTextView;
    }

    /**
     * Kind 2 stores four buttons in cardImageView, roundBottomImageView, discountPriceTextView and
     * priceTextView, and the inner layout in topSpace.
     */
    public PriceCardBinding(ConstraintLayout root, ImageButton firstButton, ImageButton secondButton, View contentView,
            ConstraintLayout innerLayout, ImageButton thirdButton, ImageButton fourthButton) {
        kind = 2;
        this.root = root;
        this.cardImageView = firstButton;
        this.roundBottomImageView = secondButton;
        this.contentView = contentView;
        this.topSpace = innerLayout;
        this.discountPriceTextView = thirdButton;
        priceTextView = fourthButton;
    }

    /**
     * Kind 1 puts the subtitle in discountPriceTextView, the button in contentView, the title in
     * priceTextView and the message in topSpace.
     */
    public PriceCardBinding(ConstraintLayout root, TextView subtitleTextView, Button button, TextView titleTextView,
            ImageView imageView, LottieAnimationView animationView, TextView messageTextView) {
        kind = 1;
        this.root = root;
        this.discountPriceTextView = subtitleTextView;
        contentView = button;
        priceTextView = titleTextView;
        this.cardImageView = imageView;
        this.roundBottomImageView = animationView;
        this.topSpace = messageTextView;
    }

    /**
     * Kind 3, built by bind. The nested triangle binding sits in roundBottomImageView and the
     * subtitle in topSpace.
     */
    public PriceCardBinding(ConstraintLayout root, ConstraintLayout contentView, MaterialCardView card,
            TextView discountPriceTextView, PercentageTriangleBinding percentageTriangle, TextView priceTextView,
            TextView subtitleTextView) {
        kind = 3;
        this.root = root;
        this.contentView = contentView;
        this.cardImageView = card;
        this.discountPriceTextView = discountPriceTextView;
        this.roundBottomImageView = percentageTriangle;
        this.priceTextView = priceTextView;
        this.topSpace = subtitleTextView;
    }

    /**
     * Kind 5 starts with only the component set. The module slots that create reads must be filled
     * before it is called; two of them are filled through the setters below.
     */
    public PriceCardBinding(AppComponent component) {
        kind = 5;
        this.root = component;
    }

    /**
     * Kind 7 starts with an empty list and an empty map, and keeps the container, web view, value
     * and callback.
     */
    public PriceCardBinding(WebContainer container, WebView webView, String unusedValue, String value, aj_2 callback) {
        kind = 7;
        cardImageView = new ArrayList<>();
        roundBottomImageView = new HashMap<>();
        this.root = container;
        contentView = webView;
        priceTextView = callback;
        this.discountPriceTextView = value;
        topSpace = "";
    }

    /**
     * Kind 8. Every argument except parent goes through Arguments.checkParameter with its name.
     * parent may be null, which marks the top of a lookup chain. The instance's own entry map
     * starts empty and keeps insertion order.
     */
    public PriceCardBinding(StringTable strings, TypeTable types, VersionRequirementTable versionRequirements,
            PriceCardBinding parent, List contextExtensions) {
        kind = 8;
        Arguments.checkParameter(strings, "strings");
        Arguments.checkParameter(types, "types");
        Arguments.checkParameter(versionRequirements, "versionRequirements");
        Arguments.checkParameter(contextExtensions, "contextExtensions");
        this.root = strings;
        contentView = types;
        this.cardImageView = versionRequirements;
        this.roundBottomImageView = parent;
        this.topSpace = contextExtensions;
        discountPriceTextView = new LinkedHashMap<>();
        // Throws NullPointerException if COMPANION is null. priceTextView then takes the list held
        // by the default registry's LazyValue.
        Objects.requireNonNull(ExtensionRegistry.COMPANION);
        priceTextView = (List) ((LazyValue) ExtensionRegistry.DEFAULT.extensions).getValue();
    }

    public PriceCardBinding(StringTable strings, TypeTable types, VersionRequirementTable versionRequirements,
            PriceCardBinding parent, List contextExtensions, int defaults) {
        // Bit 0x10 of defaults swaps in CollectionsKt.emptyList() for contextExtensions, and the other
        // bits are ignored. The parent passed on is always null, so the result starts a new lookup
        // chain.
        this(strings, types, versionRequirements, null, (defaults & 0x10) != 0 ? CollectionsKt.emptyList() : contextExtensions);
    }

    @Override
    public SubcomponentBuilder requestModule(RequestModule module) {
        // Overwrites the request module slot and returns this so calls can be chained before
        // create.
        this.discountPriceTextView = module;
        return this;
    }

    public String qualifiedName(int i) {
        // Kind 8 only: resolves index i through ClassNames against the string table in root.
        return ClassNames.resolve((StringTable) root, i);
    }

    public String getString(int i) {
        // Reads the string at index i straight from the table, with no class-name resolution.
        return ((StringTable) root).getString(i);
    }

    @Override
    public SubcomponentBuilder environmentModule(EnvironmentModule module) {
        // Overwrites the environment module slot and returns this for chaining.
        priceTextView = module;
        return this;
    }

    // Looks the key up here first, then in the parent chain.
    public Integer lookup(int i) {
        // Checks this level's map first and moves to the parent only on a miss, so a child entry
        // hides a parent entry with the same key. Example: child {3→0}, parent {5→2}. lookup(5)
        // misses here and returns 2 from the parent, while lookup(7) misses at both levels and
        // returns null.
        Integer value = (Integer) ((Map) discountPriceTextView).get(i);
        if (value == null) {
            PriceCardBinding parent = (PriceCardBinding) this.roundBottomImageView;
            if (parent != null) {
                value = parent.lookup(i);
            } else {
                value = null;
            }
        }
        return value;
    }

    public MediaEntry build() {
        // Needs the media builder role. With no Uri in contentView the entry has no playback
        // source; otherwise the source gets the key list and the fixed list.
        Uri uri = (Uri) contentView;
        PlaybackSource source;
        if (uri != null) {
            List keys = (List) this.topSpace;
            FixedList items = (FixedList) this.discountPriceTextView;
            source = new PlaybackSource(uri, keys, items);
        } else {
            source = null;
        }
        String id = (String) this.root;
        // A null id is replaced by an empty string.
        String mediaId = id == null ? "" : id;
        bb_2 clipping = (bb_2) this.cardImageView;
        // The clip settings take the bb_2 plus null, and metadata is the shared EMPTY value in
        // every built entry.
        ClipSettings clipSettings = new ClipSettings(clipping, null);
        tg_2 live = (tg_2) priceTextView;
        LiveSettings liveSettings = new LiveSettings(live);
        EntryMetadata metadata = EntryMetadata.EMPTY;
        return new MediaEntry(mediaId, clipSettings, source, liveSettings, metadata);
    }

    @Override
    public Subcomponent create() {
        // Four of the slots are passed to tk_2.h with their expected class before construction.
        // The request and environment modules skip that step and are passed as stored, which is
        // null if their setters were not called.
        tk_2.h((ListenerModule) contentView, ListenerModule.class);
        tk_2.h((TargetModule) cardImageView, TargetModule.class);
        tk_2.h((vf_2) roundBottomImageView, vf_2.class);
        tk_2.h((of_2) topSpace, of_2.class);
        // The other constructor arguments are new objects made on each create, so two calls do not
        // share them.
        return new SubcomponentImpl((AppComponent) root, (of_2) topSpace, (vf_2) roundBottomImageView, new p8_2(6),
                new dp_2(4), new tg_2(7), new IndexedCallback(3), (ListenerModule) contentView,
                (TargetModule) cardImageView, new ep_2(4), null, (RequestModule) discountPriceTextView,
                (EnvironmentModule) priceTextView);
    }
}
