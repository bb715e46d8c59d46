package app.shared.calc.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_pcb_trace_width_activity.
 */
public final class CalcHelpers {

    /**
     * No instances; every member is static.
     */
    private CalcHelpers() {
    }

    /**
     * Appends the spinner's selected item to the builder and returns the whole text.
     */
    public static String appendSelection(Spinner spinner, StringBuilder sb) {
        // This mutates sb. The spinner must have a selected item.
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
    public static void loadAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Parses the field's text as a number.
     */
    public static Double readDouble(EditText edit) {
        // Throws NumberFormatException for an empty field or for text that is not a number.
        return Double.parseDouble(edit.getText().toString());
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double scaleByPower(double base, double exponent, double value) {
        // Example: base 10, exponent -9 and value 47 give about 4.7E-8, within double rounding.
        return value * Math.pow(base, exponent);
    }

    /**
     * True when the spinner's selected item reads exactly the given text.
     */
    public static boolean selectionEquals(Spinner spinner, String s) {
        // The match on the item's string form is exact and case-sensitive.
        return spinner.getSelectedItem().toString().contentEquals(s);
    }

    /**
     * Starts a builder holding a then b.
     */
    public static StringBuilder startBuilder(String a, String b) {
        // This returns the builder rather than a string, so callers can keep appending.
        return new StringBuilder().append(a).append(b);
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        return view.getText().toString().equals(s);
    }
}
