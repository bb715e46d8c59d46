package lib.support.util.outline;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_ohm_law_activity.
 */
public final class Outlines {

    /**
     * Private so the class is never instantiated.
     */
    private Outlines() {
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void loadAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns a * b.
     */
    public static Double multiply(double a, double b) {
        // The result is boxed and never null. Overflow gives Infinity and NaN propagates.
        return a * b;
    }

    /**
     * Parses the field's text as a number.
     */
    public static Double parseText(EditText edit) {
        // An empty field throws NumberFormatException, and "1,5" is rejected as well.
        return Double.parseDouble(edit.getText().toString());
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double powTimes(double base, double exponent, double value) {
        // Example: value 2, base 10 and exponent -3 give about 0.002.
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
