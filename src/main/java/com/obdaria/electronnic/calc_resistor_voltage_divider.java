/*
 * Implements a resistor voltage divider calculator screen that solves for Vout, R1, R2 or Vin from
 * the other three quantities, each entered with a metric-prefix unit. The mode spinner picks the
 * unknown, relabels the three shared inputs and binds voltage or ohm unit lists to the unit
 * spinners. The calculate handler then parses the texts, scales each to volts or ohms, applies the
 * divider relation for the stored mode and rescales the answer into the result spinner's unit. A
 * counter in shared preferences, stepped on every creation, decides when an interstitial ad is
 * loaded here and shown on the system back press. A calculation reads the mode string and unit
 * adapters that only the mode listener sets, so that listener has to have run first.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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

import com.google.android.gms.ads.InterstitialAd;
import core.support.outline.helpers.OutlineHelpers;

import java.text.DecimalFormat;

/**
 * Keeps widgets, adapters and the values of the last calculation as fields, so the anonymous
 * listeners built in onCreate all read and write the same state.
 */
public class calc_resistor_voltage_divider extends Activity {
    public TextView resultTopic, resultText;
    public EditText vinInput, r1Input, r2Input;
    public Spinner modeSpinner, vinUnitSpinner, r1UnitSpinner, r2UnitSpinner, resultUnitSpinner;
    public Button backButton, calcButton, cleanButton;
    /**
     * Mode index as text, "0" to "3", in comboElements order. Only the mode spinner listener
     * assigns it, so it is null until that listener has run, and the calculate handler compares it
     * with contentEquals.
     */
    public String mode;

    /**
     * Assigned only in onCreate when the stored counter reads 1, so in an instance created at
     * counter 0 or 2 this stays null.
     */
    public InterstitialAd mInterstitialAd;

    /**
     * modeAdapter is bound once to the mode spinner. ohmAdapter and voltageUnitAdapter are swapped
     * onto the unit spinners by the mode listener, so which unit list a spinner shows depends on
     * the current mode.
     */
    public ArrayAdapter modeAdapter, ohmAdapter, voltageUnitAdapter;

    /**
     * Scratch values of the last calculation. Each Raw holds the number as typed, each Value the
     * same number scaled to volts or ohms, lastResult the answer in base units and resultValue
     * that answer in the result unit. The names follow mode 0; in other modes the inputs are
     * relabelled, so r1Value or r2Value may hold another quantity, as noted in each branch.
     */
    public Double vinValue, vinRaw, r1Value, r1Raw, r2Value, r2Raw, resultValue, lastResult;

    /**
     * Hides the soft keyboard for whichever view of the activity holds focus. With no focused view
     * there is no window token to pass, so it does nothing.
     */
    public static void hideKeyboard(calc_resistor_voltage_divider activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the interstitial only when the stored counter reads 2, the value onCreate writes in
     * the same step that creates and starts loading the ad. isLoaded skips a load that has not
     * finished yet, and the screen closes in every case.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences preferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adCounter = preferences.getInt("adcounter", 0);

        if (adCounter == 2) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        // The on-screen back button calls finish directly, so only the system back press reaches
        // the ad check above.
        finish();
    }

