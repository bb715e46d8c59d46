/*
 * A calculator screen for an LED with a series resistor: from three of source voltage, LED
 * voltage, LED current and resistance it solves for the fourth, and it also gives the power
 * dropped in the resistor. onCreate binds the views, fills the spinners and registers every
 * listener. The mode spinner sets the shared mode field and shows only the three input rows that
 * mode needs. The calculate click reads the unit names and texts, scales each input to base units,
 * applies the mode's formula, rescales into the chosen output units and formats both results. A
 * counter in shared preferences, updated in onCreate and read in onBackPressed, decides on which
 * opening an interstitial ad is created and when it is shown on leaving.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.helpers.SharedHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Views, adapters and working values are all instance fields, so the anonymous listeners built in
 * onCreate can read and write them. They live as long as the activity, so the last calculation's
 * values stay in the fields between clicks.
 */
public class calc_led_resistor_activity extends Activity {

    /**
     * Replaces the default back handling without calling super, so finish ends the screen on every
     * path. The on-screen back button calls finish directly and never comes here, so only the
     * system back action can show the interstitial.
     */
    @Override
    public void onBackPressed()
    {
        // Uses the same preferences file and key as onCreate, which has already stored its new
        // counter value for this opening by the time any back press can arrive.
        SharedPreferences pref = getSharedPreferences("adcounter", MODE_PRIVATE);

        // Defaults to 0 when nothing has been stored yet, and 0 skips the ad branch.
        int adCounter = pref.getInt("adcounter", 0);

        // The interstitial loaded on the previous opening is shown when leaving
        if(adCounter == 2)
        {
            // interstitialAd is only created in onCreate when the stored counter was 1, and that
            // same branch stores 2. So the stored value reads 2 here only in an instance that took
            // that branch, and the field has been set.
            if(interstitialAd.isLoaded())
            {
                // The ad is shown only once isLoaded reports true. A back press while it is still
                // loading just leaves without an ad, and nothing here tries again.
                interstitialAd.show();
            }

        }
        // Reached whether or not an ad was shown, so leaving never waits on the ad.
        finish();
    }

    /**
     * Input fields for the four quantities. The one being solved for in the current mode sits in a
     * hidden row, and the calculation never reads its number.
     */
    public EditText sourceVoltageEdit, ledVoltageEdit, ledCurrentEdit, resistanceEdit;
    /**
     * Rows that the mode listener sets to VISIBLE or GONE. GONE also frees their space, so only
     * the three inputs the mode needs take up room.
     */
    public View sourceVoltageLayout, ledVoltageLayout, ledCurrentLayout, resistanceLayout;
    /**
     * The unit spinners hold the adapters built in onCreate. resultUnitSpinner gets a different
     * adapter per mode so its list matches the quantity solved for, and modeSpinner drives the
     * mode field.
     */
    public Spinner sourceVoltageUnitSpinner, ledVoltageUnitSpinner, ledCurrentUnitSpinner, resistanceUnitSpinner, resultUnitSpinner, modeSpinner, powerUnitSpinner;
    public Button cleanButton, backButton;
    /**
     * Each output shows the formatted number, a space and the unit name, and that whole text is
     * what the long-press handlers copy.
     */
    public TextView resultTextView, powerTextView;
    public Button calcButton;

    public InterstitialAd interstitialAd;

    /**
     * Raw ArrayAdapter fields. voltageUnitAdapter backs both voltage spinners and, in the two
     * voltage modes, the result spinner as well, so one list serves all three.
     */
    public ArrayAdapter resistanceUnitAdapter, voltageUnitAdapter, currentUnitAdapter, modeAdapter, powerUnitAdapter;

    /**
     * Unit names read from the spinners at each click. The conversion chains pick a scale by
     * matching these strings against the unit arrays built in onCreate.
     */
    public String sourceVoltageUnit, ledVoltageUnit, ledCurrentUnit, resistanceUnit, resultUnit, powerUnit;
    /**
     * The scaled values hold base units (volt, ampere, ohm) once the unit chains have run.
     * resultValue and powerValue start in base units and are then rescaled for display, and the
     * Copy fields keep the base-unit figures. These are boxed Doubles, and each one a formula
     * unboxes is assigned earlier in the same branch.
     */
    public Double scaledSourceVoltage, scaledLedVoltage, scaledLedCurrent, scaledResistance, resultValue, resultValueCopy, powerValue, powerValueCopy;
    /**
     * Numbers as typed, before any unit scaling. They feed the unit chains.
     */
    public Double rawSourceVoltage, rawLedVoltage, rawLedCurrent, rawResistance;
    /**
     * Editable references captured at click time. toString on them gives the typed text.
     */
    public Editable sourceVoltageText, ledVoltageText, ledCurrentText, resistanceText;
    /**
     * Holds one of resistance, led_current, led_voltage or source_voltage. onCreate and the mode
     * listener write it and the calculate click reads it to pick a branch. A value matching none
     * of the four makes the click do nothing.
     */
    public String mode;


    /**
     * Static forwarder so the anonymous click listener can hide the keyboard through
     * calc_led_resistor_activity.this.
     */
    public static void hideKeyboardFor(calc_led_resistor_activity activity) {
        activity.hideKeyboard();
    }

