package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import art.splashy.splashy.R;

/** View binding of the gallery's included premium layout (GalleryBinding.premiumLayout), shown instead of the actions on a locked photo. */
public final class GalleryPremiumBinding {
    public final ConstraintLayout root;
    public final Button buyPremium;
    public final Button watchAd;

    public GalleryPremiumBinding(ConstraintLayout root, Button buyPremium, Button watchAd) {
        this.root = root;
        this.buyPremium = buyPremium;
        this.watchAd = watchAd;
    }

    public static GalleryPremiumBinding bind(View view) {
        return new GalleryPremiumBinding((ConstraintLayout) view, GalleryBinding.require(view, R.id.buyPremium), GalleryBinding.require(view, R.id.watchAd));
    }
}
