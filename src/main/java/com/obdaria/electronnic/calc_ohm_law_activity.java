/*
 * Solves Ohm's law on one screen: the user fills any two of current, voltage, resistance and
 * power, picks a unit prefix for each from a drop-down, and pressing calculate writes the other
 * two. onCreate steps a counter persisted in SharedPreferences that decides when an interstitial
 * ad is built and loaded, then binds the views, fills the four unit spinners and wires three
 * buttons. The calculate handler gives each filled box a weight and picks one of six formula
 * branches from the weighted sum. Each branch brings its inputs to base units, computes, scales
 * results to the chosen prefixes and formats them. The two counter fields carry state through a
 * single click and are reset on the success, wrong-count and bad-number paths. onBackPressed reads
 * the same persisted counter to decide whether to show the ad before closing.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import lib.support.util.outline.Outlines;

import java.text.DecimalFormat;

/**
 * The view, adapter and button fields are assigned in onCreate, and the click handlers read them
 * from there; interstitialAd is assigned only on the one counter branch that starts loading an ad.
 */
public class calc_ohm_law_activity extends Activity {

    // Ohm's law calculator
    // Drop-down 4 objects
    public Spinner spinner_I;
    /**
     * Each spinner's selection is later compared by text against the unit array of its own
     * quantity; no selection is set in code, so each opens on position 0, the base unit.
     */
    public Spinner spinner_V;
    public Spinner spinner_R;
    public Spinner spinner_P;
    // define array adapter for drop-down list
    public ArrayAdapter<String> I_units_adapter;
    /**
     * Each adapter wraps one of the local unit arrays from onCreate, so every spinner item is one
     * of those strings and getSelectedItem().toString() returns it.
     */
    public ArrayAdapter<String> V_units_adapter;
    public ArrayAdapter<String> R_units_adapter;
    public ArrayAdapter<String> P_units_adapter;
    //define edit boxes
    public EditText edittext_I;
    /**
     * The four boxes are both inputs and outputs: calculate reads the two that hold text and
     * overwrites the other two with results.
     */
    public EditText edittext_V;
    public EditText edittext_R;
    public EditText edittext_P;

    //Define buttons
    public Button button_back;
    public Button button_clean;
    public Button button_calc;

    // define flag and sum for the code logic
    public int flagSum = 0;
    /**
     * Together with flagSum, counts the filled boxes during one click; both must be 0 when a click
     * starts, because the handler only adds to them and the two-box test reads the totals.
     */
    public int filledCount = 0;
    //### Admob
    public InterstitialAd interstitialAd;

