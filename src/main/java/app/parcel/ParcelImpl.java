/*
 * Reads and writes versioned-parcelable fields on an Android Parcel, storing each field as a
 * length int, an id int, then its value. Writing calls p(id) before each value, and a() patches
 * the previous field's length once the next starts. Reading calls i(id) to skip forward over whole
 * fields until that id is reached. b() opens a child over the same Parcel for a nested object,
 * sharing the three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelImpl extends androidx.versionedparcelable.a_2 {
    // Start position of each written field, keyed by field id.
    public final SparseIntArray positions = new SparseIntArray();
    public final Parcel parcel;
    public final int offset;
    /**
     * Exclusive upper bound for field scanning in i().
     */
    public final int end;
    public final String prefix;
    /**
     * Field whose length slot is still 0; -1 means none is open, so a() does nothing.
     */
    public int currentField = -1;
    /**
     * Parcel position of the next field header i() will read.
     */
    public int nextRead = 0;
    public int fieldId = -1;

    public ParcelImpl(Parcel parcel, int offset, int end, String prefix, s.a_2<String, Method> methodCache, s.a_2<String, Method> otherMethodCache, s.a_2<String, Class> classCache) {
        super(methodCache, otherMethodCache, classCache);
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = prefix;
    }

    public ParcelImpl(Parcel parcel) {
        // Covers the Parcel from its current position to its data size.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new s.a_2(), new s.a_2(), new s.a_2());
    }

    @Override // androidx.versionedparcelable.a_2
    public void a() {
        int i = this.currentField;
        if (i >= 0) {
            // Example: a field started at 100 with the write position now at 124 gets length 24,
            // which includes its own two header ints; the position is then restored so writing
            // continues.
            int i2 = this.positions.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i2);
            this.parcel.writeInt(dataPosition - i2);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override // androidx.versionedparcelable.a_2
    public androidx.versionedparcelable.a_2 b() {
        Parcel parcel = this.parcel;
        // Before any field is scanned the child may read up to this.end; afterwards it stops at
        // the start of the next field header.
        return new ParcelImpl(parcel, parcel.dataPosition(), this.nextRead == this.offset ? this.end : this.nextRead, this.prefix + "  ", this.a, this.b, this.c);
    }

    @Override // androidx.versionedparcelable.a_2
    public boolean f() {
        // Any nonzero int reads as true, matching q(), which writes 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override // androidx.versionedparcelable.a_2
    public byte[] g() {
        int readInt = this.parcel.readInt();
        // A length of -1, written by r(null), gives null.
        if (readInt < 0) {
            return null;
        }
        byte[] bArr = new byte[readInt];
        this.parcel.readByteArray(bArr);
        return bArr;
    }

    @Override // androidx.versionedparcelable.a_2
    public CharSequence h() {
        return (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override // androidx.versionedparcelable.a_2
    public boolean i(int i) {
        while (true) {
            int i2 = this.nextRead;
            int i3 = this.end;
            if (i2 < i3) {
                int i4 = this.fieldId;
                if (i4 == i) {
                    return true;
                }
                // Ids compare by decimal text: seeking 3 while at field 5 ends the search, but
                // seeking 2 from field 10 goes on, since "10" sorts before "2".
                if (String.valueOf(i4).compareTo(String.valueOf(i)) > 0) {
                    return false;
                }
                this.parcel.setDataPosition(this.nextRead);
                int readInt = this.parcel.readInt();
                this.fieldId = this.parcel.readInt();
                // The length counts from the header's start, so nextRead lands on the next header
                // while the Parcel sits just past this id, ready for the value.
                this.nextRead += readInt;
            } else {
                // Past end, only an id already reached counts as found.
                return this.fieldId == i;
            }
        }
    }

    @Override // androidx.versionedparcelable.a_2
    public int j() {
        return this.parcel.readInt();
    }

    @Override // androidx.versionedparcelable.a_2
    public <T extends Parcelable> T l() {
        // Uses this class's loader to find the Parcelable's class.
        return (T) this.parcel.readParcelable(ParcelImpl.class.getClassLoader());
    }

    @Override // androidx.versionedparcelable.a_2
    public String n() {
        return this.parcel.readString();
    }

    @Override // androidx.versionedparcelable.a_2
    public void p(int i) {
        a();
        this.currentField = i;
        this.positions.put(i, this.parcel.dataPosition());
        // A zero length slot, overwritten by a() once the field ends; the last field keeps 0 until
        // a() runs again.
        this.parcel.writeInt(0);
        this.parcel.writeInt(i);
    }

    @Override // androidx.versionedparcelable.a_2
    public void q(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override // androidx.versionedparcelable.a_2
    public void r(byte[] bArr) {
        if (bArr != null) {
            this.parcel.writeInt(bArr.length);
            this.parcel.writeByteArray(bArr);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override // androidx.versionedparcelable.a_2
    public void s(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // androidx.versionedparcelable.a_2
    public void t(int i) {
        this.parcel.writeInt(i);
    }

    @Override // androidx.versionedparcelable.a_2
    public void u(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // androidx.versionedparcelable.a_2
    public void v(String str) {
        this.parcel.writeString(str);
    }
}
