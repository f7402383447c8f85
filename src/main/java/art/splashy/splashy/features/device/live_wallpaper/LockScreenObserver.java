/*
 * Turns screen broadcasts into a lock-state flag for a callback. It is a receiver and a lifecycle
 * observer in one: the owner's onStart registers it for three screen actions, onDestroy
 * unregisters it, and onReceive maps each action to true (locked) or false. The registration lasts
 * from the first onStart until onDestroy.
 */
package art.splashy.splashy.features.device.live_wallpaper;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.l_2;

/**
 * Tells the callback whether the lock screen is showing: true when the screen goes off or comes on locked, false
 * once the user unlocks. It listens while its owner (the wallpaper engine) is started.
 */
public final class LockScreenObserver extends BroadcastReceiver implements DefaultLifecycleObserver {
    public final Context context;
    public final l_2<Boolean, ?> callback;
    /**
     * Keeps a repeated onStart from registering twice, and keeps onDestroy from calling
     * unregisterReceiver when nothing is registered, which Android rejects with
     * IllegalArgumentException.
     */
    private boolean registered;

    public LockScreenObserver(Context context, l_2<Boolean, ?> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Registered at runtime, because Android delivers screen on and off broadcasts only to
            // receivers registered this way.
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            // Android sends this action once the user gets past the keyguard, so the lock screen
            // is gone.
            callback.l(false);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            callback.l(true);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // Screen on does not imply locked, since the keyguard may not be shown. The keyguard
            // state decides, and a missing service counts as unlocked.
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            callback.l(keyguard != null && keyguard.isKeyguardLocked());
        }
    }
}
