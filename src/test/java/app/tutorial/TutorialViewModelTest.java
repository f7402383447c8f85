/*
 * A single Robolectric test: with a fresh store the existing-users tutorial flag in localPrefs is
 * false, and creating TutorialViewModel through GridViewModelFactory sets it to true.
 * StartupViewModelTest writes this same key to stop the tutorial being offered on resume.
 */
package app.tutorial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import testsupport.AndroidKeyStoreStandIn;
import viewmodel2.GridViewModelFactory;

/** Opening the live wallpaper offer for existing users marks it seen where the start screen looks before offering it again. */
@RunWith(RobolectricTestRunner.class)
public class TutorialViewModelTest {

    @Test
    public void theOfferIsMarkedSeenInTheLocalSettings() {
        AndroidKeyStoreStandIn.install();
        Context context = RuntimeEnvironment.getApplication();
        EncryptedPrefsStore store = new EncryptedPrefsStore(context, new Gson());
        String key = "LIVE_WALLPAPER_FOR_EXISTING_USERS_TUTORIAL_KEY";
        assertFalse(JwkAndPrefsUtils.getBooleanPref(store.localPrefs, key, false));

        // Creating the view model is enough; no method is called on it. The live data, null and
        // disposable are the factory's other arguments.
        new GridViewModelFactory(new MutableLiveData<>(), null, new CompositeDisposable(), store).create(TutorialViewModel.class);

        assertTrue(JwkAndPrefsUtils.getBooleanPref(store.localPrefs, key, false));
    }
}