    /**
     * Closes the soft keyboard through the window token of the focused view. With no focused view
     * there is no token to pass, so it returns without acting.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            // getSystemService returns Object, so the cast is needed. INPUT_METHOD_SERVICE is
            // inherited from Context and yields the input method manager.
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Flag 0 puts no restriction on the hide, so the keyboard closes whether it was opened
            // explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sets up the screen in a fixed order: the layout first so the lookups can find views, then
     * the ad counter step, then view lookups, adapters and listeners. The listeners capture the
     * local unit arrays, unitPowers and modes, so those locals must not be reassigned.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        // The platform requires the superclass onCreate before the activity does its own setup.
        super.onCreate(savedInstanceState);
        // Inflates the layout. Every findViewById below depends on this having run first.
        setContentView(R.layout.calc_led_resistor);

        // Acts only if some view already holds focus at this point. Otherwise it returns at once.
        hideKeyboard();

        // The ad counter cycles 0 -> 1 -> 2 -> 0; an interstitial is loaded when it moves to 2
        SharedPreferences pref = getSharedPreferences("adcounter", MODE_PRIVATE);

        // Read once into a local, so the three if blocks below all test the value from before this
        // opening's write. At most one of them matches, and a stored value other than 0, 1 or 2
        // matches none and is left as it is.
        int adCounter = pref.getInt("adcounter", 0);

        // One editor serves whichever branch runs. commit writes synchronously, so the new value
        // is stored before the rest of onCreate continues.
        SharedPreferences.Editor edit = pref.edit();
        if(adCounter == 0)
        {
            edit.putInt("adcounter", 1);
            edit.commit();
        }

        if(adCounter == 1)
        {
            edit.putInt("adcounter", 2);
            edit.commit();


            // The object is created only on the opening that moves the counter to 2. On the other
            // two openings interstitialAd stays null.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            // Loading starts at creation. onBackPressed later checks isLoaded, so the ad shows
            // only if loading has finished by the time the user leaves.
            SharedHelpers.loadAd(interstitialAd);

        }

        // A stored 2 means the previous opening created the ad. This opening resets the counter to
        // 0 and makes no ad object.
        if(adCounter == 2)
        {
            edit.putInt("adcounter", 0);
            edit.commit();
        }

        // Matches the first mode entry, which the spinner starts on, so a calculation works before
        // the mode listener has run. The listener sets the same value for that entry.
        mode = "resistance";
        // These lookups must follow setContentView. Each id has to exist in the calc_led_resistor
        // layout for the listeners attached below to have a view.
        cleanButton = findViewById(R.id.button_clean_led_resistor);
        calcButton = findViewById(R.id.button_calc_led_resistor);
        backButton = findViewById(R.id.button_back_led_resistor);
        sourceVoltageEdit = findViewById(R.id.edittext_source_voltage_led_resistor);
        ledVoltageEdit = findViewById(R.id.edittext_led_voltage_led_resistor);
        ledCurrentEdit = findViewById(R.id.edittext_led_current_led_resistor);
        resistanceEdit = findViewById(R.id.edittext_resistance_led_resistor);
        modeSpinner = findViewById(R.id.spinner_led_resistor_0);
        sourceVoltageUnitSpinner = findViewById(R.id.spinner_led_resistor_source_voltage);
        ledVoltageUnitSpinner = findViewById(R.id.spinner_led_resistor_led_voltage);
        ledCurrentUnitSpinner = findViewById(R.id.spinner_led_resistor_led_current);
        resistanceUnitSpinner = findViewById(R.id.spinner_led_resistor_resistance);
        resultUnitSpinner = findViewById(R.id.spinner_result_led_resistor);
        powerUnitSpinner = findViewById(R.id.spinner_power_led_resistor);
        sourceVoltageLayout = findViewById(R.id.source_voltage_led_resistor);
        ledVoltageLayout = findViewById(R.id.led_voltage_led_resistor);
        ledCurrentLayout = findViewById(R.id.led_current_led_resistor);
        resistanceLayout = findViewById(R.id.resistance_led_resistor);
        resultTextView = findViewById(R.id.result_led_resistor_text);
        powerTextView = findViewById(R.id.result_power_led_resistor_text);

        // All four unit arrays list their eight entries in the same order: base unit, then pico,
        // nano, micro, milli, kilo, mega, giga. The string-matching chains in the click handler
        // and the index lookups into unitPowers both depend on that order, so the arrays and
        // unitPowers must change together.
        String[] resistanceUnits = new String[]{"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        String[] voltageUnits = new String[]{"Volt", "pV", "nV", "uV", "mV", "kV", "MV", "GV"};
        String[] currentUnits = new String[]{"Amper", "pA", "nA", "uA", "mA", "kA", "MA", "GA"};
        String[] powerUnits = new String[]{"Watt", "pW", "nW", "uW", "mW", "kW", "MW", "GW"};
        // The power of ten that each entry's index stands for in the conversion branches.
        int[] unitPowers = {0, -12, -9, -6, -3, 3, 6, 9};
        // A spinner position selects a mode by its text. The listener compares the selected item
        // against these same entries, so the text and the listener stay in step.
        String[] modes = new String[]{"Resistance", "Led Current", "Led Voltage", "Source Voltage"};

        // Generic adapters over the arrays. simple_spinner_item gives the closed look, and the
        // dropdown resource set below gives the open list.
        resistanceUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, resistanceUnits);
        voltageUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, voltageUnits);
        powerUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, powerUnits);
        currentUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, currentUnits);
        modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, modes);

        resistanceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voltageUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        powerUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currentUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Each spinner starts on its first entry, the base unit, so inputs whose unit is never
        // touched are read as Volt, Amper or Ohm.
        modeSpinner.setAdapter(modeAdapter);
        sourceVoltageUnitSpinner.setAdapter(voltageUnitAdapter);
        // Both voltage spinners share one adapter, which is safe because neither changes its list.
        ledVoltageUnitSpinner.setAdapter(voltageUnitAdapter);
        ledCurrentUnitSpinner.setAdapter(currentUnitAdapter);
        resistanceUnitSpinner.setAdapter(resistanceUnitAdapter);
        // Resistance units suit the starting resistance mode. The mode listener replaces this
        // adapter when another mode is chosen.
        resultUnitSpinner.setAdapter(resistanceUnitAdapter);
        // Power units are the same in every mode, since each formula gives power in watts before
        // rescaling.
        powerUnitSpinner.setAdapter(powerUnitAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without the ad counter check that onBackPressed makes.
                finish();
            }
        });


        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears all four inputs and both outputs but leaves the mode and every unit
                // selection as they are.
                sourceVoltageEdit.setText("");
                ledCurrentEdit.setText("");
                ledVoltageEdit.setText("");
                resistanceEdit.setText("");
                resultTextView.setText("");
                powerTextView.setText("");
            }
        });

        // Prepares the form for the chosen mode. It hides the row of the unknown, gives the result
        // spinner the matching units, stores the mode key and clears every field so numbers from
        // another mode are not carried over.
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Tests the selected text instead of the position i. The four ifs are independent,
                // but the entries differ, so only one can match.
                if(modeSpinner.getSelectedItem().toString().contentEquals(modes[0])){
                    sourceVoltageLayout.setVisibility(View.VISIBLE);
                    ledVoltageLayout.setVisibility(View.VISIBLE);
                    ledCurrentLayout.setVisibility(View.VISIBLE);
                    // In resistance mode the resistance is the unknown, so its row is removed and
                    // the result spinner gets ohm-based units.
                    resistanceLayout.setVisibility(View.GONE);
                    resultUnitSpinner.setAdapter(resistanceUnitAdapter);
                    mode = "resistance";
                    sourceVoltageEdit.setText("");
                    ledCurrentEdit.setText("");
                    ledVoltageEdit.setText("");
                    resistanceEdit.setText("");
                    resultTextView.setText("");
                    powerTextView.setText("");
                }

                if(modeSpinner.getSelectedItem().toString().contentEquals(modes[1])){
                    sourceVoltageLayout.setVisibility(View.VISIBLE);
                    ledVoltageLayout.setVisibility(View.VISIBLE);
                    // The current row is hidden because the current is what this mode computes.
                    // Its result spinner lists current units.
                    ledCurrentLayout.setVisibility(View.GONE);
                    resistanceLayout.setVisibility(View.VISIBLE);
                    resultUnitSpinner.setAdapter(currentUnitAdapter);
                    mode = "led_current";
                    sourceVoltageEdit.setText("");
                    ledCurrentEdit.setText("");
                    ledVoltageEdit.setText("");
                    resistanceEdit.setText("");
                    resultTextView.setText("");
                    powerTextView.setText("");
                }

                if(modeSpinner.getSelectedItem().toString().contentEquals(modes[2])){
                    sourceVoltageLayout.setVisibility(View.VISIBLE);
                    // The LED voltage is the unknown here. The result spinner reuses the shared
                    // voltage adapter.
                    ledVoltageLayout.setVisibility(View.GONE);
                    ledCurrentLayout.setVisibility(View.VISIBLE);
                    resistanceLayout.setVisibility(View.VISIBLE);
                    resultUnitSpinner.setAdapter(voltageUnitAdapter);
                    mode = "led_voltage";
                    sourceVoltageEdit.setText("");
                    ledCurrentEdit.setText("");
                    ledVoltageEdit.setText("");
                    resistanceEdit.setText("");
                    resultTextView.setText("");
                    powerTextView.setText("");
                }

                if(modeSpinner.getSelectedItem().toString().contentEquals(modes[3])){
                    // The source row is hidden because the source voltage is the result. The three
                    // remaining rows are the inputs the formula uses.
                    sourceVoltageLayout.setVisibility(View.GONE);
                    ledVoltageLayout.setVisibility(View.VISIBLE);
                    ledCurrentLayout.setVisibility(View.VISIBLE);
                    resistanceLayout.setVisibility(View.VISIBLE);
                    resultUnitSpinner.setAdapter(voltageUnitAdapter);
                    mode = "source_voltage";
                    sourceVoltageEdit.setText("");
                    ledCurrentEdit.setText("");
                    ledVoltageEdit.setText("");
                    resistanceEdit.setText("");
                    resultTextView.setText("");
                    powerTextView.setText("");
                }

            }

            // With no selection there is nothing to update, and mode keeps its last value.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A long press on the result copies the shown text, unit included. Returning false leaves
        // the event unconsumed, so other long-click handling on the view may still run.
        resultTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(),"Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                SharedHelpers.copyToClipboard(resultTextView, "", cm);
                return false;
            }
        });

        // Works the same way as the result handler, but for the power text.
        powerTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(),"Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                SharedHelpers.copyToClipboard(powerTextView, "", cm);
                return false;
            }
        });

        // Runs one calculation per click. It reads every unit and text, branches on mode, checks
        // that the mode's three inputs are filled, then scales, computes, rescales and displays
        // the result and power.
        calcButton.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View view) {
                    // A field holding only a decimal point is not empty but is no number: its parse
                    // throws, and the catch below shows a toast in place of a crash.
                    try {

                    // All six unit names are read on each click, including the one for the hidden
                    // row, so the chains below always see the current selections.
                    sourceVoltageUnit = sourceVoltageUnitSpinner.getSelectedItem().toString();
                    ledVoltageUnit = ledVoltageUnitSpinner.getSelectedItem().toString();
                    ledCurrentUnit = ledCurrentUnitSpinner.getSelectedItem().toString();
                    resistanceUnit = resistanceUnitSpinner.getSelectedItem().toString();
                    resultUnit = resultUnitSpinner.getSelectedItem().toString();
                    powerUnit = powerUnitSpinner.getSelectedItem().toString();
                    // Texts are captured for all four fields, although each mode reads only three.
                    resistanceText = resistanceEdit.getText();
                    ledCurrentText = ledCurrentEdit.getText();
                    ledVoltageText = ledVoltageEdit.getText();
                    sourceVoltageText = sourceVoltageEdit.getText();

                    // Pattern #.#### prints at most four decimals and drops trailing zeros,
                    // rounding half-even. 150.123456 shows as 150.1235 and 0.06 as 0.06, while
                    // anything below 0.00005 in the chosen unit prints as 0.
                    DecimalFormat decimalFormat = new DecimalFormat("#.####");

                    // Each mode branch takes the same steps: check its three inputs in order,
                    // toast for the first empty one, compare voltages where both are inputs, then
                    // convert, compute, rescale and show.
                    if(mode.contentEquals("resistance")){

                        // The checks stop at the first empty field, so a single toast names one
                        // field at a time.
                        if(SharedHelpers.textEquals(sourceVoltageEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Source Voltage!", Toast.LENGTH_SHORT).show();
                        }
                        else if(SharedHelpers.textEquals(ledVoltageEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Led Voltage!", Toast.LENGTH_SHORT).show();
                        }
                        else if(SharedHelpers.textEquals(ledCurrentEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Led Current!", Toast.LENGTH_SHORT).show();
                        }
                        else if(SharedHelpers.powTimes(10, unitPowers[sourceVoltageUnitSpinner.getSelectedItemPosition()], Double.parseDouble(sourceVoltageText.toString()))
                                < SharedHelpers.powTimes(10, unitPowers[ledVoltageUnitSpinner.getSelectedItemPosition()], SharedHelpers.toDouble(ledVoltageText))) {
                            // Reached when the source, scaled by the power for its spinner
                            // position, is below the LED voltage scaled the same way. For example,
                            // 5 V against 2000 mV compares 5 with 2000 times ten to the minus
                            // three. Equal voltages pass the check and give a resistance of 0. The
                            // source text goes through Double.parseDouble here, so a non-number
                            // ends in the catch's toast.
                            Toast.makeText(getApplicationContext(), "Source voltage must be larger than led voltage!", Toast.LENGTH_SHORT).show();
                        }
                        else{

                            // Each scaled value starts as the raw number, and a unit chain below
                            // then overwrites it. If a unit name matched no entry, the raw number
                            // would remain.
                            scaledLedCurrent = SharedHelpers.toDouble(ledCurrentText);
                            scaledLedVoltage = SharedHelpers.toDouble(ledVoltageText);
                            scaledSourceVoltage = SharedHelpers.toDouble(sourceVoltageText);
                            rawSourceVoltage = SharedHelpers.toDouble(sourceVoltageText);
                            rawLedCurrent = SharedHelpers.toDouble(ledCurrentText);
                            rawLedVoltage = SharedHelpers.toDouble(ledVoltageText);

                            // Volt needs no scaling. The pico and nano branches multiply by
                            // Math.pow directly, and the others pass the exponent for the same
                            // position to powTimes. For example, 5000000000 nV times ten to the
                            // minus nine is 5 V.
                            if(sourceVoltageUnit.contentEquals(voltageUnits[0])){
                                scaledSourceVoltage = rawSourceVoltage;
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[1])){
                                scaledSourceVoltage = rawSourceVoltage*Math.pow(10, -12);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[2])){
                                scaledSourceVoltage = rawSourceVoltage*Math.pow(10, -9);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[3])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -6, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[4])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -3, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[5])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 3, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[6])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 6, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[7])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 9, rawSourceVoltage);
                            }


                            // The current chain uses the same exponents in the same order as the
                            // voltage chain, from Amper at 0 and pA at -12 up to GA at 9.
                            if(ledCurrentUnit.contentEquals(currentUnits[0])){
                                scaledLedCurrent = rawLedCurrent;
                            }

                            else if(ledCurrentUnit.contentEquals(currentUnits[1])){
                                scaledLedCurrent = SharedHelpers.powTimes(10, -12, rawLedCurrent);
                            }

                            else if(ledCurrentUnit.contentEquals(currentUnits[2])){
                                scaledLedCurrent = SharedHelpers.powTimes(10, -9, rawLedCurrent);
                            }

                            else if(ledCurrentUnit.contentEquals(currentUnits[3])){
                                scaledLedCurrent = SharedHelpers.powTimes(10, -6, rawLedCurrent);
                            }

                            else if(ledCurrentUnit.contentEquals(currentUnits[4])){
                                scaledLedCurrent = SharedHelpers.powTimes(10, -3, rawLedCurrent);
                            }

                            else if(ledCurrentUnit.contentEquals(currentUnits[5])){
                                scaledLedCurrent = SharedHelpers.powTimes(10, 3, rawLedCurrent);
                            }

                            else if(ledCurrentUnit.contentEquals(currentUnits[6])){
                                scaledLedCurrent = SharedHelpers.powTimes(10, 6, rawLedCurrent);
                            }

                            else if(ledCurrentUnit.contentEquals(currentUnits[7])){
                                scaledLedCurrent = SharedHelpers.powTimes(10, 9, rawLedCurrent);
                            }

                            // The order of the three chains does not matter, because each writes
                            // only its own scaled field.
                            if(ledVoltageUnit.contentEquals(voltageUnits[0])){
                                scaledLedVoltage = rawLedVoltage;
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[1])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, -12, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[2])){
                                scaledLedVoltage = (SharedHelpers.powTimes(10, -9, rawLedVoltage));
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[3])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, -6, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[4])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, -3, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[5])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, 3, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[6])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, 6, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[7])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, 9, rawLedVoltage);
                            }

                            // Resistor drop divided by current: with 5 V, 2 V and 0.02 A this is 3
                            // / 0.02 = 150 Ohm. A zero current makes the double division give
                            // infinity or NaN instead of throwing, so no toast appears for it.
                            resultValue = (scaledSourceVoltage-scaledLedVoltage)/scaledLedCurrent;
                            // The power in the resistor is its voltage drop times the current, so
                            // 3 × 0.02 = 0.06 W for the same inputs.
                            powerValue = (scaledSourceVoltage-scaledLedVoltage)*scaledLedCurrent;
                            // Keeps the base-unit figures so each output chain scales from the
                            // unconverted value.
                            resultValueCopy = resultValue;
                            powerValueCopy = powerValue;

                            // The output exponents are the negatives of the input ones, pOhm 12
                            // down to GOhm -9, so they turn a base value into the selected unit.
                            // 150 Ohm shown in kOhm passes -3, the mirror of the 3 kOhm gets as an
                            // input.
                            if(resultUnit.contentEquals(resistanceUnits[0])){
                                resultValue = resultValueCopy;
                            }

                            else if(resultUnit.contentEquals(resistanceUnits[1])){
                                resultValue = SharedHelpers.powTimes(10, 12, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(resistanceUnits[2])){
                                resultValue = SharedHelpers.powTimes(10, 9, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(resistanceUnits[3])){
                                resultValue = SharedHelpers.powTimes(10, 6, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(resistanceUnits[4])){
                                resultValue = SharedHelpers.powTimes(10, 3, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(resistanceUnits[5])){
                                resultValue = SharedHelpers.powTimes(10, -3, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(resistanceUnits[6])){
                                resultValue = SharedHelpers.powTimes(10, -6, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(resistanceUnits[7])){
                                resultValue = SharedHelpers.powTimes(10, -9, resultValueCopy);
                            }

                            // Power uses the same mirrored exponents, so a watt figure shown in mW
                            // passes 3 and one shown in kW passes -3.
                            if(powerUnit.contentEquals(powerUnits[0])){
                                powerValue = powerValueCopy;
                            }

                            else if(powerUnit.contentEquals(powerUnits[1])){
                                powerValue = SharedHelpers.powTimes(10, 12, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[2])){
                                powerValue = SharedHelpers.powTimes(10, 9, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[3])){
                                powerValue = SharedHelpers.powTimes(10, 6, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[4])){
                                powerValue = SharedHelpers.powTimes(10, 3, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[5])){
                                powerValue = SharedHelpers.powTimes(10, -3, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[6])){
                                powerValue = SharedHelpers.powTimes(10, -6, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[7])){
                                powerValue = SharedHelpers.powTimes(10, -9, powerValueCopy);
                            }

                            // Joins the number and the unit name with one space, giving text such
                            // as 150 Ohm.
                            String resultValueText = decimalFormat.format(resultValue);
                            String powerValueText = decimalFormat.format(powerValue);
                            String resultValueText2 = resultValueText + " " + resultUnit;
                            String powerValueText2 = powerValueText + " " + powerUnit;
                            resultTextView.setText(resultValueText2);
                            powerTextView.setText(powerValueText2);
                        }
                        hideKeyboardFor(calc_led_resistor_activity.this);
                    }

                    else if(mode.contentEquals("led_current")){

                        // The checks follow this mode's visible rows: source, LED voltage, then
                        // resistance.
                        if(SharedHelpers.textEquals(sourceVoltageEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Source Voltage!", Toast.LENGTH_SHORT).show();
                        }
                        else if(SharedHelpers.textEquals(ledVoltageEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Led Voltage!", Toast.LENGTH_SHORT).show();
                        }
                        else if(SharedHelpers.textEquals(resistanceEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Resistance!", Toast.LENGTH_SHORT).show();
                        }

                        else if(SharedHelpers.powTimes(10, unitPowers[sourceVoltageUnitSpinner.getSelectedItemPosition()], Double.parseDouble(sourceVoltageText.toString()))
                                < SharedHelpers.powTimes(10, unitPowers[ledVoltageUnitSpinner.getSelectedItemPosition()], SharedHelpers.toDouble(ledVoltageText))) {
                            // This is the same voltage-order check as the resistance mode. It also
                            // parses the source text with Double.parseDouble, so a non-number
                            // there ends in the catch's toast.
                            Toast.makeText(getApplicationContext(), "Source voltage must be larger than led voltage!", Toast.LENGTH_SHORT).show();
                        }
                        else{

                            // Resistance takes the place of current as an input here. The current
                            // field's text is captured but never used.
                            scaledResistance = SharedHelpers.toDouble(resistanceText);
                            scaledLedVoltage = SharedHelpers.toDouble(ledVoltageText);
                            scaledSourceVoltage = SharedHelpers.toDouble(sourceVoltageText);
                            rawSourceVoltage = SharedHelpers.toDouble(sourceVoltageText);
                            rawResistance = SharedHelpers.toDouble(resistanceText);
                            rawLedVoltage = SharedHelpers.toDouble(ledVoltageText);

                            if(sourceVoltageUnit.contentEquals(voltageUnits[0])){
                                scaledSourceVoltage = rawSourceVoltage;
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[1])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -12, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[2])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -9, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[3])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -6, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[4])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -3, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[5])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 3, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[6])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 6, rawSourceVoltage);
                            }

                            else if(sourceVoltageUnit.contentEquals(voltageUnits[7])){
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 9, rawSourceVoltage);
                            }


                            // Resistance chain, in the order of resistanceUnits: Ohm 0, pOhm -12,
                            // nOhm -9, uOhm -6, mOhm -3, kOhm 3, MOhm 6, GOhm 9.
                            if(resistanceUnit.contentEquals(resistanceUnits[0])){
                                scaledResistance = rawResistance;
                            }

                            else if(resistanceUnit.contentEquals(resistanceUnits[1])){
                                scaledResistance = SharedHelpers.powTimes(10, -12, rawResistance);
                            }

                            else if(resistanceUnit.contentEquals(resistanceUnits[2])){
                                scaledResistance = SharedHelpers.powTimes(10, -9, rawResistance);
                            }

                            else if(resistanceUnit.contentEquals(resistanceUnits[3])){
                                scaledResistance = SharedHelpers.powTimes(10, -6, rawResistance);
                            }

                            else if(resistanceUnit.contentEquals(resistanceUnits[4])){
                                scaledResistance = SharedHelpers.powTimes(10, -3, rawResistance);
                            }

                            else if(resistanceUnit.contentEquals(resistanceUnits[5])){
                                scaledResistance = SharedHelpers.powTimes(10, 3, rawResistance);
                            }

                            else if(resistanceUnit.contentEquals(resistanceUnits[6])){
                                scaledResistance = SharedHelpers.powTimes(10, 6, rawResistance);
                            }

                            else if(resistanceUnit.contentEquals(resistanceUnits[7])){
                                scaledResistance = SharedHelpers.powTimes(10, 9, rawResistance);
                            }

                            if(ledVoltageUnit.contentEquals(voltageUnits[0])){
                                scaledLedVoltage = rawLedVoltage;
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[1])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, -12, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[2])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, -9, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[3])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, -6, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[4])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, -3, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[5])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, 3, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[6])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, 6, rawLedVoltage);
                            }

                            else if(ledVoltageUnit.contentEquals(voltageUnits[7])){
                                scaledLedVoltage = SharedHelpers.powTimes(10, 9, rawLedVoltage);
                            }

                            // Current through the resistor: 3 V / 150 Ohm = 0.02 A. A zero
                            // resistance gives an infinite or NaN double, which is then formatted
                            // rather than reported.
                            resultValue = (scaledSourceVoltage-scaledLedVoltage)/scaledResistance;
                            // Reads the base-unit current before the result chain below rescales
                            // resultValue, so the power comes out in watts: 3 × 0.02 = 0.06 W.
                            // Moving this line after that chain would multiply mixed units.
                            powerValue = (scaledSourceVoltage-scaledLedVoltage)*resultValue;
                            resultValueCopy = resultValue;
                            powerValueCopy = powerValue;

                            // Matched against currentUnits because the mode listener put
                            // currentUnitAdapter on the result spinner. 0.02 A shown in mA passes
                            // 3.
                            if(resultUnit.contentEquals(currentUnits[0])){
                                resultValue = resultValueCopy;
                            }

                            else if(resultUnit.contentEquals(currentUnits[1])){
                                resultValue = SharedHelpers.powTimes(10, 12, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(currentUnits[2])){
                                resultValue = SharedHelpers.powTimes(10, 9, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(currentUnits[3])){
                                resultValue = SharedHelpers.powTimes(10, 6, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(currentUnits[4])){
                                resultValue = SharedHelpers.powTimes(10, 3, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(currentUnits[5])){
                                resultValue = SharedHelpers.powTimes(10, -3, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(currentUnits[6])){
                                resultValue = SharedHelpers.powTimes(10, -6, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(currentUnits[7])){
                                resultValue = SharedHelpers.powTimes(10, -9, resultValueCopy);
                            }

                            // This is the same power rescale as in the other modes, applied to the
                            // base-unit copy.
                            if(powerUnit.contentEquals(powerUnits[0])){
                                powerValue = powerValueCopy;
                            }

                            else if(powerUnit.contentEquals(powerUnits[1])){
                                powerValue = SharedHelpers.powTimes(10, 12, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[2])){
                                powerValue = SharedHelpers.powTimes(10, 9, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[3])){
                                powerValue = SharedHelpers.powTimes(10, 6, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[4])){
                                powerValue = SharedHelpers.powTimes(10, 3, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[5])){
                                powerValue = SharedHelpers.powTimes(10, -3, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[6])){
                                powerValue = SharedHelpers.powTimes(10, -6, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[7])){
                                powerValue = SharedHelpers.powTimes(10, -9, powerValueCopy);
                            }

                            // The result text carries a current unit in this mode, for example
                            // 0.02 Amper.
                            String resultValueText = decimalFormat.format(resultValue);
                            String powerValueText = decimalFormat.format(powerValue);
                            String resultValueText2 = resultValueText + " " + resultUnit;
                            String powerValueText2 = powerValueText + " " + powerUnit;
                            resultTextView.setText(resultValueText2);
                            powerTextView.setText(powerValueText2);


                        }
                        hideKeyboardFor(calc_led_resistor_activity.this);
                    }

                    else if(mode.contentEquals("led_voltage")){

                        if(SharedHelpers.textEquals(sourceVoltageEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Source Voltage!", Toast.LENGTH_SHORT).show();
                        }

                        else if(SharedHelpers.textEquals(resistanceEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Resistance!", Toast.LENGTH_SHORT).show();
                        }

                        else if(SharedHelpers.textEquals(ledCurrentEdit, "")){
                            Toast.makeText(getApplicationContext(),"Please enter Led Current!", Toast.LENGTH_SHORT).show();
                        }

                        else {

                            // The LED voltage field is not read in this mode. Only the source,
                            // resistance and current are scaled.
                            scaledResistance = SharedHelpers.toDouble(resistanceText);
                            scaledLedCurrent = SharedHelpers.toDouble(ledCurrentText);
                            scaledSourceVoltage = SharedHelpers.toDouble(sourceVoltageText);
                            rawSourceVoltage = SharedHelpers.toDouble(sourceVoltageText);
                            rawResistance = SharedHelpers.toDouble(resistanceText);
                            rawLedCurrent = SharedHelpers.toDouble(ledCurrentText);

                            // The source scaling has the same exponents as in the other modes,
                            // written here as a chained else-if.
                            if (sourceVoltageUnit.contentEquals(voltageUnits[0])) {
                                scaledSourceVoltage = rawSourceVoltage;
                            } else if (sourceVoltageUnit.contentEquals(voltageUnits[1])) {
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -12, rawSourceVoltage);
                            } else if (sourceVoltageUnit.contentEquals(voltageUnits[2])) {
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -9, rawSourceVoltage);
                            } else if (sourceVoltageUnit.contentEquals(voltageUnits[3])) {
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -6, rawSourceVoltage);
                            } else if (sourceVoltageUnit.contentEquals(voltageUnits[4])) {
                                scaledSourceVoltage = SharedHelpers.powTimes(10, -3, rawSourceVoltage);
                            } else if (sourceVoltageUnit.contentEquals(voltageUnits[5])) {
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 3, rawSourceVoltage);
                            } else if (sourceVoltageUnit.contentEquals(voltageUnits[6])) {
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 6, rawSourceVoltage);
                            } else if (sourceVoltageUnit.contentEquals(voltageUnits[7])) {
                                scaledSourceVoltage = SharedHelpers.powTimes(10, 9, rawSourceVoltage);
                            }


                            // Resistance scaling, the same table as in the current mode.
                            if (resistanceUnit.contentEquals(resistanceUnits[0])) {
                                scaledResistance = rawResistance;
                            } else if (resistanceUnit.contentEquals(resistanceUnits[1])) {
                                scaledResistance = SharedHelpers.powTimes(10, -12, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[2])) {
                                scaledResistance = SharedHelpers.powTimes(10, -9, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[3])) {
                                scaledResistance = SharedHelpers.powTimes(10, -6, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[4])) {
                                scaledResistance = SharedHelpers.powTimes(10, -3, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[5])) {
                                scaledResistance = SharedHelpers.powTimes(10, 3, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[6])) {
                                scaledResistance = SharedHelpers.powTimes(10, 6, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[7])) {
                                scaledResistance = SharedHelpers.powTimes(10, 9, rawResistance);
                            }

                            // Current scaling by the position-matched power, Amper through GA.
                            if (ledCurrentUnit.contentEquals(currentUnits[0])) {
                                scaledLedCurrent = rawLedCurrent;
                            } else if (ledCurrentUnit.contentEquals(currentUnits[1])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -12, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[2])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -9, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[3])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -6, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[4])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -3, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[5])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, 3, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[6])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, 6, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[7])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, 9, rawLedCurrent);
                            }

                            // The LED voltage is what remains of the source after the resistor
                            // drop I·R: 5 − 0.02 × 150 = 2 V. If the drop is larger than the
                            // source, the result is negative and is shown as it is.
                            resultValue = scaledSourceVoltage-(scaledLedCurrent*scaledResistance);
                            // Source minus the LED voltage gives back the drop I·R, so this equals
                            // I²R: (5 − 2) × 0.02 = 0.06 W. It must read resultValue before the
                            // voltage chain rescales it.
                            powerValue = (scaledSourceVoltage-resultValue)*scaledLedCurrent;
                            resultValueCopy = resultValue;
                            powerValueCopy = powerValue;

                            // Voltage output chain with mirrored exponents. In this mode the
                            // result spinner holds voltageUnitAdapter, so the names come from
                            // voltageUnits.
                            if(resultUnit.contentEquals(voltageUnits[0])){
                                resultValue = resultValueCopy;
                            }

                            else if(resultUnit.contentEquals(voltageUnits[1])){
                                resultValue = SharedHelpers.powTimes(10, 12, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(voltageUnits[2])){
                                resultValue = SharedHelpers.powTimes(10, 9, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(voltageUnits[3])){
                                resultValue = SharedHelpers.powTimes(10, 6, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(voltageUnits[4])){
                                resultValue = SharedHelpers.powTimes(10, 3, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(voltageUnits[5])){
                                resultValue = SharedHelpers.powTimes(10, -3, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(voltageUnits[6])){
                                resultValue = SharedHelpers.powTimes(10, -6, resultValueCopy);
                            }

                            else if(resultUnit.contentEquals(voltageUnits[7])){
                                resultValue = SharedHelpers.powTimes(10, -9, resultValueCopy);
                            }

                            // Power rescale from the base-unit copy, the same as in the other
                            // branches.
                            if(powerUnit.contentEquals(powerUnits[0])){
                                powerValue = powerValueCopy;
                            }

                            else if(powerUnit.contentEquals(powerUnits[1])){
                                powerValue = SharedHelpers.powTimes(10, 12, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[2])){
                                powerValue = SharedHelpers.powTimes(10, 9, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[3])){
                                powerValue = SharedHelpers.powTimes(10, 6, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[4])){
                                powerValue = SharedHelpers.powTimes(10, 3, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[5])){
                                powerValue = SharedHelpers.powTimes(10, -3, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[6])){
                                powerValue = SharedHelpers.powTimes(10, -6, powerValueCopy);
                            }

                            else if(powerUnit.contentEquals(powerUnits[7])){
                                powerValue = SharedHelpers.powTimes(10, -9, powerValueCopy);
                            }

                            // The result shows an LED voltage with a voltage unit name, such as 2
                            // Volt.
                            String resultValueText = decimalFormat.format(resultValue);
                            String powerValueText = decimalFormat.format(powerValue);
                            String resultValueText2 = resultValueText + " " + resultUnit;
                            String powerValueText2 = powerValueText + " " + powerUnit;
                            resultTextView.setText(resultValueText2);
                            powerTextView.setText(powerValueText2);


                        }
                        hideKeyboardFor(calc_led_resistor_activity.this);
                    }

                    else if(mode.contentEquals("source_voltage")) {

                        // Only the resistance, LED voltage and current are required. The source
                        // row is hidden and its text is not read here.
                        if (SharedHelpers.textEquals(resistanceEdit, "")) {
                            Toast.makeText(getApplicationContext(), "Please enter Resistance!", Toast.LENGTH_SHORT).show();
                        } else if (SharedHelpers.textEquals(ledVoltageEdit, "")) {
                            Toast.makeText(getApplicationContext(), "Please enter Led Voltage!", Toast.LENGTH_SHORT).show();
                        } else if (SharedHelpers.textEquals(ledCurrentEdit, "")) {
                            Toast.makeText(getApplicationContext(), "Please enter Led Current!", Toast.LENGTH_SHORT).show();
                        }

                        else {

                            scaledResistance = SharedHelpers.toDouble(resistanceText);
                            scaledLedCurrent = SharedHelpers.toDouble(ledCurrentText);
                            scaledLedVoltage = SharedHelpers.toDouble(ledVoltageText);
                            rawLedVoltage = SharedHelpers.toDouble(ledVoltageText);
                            rawResistance = SharedHelpers.toDouble(resistanceText);
                            rawLedCurrent = SharedHelpers.toDouble(ledCurrentText);

                            // LED voltage scaling, from Volt at 0 through GV at 9.
                            if (ledVoltageUnit.contentEquals(voltageUnits[0])) {
                                scaledLedVoltage = rawLedVoltage;
                            } else if (ledVoltageUnit.contentEquals(voltageUnits[1])) {
                                scaledLedVoltage = SharedHelpers.powTimes(10, -12, rawLedVoltage);
                            } else if (ledVoltageUnit.contentEquals(voltageUnits[2])) {
                                scaledLedVoltage = SharedHelpers.powTimes(10, -9, rawLedVoltage);
                            } else if (ledVoltageUnit.contentEquals(voltageUnits[3])) {
                                scaledLedVoltage = SharedHelpers.powTimes(10, -6, rawLedVoltage);
                            } else if (ledVoltageUnit.contentEquals(voltageUnits[4])) {
                                scaledLedVoltage = SharedHelpers.powTimes(10, -3, rawLedVoltage);
                            } else if (ledVoltageUnit.contentEquals(voltageUnits[5])) {
                                scaledLedVoltage = SharedHelpers.powTimes(10, 3, rawLedVoltage);
                            } else if (ledVoltageUnit.contentEquals(voltageUnits[6])) {
                                scaledLedVoltage = SharedHelpers.powTimes(10, 6, rawLedVoltage);
                            } else if (ledVoltageUnit.contentEquals(voltageUnits[7])) {
                                scaledLedVoltage = SharedHelpers.powTimes(10, 9, rawLedVoltage);
                            }


                            // The resistance table is the same as in the two previous modes.
                            if (resistanceUnit.contentEquals(resistanceUnits[0])) {
                                scaledResistance = rawResistance;
                            } else if (resistanceUnit.contentEquals(resistanceUnits[1])) {
                                scaledResistance = SharedHelpers.powTimes(10, -12, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[2])) {
                                scaledResistance = SharedHelpers.powTimes(10, -9, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[3])) {
                                scaledResistance = SharedHelpers.powTimes(10, -6, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[4])) {
                                scaledResistance = SharedHelpers.powTimes(10, -3, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[5])) {
                                scaledResistance = SharedHelpers.powTimes(10, 3, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[6])) {
                                scaledResistance = SharedHelpers.powTimes(10, 6, rawResistance);
                            } else if (resistanceUnit.contentEquals(resistanceUnits[7])) {
                                scaledResistance = SharedHelpers.powTimes(10, 9, rawResistance);
                            }

                            // The current table matches the other modes.
                            if (ledCurrentUnit.contentEquals(currentUnits[0])) {
                                scaledLedCurrent = rawLedCurrent;
                            } else if (ledCurrentUnit.contentEquals(currentUnits[1])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -12, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[2])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -9, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[3])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -6, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[4])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, -3, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[5])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, 3, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[6])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, 6, rawLedCurrent);
                            } else if (ledCurrentUnit.contentEquals(currentUnits[7])) {
                                scaledLedCurrent = SharedHelpers.powTimes(10, 9, rawLedCurrent);
                            }

                            // The source voltage is the LED voltage plus the resistor drop: 2 +
                            // 0.02 × 150 = 5 V.
                            resultValue = (scaledLedVoltage + (scaledLedCurrent * scaledResistance));
                            // Subtracting the LED voltage again leaves the drop I·R, so the power
                            // is 3 × 0.02 = 0.06 W. It must read resultValue before the unit chain
                            // below rescales it.
                            powerValue = (resultValue - scaledLedVoltage)*scaledLedCurrent;
                            resultValueCopy = resultValue;
                            powerValueCopy = powerValue;


                            // The source voltage is shown in the unit picked on the result
                            // spinner, which holds voltage units in this mode.
                            if (resultUnit.contentEquals(voltageUnits[0])) {
                                resultValue = resultValueCopy;
                            }

                            else if (resultUnit.contentEquals(voltageUnits[1])) {
                                resultValue = SharedHelpers.powTimes(10, 12, resultValueCopy);
                            } else if (resultUnit.contentEquals(voltageUnits[2])) {
                                resultValue = SharedHelpers.powTimes(10, 9, resultValueCopy);
                            } else if (resultUnit.contentEquals(voltageUnits[3])) {
                                resultValue = SharedHelpers.powTimes(10, 6, resultValueCopy);
                            } else if (resultUnit.contentEquals(voltageUnits[4])) {
                                resultValue = SharedHelpers.powTimes(10, 3, resultValueCopy);
                            } else if (resultUnit.contentEquals(voltageUnits[5])) {
                                resultValue = SharedHelpers.powTimes(10, -3, resultValueCopy);
                            } else if (resultUnit.contentEquals(voltageUnits[6])) {
                                resultValue = SharedHelpers.powTimes(10, -6, resultValueCopy);
                            } else if (resultUnit.contentEquals(voltageUnits[7])) {
                                resultValue = SharedHelpers.powTimes(10, -9, resultValueCopy);
                            }

                            // The power rescale comes last, once the base value has been saved in
                            // powerValueCopy.
                            if (powerUnit.contentEquals(powerUnits[0])) {
                                powerValue = powerValueCopy;
                            }

                            else if (powerUnit.contentEquals(powerUnits[1])) {
                                powerValue = SharedHelpers.powTimes(10, 12, powerValueCopy);
                            } else if (powerUnit.contentEquals(powerUnits[2])) {
                                powerValue = SharedHelpers.powTimes(10, 9, powerValueCopy);
                            } else if (powerUnit.contentEquals(powerUnits[3])) {
                                powerValue = SharedHelpers.powTimes(10, 6, powerValueCopy);
                            } else if (powerUnit.contentEquals(powerUnits[4])) {
                                powerValue = SharedHelpers.powTimes(10, 3, powerValueCopy);
                            } else if (powerUnit.contentEquals(powerUnits[5])) {
                                powerValue = SharedHelpers.powTimes(10, -3, powerValueCopy);
                            } else if (powerUnit.contentEquals(powerUnits[6])) {
                                powerValue = SharedHelpers.powTimes(10, -6, powerValueCopy);
                            } else if (powerUnit.contentEquals(powerUnits[7])) {
                                powerValue = SharedHelpers.powTimes(10, -9, powerValueCopy);
                            }

                            // Produces the final pair of texts, for example 5 Volt and 0.06 Watt
                            // for the worked inputs.
                            String resultValueText = decimalFormat.format(resultValue);
                            String powerValueText = decimalFormat.format(powerValue);
                            String resultValueText2 = resultValueText + " " + resultUnit;
                            String powerValueText2 = powerValueText + " " + powerUnit;
                            resultTextView.setText(resultValueText2);
                            powerTextView.setText(powerValueText2);


                        }

                        // Every mode's branch ends with this call. It runs whether or not the
                        // inputs passed the checks.
                        hideKeyboardFor(calc_led_resistor_activity.this);
                    }
                    } catch (NumberFormatException e) {
                        Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                    }
            }
        });

    }
}
