package common.app.util.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_antenna_density_activity.
 */
public final class Helpers {

    /**
     * Private so the class is never instantiated.
     */
    private Helpers() {
    }

    /**
     * Joins the strings.
     */
    public static String concat(String a, String b) {
        // A null a or b is joined as the text "null".
        return a + b;
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyToClipboard(TextView view, String label, ClipboardManager clipboard) {
        // Copies the text as it reads now; later edits to the view leave the clip unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void loadAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Parses the field's text as a number.
     */
    public static Double parseDouble(EditText edit) {
        // An empty field throws NumberFormatException. Surrounding spaces are trimmed before
        // parsing.
        return Double.parseDouble(edit.getText().toString());
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double powTimes(double base, double exponent, double value) {
        // Example: base 10, exponent 3 and value 1.5 give 1500.0. A zero base with a negative
        // exponent gives Infinity or NaN, not an exception.
        return value * Math.pow(base, exponent);
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        return view.getText().toString().equals(s);
    }
}
