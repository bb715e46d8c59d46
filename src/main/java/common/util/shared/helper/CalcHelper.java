package common.util.shared.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_ceramic_cap_code_activity.
 */
public final class CalcHelper {

    /**
     * Private so the class is never instantiated.
     */
    private CalcHelper() {
    }

    /**
     * Appends the spinner's selected item to the builder and returns the whole text.
     */
    public static String appendSelectedItem(Spinner spinner, StringBuilder sb) {
        // Appends into the caller's builder; repeated calls accumulate text. Throws
        // NullPointerException with no selection.
        return sb.append(spinner.getSelectedItem().toString()).toString();
    }

    /**
     * Joins the strings.
     */
    public static String concat(String a, String b, String c) {
        // Null arguments are joined as the text "null".
        return a + b + c;
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyText(TextView view, String label, ClipboardManager clipboard) {
        // Copies the text as it reads now, replacing the previous primary clip.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, view.getText().toString()));
    }

    /**
     * Starts loading the interstitial with a default request.
     */
    public static void requestAd(InterstitialAd ad) {
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Parses the spinner's selected item as a number.
     */
    public static Double selectedItemAsDouble(Spinner spinner) {
        // The selected item must read as a plain number such as "10"; other text throws
        // NumberFormatException.
        return Double.parseDouble(spinner.getSelectedItem().toString());
    }
}
