package app.shared.util.helpers;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_inductor_design_tool_activity.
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
    public static String appendSelectedItem(Spinner spinner, StringBuilder sb) {
        return sb.append(spinner.getSelectedItem().toString()).toString();
    }

    /**
     * Returns value * factor, the unit factor the formula needs.
     */
    public static Double convertWithExponent(double value, double factor) {
        // Unlike powerTimes, the factor arrives already computed. Example: value 22 and factor
        // 1e-6 give about 2.2E-5.
        return value * factor;
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void loadAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts a builder holding a then b.
     */
    public static StringBuilder newBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double powerTimes(double base, double exponent, double value) {
        // Example: base 10, exponent -3 and value 100 give 0.1.
        return value * Math.pow(base, exponent);
    }

    /**
     * Parses the field's text as a number.
     */
    public static Double readDouble(EditText edit) {
        // Throws NumberFormatException when the field is empty or is not a number.
        return Double.parseDouble(edit.getText().toString());
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        return view.getText().toString().equals(s);
    }
}
