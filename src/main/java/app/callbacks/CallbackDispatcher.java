package app.callbacks;

import art.splashy.splashy.commons.custom.views.SplashyToolbar;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

/**
 * The R8-merged callback that many files build with one argument; each constructor fixes the kind. Kind 0: a click
 * on the toolbar's info button runs the toolbar's infoButtonAction, if one is set.
 */
public final class CallbackDispatcher implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(SplashyToolbar toolbar) {
        this.kind = 0;
        this.target = toolbar;
    }

    @Override
    public void accept(Object value) {
        Function0<?> action = ((SplashyToolbar) target).getInfoButtonAction();
        if (action != null) {
            action.invoke();
        }
    }
}
