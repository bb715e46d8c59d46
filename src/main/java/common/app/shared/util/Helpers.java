package common.app.shared.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_antenna_length_activity, calc_battery_life_activity, calc_smd_cap_code_activity.
 */
public final class Helpers {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private Helpers() {
    }

    /**
     * Appends the spinner's selected item to the builder and returns the whole text.
     */
    public static String appendSelected(Spinner spinner, StringBuilder sb) {
        // Appends into the caller's builder, so a second call adds the item again. For example,
        // "10" plus "k" leaves "10k" in sb. Throws NullPointerException when nothing is selected.
        return sb.append(spinner.getSelectedItem().toString()).toString();
    }

    /**
     * Joins the strings.
     */
    public static String concatThree(String a, String b, String c) {
        // A null argument is joined as the text "null" rather than throwing.
        return a + b + c;
    }

    /**
     * Joins the strings.
     */
    public static String concatTwo(String a, String b) {
        return a + b;
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyToClipboard(TextView view, String label, ClipboardManager clipboard) {
        // The clip is a snapshot of the text at call time and replaces any earlier primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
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
        return a * b;
    }

    /**
     * Returns value * base^exponent, as the unit conversions beside the calls do inline.
     */
    public static Double multiplyByPower(double base, double exponent, double value) {
        // Example: base 10, exponent -3 and value 4.7 give about 0.0047. Since 10^-3 has no exact
        // binary form, the result may show stray trailing digits.
        return value * Math.pow(base, exponent);
    }

    /**
     * Parses the field's text as a number.
     */
    public static Double parseInput(EditText edit) {
        // Throws NumberFormatException on an empty field or on text like "1,5". Leading and
        // trailing spaces are accepted.
        return Double.parseDouble(edit.getText().toString());
    }

    /**
     * Parses the typed text as a number.
     */
    public static Double parseText(Editable text) {
        return Double.parseDouble(text.toString());
    }

    /**
     * True when the spinner's selected item reads exactly the given text.
     */
    public static boolean selectedEquals(Spinner spinner, String s) {
        // The match is exact and case-sensitive, so "mA" does not equal "ma".
        return spinner.getSelectedItem().toString().contentEquals(s);
    }

    /**
     * Parses the spinner's selected item as a number.
     */
    public static Double selectedValue(Spinner spinner) {
        // Items must read as plain numbers such as "4.7"; an item like "4.7k" throws
        // NumberFormatException.
        return Double.parseDouble(spinner.getSelectedItem().toString());
    }

    /**
     * Starts a builder holding a then b.
     */
    public static StringBuilder startBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        return view.getText().toString().equals(s);
    }
}
