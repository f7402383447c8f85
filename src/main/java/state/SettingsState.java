/*
 * The states of a settings screen: idle, loading, an error, fetched rows with the user's premium
 * flag, and a request to start the wallpaper service. The three data-carrying states compare, hash
 * and print by their fields, so two states built from equal data are equal. Idle and Loading carry
 * no data and keep equals by identity.
 */
package state;

import android.support.v4.media.b_2;

import art.splashy.splashy.data.models.cells.SettingsRecyclerViewCell;

import intrinsics.KotlinIntrinsics;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SettingsState {

  public SettingsState() {
  }

  /**
   * The marker argument is ignored and only delegates to the no-argument constructor; every
   * subclass passes null.
   */
  public SettingsState(
      DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public static final class Idle extends SettingsState {
    /**
     * Equals is not overridden, so comparisons match only this shared instance and not a
     * separately constructed Idle.
     */
    public static final Idle INSTANCE = new Idle();

    public Idle() {
      super(null);
    }
  }

  public static final class Loading extends SettingsState {
    /**
     * Like Idle, it is compared by identity, so code should use this shared instance.
     */
    public static final Loading INSTANCE = new Loading();

    public Loading() {
      super(null);
    }
  }

  public static final class ErrorState extends SettingsState {
    public final Throwable error;

    public ErrorState(Throwable error) {
      super(null);
      KotlinIntrinsics.checkNotNullParameter(error, "error");
      this.error = error;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ErrorState)) {
        return false;
      }
      // Throwable keeps identity equality unless a subclass overrides it, so two ErrorStates
      // usually match only when they wrap the same exception object.
      if (!KotlinIntrinsics.areEqual(this.error, ((ErrorState) obj).error)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // The constructor rejects a null error, so this never sees null.
      return this.error.hashCode();
    }

    public String toString() {
      StringBuilder builder = b_2.a("Error(error=");
      builder.append(this.error);
      builder.append(')');
      return builder.toString();
    }
  }

  public static final class SettingsRowsFetched extends SettingsState {
    public final List<SettingsRecyclerViewCell> settingsCellList;
    public final boolean isUserPremium;

    public SettingsRowsFetched(List<SettingsRecyclerViewCell> list, boolean isUserPremium) {
      super(null);
      // The list is stored by reference, so later changes to it also change this state's equality
      // and hash.
      this.settingsCellList = list;
      this.isUserPremium = isUserPremium;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof SettingsRowsFetched)) {
        return false;
      }
      SettingsRowsFetched settingsRowsFetched = (SettingsRowsFetched) obj;
      if (!KotlinIntrinsics.areEqual(this.settingsCellList, settingsRowsFetched.settingsCellList)) {
        return false;
      }
      if (this.isUserPremium != settingsRowsFetched.isUserPremium) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // For example, a list hash of 10 with a premium user gives 10 * 31 + 1 = 311.
      int hashCode = this.settingsCellList.hashCode() * 31;
      int premiumHash = this.isUserPremium ? 1 : 0;
      return hashCode + premiumHash;
    }

    public String toString() {
      StringBuilder builder = b_2.a("SettingsRowsFetched(settingsCellList=");
      builder.append(this.settingsCellList);
      builder.append(", isUserPremium=");
      builder.append(this.isUserPremium);
      builder.append(')');
      return builder.toString();
    }
  }

  public static final class StartWallpaperService extends SettingsState {
    public final boolean shouldEnableAutochangeAfter;

    public StartWallpaperService(boolean shouldEnableAutochangeAfter) {
      super(null);
      this.shouldEnableAutochangeAfter = shouldEnableAutochangeAfter;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof StartWallpaperService)) {
        return false;
      }
      if (this.shouldEnableAutochangeAfter != ((StartWallpaperService) obj).shouldEnableAutochangeAfter) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      // True hashes to 1 and false to 0, which matches equals comparing only this flag.
      return this.shouldEnableAutochangeAfter ? 1 : 0;
    }

    public String toString() {
      StringBuilder builder = b_2.a("StartWallpaperService(shouldEnableAutochangeAfter=");
      builder.append(this.shouldEnableAutochangeAfter);
      builder.append(')');
      return builder.toString();
    }
  }
}
