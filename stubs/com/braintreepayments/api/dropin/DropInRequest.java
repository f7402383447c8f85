package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Braintree's DropInRequest, which is not served here: the client token the drop-in pays with, and one option flag. */
public final class DropInRequest implements Parcelable {
    public static final Creator<DropInRequest> CREATOR = new Creator<DropInRequest>() {
        @Override
        public DropInRequest createFromParcel(Parcel in) {
            DropInRequest request = new DropInRequest();
            request.clientToken = in.readString();
            request.A = in.readInt() != 0;
            return request;
        }

        @Override
        public DropInRequest[] newArray(int size) {
            return new DropInRequest[size];
        }
    };

    private String clientToken;
    /** A drop-in option (the library's R8 name) that the app turns off; the stand-in offers no options. */
    public boolean A = true;

    public DropInRequest clientToken(String clientToken) {
        this.clientToken = clientToken;
        return this;
    }

    public String getAuthorization() {
        return clientToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(clientToken);
        out.writeInt(A ? 1 : 0);
    }
}
