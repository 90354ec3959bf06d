package h1;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentActivity, under the name the activity and the bridge use.
 */
public abstract class w_2 extends FragmentActivity {
}