    /**
     * Builds the unit tables, steps the ad counter, binds the widgets and installs every listener;
     * nothing is calculated here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_resistor_voltage_divider);

        // Order matters: the mode listener maps spinner positions 0 to 3 onto these labels and
        // onto the mode strings "0" to "3".
        String[] comboElements = {"Vout", "R1", "R2", "Vin"};
        // Both unit lists share one order, plain unit first, then p, n, u, m, k, M, G. So index k
        // in either array pairs with unitPowers[k], and a new unit has to be inserted at the same
        // index in all three arrays as well as in every comparison chain below.
        String[] ohmElements = {"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        String[] voltageElements = {"V", "pV", "nV", "uV", "mV", "kV", "MV", "GV"};
        // The power of ten that each index stands for.
        int[] unitPowers = {0, -12, -9, -6, -3, 3, 6, 9};

        // Same preferences file and key as onBackPressed. The value read here selects exactly one
        // of the three branches below, and each branch writes the next value of the cycle.
        SharedPreferences preferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adCounter = preferences.getInt("adcounter", 0);

        SharedPreferences.Editor editor = preferences.edit();

        // The counter cycles 0 -> 1 -> 2 -> 0; the ad is loaded when it steps to 2
        if (adCounter == 0) {
            editor.putInt("adcounter", adCounter + 1);
            // commit writes synchronously; its boolean result is not checked.
            editor.commit();
        }

        if (adCounter == 1) {
            editor.putInt("adcounter", adCounter + 1);
            editor.commit();

            // Created only on the step from 1 to 2, so an ad is requested once per cycle of the
            // counter, and a back press from this same instance then reads 2 and finds the ad
            // object set.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            OutlineHelpers.loadAd(mInterstitialAd);
        }

        // Closes the cycle. This opening neither creates nor loads an ad, and a later back press
        // reads 0 and shows nothing.
        if (adCounter == 2) {
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        // Each adapter wraps one of the fixed arrays above, and the calculate handler compares
        // getSelectedItem text against those same arrays, so displayed labels and comparison
        // strings come from a single source.
        modeAdapter = new ArrayAdapter<String>(this.getApplicationContext(), android.R.layout.simple_spinner_item, comboElements);
        ohmAdapter = new ArrayAdapter<String>(this.getApplicationContext(), android.R.layout.simple_spinner_item, ohmElements);
        voltageUnitAdapter = new ArrayAdapter<String>(this.getApplicationContext(), android.R.layout.simple_spinner_item, voltageElements);

        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ohmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voltageUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        resultTopic = (TextView) findViewById(R.id.text_rvd_result_topic);
        resultText = (TextView) findViewById(R.id.result_rvd_text);

        backButton = (Button) findViewById(R.id.button_back_led_rvd);
        calcButton = (Button) findViewById(R.id.button_calc_rvd);
        cleanButton = (Button) findViewById(R.id.button_clean_rvd);

        vinInput = (EditText) findViewById(R.id.edittext_vin_rvd);
        r1Input = (EditText) findViewById(R.id.edittext_r1_rvd);
        r2Input = (EditText) findViewById(R.id.edittext_r2_rvd);

        modeSpinner = (Spinner) findViewById(R.id.spinner_rvd_0);
        vinUnitSpinner = (Spinner) findViewById(R.id.spinner_vin_rvd);
        r1UnitSpinner = (Spinner) findViewById(R.id.spinner_r1_rvd);
        r2UnitSpinner = (Spinner) findViewById(R.id.spinner_r2_rvd);
        resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_rvd);

        // Only the mode spinner gets an adapter here; the four unit spinners stay empty until the
        // mode listener binds theirs.
        modeSpinner.setAdapter(modeAdapter);

        // Clears the three inputs and the result but keeps the current mode and the selected
        // units.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vinInput.setText("");
                r1Input.setText("");
                r2Input.setText("");
                resultText.setText("");
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every mode reuses the same three inputs. A selection rewrites their hints, the result
        // heading, the mode string and the unit lists, then clears all text so numbers typed for
        // one mode are not read as other quantities. Example: position 1 solves for R1, so r1Input
        // then takes R2 in ohms and r2Input takes Vout in volts.
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    vinInput.setHint("Vin");
                    r1Input.setHint("R1");
                    r2Input.setHint("R2");
                    resultTopic.setText("Vout");
                    mode = "0";
                    resultText.setText("");
                    vinInput.setText("");
                    r1Input.setText("");
                    r2Input.setText("");
                    vinUnitSpinner.setAdapter(voltageUnitAdapter);
                    r1UnitSpinner.setAdapter(ohmAdapter);
                    r2UnitSpinner.setAdapter(ohmAdapter);
                    resultUnitSpinner.setAdapter(voltageUnitAdapter);
                } else if (i == 1) {
                    vinInput.setHint("Vin");
                    r1Input.setHint("R2");
                    r2Input.setHint("Vout");
                    resultTopic.setText("R1");
                    mode = "1";
                    resultText.setText("");
                    vinInput.setText("");
                    r1Input.setText("");
                    r2Input.setText("");
                    vinUnitSpinner.setAdapter(voltageUnitAdapter);
                    r1UnitSpinner.setAdapter(ohmAdapter);
                    r2UnitSpinner.setAdapter(voltageUnitAdapter);
                    resultUnitSpinner.setAdapter(ohmAdapter);
                } else if (i == 2) {
                    vinInput.setHint("Vin");
                    r1Input.setHint("R1");
                    r2Input.setHint("Vout");
                    resultTopic.setText("R2");
                    mode = "2";
                    resultText.setText("");
                    vinInput.setText("");
                    r1Input.setText("");
                    r2Input.setText("");
                    vinUnitSpinner.setAdapter(voltageUnitAdapter);
                    r1UnitSpinner.setAdapter(ohmAdapter);
                    r2UnitSpinner.setAdapter(voltageUnitAdapter);
                    resultUnitSpinner.setAdapter(ohmAdapter);
                } else if (i == 3) {
                    vinInput.setHint("Vout");
                    r1Input.setHint("R1");
                    r2Input.setHint("R2");
                    resultTopic.setText("Vin");
                    mode = "3";
                    resultText.setText("");
                    vinInput.setText("");
                    r1Input.setText("");
                    r2Input.setText("");
                    vinUnitSpinner.setAdapter(voltageUnitAdapter);
                    r1UnitSpinner.setAdapter(ohmAdapter);
                    r2UnitSpinner.setAdapter(ohmAdapter);
                    resultUnitSpinner.setAdapter(voltageUnitAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The toast is shown before the helper runs and regardless of its outcome. Returning false
        // leaves the long press unconsumed.
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                OutlineHelpers.copyText(resultText, "", clipboard);
                return false;
            }
        });

        // Validates the inputs, computes the unknown for the current mode and prints it. Every
        // step runs on the UI thread, inside one try so that a bad number ends in a toast.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {
                String userInput1, userInput2, userInput3;
                // At most four fraction digits, trailing zeros dropped, rounded half-even by
                // default. For example 2/3 formats as 0.6667, 2.5 as 2.5, and something as small
                // as 0.00001 shows as 0. The decimal separator follows the default locale.
                DecimalFormat df = new DecimalFormat("#.####");

                // Empty fields are rejected here. Text that is not a number reaches
                // Double.parseDouble below, which throws into the catch.
                if (OutlineHelpers.textEquals(vinInput, "") || OutlineHelpers.textEquals(r1Input, "") || OutlineHelpers.textEquals(r2Input, "")){
                    // This path skips hideKeyboard, which runs only in the else branch.
                    Toast.makeText(getApplicationContext(),"Please fill every input!", Toast.LENGTH_SHORT).show();
                } else {
                    // Mode 0 solves Vout = Vin * R2 / (R1 + R2), and every input is the quantity
                    // its name says.
                    if (mode.contentEquals("0")) {
                        userInput1 = vinInput.getText().toString();
                        userInput2 = r1Input.getText().toString();
                        userInput3 = r2Input.getText().toString();

                        // Each text is parsed twice. The Value copies are overwritten by the unit
                        // chains below, while the Raw copies stay as typed and feed those chains.
                        // parseDouble also accepts forms such as 1e3 and surrounding spaces.
                        vinValue = Double.parseDouble(userInput1);
                        r1Value = Double.parseDouble(userInput2);
                        r2Value = Double.parseDouble(userInput3);

                        vinRaw = Double.parseDouble(userInput1);
                        r1Raw = Double.parseDouble(userInput2);
                        r2Raw = Double.parseDouble(userInput3);

                        // Scales R1 to ohms by testing the selected label against ohmElements in
                        // turn. The spinner holds that same array in this mode, so one branch
                        // matches. Example: 4.7 with kOhm becomes 4.7 * 10^3 = 4700.
                        if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                            r1Value = r1Raw;
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                            r1Value = r1Raw * Math.pow(10, -12);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                            r1Value = r1Raw * Math.pow(10, -9);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                            r1Value = r1Raw * Math.pow(10, -6);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                            r1Value = r1Raw * Math.pow(10, -3);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                            r1Value = r1Raw * Math.pow(10, 3);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                            r1Value = r1Raw * Math.pow(10, 6);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                            r1Value = r1Raw * Math.pow(10, 9);

                        // Vin to volts the same way: 500 with mV becomes 500 * 10^-3 = 0.5.
                        if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                            vinValue = vinRaw;
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                            vinValue = vinRaw * Math.pow(10, -12);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                            vinValue = vinRaw * Math.pow(10, -9);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                            vinValue = vinRaw * Math.pow(10, -6);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                            vinValue = vinRaw * Math.pow(10, -3);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                            vinValue = vinRaw * Math.pow(10, 3);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                            vinValue = vinRaw * Math.pow(10, 6);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                            vinValue = vinRaw * Math.pow(10, 9);

                        // R2 to ohms, matched against the ohm labels, since this mode binds
                        // ohmAdapter to that spinner.
                        if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                            r2Value = r2Raw;
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                            r2Value = r2Raw * Math.pow(10, -12);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                            r2Value = r2Raw * Math.pow(10, -9);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                            r2Value = r2Raw * Math.pow(10, -6);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                            r2Value = r2Raw * Math.pow(10, -3);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                            r2Value = r2Raw * Math.pow(10, 3);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                            r2Value = r2Raw * Math.pow(10, 6);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                            r2Value = r2Raw * Math.pow(10, 9);

                        // Example: Vin 5 V, R1 10 kOhm and R2 10 kOhm give 10000 * 5 / 20000 = 2.5
                        // V. Double division does not throw, so if R1 + R2 is zero the result is
                        // NaN or infinite, and DecimalFormat prints it with its own symbols.
                        resultValue = (r2Value * vinValue) / (r2Value + r1Value);

                        // Base-unit answer kept before the rescale. The rescale divides by the
                        // chosen unit's factor, so the powers below have the opposite sign to the
                        // input chains.
                        lastResult = resultValue;

                        // Volts into the result unit: 2.5 V shown in mV is 2.5 * 10^3 = 2500, and
                        // in kV it is 2.5 * 10^-3 = 0.0025.
                        if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                            resultValue = lastResult;
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                            resultValue = lastResult * Math.pow(10, 12);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                            resultValue = lastResult * Math.pow(10, 9);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                            resultValue = lastResult * Math.pow(10, 6);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                            resultValue = lastResult * Math.pow(10, 3);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                            resultValue = lastResult * Math.pow(10, -3);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                            resultValue = lastResult * Math.pow(10, -6);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                            resultValue = lastResult * Math.pow(10, -9);

                        // The unit label is read from the same spinner whose factor was just
                        // applied, so number and unit stay in step.
                        String resultText1 = df.format(resultValue);
                        String resultText2 = resultUnitSpinner.getSelectedItem().toString();

                        resultText.setText(resultText1 + " " + resultText2);

                    } else if (mode.contentEquals("1")) {

                        // Spinner positions index unitPowers directly, which works because
                        // voltageElements uses the same order. In this mode r2Input holds Vout and
                        // its spinner carries voltage units. Example: Vin 5 with V and Vout 3000
                        // with mV give 5 and 3000 * 10^-3 = 3, so the check passes.
                        Double vinVolts = OutlineHelpers.readDouble(vinInput) * Math.pow(10, unitPowers[vinUnitSpinner.getSelectedItemPosition()]);
                        Double voutVolts = OutlineHelpers.readDouble(r2Input) * Math.pow(10, unitPowers[r2UnitSpinner.getSelectedItemPosition()]);

                        // Vin must exceed Vout for a positive, finite resistor in this mode. Both
                        // are compared in volts, each scaled by its own unit.
                        if (vinVolts <= voutVolts) {
                            // The calculation is skipped, but control still falls through to
                            // hideKeyboard after the mode chain.
                            Toast.makeText(getApplicationContext(),"Vin must be greater than Vout!", Toast.LENGTH_SHORT).show();
                        } else {
                            userInput1 = vinInput.getText().toString();
                            userInput2 = r1Input.getText().toString();
                            userInput3 = r2Input.getText().toString();

                            vinValue = Double.parseDouble(userInput1);
                            r1Value = Double.parseDouble(userInput2);
                            r2Value = Double.parseDouble(userInput3);

                            vinRaw = Double.parseDouble(userInput1);
                            r1Raw = Double.parseDouble(userInput2);
                            r2Raw = Double.parseDouble(userInput3);

                            // r1Input carries R2 in this mode, so r1Value ends up as R2 in ohms
                            // despite its name.
                            if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                                r1Value = r1Raw;
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                                r1Value = r1Raw * Math.pow(10, -12);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                                r1Value = r1Raw * Math.pow(10, -9);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                                r1Value = r1Raw * Math.pow(10, -6);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                                r1Value = r1Raw * Math.pow(10, -3);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                                r1Value = r1Raw * Math.pow(10, 3);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                                r1Value = r1Raw * Math.pow(10, 6);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                                r1Value = r1Raw * Math.pow(10, 9);

                            if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                                vinValue = vinRaw;
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                                vinValue = vinRaw * Math.pow(10, -12);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                                vinValue = vinRaw * Math.pow(10, -9);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                                vinValue = vinRaw * Math.pow(10, -6);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                                vinValue = vinRaw * Math.pow(10, -3);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                                vinValue = vinRaw * Math.pow(10, 3);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                                vinValue = vinRaw * Math.pow(10, 6);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                                vinValue = vinRaw * Math.pow(10, 9);

                            // r2Input carries Vout in this mode, so r2Value is matched against the
                            // voltage labels and ends up in volts.
                            if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                                r2Value = r2Raw;
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                                r2Value = r2Raw * Math.pow(10, -12);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                                r2Value = r2Raw * Math.pow(10, -9);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                                r2Value = r2Raw * Math.pow(10, -6);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                                r2Value = r2Raw * Math.pow(10, -3);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                                r2Value = r2Raw * Math.pow(10, 3);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                                r2Value = r2Raw * Math.pow(10, 6);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                                r2Value = r2Raw * Math.pow(10, 9);

                            // With r1Value = R2 and r2Value = Vout this is R2 * Vin / Vout - R2 =
                            // R2 * (Vin / Vout - 1), solved for R1. Example: Vin 5 V, Vout 2 V and
                            // R2 10 kOhm give 10000 * 5 / 2 - 10000 = 15000 ohms. With Vin above
                            // Vout, the result is positive when Vout and R2 are positive.
                            resultValue = (r1Value * vinValue) / r2Value - r1Value;

                            lastResult = resultValue;

                            // Ohms into the result unit: 15000 ohms shown in kOhm is 15000 * 10^-3
                            // = 15.
                            if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                                resultValue = lastResult;
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                                resultValue = lastResult * Math.pow(10, 12);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                                resultValue = lastResult * Math.pow(10, 9);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                                resultValue = lastResult * Math.pow(10, 6);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                                resultValue = lastResult * Math.pow(10, 3);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                                resultValue = lastResult * Math.pow(10, -3);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                                resultValue = lastResult * Math.pow(10, -6);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                                resultValue = lastResult * Math.pow(10, -9);

                            String resultText1 = df.format(resultValue);
                            String resultText2 = resultUnitSpinner.getSelectedItem().toString();

                            resultText.setText(resultText1 + " " + resultText2);
                        }
                    } else if (mode.contentEquals("2")){
                        // Same volt-based guard as mode 1. Here it keeps the denominator Vin -
                        // Vout of the formula below above zero.
                        Double vinVolts = OutlineHelpers.readDouble(vinInput) * Math.pow(10, unitPowers[vinUnitSpinner.getSelectedItemPosition()]);
                        Double voutVolts = OutlineHelpers.readDouble(r2Input) * Math.pow(10, unitPowers[r2UnitSpinner.getSelectedItemPosition()]);

                        if (vinVolts <= voutVolts) {
                            Toast.makeText(getApplicationContext(),"Vin must be greater than Vout!", Toast.LENGTH_SHORT).show();
                        } else {
                            userInput1 = vinInput.getText().toString();
                            userInput2 = r1Input.getText().toString();
                            userInput3 = r2Input.getText().toString();

                            vinValue = Double.parseDouble(userInput1);
                            r1Value = Double.parseDouble(userInput2);
                            r2Value = Double.parseDouble(userInput3);

                            vinRaw = Double.parseDouble(userInput1);
                            r1Raw = Double.parseDouble(userInput2);
                            r2Raw = Double.parseDouble(userInput3);

                            // In this mode r1Input carries R1 as its name says; only r2Input is
                            // relabelled, to Vout.
                            if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                                r1Value = r1Raw;
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                                r1Value = r1Raw * Math.pow(10, -12);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                                r1Value = r1Raw * Math.pow(10, -9);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                                r1Value = r1Raw * Math.pow(10, -6);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                                r1Value = r1Raw * Math.pow(10, -3);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                                r1Value = r1Raw * Math.pow(10, 3);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                                r1Value = r1Raw * Math.pow(10, 6);
                            else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                                r1Value = r1Raw * Math.pow(10, 9);

                            if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                                vinValue = vinRaw;
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                                vinValue = vinRaw * Math.pow(10, -12);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                                vinValue = vinRaw * Math.pow(10, -9);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                                vinValue = vinRaw * Math.pow(10, -6);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                                vinValue = vinRaw * Math.pow(10, -3);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                                vinValue = vinRaw * Math.pow(10, 3);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                                vinValue = vinRaw * Math.pow(10, 6);
                            else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                                vinValue = vinRaw * Math.pow(10, 9);

                            if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                                r2Value = r2Raw;
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                                r2Value = r2Raw * Math.pow(10, -12);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                                r2Value = r2Raw * Math.pow(10, -9);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                                r2Value = r2Raw * Math.pow(10, -6);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                                r2Value = r2Raw * Math.pow(10, -3);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                                r2Value = r2Raw * Math.pow(10, 3);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                                r2Value = r2Raw * Math.pow(10, 6);
                            else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                                r2Value = r2Raw * Math.pow(10, 9);

                            // r2Value holds Vout here: R2 = R1 * Vout / (Vin - Vout)
                            resultValue = (r1Value * r2Value) / (vinValue - r2Value);

                            // Example: Vin 5 V, Vout 2 V and R1 15 kOhm give 15000 * 2 / (5 - 2) =
                            // 10000 ohms before the rescale.
                            lastResult = resultValue;

                            // Ohms into the result unit: 10000 ohms in kOhm is 10000 * 10^-3 = 10,
                            // and in mOhm it is 10000 * 10^3 = 10000000.
                            if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                                resultValue = lastResult;
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                                resultValue = lastResult * Math.pow(10, 12);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                                resultValue = lastResult * Math.pow(10, 9);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                                resultValue = lastResult * Math.pow(10, 6);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                                resultValue = lastResult * Math.pow(10, 3);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                                resultValue = lastResult * Math.pow(10, -3);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                                resultValue = lastResult * Math.pow(10, -6);
                            else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                                resultValue = lastResult * Math.pow(10, -9);

                            String resultText1 = df.format(resultValue);
                            String resultText2 = resultUnitSpinner.getSelectedItem().toString();

                            resultText.setText(resultText1 + " " + resultText2);
                        }

                    } else if (mode.contentEquals("3")) {
                        // Mode 3 has no voltage guard. vinInput holds Vout here, and only R2
                        // appears as a divisor.
                        userInput1 = vinInput.getText().toString();
                        userInput2 = r1Input.getText().toString();
                        userInput3 = r2Input.getText().toString();

                        vinValue = Double.parseDouble(userInput1);
                        r1Value = Double.parseDouble(userInput2);
                        r2Value = Double.parseDouble(userInput3);

                        vinRaw = Double.parseDouble(userInput1);
                        r1Raw = Double.parseDouble(userInput2);
                        r2Raw = Double.parseDouble(userInput3);

                        if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                            r1Value = r1Raw;
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                            r1Value = r1Raw * Math.pow(10, -12);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                            r1Value = r1Raw * Math.pow(10, -9);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                            r1Value = r1Raw * Math.pow(10, -6);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                            r1Value = r1Raw * Math.pow(10, -3);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                            r1Value = r1Raw * Math.pow(10, 3);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                            r1Value = r1Raw * Math.pow(10, 6);
                        else if (r1UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                            r1Value = r1Raw * Math.pow(10, 9);

                        // Despite its name, vinValue is Vout in volts in this mode.
                        if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                            vinValue = vinRaw;
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                            vinValue = vinRaw * Math.pow(10, -12);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                            vinValue = vinRaw * Math.pow(10, -9);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                            vinValue = vinRaw * Math.pow(10, -6);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                            vinValue = vinRaw * Math.pow(10, -3);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                            vinValue = vinRaw * Math.pow(10, 3);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                            vinValue = vinRaw * Math.pow(10, 6);
                        else if (vinUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                            vinValue = vinRaw * Math.pow(10, 9);

                        if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[0]))
                            r2Value = r2Raw;
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[1]))
                            r2Value = r2Raw * Math.pow(10, -12);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[2]))
                            r2Value = r2Raw * Math.pow(10, -9);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[3]))
                            r2Value = r2Raw * Math.pow(10, -6);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[4]))
                            r2Value = r2Raw * Math.pow(10, -3);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[5]))
                            r2Value = r2Raw * Math.pow(10, 3);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[6]))
                            r2Value = r2Raw * Math.pow(10, 6);
                        else if (r2UnitSpinner.getSelectedItem().toString().contentEquals(ohmElements[7]))
                            r2Value = r2Raw * Math.pow(10, 9);

                        // Vin = Vout * (R1 + R2) / R2. Example: Vout 2.5 V with R1 = R2 = 10 kOhm
                        // gives 2.5 * 20000 / 10000 = 5 V. An R2 of zero gives an infinite or NaN
                        // value, not an exception.
                        resultValue = vinValue * (r1Value + r2Value) / r2Value;

                        lastResult = resultValue;

                        // Volts into the result unit with the inverse power: 5 V shown in mV is
                        // 5000.
                        if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[0]))
                            resultValue = lastResult;
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[1]))
                            resultValue = lastResult * Math.pow(10, 12);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[2]))
                            resultValue = lastResult * Math.pow(10, 9);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[3]))
                            resultValue = lastResult * Math.pow(10, 6);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[4]))
                            resultValue = lastResult * Math.pow(10, 3);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[5]))
                            resultValue = lastResult * Math.pow(10, -3);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[6]))
                            resultValue = lastResult * Math.pow(10, -6);
                        else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(voltageElements[7]))
                            resultValue = lastResult * Math.pow(10, -9);

                        // Formatting and label lookup match the other modes, so every mode prints
                        // "number unit" into the same view.
                        String resultText1 = df.format(resultValue);
                        String resultText2 = resultUnitSpinner.getSelectedItem().toString();

                        resultText.setText(resultText1 + " " + resultText2);
                    }

                    // Reached for every mode once all fields are non-empty, including the Vin <=
                    // Vout toast path. A parse that throws jumps past it to the catch, leaving the
                    // keyboard open.
                    hideKeyboard(calc_resistor_voltage_divider.this);
                }
                } catch (NumberFormatException e) {
                    // Catches only NumberFormatException from the parsing. The result view keeps
                    // its previous text, and any fields assigned before the failing parse keep
                    // their new values.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
