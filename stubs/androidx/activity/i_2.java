package androidx.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import app.registry.SubjectRegistry;
import app.wallpaper3.UserHolder;

import art.splashy.splashy.data.models.firebase.SplashyUser;

import io.reactivex.Observable;

/** An R8 jumble under this library name: the view helpers the decompiled bindings and views call, and the user bus helpers, handed on to the real code. */
public final class i_2 {
    private i_2() {
    }

    public static View c(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static LayoutInflater e(View view) {
        return LayoutInflater.from(view.getContext());
    }

    /** Enables or disables the view and everything inside it. */
    public static void b(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                b(group.getChildAt(i), enabled);
            }
        }
    }

    /** Posts the user on the bus, wrapped in a UserHolder; the bus keeps the latest for later observers. */
    public static void f(SubjectRegistry bus, SplashyUser user) {
        bus.sendValue(new UserHolder(user), UserHolder.class);
    }

    /** The users posted on the bus, the latest first. */
    public static Observable<UserHolder> g(SubjectRegistry bus) {
        return bus.observeSubject(UserHolder.class);
    }
}
