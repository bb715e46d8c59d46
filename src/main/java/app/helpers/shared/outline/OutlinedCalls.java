package app.helpers.shared.outline;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_film_capacitor_to_code_activity.
 */
public final class OutlinedCalls {

    /**
     * No instances; every member is static.
     */
    private OutlinedCalls() {
    }

    /**
     * Appends the spinner's selected item to the builder and returns the whole text.
     */
    public static String appendSelectedItem(Spinner spinner, StringBuilder sb) {
        // This appends into sb itself. The spinner must have a selected item.
        return sb.append(spinner.getSelectedItem().toString()).toString();
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyToClipboard(TextView view, String label, ClipboardManager clipboard) {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void loadInterstitial(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double scaleByPower(double base, double exponent, double value) {
        // Example: base 10, exponent 6 and value 1.5 give 1500000.0.
        return value * Math.pow(base, exponent);
    }

    /**
     * Starts a builder holding a then b.
     */
    public static StringBuilder startBuilder(String a, String b) {
        // A null argument is appended as the text "null".
        return new StringBuilder().append(a).append(b);
    }
}