    /**
     * Handles the system back key: reads the persisted counter and, if it stands at 2, shows the
     * interstitial once it has finished loading, then closes the screen whether or not an ad
     * appeared.
     */
    @Override
    public void onBackPressed() {
        // ## Admob - check if it's time to show ad
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        // The default of 0 covers a first launch, when the preference file has no value for this
        // key yet.
        int ad_count = prefs.getInt("adcounter", 0);
        // Within this class the counter becomes 2 only on the onCreate branch that also creates
        // interstitialAd and starts its load.
        if (ad_count == 2) {
            // isLoaded keeps show from running before the request started in onCreate has
            // completed; if it has not, no ad appears and the screen still closes.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        // Reached on every back press after the ad check, so an unloaded ad never keeps the user
        // on this screen.
        finish();
    }

    /**
     * Runs on each creation of the screen: moves the ad counter one step, binds the views, fills
     * the spinners and installs the three click handlers, all before any button can be pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null for ids
        // not present in calc_ohmlaw.
        setContentView(R.layout.calc_ohmlaw);
        //### Ad Code
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        // Read before the update below, so the branch choice uses the old value while
        // onBackPressed later reads the new one.
        int ad_count = prefs.getInt("adcounter", 0);
        // One editor serves whichever branch runs; the three tests compare the unchanged local
        // ad_count, so at most one fires, and a stored value outside 0 to 2 fires none and stays
        // as it is.
        SharedPreferences.Editor edit = prefs.edit();
        // advance the counter 0 -> 1 -> 2 -> 0; the ad is loaded on the 1 -> 2 step
        if (ad_count == 0) {
            // From 0 the counter moves to 1 and no ad object is created on this opening.
            edit.putInt("adcounter", 1);
            // commit writes to storage before returning, so the new count is already stored when
            // onBackPressed reads it on this same screen.
            edit.commit();
        }
        if (ad_count == 1) {
            edit.putInt("adcounter", 2);
            edit.commit();
            // This is the only assignment of interstitialAd; onBackPressed touches it only when
            // the stored count is 2, which this class sets together with this assignment.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // The load begins as the screen opens; onBackPressed shows the ad only after isLoaded
            // reports true.
            Outlines.loadAd(interstitialAd);
        }
        // No ad object is created on this step, and onBackPressed now reads 0, so no ad is shown
        // when this screen closes.
        if (ad_count == 2) {
            edit.putInt("adcounter", 0);
            edit.commit();
        }


        // unit names for each quantity
        String[] units_P = {"W", "pW", "nW", "uW", "mW", "kW", "MW", "GW"};
        // All four arrays share one order: index 0 is the base unit, 1 to 4 are the p, n, u and m
        // prefixes, 5 to 7 are k, M and G. The conversion chains look entries up by index and
        // attach a fixed exponent to each, so reordering an array changes which factor a unit
        // gets.
        String[] units_R = {"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        String[] units_V = {"V", "pV", "nV", "uV", "mV", "kV", "MV", "GV"};
        String[] units_I = {"A", "pA", "nA", "uA", "mA", "kA", "MA", "GA"};
        // Each cast assumes the id in calc_ohmlaw names a view of that type; a mismatch throws
        // ClassCastException when the screen opens.
        button_back = (Button) findViewById(R.id.button_back_ohmlaw);
        button_calc = (Button) findViewById(R.id.button_calc_ohmlaw);
        button_clean = (Button) findViewById(R.id.button_clean_ohmlaw);
        edittext_I = (EditText) findViewById(R.id.edittext_ohmlaw_current);
        edittext_V = (EditText) findViewById(R.id.edittext_ohmlaw_voltage);
        edittext_R = (EditText) findViewById(R.id.edittext_ohmlaw_resistance);
        edittext_P = (EditText) findViewById(R.id.edittext_ohmlaw_power);
        spinner_I = (Spinner) findViewById(R.id.spinner_ohmlaw_current);
        spinner_V = (Spinner) findViewById(R.id.spinner_ohmlaw_voltage);
        spinner_R = (Spinner) findViewById(R.id.spinner_ohmlaw_resistance);
        spinner_P = (Spinner) findViewById(R.id.spinner_ohmlaw_power);
        // The click handler later compares selections against these same local arrays; it can read
        // them from inside the anonymous listener because they are never reassigned.
        I_units_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units_I);
        V_units_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units_V);
        R_units_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units_R);
        P_units_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units_P);
        // when adapter created
        I_units_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        V_units_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        R_units_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        P_units_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attach adapter to Spinner
        spinner_I.setAdapter(I_units_adapter);
        // Once attached, each spinner shows the strings of its array, with position 0 selected by
        // default.
        spinner_V.setAdapter(V_units_adapter);
        spinner_R.setAdapter(R_units_adapter);
        spinner_P.setAdapter(P_units_adapter);
        // ____________setOnclick for button back_
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen directly, so this button skips the ad check in onBackPressed,
                // which only the system back key reaches.
                finish();
            }
        });
        // ____________setOnclick for button clean_
        button_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the texts are emptied; spinner selections stay as chosen, and the counter
                // fields are already 0 after any finished click.
                edittext_I.setText("");
                edittext_V.setText("");
                edittext_P.setText("");
                edittext_R.setText("");
            }
        });
        // ____________setOnclick for button calculate_
        button_calc.setOnClickListener(new View.OnClickListener() {
            // Runs the whole calculation on the UI thread for each press: counts the filled boxes,
            // picks a formula branch by their weighted sum, converts, computes and writes the
            // results back.
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {

                // CALCULATION LOGIC
                DecimalFormat decimalFormat = new DecimalFormat("#.####");
                // Cases
                if (!Outlines.textEquals(edittext_R, "")) {
                    // Each filled box adds 1 to filledCount and its own weight to flagSum: R 1, V
                    // 5, P 10, I 50. Every pair gives a different sum (R+V 6, R+P 11, V+P 15, R+I
                    // 51, V+I 55, P+I 60), so the sum alone names the two boxes that hold values.
                    filledCount++;
                    flagSum = flagSum + 1;
                }
                if (!Outlines.textEquals(edittext_V, "")) {
                    filledCount++;
                    flagSum = flagSum + 5;
                }
                if (!Outlines.textEquals(edittext_P, "")) {
                    filledCount++;
                    flagSum = flagSum + 10;
                }
                if (!Outlines.textEquals(edittext_I, "")) {
                    filledCount++;
                    flagSum = flagSum + 50;
                }
                // Exactly two filled boxes are needed; 0, 1, 3 or 4, including four left filled by
                // an earlier result, go to the else branch. Sums of three or four weights are
                // never tested because this gate comes first.
                if (filledCount == 2) {

                    // B. Case 1 + 5   V+R
                    if (flagSum == 6) {
                        // (1) Get all inputs
                        String input_R = edittext_R.getText().toString();
                        String input_V = edittext_V.getText().toString();
                        // Both values are parsed before any unit change, so a bad number in either
                        // box ends the calculation in the catch below before any box is changed.
                        Double V_in = Double.parseDouble(input_V);
                        Double Rin = Double.parseDouble(input_R);
                        // set outputs
                        Double I_out;
                        // Pout and P_out get the same formula below; with the W unit Pout is shown
                        // as computed, and each prefix branch rebuilds Pout from P_out, so the
                        // shown value does not depend on which variable is scaled.
                        Double Pout;
                        Double P_out;
                        //(2) adjust to ohms
                        if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[0])) {
                            // don't change R
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[1])) {
                            // R is scaled with Math.pow directly: 3 pOhm becomes 3 * 10^-12 ohms.
                            Rin = (Rin * (Math.pow(10, -12)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[2])) {
                            Rin = (Rin * (Math.pow(10, -9)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[3])) {
                            Rin = (Rin * (Math.pow(10, -6)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[4])) {
                            Rin = (Rin * (Math.pow(10, -3)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[5])) {
                            // kOhm multiplies by 10^3, so 4.7 kOhm becomes 4700 ohms before the
                            // formulas run.
                            Rin = (Rin * (Math.pow(10, 3)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[6])) {
                            Rin = (Rin * (Math.pow(10, 6)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[7])) {
                            Rin = (Rin * (Math.pow(10, 9)));
                        }
                        // Adjust to Volts
                        if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[0])) {
                            // don't change V
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[1])) {
                            // V prefixes go through Outlines.powTimes with base 10 and the same
                            // exponent the R chain above uses at the matching index, -12 for pV
                            // through 9 for GV.
                            V_in = Outlines.powTimes(10, -12, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[2])) {
                            V_in = Outlines.powTimes(10, -9, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[3])) {
                            V_in = Outlines.powTimes(10, -6, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[4])) {
                            V_in = Outlines.powTimes(10, -3, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[5])) {
                            V_in = Outlines.powTimes(10, 3, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[6])) {
                            V_in = Outlines.powTimes(10, 6, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[7])) {
                            V_in = Outlines.powTimes(10, 9, V_in);
                        }
                        // culculate outputs
                        Pout = (Math.pow(V_in, 2)) / Rin;
                        P_out = (Math.pow(V_in, 2)) / Rin;
                        I_out = (V_in) / (Rin);
                        // adjust I
                        if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[0])) {
                            // don't change I
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[1])) {
                            // Output prefixes take the negated input exponent: a current shown in
                            // pA is passed exponent 12, one shown in kA exponent -3.
                            I_out = Outlines.powTimes(10, 12, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[2])) {
                            I_out = Outlines.powTimes(10, 9, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[3])) {
                            I_out = Outlines.powTimes(10, 6, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[4])) {
                            I_out = Outlines.powTimes(10, 3, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[5])) {
                            I_out = Outlines.powTimes(10, -3, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[6])) {
                            I_out = Outlines.powTimes(10, -6, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[7])) {
                            I_out = Outlines.powTimes(10, -9, I_out);
                        }
                        // adjust P
                        if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[0])) {
                            // don't change P
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[1])) {
                            // Each P branch starts from P_out, the unscaled watts, rather than
                            // from Pout.
                            Pout = Outlines.powTimes(10, 12, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[2])) {
                            Pout = Outlines.powTimes(10, 9, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[3])) {
                            Pout = Outlines.powTimes(10, 6, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[4])) {
                            Pout = Outlines.powTimes(10, 3, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[5])) {
                            Pout = Outlines.powTimes(10, -3, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[6])) {
                            Pout = Outlines.powTimes(10, -6, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[7])) {
                            Pout = Outlines.powTimes(10, -9, P_out);
                        }
                        // The pattern #.#### keeps up to four fraction digits and drops trailing
                        // zeros, so 24.0 prints as 24 and 1/3 as 0.3333; values under 0.00005 in
                        // the chosen unit round to 0 under DecimalFormat's default half-even
                        // rounding. Symbols such as the decimal separator come from the default
                        // locale.
                        String P_value = decimalFormat.format(Pout);
                        String I_value = decimalFormat.format(I_out);
                        // After these writes all four boxes hold text, so pressing calculate again
                        // counts four and gets the two-values toast until a box is emptied.
                        edittext_P.setText(P_value);
                        edittext_I.setText(I_value);

                        // With flagSum back at 0, every later case test compares 0 with a non-zero
                        // sum and fails, so only this branch runs on this click.
                        flagSum = 0;
                        filledCount = 0;
                    }

                    // C. Case 1 + 10   P+R
                    if (flagSum == 11) {
                        // (1) Get all inputs
                        String input_R = edittext_R.getText().toString();
                        String input_P = edittext_P.getText().toString();
                        Double P_in = Double.parseDouble(input_P);
                        Double R_in = Double.parseDouble(input_R);
                        // set outputs
                        Double V_out;
                        Double I_out;
                        //(2) adjust to ohms
                        if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[0])) {
                            // don't change R
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[1])) {
                            // Index 1 here goes through Outlines.powTimes while the other R
                            // prefixes use Math.pow directly; both forms are given the same
                            // exponent per index as in the V+R branch.
                            R_in = Outlines.powTimes(10, -12, R_in);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[2])) {
                            R_in = (R_in * (Math.pow(10, -9)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[3])) {
                            R_in = (R_in * (Math.pow(10, -6)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[4])) {
                            R_in = (R_in * (Math.pow(10, -3)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[5])) {
                            R_in = (R_in * (Math.pow(10, 3)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[6])) {
                            R_in = (R_in * (Math.pow(10, 6)));
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[7])) {
                            R_in = (R_in * (Math.pow(10, 9)));
                        }
                        // Adjust P
                        if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[0])) {
                            // don't change P
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[1])) {
                            // P prefixes map to exponents -12 for pW through 9 for GW, in the same
                            // index order as every unit array.
                            P_in = Outlines.powTimes(10, -12, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[2])) {
                            P_in = Outlines.powTimes(10, -9, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[3])) {
                            P_in = Outlines.powTimes(10, -6, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[4])) {
                            P_in = Outlines.powTimes(10, -3, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[5])) {
                            P_in = Outlines.powTimes(10, 3, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[6])) {
                            P_in = Outlines.powTimes(10, 6, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[7])) {
                            P_in = Outlines.powTimes(10, 9, P_in);
                        }
                        // culculate outputs
                        V_out = Math.sqrt(P_in * R_in);
                        I_out = Math.sqrt((P_in) / (R_in));
                        // adjust I
                        if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[0])) {
                            // don't change I
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[1])) {
                            // Current leaves base amperes with the negated exponents, 12 for pA
                            // down to -9 for GA.
                            I_out = Outlines.powTimes(10, 12, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[2])) {
                            I_out = Outlines.powTimes(10, 9, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[3])) {
                            I_out = Outlines.powTimes(10, 6, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[4])) {
                            I_out = Outlines.powTimes(10, 3, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[5])) {
                            I_out = Outlines.powTimes(10, -3, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[6])) {
                            I_out = Outlines.powTimes(10, -6, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[7])) {
                            I_out = Outlines.powTimes(10, -9, I_out);
                        }
                        // adjust V
                        if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[0])) {
                            // don't change V
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[1])) {
                            // Voltage output uses the same negated exponents; a result shown in mV
                            // passes exponent 3.
                            V_out = Outlines.powTimes(10, 12, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[2])) {
                            V_out = Outlines.powTimes(10, 9, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[3])) {
                            V_out = Outlines.powTimes(10, 6, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[4])) {
                            V_out = Outlines.powTimes(10, 3, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[5])) {
                            V_out = Outlines.powTimes(10, -3, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[6])) {
                            V_out = Outlines.powTimes(10, -6, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[7])) {
                            V_out = Outlines.powTimes(10, -9, V_out);
                        }
                        // Scaling comes before formatting, so the four-digit limit counts in the
                        // units chosen on the spinners, not in base units.
                        String V_value = decimalFormat.format(V_out);
                        String I_value = decimalFormat.format(I_out);
                        edittext_V.setText(V_value);
                        edittext_I.setText(I_value);

                        flagSum = 0;
                        filledCount = 0;

                    }
                    // D. Case 5 + 10 V+P
                    if (flagSum == 15) {
                        // (1) Get all inputs
                        String input_V = edittext_V.getText().toString();
                        String input_P = edittext_P.getText().toString();
                        Double P_in = Double.parseDouble(input_P);
                        Double V_in = Double.parseDouble(input_V);
                        // set outputs
                        Double R_out;
                        Double I_out;
                        //(2) adjust to Volts
                        // adjust V - change to V
                        if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[0])) {
                            // don't change V
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[1])) {
                            // This V chain matches the one in the V+R branch index by index,
                            // bringing the value to volts.
                            V_in = Outlines.powTimes(10, -12, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[2])) {
                            V_in = Outlines.powTimes(10, -9, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[3])) {
                            V_in = Outlines.powTimes(10, -6, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[4])) {
                            V_in = Outlines.powTimes(10, -3, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[5])) {
                            V_in = Outlines.powTimes(10, 3, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[6])) {
                            V_in = Outlines.powTimes(10, 6, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[7])) {
                            V_in = Outlines.powTimes(10, 9, V_in);
                        }
                        // adjust P - change to W
                        if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[0])) {
                            // don't change P
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[1])) {
                            // P goes to watts with the same exponents as in the P+R branch.
                            P_in = Outlines.powTimes(10, -12, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[2])) {
                            P_in = Outlines.powTimes(10, -9, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[3])) {
                            P_in = Outlines.powTimes(10, -6, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[4])) {
                            P_in = Outlines.powTimes(10, -3, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[5])) {
                            P_in = Outlines.powTimes(10, 3, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[6])) {
                            P_in = Outlines.powTimes(10, 6, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[7])) {
                            P_in = Outlines.powTimes(10, 9, P_in);
                        }
                        // culculate outputs
                        R_out = (Math.pow(V_in, 2)) / P_in;
                        I_out = (P_in) / (V_in);
                        // adjust I
                        if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[0])) {
                            // don't change I
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[1])) {
                            // Current output exponents run from 12 for pA through -9 for GA.
                            I_out = Outlines.powTimes(10, 12, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[2])) {
                            I_out = Outlines.powTimes(10, 9, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[3])) {
                            I_out = Outlines.powTimes(10, 6, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[4])) {
                            I_out = Outlines.powTimes(10, 3, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[5])) {
                            I_out = Outlines.powTimes(10, -3, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[6])) {
                            I_out = Outlines.powTimes(10, -6, I_out);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[7])) {
                            I_out = Outlines.powTimes(10, -9, I_out);
                        }

                        // adjust R
                        if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[0])) {
                            // don't change R
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[1])) {
                            // R output exponents mirror the input chain negated, so a result shown
                            // in mOhm passes exponent 3.
                            R_out = Outlines.powTimes(10, 12, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[2])) {
                            R_out = Outlines.powTimes(10, 9, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[3])) {
                            R_out = Outlines.powTimes(10, 6, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[4])) {
                            R_out = Outlines.powTimes(10, 3, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[5])) {
                            R_out = Outlines.powTimes(10, -3, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[6])) {
                            R_out = Outlines.powTimes(10, -6, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[7])) {
                            R_out = Outlines.powTimes(10, -9, R_out);
                        }
                        String R_value = decimalFormat.format(R_out);
                        String I_value = decimalFormat.format(I_out);
                        edittext_R.setText(R_value);
                        edittext_I.setText(I_value);

                        flagSum = 0;
                        filledCount = 0;
                    }

                    // E. Case 1 + 50   I+R
                    if (flagSum == 51) {
                        // (1) Get all inputs
                        String input_R = edittext_R.getText().toString();
                        String input_I = edittext_I.getText().toString();
                        Double R_in = Double.parseDouble(input_R);
                        Double I_in = Double.parseDouble(input_I);
                        //(2) adjust to ohms
                        if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[0])) {
                            // don't change R
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[1])) {
                            // In this branch every R prefix goes through Outlines.powTimes, with
                            // the same exponents the Math.pow calls use in the V+R branch.
                            R_in = Outlines.powTimes(10, -12, R_in);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[2])) {
                            R_in = Outlines.powTimes(10, -9, R_in);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[3])) {
                            R_in = Outlines.powTimes(10, -6, R_in);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[4])) {
                            R_in = Outlines.powTimes(10, -3, R_in);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[5])) {
                            R_in = Outlines.powTimes(10, 3, R_in);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[6])) {
                            R_in = Outlines.powTimes(10, 6, R_in);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[7])) {
                            R_in = Outlines.powTimes(10, 9, R_in);
                        }
                        // adjust I
                        if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[0])) {
                            // don't change I
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[1])) {
                            // Current input exponents run from -12 for pA to 9 for GA, bringing
                            // the value to amperes.
                            I_in = Outlines.powTimes(10, -12, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[2])) {
                            I_in = Outlines.powTimes(10, -9, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[3])) {
                            I_in = Outlines.powTimes(10, -6, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[4])) {
                            I_in = Outlines.powTimes(10, -3, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[5])) {
                            I_in = Outlines.powTimes(10, 3, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[6])) {
                            I_in = Outlines.powTimes(10, 6, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[7])) {
                            I_in = Outlines.powTimes(10, 9, I_in);
                        }
                        // culculate outputs
                        Double V_out = Outlines.multiply(I_in, R_in);
                        Double P_out = Outlines.multiply(R_in, Math.pow(I_in, 2));

                        // adjust V
                        if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[0])) {
                            // don't change V
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[1])) {
                            // Voltage output exponents are the negated input ones: 12 for pV
                            // through -9 for GV.
                            V_out = Outlines.powTimes(10, 12, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[2])) {
                            V_out = Outlines.powTimes(10, 9, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[3])) {
                            V_out = Outlines.powTimes(10, 6, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[4])) {
                            V_out = Outlines.powTimes(10, 3, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[5])) {
                            V_out = Outlines.powTimes(10, -3, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[6])) {
                            V_out = Outlines.powTimes(10, -6, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[7])) {
                            V_out = Outlines.powTimes(10, -9, V_out);
                        }
                        // adjust P
                        if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[0])) {
                            // don't change P
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[1])) {
                            // Power output exponents: 12 for pW, 9 nW, 6 uW, 3 mW, -3 kW, -6 MW,
                            // -9 GW.
                            P_out = Outlines.powTimes(10, 12, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[2])) {
                            P_out = Outlines.powTimes(10, 9, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[3])) {
                            P_out = Outlines.powTimes(10, 6, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[4])) {
                            P_out = Outlines.powTimes(10, 3, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[5])) {
                            P_out = Outlines.powTimes(10, -3, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[6])) {
                            P_out = Outlines.powTimes(10, -6, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[7])) {
                            P_out = Outlines.powTimes(10, -9, P_out);
                        }

                        // Both results use the same #.#### pattern before being written to the V
                        // and P boxes.
                        String P_value = decimalFormat.format(P_out);
                        String V_value = decimalFormat.format(V_out);
                        edittext_V.setText(V_value);
                        edittext_P.setText(P_value);

                        flagSum = 0;
                        filledCount = 0;
                    }
                    // F. Case 5 + 50  V + I
                    if (flagSum == 55) {
                        // (1) Get all inputs
                        String input_V = edittext_V.getText().toString();
                        Double I_in = Outlines.parseText(edittext_I);
                        Double V_in = Double.parseDouble(input_V);
                        //(2) adjust to units
                        // Adjust I
                        if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[0])) {
                            // don't change I
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[1])) {
                            // Current input exponents bring the value to amperes, -12 for pA
                            // through 9 for GA.
                            I_in = Outlines.powTimes(10, -12, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[2])) {
                            I_in = Outlines.powTimes(10, -9, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[3])) {
                            I_in = Outlines.powTimes(10, -6, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[4])) {
                            I_in = Outlines.powTimes(10, -3, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[5])) {
                            I_in = Outlines.powTimes(10, 3, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[6])) {
                            I_in = Outlines.powTimes(10, 6, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[7])) {
                            I_in = Outlines.powTimes(10, 9, I_in);
                        }
                        // Adjust V
                        if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[0])) {
                            // don't change V
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[1])) {
                            // Voltage input exponents bring the value to volts, in the same index
                            // order.
                            V_in = Outlines.powTimes(10, -12, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[2])) {
                            V_in = Outlines.powTimes(10, -9, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[3])) {
                            V_in = Outlines.powTimes(10, -6, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[4])) {
                            V_in = Outlines.powTimes(10, -3, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[5])) {
                            V_in = Outlines.powTimes(10, 3, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[6])) {
                            V_in = Outlines.powTimes(10, 6, V_in);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[7])) {
                            V_in = Outlines.powTimes(10, 9, V_in);
                        }

                        // culculate outputs
                        Double P_out = Outlines.multiply(I_in, V_in);
                        Double R_out = (V_in) / (I_in);

                        // adjust P
                        if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[0])) {
                            // don't change P
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[1])) {
                            // Power output takes the negated exponents, 12 for pW through -9 for
                            // GW.
                            P_out = Outlines.powTimes(10, 12, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[2])) {
                            P_out = Outlines.powTimes(10, 9, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[3])) {
                            P_out = Outlines.powTimes(10, 6, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[4])) {
                            P_out = Outlines.powTimes(10, 3, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[5])) {
                            P_out = Outlines.powTimes(10, -3, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[6])) {
                            P_out = Outlines.powTimes(10, -6, P_out);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[7])) {
                            P_out = Outlines.powTimes(10, -9, P_out);
                        }

                        // adjust R
                        if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[0])) {
                            // don't change R
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[1])) {
                            // Resistance output exponents are negated too, so a result shown in
                            // kOhm passes exponent -3.
                            R_out = Outlines.powTimes(10, 12, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[2])) {
                            R_out = Outlines.powTimes(10, 9, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[3])) {
                            R_out = Outlines.powTimes(10, 6, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[4])) {
                            R_out = Outlines.powTimes(10, 3, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[5])) {
                            R_out = Outlines.powTimes(10, -3, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[6])) {
                            R_out = Outlines.powTimes(10, -6, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[7])) {
                            R_out = Outlines.powTimes(10, -9, R_out);
                        }

                        String P_value = decimalFormat.format(P_out);
                        String R_value = decimalFormat.format(R_out);
                        edittext_R.setText(R_value);
                        edittext_P.setText(P_value);


                        // Resetting here makes the last case test, for P+I, fail on this click.
                        flagSum = 0;
                        filledCount = 0;
                    }
                    // G. Case 10 + 50  P + I
                    if (flagSum == 60) {
                        // (1) Get all inputs
                        String input_P = edittext_P.getText().toString();
                        String input_I = edittext_I.getText().toString();
                        Double I_in = Double.parseDouble(input_I);
                        Double P_in = Double.parseDouble(input_P);
                        //(2) adjust to base units
                        // adjust I
                        if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[0])) {
                            // don't change I
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[1])) {
                            // Current input exponents bring the value to amperes before the
                            // divisions below.
                            I_in = Outlines.powTimes(10, -12, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[2])) {
                            I_in = Outlines.powTimes(10, -9, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[3])) {
                            I_in = Outlines.powTimes(10, -6, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[4])) {
                            I_in = Outlines.powTimes(10, -3, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[5])) {
                            I_in = Outlines.powTimes(10, 3, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[6])) {
                            I_in = Outlines.powTimes(10, 6, I_in);
                        } else if ((spinner_I.getSelectedItem().toString()).contentEquals(units_I[7])) {
                            I_in = Outlines.powTimes(10, 9, I_in);
                        }
                        // Adjust P
                        if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[0])) {
                            // don't change P
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[1])) {
                            // Power input exponents bring the value to watts, -12 for pW through 9
                            // for GW.
                            P_in = Outlines.powTimes(10, -12, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[2])) {
                            P_in = Outlines.powTimes(10, -9, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[3])) {
                            P_in = Outlines.powTimes(10, -6, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[4])) {
                            P_in = Outlines.powTimes(10, -3, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[5])) {
                            P_in = Outlines.powTimes(10, 3, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[6])) {
                            P_in = Outlines.powTimes(10, 6, P_in);
                        } else if ((spinner_P.getSelectedItem().toString()).contentEquals(units_P[7])) {
                            P_in = Outlines.powTimes(10, 9, P_in);
                        }
                        // culculate outputs
                        Double V_out = (P_in) / (I_in);
                        Double R_out = (P_in) / Math.pow((I_in), 2);

                        // adjust V
                        if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[0])) {
                            // don't change V
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[1])) {
                            // Voltage output exponents are the negated input ones, 12 for pV
                            // through -9 for GV.
                            V_out = Outlines.powTimes(10, 12, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[2])) {
                            V_out = Outlines.powTimes(10, 9, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[3])) {
                            V_out = Outlines.powTimes(10, 6, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[4])) {
                            V_out = Outlines.powTimes(10, 3, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[5])) {
                            V_out = Outlines.powTimes(10, -3, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[6])) {
                            V_out = Outlines.powTimes(10, -6, V_out);
                        } else if ((spinner_V.getSelectedItem().toString()).contentEquals(units_V[7])) {
                            V_out = Outlines.powTimes(10, -9, V_out);
                        }

                        // adjust R
                        if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[0])) {
                            // don't change R
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[1])) {
                            // Resistance output exponents follow the same negated order as the
                            // other output chains.
                            R_out = Outlines.powTimes(10, 12, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[2])) {
                            R_out = Outlines.powTimes(10, 9, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[3])) {
                            R_out = Outlines.powTimes(10, 6, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[4])) {
                            R_out = Outlines.powTimes(10, 3, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[5])) {
                            R_out = Outlines.powTimes(10, -3, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[6])) {
                            R_out = Outlines.powTimes(10, -6, R_out);
                        } else if ((spinner_R.getSelectedItem().toString()).contentEquals(units_R[7])) {
                            R_out = Outlines.powTimes(10, -9, R_out);
                        }
                        // Scaling comes before formatting here as well, so the four-digit limit
                        // counts in the units picked on the V and R spinners.
                        String V_value = decimalFormat.format(V_out);
                        String R_value = decimalFormat.format(R_out);
                        edittext_V.setText(V_value);
                        edittext_R.setText(R_value);
                        // Resetting inside this last case matches the other five branches, leaving
                        // both counters at 0.
                        flagSum = 0;
                        filledCount = 0;
                    }
                    // Runs after whichever of the six cases matched; every pair of boxes has its
                    // own case, so the counters are already 0 here, and this reset covers the
                    // two-box path as a whole.
                    flagSum = 0;
                    filledCount = 0;
                } else {
                    // Any count other than two lands here, including four boxes left filled by an
                    // earlier result; nothing is computed or written.
                    Context context = getApplicationContext();
                    Toast.makeText(context, "Please enter only two values!", Toast.LENGTH_SHORT).show();
                    // Zeroing here is needed because the handler only adds to the counters: with 3
                    // boxes left over, a later click on 2 boxes would count 5 and fail the two-box
                    // test.
                    filledCount = 0;
                    flagSum = 0;
                }
                // hide keyboard
                hideKeyboard(calc_ohm_law_activity.this);
                } catch (NumberFormatException e) {
                    // A failed parse jumps here from inside a case, after the counts were added up
                    // but before that case's own reset, so the counters are zeroed here; the
                    // keyboard-hiding call above is skipped on this path.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                    filledCount = 0;
                    flagSum = 0;
                }
            }
        });

    }

    // function to hide keyboard
    public static void hideKeyboard(calc_ohm_law_activity activity) {
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // nothing to hide when no view has focus
        if (view != null) {
            // getSystemService returns Object, so the cast is needed to reach the input method
            // manager for this activity.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The focused view's window token names the window whose soft keyboard is hidden;
            // flags of 0 request no special hide mode.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    } // end of hide keyboard
}
