/*
 * An unchecked exception for parcel errors, with the usual message and cause constructors.
 */
package parcel;

import android.os.Parcel;

public class ParcelException extends RuntimeException {
    public ParcelException() {
    }

    public ParcelException(String message) {
        super(message);
    }

    public ParcelException(String message, Parcel parcel) {
        // Appends the parcel's current position and total data size to the message, as in "bad tag
        // Parcel: pos=12 size=40".
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }

    public ParcelException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParcelException(Throwable cause) {
        super(cause);
    }
}
