/*
 * Opens three SharedPreferences files and offers typed getters and setters over the plain local
 * one. The constructor sets up the app-wide file, the local file (reachable as both localPrefs and
 * preferences) and an EncryptedSharedPreferences file. That encrypted file is backed by an
 * AES-256-GCM master key, which the constructor creates in the Android key store if it is absent.
 * Most accessors hand off to JwkAndPrefsUtils with a fixed key and default. Only
 * setRateUsPendingRate writes to the app-wide file, and none of these methods read or write
 * encryptedPrefs. Any failure during construction is rethrown unchanged.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import art.splashy.splashy.data.models.cells.ZalvoroScreenType;

import bf.i_2;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import app.support.PreferencesUtils;
import app.support.JwkAndPrefsUtils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyGenerator;

import app.model.FeedPhoto;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.crypto.tink.KeyTemplates;
import com.google.gson.Gson;

public final class EncryptedPrefsStore {
    public final SharedPreferences prefs;
    public final SharedPreferences localPrefs;
    public final SharedPreferences encryptedPrefs;
    /** The name most callers read localPrefs under (the wallpaper, screen and feed settings). */
    public final SharedPreferences preferences;
    /**
     * Used only to turn the stored current-wallpaper JSON back into a FeedPhoto.
     */
    public final Gson gson;

    public EncryptedPrefsStore(Context context, Gson gson) {
        super();
        try {
            i_2.f(context, "context");
            i_2.f(gson, "gson");
            this.gson = gson;
            // The file is named after the package with a _preferences suffix, the same name
            // Android uses for default shared preferences.
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    context.getPackageName() + "_preferences",
                    Context.MODE_PRIVATE);
            i_2.e(sharedPreferences, "getDefaultSharedPreferences(context)");
            this.prefs = sharedPreferences;
            SharedPreferences sharedPreferences2 = context.getSharedPreferences(
                    context.getPackageName() + "_local_preferences",
                    Context.MODE_PRIVATE);
            i_2.e(sharedPreferences2, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
            this.localPrefs = sharedPreferences2;
            // Both fields refer to the same object, so writes made through either one are seen by
            // the other.
            this.preferences = sharedPreferences2;
            KeyGenParameterSpec keySpec = MasterKeys.AES256_GCM_SPEC;
            i_2.e(keySpec, "AES256_GCM_SPEC");
            // These checks each throw IllegalArgumentException before the key store is touched, so
            // a spec that differs in size, block mode, purpose, padding or authentication rule
            // never creates a key.
            if (keySpec.getKeySize() != 256) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid key size, want 256 bits got ")
                        .append(keySpec.getKeySize()).append(" bits").toString());
            }
            if (!Arrays.equals(keySpec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid block mode, want GCM got ")
                        .append(Arrays.toString(keySpec.getBlockModes())).toString());
            }
            // KeyProperties.PURPOSE_ENCRYPT is 1 and PURPOSE_DECRYPT is 2, so 3 means both
            // purposes and nothing else.
            if (keySpec.getPurposes() != 3) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                        .append(keySpec.getPurposes()).toString());
            }
            if (!Arrays.equals(keySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid padding mode, want NoPadding got ")
                        .append(Arrays.toString(keySpec.getEncryptionPaddings())).toString());
            }
            // Authentication bound to a time window of at least one second is allowed; requiring
            // it for every single operation is not.
            if (keySpec.isUserAuthenticationRequired() && keySpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            // Create the master key in the Android key store unless it already exists.
            String keystoreAlias = keySpec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before use, and the Android key store takes a null
            // parameter because it has no stream to read.
            keyStore.load(null);
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(keySpec);
                    // The generated key stays inside the Android key store and is reached
                    // afterwards only through its alias.
                    keyGenerator.generateKey();
                } catch (ProviderException providerException) {
                    // ProviderException is unchecked; wrapping it makes a key generation failure
                    // arrive as a GeneralSecurityException, which the outer catch then rethrows.
                    throw new GeneralSecurityException(providerException.getMessage(), providerException);
                }
            }
            String masterKeyAlias = keySpec.getKeystoreAlias();
            i_2.e(masterKeyAlias, "getOrCreate(keyGenParameterSpec)");
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
            // Registers Tink's primitives so the key templates and getPrimitive calls below can
            // resolve; this has to run before them.
            TinkConfig.register();
            Context applicationContext = context.getApplicationContext();
            // AndroidKeysetManager reads this keyset from the encrypted_prefs file, or creates it
            // and stores it there, encrypted with the key store master key named by the URI.
            KeysetHandle keyKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(KeyTemplates.get(keyScheme.name()))
                    .withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                            "encrypted_prefs").withMasterKeyUri("android-keystore://" + masterKeyAlias).build()
                    .getKeysetHandle();
            // Same as above for the value keyset, kept under its own entry name in the same file.
            KeysetHandle valueKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(KeyTemplates.get(valueScheme.name()))
                    .withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                            "encrypted_prefs").withMasterKeyUri("android-keystore://" + masterKeyAlias).build()
                    .getKeysetHandle();
            DeterministicAead keyAead = keyKeysetHandle.getPrimitive(DeterministicAead.class);
            Aead valueAead = valueKeysetHandle.getPrimitive(Aead.class);
            // The encrypted preference data shares the encrypted_prefs file with the two keyset
            // entries written above.
            this.encryptedPrefs = EncryptedSharedPreferences.create("encrypted_prefs", masterKeyAlias,
                    applicationContext, keyScheme, valueScheme);
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves the constructor as the original throwable rather
            // than wrapped in another exception.
            throw sneakyThrow(throwable);
        }
    }

    public final boolean setCurrentFeedPosition(long feedPosition) {
        return JwkAndPrefsUtils.commitLong(this.localPrefs, "CURRENT_FEED_POSITION", feedPosition);
    }

    public final long getCurrentFeedPosition() {
        // Falls back to 1 when nothing has been stored.
        return JwkAndPrefsUtils.getLongPref(this.localPrefs, "CURRENT_FEED_POSITION", 1L);
    }

    public final boolean resetFavoritesLastPage() {
        // Writes 0 under FAVORITES_LAST_PAGE_ID, which is a different key from the one
        // setFavoritesFeedLastPageId writes.
        return JwkAndPrefsUtils.commitLong(this.localPrefs, "FAVORITES_LAST_PAGE_ID", 0L);
    }

    public final boolean setFavoritesFeedLastPageId(long pageId) {
        return JwkAndPrefsUtils.commitLong(this.localPrefs, "FAVORITES_FEED_LAST_PAGE_ID", pageId);
    }

    public final FeedPhoto getCurrentWallpaper() {
        String json = JwkAndPrefsUtils.getStringPref(this.localPrefs, "CURRENT_WALLPAPER_KEY", "");
        // When nothing is stored, the default has length zero and the method returns null;
        // otherwise Gson parses the text and throws on malformed JSON.
        FeedPhoto feedPhoto = json.length() != 0 ? gson.fromJson(json, FeedPhoto.class) : null;
        return feedPhoto;
    }

    public final boolean setShowCurrentWallpaperOnStart(boolean doShow) {
        return JwkAndPrefsUtils.commitBoolean(this.localPrefs, "SHOW_CURRENT_WALLPAPER_ON_START_KEY", doShow);
    }

    public final boolean setAutoUpdatingWallpapers(boolean isOn) {
        return JwkAndPrefsUtils.commitBoolean(this.localPrefs, "is_auto_updating_wallpapers_on", isOn);
    }

    public final boolean isAutoUpdatingWallpapers() {
        // Defaults to on when the setting has never been stored.
        return JwkAndPrefsUtils.getBooleanPref(this.localPrefs, "is_auto_updating_wallpapers_on", true);
    }

    public final boolean setWallpaperSetTimestamp(long timestamp) {
        return JwkAndPrefsUtils.commitLong(this.localPrefs, "WALLPAPER_SET_TIMESTAMP", timestamp);
    }

    public final int getWallpaperTimeInterval() {
        // Returns -1 when no interval has been stored.
        return JwkAndPrefsUtils.getIntPref(this.localPrefs, "WALLPAPER_TIME_INTERVAL_KEY", -1);
    }

    public final int getBlurRadius() {
        return JwkAndPrefsUtils.getIntPref(this.localPrefs, "BLUR_RADIUS_HOME_SCREEN", 0);
    }

    /**
     * Parses each stored string with Integer.parseInt, so a non-numeric entry throws
     * NumberFormatException, and the order follows the returned set's iteration. For example, a
     * stored {"3", "7"} gives 3 and 7 in some order, and no stored set gives [0].
     */
    public final List<Integer> getSelectedSourceIds() {
        SharedPreferences localPrefs = this.localPrefs;
        LinkedHashSet result = new LinkedHashSet();
        i_2.f(localPrefs, "<this>");
        // The empty LinkedHashSet is only the default returned when the key is absent.
        Set<String> selectedSources = localPrefs.getStringSet("SELECTED_SOURCES_IDS_KEY", result);
        ArrayList ids = new ArrayList();
        if (selectedSources != null) {
            for (String item : selectedSources) {
                ids.add(Integer.parseInt(item));
            }
        }
        ArrayList result2 = ids;
        // An empty result becomes the single id 0, so callers never receive an empty list.
        if (result2.isEmpty()) {
            result2.add(0);
        }
        return result2;
    }

    public final boolean setSplashyApiMaxPage(int maxPage) {
        return JwkAndPrefsUtils.commitInt(this.localPrefs, "SPLASHY_API_MAX_PAGE", maxPage);
    }

    public final boolean setSplashyFeedApiPage(int page) {
        return JwkAndPrefsUtils.commitInt(this.localPrefs, "SPLASHY_FEED_API_PAGE", page);
    }

    public final boolean setSplashyFeedApiMaxPage(int page) {
        return JwkAndPrefsUtils.commitInt(this.localPrefs, "SPLASHY_FEED_API_MAX_PAGE", page);
    }

    /**
     * Each id is stored as its decimal string and repeats collapse, so [2, 2, 5] is saved as {"2",
     * "5"}; a null element throws when it is unboxed.
     */
    public final boolean setSelectedSourceIds(List<Integer> sourceIds) {
        Set selectedIds = new LinkedHashSet();
        Iterable ids = sourceIds;
        for (Object item : ids) {
            selectedIds.add(String.valueOf(((Number) item).intValue()));
        }
        return JwkAndPrefsUtils.commitStringSet(this.localPrefs, "SELECTED_SOURCES_IDS_KEY", (Set) selectedIds);
    }

    /**
     * Stores the id of each given type in a set, so duplicates collapse, and calling with no types
     * saves an empty set.
     */
    public final boolean setSelectedScreenIds(ZalvoroScreenType... selectedScreenTypes) {
        i_2.f(selectedScreenTypes, "screenTypes");
        Set selectedIds = new LinkedHashSet();
        for (ZalvoroScreenType type : selectedScreenTypes) {
            selectedIds.add(type.getId());
        }
        return JwkAndPrefsUtils.commitStringSet(this.localPrefs, "SELECTED_SCREEN_IDS_KEY", (Set) selectedIds);
    }

    public final boolean incrementRateUsCount() {
        // The stored count, which defaults to 0, is raised by one before it is written back, so
        // the first call saves 1 and each later call adds one.
        long count = JwkAndPrefsUtils.getLongPrefWithDefault(this.localPrefs, "RATE_US_NUM_ACTIONS", 0L, 2) + 1;
        return JwkAndPrefsUtils.commitLong(this.localPrefs, "RATE_US_NUM_ACTIONS", count);
    }

    public final boolean setRateUsPendingRate(boolean isPending) {
        // Unlike the other setters, this one writes to prefs, the _preferences file, not to
        // localPrefs.
        return JwkAndPrefsUtils.commitBoolean(this.prefs, "RATE_US_PENDING_RATE", isPending);
    }

    public final void removeKey(String key) {
        SharedPreferences localPref = this.localPrefs;
        i_2.f(localPref, "<this>");
        // Searches only localPrefs; prefs and encryptedPrefs are never touched here.
        for (Map.Entry<String, ?> entry : localPref.getAll().entrySet()) {
            if (i_2.a(entry.getKey(), key)) {
                PreferencesUtils.removeKey(localPref, key);
            }
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so no check happens at run time and the
        // throwable leaves as it is. The RuntimeException return type only lets callers write
        // throw sneakyThrow(t), so the compiler treats the call as ending the block.
        throw (T) thrown;
    }
}
