/*
 * A settings row model that Android can pass between components through a Parcel. It carries title
 * and subtitle, many display flags, an icon, primary and secondary actions, and a view type.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same widths. CREATOR lets the framework rebuild instances from that stream.
 */
package settings;

import android.os.Parcel;
import android.os.Parcelable;

import rows.PrimaryAction;
import rows.RowIcon;
import rows.SecondaryAction;

public class ParcelableSettings implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field must keep its name and modifiers.
     */
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new Parcelable.Creator<ParcelableSettings>() {
        public ParcelableSettings createFromParcel(Parcel parcel) {
            return new ParcelableSettings(parcel);
        }

        public ParcelableSettings[] newArray(int i) {
            return new ParcelableSettings[i];
        }
    };
    public boolean isSelected;
    public RowIcon icon;
    public boolean isChecked;
    /**
     * These initial values apply only to rows made with the no-argument constructor. A new row is
     * clickable, visible and enabled, and shows its arrow and divider. The Parcel constructor
     * overwrites every field.
     */
    public boolean isClickable = true;
    public boolean isDisabled = false;
    public boolean isEnabled = true;
    public boolean isHidden;
    public boolean isNew = false;
    public boolean isPremium = false;
    public boolean isVisible = true;
    public PrimaryAction primaryAction;
    public SecondaryAction secondaryAction;
    public boolean showsArrow = true;
    public boolean showsDivider = true;
    public String subtitle;
    public String title;
    public int viewType = 0;

    @Override
    public int describeContents() {
        // Zero reports that the parceled data contains no file descriptors.
        return 0;
    }

    public ParcelableSettings() {
    }

    /**
     * Reads fields in exactly writeToParcel's order: two strings, then one byte per boolean,
     * nested parcelables and one int. Any change to one side shifts every later field on the
     * other. Each flag byte maps 0 to false and any other value to true.
     */
    public ParcelableSettings(Parcel parcel) {
        boolean z = true;
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.isChecked = parcel.readByte() != 0;
        // The action's own class loader is used so the stored Parcelable class can be found. A
        // null written by writeParcelable reads back as null.
        this.primaryAction = (PrimaryAction) parcel.readParcelable(PrimaryAction.class.getClassLoader());
        this.isVisible = parcel.readByte() != 0;
        this.secondaryAction = (SecondaryAction) parcel.readParcelable(SecondaryAction.class.getClassLoader());
        this.showsDivider = parcel.readByte() != 0;
        this.showsArrow = parcel.readByte() != 0;
        this.isClickable = parcel.readByte() != 0;
        this.isHidden = parcel.readByte() != 0;
        this.icon = (RowIcon) parcel.readParcelable(RowIcon.class.getClassLoader());
        this.isPremium = parcel.readByte() != 0;
        this.isDisabled = parcel.readByte() != 0;
        this.isNew = parcel.readByte() != 0;
        this.viewType = parcel.readInt();
        this.isEnabled = parcel.readByte() != 0;
        this.isSelected = parcel.readByte() == 0 ? false : z;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeByte(this.isChecked ? (byte) 1 : 0);
        parcel.writeParcelable(this.primaryAction, 0);
        parcel.writeByte(this.isVisible ? (byte) 1 : 0);
        parcel.writeParcelable(this.secondaryAction, 0);
        parcel.writeByte(this.showsDivider ? (byte) 1 : 0);
        parcel.writeByte(this.showsArrow ? (byte) 1 : 0);
        parcel.writeByte(this.isClickable ? (byte) 1 : 0);
        parcel.writeByte(this.isHidden ? (byte) 1 : 0);
        parcel.writeParcelable(this.icon, 0);
        parcel.writeByte(this.isPremium ? (byte) 1 : 0);
        parcel.writeByte(this.isDisabled ? (byte) 1 : 0);
        parcel.writeByte(this.isNew ? (byte) 1 : 0);
        // viewType is the only four-byte int in the stream; every boolean takes one byte.
        parcel.writeInt(this.viewType);
        parcel.writeByte(this.isEnabled ? (byte) 1 : 0);
        parcel.writeByte(this.isSelected ? (byte) 1 : 0);
    }
}
