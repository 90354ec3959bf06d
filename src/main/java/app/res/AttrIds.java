/*
 * Holds two constant int arrays of attribute resource ids; the fields are final but their elements
 * can still be changed.
 */
package app.res;

public abstract class AttrIds {

	public static final int[] themeAttrs = {
			0x7f040080, 0x7f040081, 0x7f040082, 0x7f040083,
			0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087
	};

	public static final int[] stateAttrs = {
			0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
			0x01010570, 0x7f04007e, 0x7f040088, 0x7f040089,
			0x7f04008a, 0x7f040115
	};
}
