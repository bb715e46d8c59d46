package common.shared.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_smd_ceramic_cap_activity.
 */
public final class Helpers {

    /**
     * Private so the class is never instantiated.
     */
    private Helpers() {
    }

    /**
     * Appends the spinner's selected item to the builder and returns the whole text.
     */
    public static String appendSelectedItem(Spinner spinner, StringBuilder sb) {
        // Changes the caller's builder in place. If nothing is selected, toString throws
        // NullPointerException.
        return sb.append(spinner.getSelectedItem().toString()).toString();
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyToClipboard(TextView view, String label, ClipboardManager clipboard) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
    }

    /**
     * True when the spinner's selected item reads exactly the given text.
     */
    public static boolean isSelected(Spinner spinner, String s) {
        // Compares the item's toString text, so items must render exactly as s, case included.
        return spinner.getSelectedItem().toString().contentEquals(s);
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
        // The result is boxed on return and so never null. Overflow yields Infinity rather than an
        // error.
        return a * b;
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double scaleByPower(double base, double exponent, double value) {
        // Example: base 10, exponent -12 and value 100 give about 1.0e-10.
        return value * Math.pow(base, exponent);
    }
}
