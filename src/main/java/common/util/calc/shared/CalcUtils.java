package common.util.calc.shared;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_rl_filter.
 */
public final class CalcUtils {

    /**
     * Private so the class is never instantiated.
     */
    private CalcUtils() {
    }

    /**
     * Returns a * b.
     */
    public static Double applyFactor(double a, double b) {
        // The result is boxed and so never null. Overflow gives Infinity and NaN propagates.
        return a * b;
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyToClipboard(TextView view, String label, ClipboardManager clipboard) {
        // The clip is a snapshot of the view's text and replaces any earlier clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void loadAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Parses the typed text as a number.
     */
    public static Double parseDouble(Editable text) {
        // Empty text throws NumberFormatException, so the field must hold a number first.
        return Double.parseDouble(text.toString());
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double powerTimes(double base, double exponent, double value) {
        // Example: value 5, base 10 and exponent 3 give 5000.0.
        return value * Math.pow(base, exponent);
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        // Case-sensitive with no trimming.
        return view.getText().toString().equals(s);
    }
}
