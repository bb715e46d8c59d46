package common.shared.util.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_star_to_delta_activity.
 */
public final class UiHelpers {

    /**
     * Private so the class is never instantiated.
     */
    private UiHelpers() {
    }

    /**
     * Appends the spinner's selected item to the builder and returns the whole text.
     */
    public static String appendSelectedItem(Spinner spinner, StringBuilder sb) {
        // Appends into sb itself, so a second call repeats the item. Throws NullPointerException
        // when nothing is selected.
        return sb.append(spinner.getSelectedItem().toString()).toString();
    }

    /**
     * Starts a builder holding a then b.
     */
    public static StringBuilder builderOf(String a, String b) {
        // For example, "4" and "7" give "47", which is returned mutable for appendSelectedItem.
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyText(TextView view, String label, ClipboardManager clipboard) {
        // Copies a snapshot of the text, replacing the previous primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void loadAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double scaleByPower(double base, double exponent, double value) {
        // Example: value 1.2, base 10 and exponent 3 give 1200.0. A zero base with a negative
        // exponent gives Infinity or NaN.
        return value * Math.pow(base, exponent);
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        // An exact, case-sensitive comparison with no trimming.
        return view.getText().toString().equals(s);
    }

    /**
     * Parses the typed text as a number.
     */
    public static Double toDouble(Editable text) {
        // Throws NumberFormatException on empty text or a comma decimal such as "2,5".
        return Double.parseDouble(text.toString());
    }
}
