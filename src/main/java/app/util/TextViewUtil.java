package app.util;

import android.widget.TextView;

/**
 * Static helpers for CalcListFragment.
 */
public final class TextViewUtil {

    private TextViewUtil() {
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        // The match is exact and case-sensitive. An empty string matches an empty view.
        return view.getText().toString().equals(s);
    }
}
