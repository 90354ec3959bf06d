/*
 * Checks that ParcelException adds the parcel's current data position and total size to its
 * message: two 4-byte ints give size 8, and setDataPosition(4) gives pos 4.
 */
package parcel;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelExceptionTest {

    @Test
    public void messageNamesTheParcelsPositionAndSize() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(7);
        parcel.writeInt(8);
        parcel.setDataPosition(4);

        assertEquals("Bad header Parcel: pos=4 size=8", new ParcelException("Bad header", parcel).getMessage());
        parcel.recycle();
    }
}
