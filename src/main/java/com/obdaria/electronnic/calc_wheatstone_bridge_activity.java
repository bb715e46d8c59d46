/*
 * Runs a Wheatstone bridge calculator screen with two modes: it either computes the output voltage
 * across the bridge from R1–R4 and the input voltage, or computes the R4 that balances the bridge
 * from R1–R3. onCreate binds the layout's fields and unit spinners and then registers listeners.
 * The mode spinner's listener stores a mode string, and the calculate handler reads that string to
 * choose its branch. The calculate handler parses each field, scales it by the selected unit
 * prefix into ohms or volts, evaluates the formula, scales the result into the output spinner's
 * unit and writes it as text. A counter in shared preferences, stepped on every onCreate, decides
 * when an interstitial ad is loaded, and onBackPressed may show it before the screen closes.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.shared.ui.helpers.ViewHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_wheatstone_bridge_activity extends Activity {

    /**
     * Assigned only in onCreate's counter branch that stores 2; onBackPressed touches it only when
     * the stored counter reads 2.
     */
    public InterstitialAd interstitialAd;
    public Spinner spinnerR1;
    public Spinner spinnerR2;
    public Spinner spinnerR3;
    public Spinner spinnerR4;
    public Spinner spinnerVin;
    /**
     * Output unit spinner. Its list switches between voltage and resistance prefixes with the
     * mode, and the calculate handler converts the result into its selected unit before display.
     */
    public Spinner spinnerResult;
    public Button backButton;
    public Button calcButton;
    public Button cleanButton;
    public TextView resultText;
    public EditText editR1;
    public EditText editR2;
    public EditText editR3;
    public EditText editR4;
    public EditText editVin;
    /**
     * Resistance prefix list shared by the four resistor spinners and, in R4 mode, the result
     * spinner. Its item order matches the units array that the calculate handler compares against.
     */
    public ArrayAdapter unitsAdapter;
    /**
     * Voltage prefix list shared by the input-voltage spinner and, in Vout mode, the result
     * spinner.
     */
    public ArrayAdapter voltageUnitsAdapter;
    public ArrayAdapter modeAdapter;
    public TextView resultLabel;
    /**
     * Row holding the R4 field and its unit spinner, hidden in R4 mode because R4 is then the
     * output rather than an input.
     */
    public View layoutR4;
    public View layoutVin;
    public Spinner modeSpinner;
    /**
     * Holds "0" for Vout mode or "1" for R4 mode; written only by the mode spinner's listener and
     * read on every calculate click to pick a branch.
     */
    public String mode;
    /**
     * Asks the input method service to close the soft keyboard for the window that owns the
     * currently focused view. With no focused view there is no window token to pass, so nothing
     * happens. The R4 branch of the calculate handler calls it after writing its result.
     */
    public static void hideKeyboard(calc_wheatstone_bridge_activity activity) {
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Flags 0 adds no HIDE_IMPLICIT_ONLY or HIDE_NOT_ALWAYS restriction to the hide
            // request.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes the screen, first showing the interstitial when the stored counter is 2 and the ad
     * has finished loading. If the ad is still loading it is skipped, not waited for.
     */
    @Override
    public void  onBackPressed(){
        SharedPreferences pref = this.getSharedPreferences("adcounter", MODE_PRIVATE);
        // Reads the stored counter afresh rather than reusing onCreate's local. When this
        // instance's onCreate read 1, it stored 2 and created the ad, which is the case this test
        // selects.
        if (pref.getInt("adcounter", 0) == 2) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();


            }


        }

        // finish is called in place of super.onBackPressed and runs whether or not the ad was
        // shown.
        this.finish();

    }

    /**
     * Steps the ad counter, finds every view, attaches the prefix lists to the spinners and
     * registers the mode, back, clear, copy and calculate listeners. No calculation happens here;
     * it all runs on each calculate click.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no views.
        setContentView(R.layout.calc_wheatstone_bridge);

        SharedPreferences prefs = this.getSharedPreferences("adcounter", MODE_PRIVATE);

        // Read once into a local, so the three checks below all test the value as it was on entry.
        // The writes inside them change only the stored value, which is why at most one branch
        // runs even though the checks are not chained with else. A stored value other than 0, 1 or
        // 2 matches no branch and stays as it is.
        int adCounter = prefs.getInt("adcounter", 0);

        SharedPreferences.Editor editor = prefs.edit();

        // The counter cycles 0 -> 1 -> 2 -> 0; the interstitial is loaded on the step to 2 and shown on back press
        if (adCounter == 0) {

            editor.putInt("adcounter", 1);

            // commit writes the change before returning; its boolean result is not checked.
            editor.commit();

        }


        if (adCounter == 1) {

            editor.putInt("adcounter", 2);


            editor.commit();
            // The ad object exists in this instance only after this branch runs.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            // ViewHelpers issues the load request. Whether the load finished is checked later
            // through isLoaded in onBackPressed.
            ViewHelpers.loadInterstitial(interstitialAd);


        }

        if (adCounter == 2) {
            // Storing 0 closes the cycle; no ad is created on this step.
            editor.putInt("adcounter", 0);
            editor.commit();


        }

        // Index order matters: the calculate handler compares the selected spinner text against
        // units[0] to units[7] and applies the prefix for that index. The order runs from plain
        // ohms through pico, nano, micro, milli, kilo, mega and giga. The listeners below capture
        // these local arrays.
        String [] units = {"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        // Same prefix order as units, so the voltage chains apply the same exponent at each index.
        String [] voltageUnits = {"V", "pV", "nV", "uV", "mV", "kV", "MV", "GV"};
        // An entry's position in this array is the i tested by the mode listener: 0 selects Vout
        // and 1 selects R4.
        String [] modes = {"Vout", "R4"};

        editR1 = (EditText) findViewById(R.id.edittext_wheatstone_r1);
        editR2 = (EditText) findViewById(R.id.edittext_wheatstone_r2);
        editR3 = (EditText) findViewById(R.id.edittext_wheatstone_r3);
        editR4 = (EditText) findViewById(R.id.edittext_wheatstone_r4);
        editVin = (EditText) findViewById(R.id.edittext_wheatstone_vin);
        modeSpinner = (Spinner) findViewById(R.id.spinner_wheatstone_0);
        spinnerR1 = (Spinner) findViewById(R.id.spinner_wheatstone_r1);
        spinnerR2 = (Spinner) findViewById(R.id.spinner_wheatstone_r2);
        spinnerR3 = (Spinner) findViewById(R.id.spinner_wheatstone_r3);
        spinnerR4 = (Spinner) findViewById(R.id.spinner_wheatstone_r4);
        spinnerVin = (Spinner) findViewById(R.id.spinner_wheatstone_vin);
        spinnerResult = (Spinner) findViewById(R.id.spinner_result_wheatstone);
        backButton = (Button) findViewById(R.id.button_back_wheatstone);
        cleanButton = (Button) findViewById(R.id.button_clean_wheatstone);
        calcButton = (Button) findViewById(R.id.button_calc_wheatstone);
        resultText = (TextView) findViewById(R.id.result_wheatstone_text);
        resultLabel = (TextView) findViewById(R.id.text_wheatstone_result);
        layoutR4 = findViewById(R.id.layout_r4_wheatstone);
        layoutVin = findViewById(R.id.layout_vin_wheatstone);

        // Each adapter shows its array's strings using the platform's simple spinner item and
        // drop-down layouts.
        unitsAdapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
        voltageUnitsAdapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, voltageUnits);
        modeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modes);
        unitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voltageUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeSpinner.setAdapter(modeAdapter);
        spinnerVin.setAdapter(voltageUnitsAdapter);
        // The result spinner starts on the voltage list to match the first mode entry. The mode
        // listener swaps its adapter whenever the mode changes.
        spinnerResult.setAdapter(voltageUnitsAdapter);
        spinnerR1.setAdapter(unitsAdapter);
        spinnerR2.setAdapter(unitsAdapter);
        spinnerR3.setAdapter(unitsAdapter);
        spinnerR4.setAdapter(unitsAdapter);

        // Sets the mode field and reshapes the form to fit it. A Spinner reports its initial
        // selection once it is laid out, so this listener also gives mode its first value.
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Vout mode shows the R4 and input-voltage rows, clears those two fields and the
                // old result, and points the result spinner at voltage units. The hidden rows
                // therefore reappear empty.
                if (i == 0){
                    layoutR4.setVisibility(View.VISIBLE);
                    layoutVin.setVisibility(View.VISIBLE);
                    resultLabel.setText("Vout");
                    resultText.setText("");
                    spinnerResult.setAdapter(voltageUnitsAdapter);
                    editR4.setText("");
                    editVin.setText("");
                    mode = "0";
                }
                // R4 mode hides the R4 and voltage rows without clearing them, because this branch
                // of the calculate handler never reads them. It also switches the result spinner
                // to resistance units and blanks the old result, since a voltage would no longer
                // match the label.
                if (i == 1){
                    layoutR4.setVisibility(View.GONE);
                    layoutVin.setVisibility(View.GONE);
                    resultLabel.setText("R4");
                    resultText.setText("");
                    spinnerResult.setAdapter(unitsAdapter);
                    mode = "1";

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the screen directly, without the ad check that the system back key goes
                // through in onBackPressed.
                finish();
            }
        });
        cleanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clears the result and all five inputs but leaves the mode and every unit spinner
                // as selected.
                resultText.setText("");
                editR1.setText("");
                editR2.setText("");
                editR3.setText("");
                editR4.setText("");
                editVin.setText("");

            }
        });

        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            // Shows the toast first and then passes the result view and the clipboard service to
            // ViewHelpers. The toast appears even when the result is empty.
            public boolean onLongClick(View v) {

                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ViewHelpers.copyToClipboard(resultText, "",clipboardManager);

                // Returning false leaves the long click unconsumed, so the view's default
                // long-click handling may still run.
                return false;
            }
        });

        // Each press re-reads every field and spinner from scratch, so nothing from an earlier
        // result carries over into the next one.
        calcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {


                // "#" digits print only what is needed, so a result keeps up to six decimals and
                // drops trailing zeros: 2.5 prints as "2.5" and -1.66666667 as "-1.666667". A
                // magnitude below 0.0000005 prints as zero.
                DecimalFormat formatter = new DecimalFormat("#.######");

                if(mode.contentEquals("0")){

                    // Only emptiness is checked. Text that is not a number reaches parseDouble,
                    // which throws into the catch.
                    if(ViewHelpers.textEquals(editR1, "") || ViewHelpers.textEquals(editR2, "") || ViewHelpers.textEquals(editR3,"") ||
                            ViewHelpers.textEquals(editR4, "") || ViewHelpers.textEquals(editVin, "")){
                        // One toast covers all five fields. Nothing is parsed and the previous
                        // result stays on screen.
                        Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();

                    }else{

                        // Each field is parsed twice. The plain value feeds the unit chain, and
                        // the "final" value is a fallback that stays in plain ohms or volts if the
                        // spinner text matches no unit entry.
                        Double r1 = ViewHelpers.parseDouble(editR1);
                        Double r2 = ViewHelpers.parseDouble(editR2);
                        Double r3 = ViewHelpers.parseDouble(editR3);
                        Double r4 = ViewHelpers.parseDouble(editR4);
                        Double Vin = ViewHelpers.parseDouble(editVin);


                        Double r1final = ViewHelpers.parseDouble(editR1);
                        Double r2final = ViewHelpers.parseDouble(editR2);
                        Double r3final = ViewHelpers.parseDouble(editR3);
                        Double r4final = ViewHelpers.parseDouble(editR4);
                        Double Vinfinal = ViewHelpers.parseDouble(editVin);

                        // Each chain multiplies the entered value by 10 raised to the prefix's
                        // exponent to reach plain ohms; for example, 4.7 with kOhm selected
                        // becomes 4.7 × 10^3 = 4700. This chain calls Math.pow directly. The R2,
                        // R3, R4 and voltage chains pass the same base and exponents to
                        // ViewHelpers.scaleByPower.
                        if(spinnerR1.getSelectedItem().toString().contentEquals(units[0])){
                            r1final = r1;
                        }
                        else if (spinnerR1.getSelectedItem().toString().contentEquals(units[1])) {
                            r1final = r1 * Math.pow(10, -12);
                        }
                        else if(spinnerR1.getSelectedItem().toString().contentEquals(units[2])) {
                            r1final = r1 * Math.pow(10, -9);
                        }
                        else if(spinnerR1.getSelectedItem().toString().contentEquals(units[3])) {
                            r1final = r1 * Math.pow(10, -6);
                        }
                        else if(spinnerR1.getSelectedItem().toString().contentEquals(units[4])) {
                            r1final = r1 * Math.pow(10, -3);
                        }
                        else if(spinnerR1.getSelectedItem().toString().contentEquals(units[5])) {
                            r1final = r1 * Math.pow(10, 3);
                        }
                        else if(spinnerR1.getSelectedItem().toString().contentEquals(units[6])) {
                            r1final = r1 * Math.pow(10, 6);
                        }
                        else if(spinnerR1.getSelectedItem().toString().contentEquals(units[7])) {
                            r1final = r1 * Math.pow(10, 9);
                        }
                        if(spinnerR2.getSelectedItem().toString().contentEquals(units[0])){
                            r2final = r2;
                        }
                        else if (spinnerR2.getSelectedItem().toString().contentEquals(units[1])) {
                            r2final = ViewHelpers.scaleByPower(10, -12, r2);
                        }
                        else if(spinnerR2.getSelectedItem().toString().contentEquals(units[2])) {
                            r2final = ViewHelpers.scaleByPower(10, -9, r2);
                        }
                        else if(spinnerR2.getSelectedItem().toString().contentEquals(units[3])) {
                            r2final = ViewHelpers.scaleByPower(10, -6, r2);
                        }
                        else if(spinnerR2.getSelectedItem().toString().contentEquals(units[4])) {
                            r2final = ViewHelpers.scaleByPower(10, -3, r2);
                        }
                        else if(spinnerR2.getSelectedItem().toString().contentEquals(units[5])) {
                            r2final = ViewHelpers.scaleByPower(10, 3, r2);
                        }
                        else if(spinnerR2.getSelectedItem().toString().contentEquals(units[6])) {
                            r2final = ViewHelpers.scaleByPower(10, 6, r2);
                        }
                        else if(spinnerR2.getSelectedItem().toString().contentEquals(units[7])) {
                            r2final = ViewHelpers.scaleByPower(10, 9, r2);
                        }

                        if(spinnerR3.getSelectedItem().toString().contentEquals(units[0])){
                            r3final = r3;
                        }
                        else if (spinnerR3.getSelectedItem().toString().contentEquals(units[1])) {
                            r3final = ViewHelpers.scaleByPower(10, -12, r3);
                        }
                        else if(spinnerR3.getSelectedItem().toString().contentEquals(units[2])) {
                            r3final = ViewHelpers.scaleByPower(10, -9, r3);
                        }
                        else if(spinnerR3.getSelectedItem().toString().contentEquals(units[3])) {
                            r3final = ViewHelpers.scaleByPower(10, -6, r3);
                        }
                        else if(spinnerR3.getSelectedItem().toString().contentEquals(units[4])) {
                            r3final = ViewHelpers.scaleByPower(10, -3, r3);
                        }
                        else if(spinnerR3.getSelectedItem().toString().contentEquals(units[5])) {
                            r3final = ViewHelpers.scaleByPower(10, 3, r3);
                        }
                        else if(spinnerR3.getSelectedItem().toString().contentEquals(units[6])) {
                            r3final = ViewHelpers.scaleByPower(10, 6, r3);
                        }
                        else if(spinnerR3.getSelectedItem().toString().contentEquals(units[7])) {
                            r3final = ViewHelpers.scaleByPower(10, 9, r3);
                        }

                        if(spinnerR4.getSelectedItem().toString().contentEquals(units[0])){
                            r4final = r4;
                        }
                        else if (spinnerR4.getSelectedItem().toString().contentEquals(units[1])) {
                            r4final = ViewHelpers.scaleByPower(10, -12, r4);
                        }
                        else if(spinnerR4.getSelectedItem().toString().contentEquals(units[2])) {
                            r4final = ViewHelpers.scaleByPower(10, -9, r4);
                        }
                        else if(spinnerR4.getSelectedItem().toString().contentEquals(units[3])) {
                            r4final = ViewHelpers.scaleByPower(10, -6, r4);
                        }
                        else if(spinnerR4.getSelectedItem().toString().contentEquals(units[4])) {
                            r4final = ViewHelpers.scaleByPower(10, -3, r4);
                        }
                        else if(spinnerR4.getSelectedItem().toString().contentEquals(units[5])) {
                            r4final = ViewHelpers.scaleByPower(10, 3, r4);
                        }
                        else if(spinnerR4.getSelectedItem().toString().contentEquals(units[6])) {
                            r4final = ViewHelpers.scaleByPower(10, 6, r4);
                        }
                        else if(spinnerR4.getSelectedItem().toString().contentEquals(units[7])) {
                            r4final = ViewHelpers.scaleByPower(10, 9, r4);
                        }

                        // The input voltage uses the voltage prefix list with the same exponents,
                        // so 2 with mV selected becomes 0.002 V.
                        if(spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[0])){
                            Vinfinal = Vin;
                        }
                        else if (spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[1])) {
                            Vinfinal = ViewHelpers.scaleByPower(10, -12, Vin);
                        }
                        else if(spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[2])) {
                            Vinfinal = ViewHelpers.scaleByPower(10, -9, Vin);
                        }
                        else if(spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[3])) {
                            Vinfinal = ViewHelpers.scaleByPower(10, -6, Vin);
                        }
                        else if(spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[4])) {
                            Vinfinal = ViewHelpers.scaleByPower(10, -3, Vin);
                        }
                        else if(spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[5])) {
                            Vinfinal = ViewHelpers.scaleByPower(10, 3, Vin);
                        }
                        else if(spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[6])) {
                            Vinfinal = ViewHelpers.scaleByPower(10, 6, Vin);
                        }
                        else if(spinnerVin.getSelectedItem().toString().contentEquals(voltageUnits[7])) {
                            Vinfinal = ViewHelpers.scaleByPower(10, 9, Vin);
                        }

                        // Each side of the bridge is a voltage divider: the left midpoint is
                        // Vin·R2/(R1+R2), the right one is Vin·R4/(R3+R4), and the output is their
                        // difference. With Vin = 10 V, R1 = R2 = R3 = 1 kOhm and R4 = 2 kOhm, the
                        // left is 5 V, the right is 6.666667 V and vout is −1.666667 V. A balanced
                        // bridge gives 0.
                        Double leftMidpoint = Vinfinal*(r2final/(r1final+r2final));
                        // Double arithmetic does not throw on a zero denominator. R3 + R4 = 0
                        // yields NaN or infinity, which skips the catch and is formatted as text.
                        Double rightMidpoint = Vinfinal*(r4final/(r3final+r4final));
                        // The sign follows the order of subtraction: the result is positive when
                        // the left midpoint sits above the right one.
                        Double vout = leftMidpoint-rightMidpoint;

                        // Convert the result from volts to the selected output unit
                        if(spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[0])){
                        }
                        else if (spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[1])) {
                            vout = ViewHelpers.scaleByPower(10, 12, vout);
                        }
                        else if(spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[2])) {
                            vout = ViewHelpers.scaleByPower(10, 9, vout);
                        }
                        else if(spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[3])) {
                            vout = ViewHelpers.scaleByPower(10, 6, vout);
                        }
                        else if(spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[4])) {
                            // Converting out of volts uses the opposite exponent from converting
                            // in, so −0.0025 V shown in mV is −0.0025 × 10^3 = −2.5.
                            vout = ViewHelpers.scaleByPower(10, 3, vout);
                        }
                        else if(spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[5])) {
                            vout = ViewHelpers.scaleByPower(10, -3, vout);
                        }
                        else if(spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[6])) {
                            vout = ViewHelpers.scaleByPower(10, -6, vout);
                        }
                        else if(spinnerResult.getSelectedItem().toString().contentEquals(voltageUnits[7])) {
                            vout = ViewHelpers.scaleByPower(10, -9, vout);
                        }

                        // Passes the formatted number, a space and the result spinner to
                        // ViewHelpers to build the displayed text.
                        resultText.setText(ViewHelpers.appendSelectedItem(spinnerResult,ViewHelpers.startBuilder(formatter.format(vout), " ")));
                    }
                }
                else if (mode.contentEquals("1")){
                    // R1 is checked on its own before R2 and R3. Both checks show the same toast
                    // and leave the old result. The hidden R4 and voltage fields are not required
                    // in this mode.
                    if(ViewHelpers.textEquals(editR1, "")){
                        Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();

                    }
                    else{
                        if(ViewHelpers.textEquals(editR2, "") || ViewHelpers.textEquals(editR3,"") ){
                            Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();

                        }
                        else{

                            // As in Vout mode, the plain values feed the unit chains and the final
                            // values keep the raw number if no unit text matches.
                            Double r1 = ViewHelpers.parseDouble(editR1);
                            Double r2 = ViewHelpers.parseDouble(editR2);
                            Double r3 = ViewHelpers.parseDouble(editR3);

                            Double r1final = ViewHelpers.parseDouble(editR1);
                            Double r2final = ViewHelpers.parseDouble(editR2);
                            Double r3final = ViewHelpers.parseDouble(editR3);

                            // Uses the same prefix table as Vout mode. Only R1–R3 are converted,
                            // because R4 is the output here.
                            if(spinnerR1.getSelectedItem().toString().contentEquals(units[0])){
                                r1final = r1;
                            }
                            else if (spinnerR1.getSelectedItem().toString().contentEquals(units[1])) {
                                r1final = r1 * Math.pow(10, -12);
                            }
                            else if(spinnerR1.getSelectedItem().toString().contentEquals(units[2])) {
                                r1final = r1 * Math.pow(10, -9);
                            }
                            else if(spinnerR1.getSelectedItem().toString().contentEquals(units[3])) {
                                r1final = r1 * Math.pow(10, -6);
                            }
                            else if(spinnerR1.getSelectedItem().toString().contentEquals(units[4])) {
                                r1final = r1 * Math.pow(10, -3);
                            }
                            else if(spinnerR1.getSelectedItem().toString().contentEquals(units[5])) {
                                r1final = r1 * Math.pow(10, 3);
                            }
                            else if(spinnerR1.getSelectedItem().toString().contentEquals(units[6])) {
                                r1final = r1 * Math.pow(10, 6);
                            }
                            else if(spinnerR1.getSelectedItem().toString().contentEquals(units[7])) {
                                r1final = r1 * Math.pow(10, 9);
                            }
                            if(spinnerR2.getSelectedItem().toString().contentEquals(units[0])){
                                r2final = r2;
                            }
                            else if (spinnerR2.getSelectedItem().toString().contentEquals(units[1])) {
                                r2final = ViewHelpers.scaleByPower(10, -12, r2);
                            }
                            else if(spinnerR2.getSelectedItem().toString().contentEquals(units[2])) {
                                r2final = ViewHelpers.scaleByPower(10, -9, r2);
                            }
                            else if(spinnerR2.getSelectedItem().toString().contentEquals(units[3])) {
                                r2final = ViewHelpers.scaleByPower(10, -6, r2);
                            }
                            else if(spinnerR2.getSelectedItem().toString().contentEquals(units[4])) {
                                r2final = ViewHelpers.scaleByPower(10, -3, r2);
                            }
                            else if(spinnerR2.getSelectedItem().toString().contentEquals(units[5])) {
                                r2final = ViewHelpers.scaleByPower(10, 3, r2);
                            }
                            else if(spinnerR2.getSelectedItem().toString().contentEquals(units[6])) {
                                r2final = ViewHelpers.scaleByPower(10, 6, r2);
                            }
                            else if(spinnerR2.getSelectedItem().toString().contentEquals(units[7])) {
                                r2final = ViewHelpers.scaleByPower(10, 9, r2);
                            }

                            if(spinnerR3.getSelectedItem().toString().contentEquals(units[0])){
                                r3final = r3;
                            }
                            else if (spinnerR3.getSelectedItem().toString().contentEquals(units[1])) {
                                r3final = ViewHelpers.scaleByPower(10, -12, r3);
                            }
                            else if(spinnerR3.getSelectedItem().toString().contentEquals(units[2])) {
                                r3final = ViewHelpers.scaleByPower(10, -9, r3);
                            }
                            else if(spinnerR3.getSelectedItem().toString().contentEquals(units[3])) {
                                r3final = ViewHelpers.scaleByPower(10, -6, r3);
                            }
                            else if(spinnerR3.getSelectedItem().toString().contentEquals(units[4])) {
                                r3final = ViewHelpers.scaleByPower(10, -3, r3);
                            }
                            else if(spinnerR3.getSelectedItem().toString().contentEquals(units[5])) {
                                r3final = ViewHelpers.scaleByPower(10, 3, r3);
                            }
                            else if(spinnerR3.getSelectedItem().toString().contentEquals(units[6])) {
                                r3final = ViewHelpers.scaleByPower(10, 6, r3);
                            }
                            else if(spinnerR3.getSelectedItem().toString().contentEquals(units[7])) {
                                r3final = ViewHelpers.scaleByPower(10, 9, r3);
                            }



                            // A bridge is balanced when R1/R2 = R3/R4, so R4 = R2·R3/R1. With R1 =
                            // 1 kOhm, R2 = 2 kOhm and R3 = 3 kOhm this gives 2000 × 3000 / 1000 =
                            // 6000 ohms. An R1 of 0 gives infinity or NaN rather than an
                            // exception.
                            Double R4 = (r2final*r3final)/r1final;

                            // Convert the result from ohms to the selected output unit
                            if(spinnerResult.getSelectedItem().toString().contentEquals(units[0])){
                            }
                            else if (spinnerResult.getSelectedItem().toString().contentEquals(units[1])) {
                                // The result spinner holds the resistance list in this mode, so
                                // its text is compared against units rather than voltageUnits.
                                R4 = ViewHelpers.scaleByPower(10, 12, R4);
                            }
                            else if(spinnerResult.getSelectedItem().toString().contentEquals(units[2])) {
                                R4 = ViewHelpers.scaleByPower(10, 9, R4);
                            }
                            else if(spinnerResult.getSelectedItem().toString().contentEquals(units[3])) {
                                R4 = ViewHelpers.scaleByPower(10, 6, R4);
                            }
                            else if(spinnerResult.getSelectedItem().toString().contentEquals(units[4])) {
                                R4 = ViewHelpers.scaleByPower(10, 3, R4);
                            }
                            else if(spinnerResult.getSelectedItem().toString().contentEquals(units[5])) {
                                // With kOhm selected, the 6000 ohms from the example is scaled by
                                // 10^-3 and shown as 6.
                                R4 = ViewHelpers.scaleByPower(10, -3, R4);
                            }
                            else if(spinnerResult.getSelectedItem().toString().contentEquals(units[6])) {
                                R4 = ViewHelpers.scaleByPower(10, -6, R4);
                            }
                            else if(spinnerResult.getSelectedItem().toString().contentEquals(units[7])) {
                                R4 = ViewHelpers.scaleByPower(10, -9, R4);
                            }

                            resultText.setText(ViewHelpers.appendSelectedItem(spinnerResult,ViewHelpers.startBuilder(formatter.format(R4), " ")));
                            // Closes the soft keyboard once the R4 result has been written.
                            hideKeyboard(calc_wheatstone_bridge_activity.this);

                        }
                    }
                }

                } catch (NumberFormatException e) {
                    // Only NumberFormatException is caught. The fields and the previous result
                    // stay as they were, so the entry can be corrected and calculated again.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

}
