package app.calc.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_analog_to_digital_activity, calc_rc_filter, calc_stepper_motor_activity.
 */
public final class CalcHelpers {

    /**
     * No instances; every member is static.
     */
    private CalcHelpers() {
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double scaleByPower(double base, double exponent, double value) {
        // Example: base 10, exponent -3 and value 4700 give 4.7. The result is boxed to Double.
        return value * Math.pow(base, exponent);
    }

    /**
     * Parses the typed text as a number.
     */
    public static Double toDouble(Editable text) {
        // Empty or non-numeric text throws NumberFormatException. Leading and trailing whitespace
        // is ignored.
        return Double.parseDouble(text.toString());
    }

    /**
     * Parses the field's text as a number.
     */
    public static Double readDouble(EditText edit) {
        return Double.parseDouble(edit.getText().toString());
    }

    /**
     * Returns a * b.
     */
    public static Double multiply(double a, double b) {
        return a * b;
    }

    /**
     * Appends the spinner's selected item to the builder and returns the whole text.
     */
    public static String appendSelectedItem(Spinner spinner, StringBuilder sb) {
        // This appends to sb itself, so the caller's builder keeps the added text. The spinner
        // must have a selected item.
        return sb.append(spinner.getSelectedItem().toString()).toString();
    }

    /**
     * Starts a builder holding a then b.
     */
    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyToClipboard(TextView view, String label, ClipboardManager clipboard) {
        // The label is the clip's description. The text is copied as it reads at call time.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void loadAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        // The match is exact and case-sensitive. An empty string matches an empty field.
        return view.getText().toString().equals(s);
    }
}
