package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.support.JwkAndPrefsUtils;
import testsupport.AndroidKeyStoreStandIn;

/** The preference store: secrets encrypted on disk and readable after a restart, and the rules of the plain settings. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void keystore() {
        // This must run before any EncryptedPrefsStore is constructed in the test.
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void aSecretIsReadBackAfterARestartAndNeverStoredInPlainText() {
        JwkAndPrefsUtils.commitString(new EncryptedPrefsStore(context, new Gson()).encryptedPrefs, "API_TOKEN", "token-123");

        // A second instance over the same files acts as a restart: the value can only come from
        // what the first instance committed.
        EncryptedPrefsStore restarted = new EncryptedPrefsStore(context, new Gson());
        assertEquals("token-123", JwkAndPrefsUtils.getStringPref(restarted.encryptedPrefs, "API_TOKEN", ""));
        // getAll().toString() includes every raw key and value in the file, so one contains check
        // covers both the key name and the secret.
        String onDisk = context.getSharedPreferences("encrypted_prefs", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(onDisk.contains("API_TOKEN"));
        assertFalse(onDisk.contains("token-123"));
    }

    @Test
    public void selectedSourcesCollapseDuplicatesAndFallBackToTheMainFeed() {
        EncryptedPrefsStore store = new EncryptedPrefsStore(context, new Gson());
        // A store with nothing saved reports the single id 0.
        assertEquals(Collections.singletonList(0), store.getSelectedSourceIds());
        store.setSelectedSourceIds(Arrays.asList(3, 3, 5));
        // For 3, 3, 5 the duplicate 3 is dropped and the first-seen order is kept, giving 3, 5.
        assertEquals(Arrays.asList(3, 5), store.getSelectedSourceIds());
    }

    @Test
    public void removingAKeyTouchesOnlyTheLocalSettings() {
        EncryptedPrefsStore store = new EncryptedPrefsStore(context, new Gson());
        // The same key is written with different values to both files, so the asserts can tell
        // which file removeKey touched.
        store.localPrefs.edit().putLong("K", 1L).commit();
        store.prefs.edit().putLong("K", 2L).commit();
        store.removeKey("K");
        assertFalse(store.localPrefs.contains("K"));
        assertTrue(store.prefs.contains("K"));
    }
}
