package core.support.outline.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Static helpers for calc_resistor_voltage_divider.
 */
public final class OutlineHelpers {

    /**
     * Private so the class is never instantiated.
     */
    private OutlineHelpers() {
    }

    /**
     * Puts the view's text on the clipboard as plain text under the given label.
     */
    public static void copyText(TextView view, String label, ClipboardManager clipboard) {
        // The clip holds a snapshot of the text and replaces any earlier clip.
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
        // Throws NumberFormatException on an empty field or a comma decimal. Surrounding spaces
        // are trimmed.
        return Double.parseDouble(edit.getText().toString());
    }

    /**
     * True when the view shows exactly the given text.
     */
    public static boolean textEquals(TextView view, String s) {
        // An exact, case-sensitive comparison with no trimming.
        return view.getText().toString().equals(s);
    }
}
