/*
 * Runs an RL filter calculator screen. From two of resistance, inductance and cutoff frequency it
 * computes the third, using f = R/(2πL) and its two rearrangements, and shows the answer in a unit
 * the user picks. onCreate advances a shared ad counter, binds unit lists to the spinners and
 * installs listeners. The mode spinner sets the mode field, shows the two input rows that mode
 * needs, clears every field and gives the result spinner the unit list of the computed quantity.
 * The calculate button reads mode to pick a branch: it scales the inputs to base units with
 * CalcUtils.powerTimes, applies the formula, scales back to the output unit and writes formatted
 * text into resultText. Leaving with the system back key may show an interstitial ad, depending on
 * the counter.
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import common.util.calc.shared.CalcUtils;

import java.text.DecimalFormat;

public class calc_rl_filter extends Activity {

    /**
     * Unit pickers for each input and for the result. resultSpinner has no list of its own: it
     * reuses the unit adapter of whichever quantity the current mode computes. modeSpinner picks
     * the formula and passSpinner picks the pictured filter type.
     */
    public Spinner frequencySpinner;
    public Spinner resistorSpinner;
    public Spinner inductanceSpinner;
    public Spinner resultSpinner;
    public Spinner modeSpinner;
    public Spinner passSpinner;

    /**
     * Built once in onCreate and reused for the life of the screen. The mode listener reassigns
     * one of the three unit adapters to resultSpinner instead of creating a new one, so the result
     * list always holds the same labels as the matching input list.
     */
    public ArrayAdapter resistorUnitAdapter;
    public ArrayAdapter inductanceUnitAdapter;
    public ArrayAdapter frequencyUnitAdapter;
    public ArrayAdapter passAdapter;
    public ArrayAdapter modeAdapter;

    public EditText resistorEdit;
    public EditText inductanceEdit;
    public EditText frequencyEdit;

    public Button cleanButton;

    public Button calcButton;

    public Button backButton;

    public TextView resultText;
    public TextView resultTopic;

    /**
     * Input rows for the three quantities. The row of the quantity being computed is set to GONE,
     * so only the two inputs the current mode reads are visible.
     */
    public View resistorLayout;
    public View frequencyLayout;
    public View inductanceLayout;

    /**
     * Working values of the last calculation, kept as fields and shared by all three calculate
     * branches. result holds the value in the chosen output unit.
     */
    public Double result;
    /**
     * Raw numbers as parsed from the two visible inputs, before any unit scaling. They are the
     * source the unit chains read from.
     */
    public Double firstInput;
    public Double secondInput;
    /**
     * The same two inputs after scaling to base units (ohm, henry, hertz). These are the operands
     * of the formula.
     */
    public Double firstValue;
    public Double secondValue;
    /**
     * Base-unit result saved before output scaling, so each output-unit branch scales from the
     * unscaled value and not from a value that was already converted.
     */
    public Double resultBackup;
    public ImageView filterImage;
    /**
     * Assigned only in onCreate's branch that moves the counter from 1 to 2; on other launches of
     * this screen it stays null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Hides the soft keyboard using the window token of the currently focused view. With no
     * focused view there is no token to pass, so it does nothing.
     */
    public static void hideKeyboard(calc_rl_filter activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Holds "0", "1" or "2" for frequency, resistance or inductance as the computed quantity. Only
     * the mode spinner listener writes it, and the calculate button reads it to choose its branch.
     */
    public String mode;

    @Override

    public void onBackPressed() {

        // Reads the counter that onCreate already advanced for this launch, not the value onCreate
        // saw.
        SharedPreferences sharedPref = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adCounter = sharedPref.getInt("adcounter", 0);

        // In this class the value 2 is written only by the branch that also builds interstitialAd,
        // so this check pairs with that launch. isLoaded keeps an ad that has not finished loading
        // from being shown.
        if (adCounter == 2 && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Runs whether or not the ad is shown. The screen closes through finish instead of
        // super.onBackPressed.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_rl_filter);

        // The counter cycles 0 -> 1 -> 2 -> 0; the interstitial is loaded when it moves to 2
        SharedPreferences sharedPref = getSharedPreferences("adcounter", MODE_PRIVATE);
        // The value read here picks exactly one branch below, and each branch writes the next
        // value in the cycle. The following launch therefore sees the advanced counter.
        final int adCounter = sharedPref.getInt("adcounter", 0);
        final SharedPreferences.Editor editor = sharedPref.edit();

        if (adCounter == 0) {
            editor.putInt("adcounter", 1);
            editor.commit();
        }

        if (adCounter == 1) {
            editor.putInt("adcounter", 2);
            editor.commit();
            // The ad is created and its load started on the launch that sets the counter to 2.
            // That is the same value onBackPressed checks for, so this screen's own back press is
            // the one that can show it.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            CalcUtils.loadAd(interstitialAd);
        }

        if (adCounter == 2) {
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        // Unit labels in fixed order: base unit, then pico, nano, micro, milli, kilo and mega. The
        // calculate branches compare the selected label with these arrays by index, so reordering
        // or renaming an entry changes which scale factor a choice receives.
        final String[] resistorUnitArray = {"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm"};
        final String[] inductanceUnitArray = {"Henry", "pH", "nH", "uH", "mH", "kH", "MH"};
        final String[] frequencyUnitArray = {"Hz", "pHz", "nHz", "uHz", "mHz", "kHz", "MHz"};
        // The positions in these lists match the indexes tested by the mode listener and the pass
        // switch: Frequency is 0, Resistance 1 and Inductance 2; Low Pass is 0 and High Pass 1.
        String[] modeArray = {"Frequency", "Resistance", "Inductance"};
        String[] passArray = {"Low Pass", "High Pass"};

        passSpinner = findViewById(R.id.spinner_rlfilter_pass);
        resistorUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, resistorUnitArray);
        inductanceUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, inductanceUnitArray);
        frequencyUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, frequencyUnitArray);
        modeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modeArray);
        passAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, passArray);

        frequencySpinner = findViewById(R.id.spinner_rlfilter_frequency);
        inductanceSpinner = findViewById(R.id.spinner_rlfilter_inductans);
        resistorSpinner = findViewById(R.id.spinner_rlfilter_resistor);
        resultSpinner = findViewById(R.id.spinner_result_rlfilter);
        modeSpinner = findViewById(R.id.spinner_rlfilter_0);

        resistorEdit = findViewById(R.id.edittext_rlfilter_resistor);
        inductanceEdit = findViewById(R.id.edittext_rlfilter_inductans);
        frequencyEdit = findViewById(R.id.edittext_rlfilter_frequency);

        cleanButton = findViewById(R.id.button_clean_rlfilter);
        calcButton = findViewById(R.id.button_calc_rlfilter);
        backButton = findViewById(R.id.button_back_rlfilter);

        resultTopic = findViewById(R.id.text_rlfilter_result_topic);
        resultText = findViewById(R.id.result_rlfilter_text);

        resistorLayout = findViewById(R.id.layout_resistor_rlfilter);
        frequencyLayout = findViewById(R.id.layout_frequency_rlfilter);
        inductanceLayout = findViewById(R.id.layout_inductans_rlfilter);

        // Dropdown rows get the platform's dropdown item layout, while the collapsed spinner keeps
        // simple_spinner_item.
        passAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resistorUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inductanceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencyUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        frequencySpinner.setAdapter(frequencyUnitAdapter);
        inductanceSpinner.setAdapter(inductanceUnitAdapter);
        resistorSpinner.setAdapter(resistorUnitAdapter);
        // Starts with frequency units to match mode 0, the first entry of the mode list. The mode
        // listener sets it again on each selection.
        resultSpinner.setAdapter(frequencyUnitAdapter);
        modeSpinner.setAdapter(modeAdapter);
        passSpinner.setAdapter(passAdapter);

        filterImage = (ImageView) findViewById(R.id.img_rlfilter);

        // Only swaps the diagram. The low or high pass choice is never read by the calculation,
        // which uses the same cutoff formula for both.
        passSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        filterImage.setImageResource(R.drawable.img_lrfilter_lowpass);
                        break;
                    case 1:
                        filterImage.setImageResource(R.drawable.img_lrfilter_highpass);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Copies the shown result, unit label included, through CalcUtils.copyToClipboard. The
        // toast is shown before the copy call runs.
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "Result copied to clipboard!", Toast.LENGTH_SHORT);
                toast.show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                CalcUtils.copyToClipboard(resultText, "", clipboard);
                // Returning false leaves the long click unconsumed, so the view's own long-click
                // handling can still run afterwards.
                return false;
            }
        });

        // Closes the screen directly, so this path skips the ad check that onBackPressed makes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Clears all three inputs and the result, but keeps the mode, unit and pass choices as
        // they are.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resistorEdit.setText("");
                inductanceEdit.setText("");
                frequencyEdit.setText("");
                resultText.setText("");
            }
        });

        // Each branch shows the two inputs its mode needs and clears every field, so numbers typed
        // for another quantity are not reused. It then points resultSpinner at the unit list of
        // the computed quantity.
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Mode 0 computes frequency from resistance and inductance, so the frequency row
                // is hidden.
                if (i == 0) {
                    resultTopic.setText("Frequency");
                    resistorLayout.setVisibility(View.VISIBLE);
                    inductanceLayout.setVisibility(View.VISIBLE);
                    frequencyLayout.setVisibility(View.GONE);
                    mode = "0";
                    resistorEdit.setText("");
                    inductanceEdit.setText("");
                    frequencyEdit.setText("");
                    resultText.setText("");
                    resultSpinner.setAdapter(frequencyUnitAdapter);
                }

                // Mode 1 computes resistance from frequency and inductance, so the resistor row is
                // hidden and results are listed in ohm units.
                if (i == 1) {
                    resultTopic.setText("Resistance");
                    resistorLayout.setVisibility(View.GONE);
                    inductanceLayout.setVisibility(View.VISIBLE);
                    frequencyLayout.setVisibility(View.VISIBLE);
                    mode = "1";
                    resistorEdit.setText("");
                    inductanceEdit.setText("");
                    frequencyEdit.setText("");
                    resultText.setText("");
                    resultSpinner.setAdapter(resistorUnitAdapter);
                }

                // Mode 2 computes inductance from frequency and resistance, so the inductance row
                // is hidden and results are listed in henry units.
                if (i == 2) {
                    resultTopic.setText("Inductance");
                    resistorLayout.setVisibility(View.VISIBLE);
                    inductanceLayout.setVisibility(View.GONE);
                    frequencyLayout.setVisibility(View.VISIBLE);
                    mode = "2";
                    resistorEdit.setText("");
                    inductanceEdit.setText("");
                    frequencyEdit.setText("");
                    resultText.setText("");
                    resultSpinner.setAdapter(inductanceUnitAdapter);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {

                // "#.####" keeps at most four decimals and drops trailing zeros. For example,
                // 15915.494309 shows as 15915.4943, while a tiny value such as 0.00001 shows as 0;
                // choosing a smaller output unit brings such values into view.
                final DecimalFormat df = new DecimalFormat("#.####");

                // Each mode checks its own two inputs for empty text before parsing them.
                if (mode.contentEquals("0")) {

                    // Stops at the first empty field, so only one prompt is shown. The calculation
                    // runs only in the final else, where both fields hold text.
                    if (CalcUtils.textEquals(resistorEdit, "")) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Please enter Resistance!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else if (CalcUtils.textEquals(inductanceEdit, "")) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Please enter Inductance!", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {

                        final Editable resistorEditable = resistorEdit.getText();
                        final Editable inductanceEditable = inductanceEdit.getText();

                        // Selected units are read as the displayed labels, because the scaling
                        // chains below match them against the label arrays.
                        final String resistorSelectedUnit = resistorSpinner.getSelectedItem().toString();
                        final String inductanceSelectedUnit = inductanceSpinner.getSelectedItem().toString();
                        final String resultSelectedUnit = resultSpinner.getSelectedItem().toString();

                        // Each field is parsed twice. firstValue and secondValue start as the raw
                        // numbers and are then overwritten by the unit chains, while firstInput
                        // and secondInput keep the raw numbers for those chains to read.
                        firstValue = CalcUtils.parseDouble(resistorEditable);
                        secondValue = CalcUtils.parseDouble(inductanceEditable);
                        firstInput = CalcUtils.parseDouble(resistorEditable);
                        secondInput = CalcUtils.parseDouble(inductanceEditable);

                        // Scales to base units. The exponent follows the prefix: -12 for pico, -9
                        // nano, -6 micro, -3 milli, 3 kilo and 6 mega, with the base unit left
                        // unchanged.
                        if (resistorSelectedUnit.contentEquals(resistorUnitArray[0])) {
                            firstValue = firstInput;
                        } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[1])) {
                            firstValue = CalcUtils.powerTimes(10, -12, firstInput);
                        } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[2])) {
                            firstValue = CalcUtils.powerTimes(10, -9, firstInput);
                        } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[3])) {
                            firstValue = CalcUtils.powerTimes(10, -6, firstInput);
                        } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[4])) {
                            firstValue = CalcUtils.powerTimes(10, -3, firstInput);
                        } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[5])) {
                            firstValue = CalcUtils.powerTimes(10, 3, firstInput);
                        } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[6])) {
                            firstValue = CalcUtils.powerTimes(10, 6, firstInput);
                        } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[7])) {
                            firstValue = CalcUtils.powerTimes(10, 9, firstInput);
                        }

                        if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[0])) {
                            secondValue = secondInput;
                        } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[1])) {
                            secondValue = CalcUtils.powerTimes(10, -12, secondInput);
                        } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[2])) {
                            secondValue = CalcUtils.powerTimes(10, -9, secondInput);
                        } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[3])) {
                            secondValue = CalcUtils.powerTimes(10, -6, secondInput);
                        } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[4])) {
                            secondValue = CalcUtils.powerTimes(10, -3, secondInput);
                        } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[5])) {
                            secondValue = CalcUtils.powerTimes(10, 3, secondInput);
                        } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[6])) {
                            secondValue = CalcUtils.powerTimes(10, 6, secondInput);
                        } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[7])) {
                            secondValue = CalcUtils.powerTimes(10, 9, secondInput);
                        }

                        // Cutoff frequency in hertz. Taking powerTimes(10, e, x) as x·10^e, 1 kOhm
                        // and 10 mH give 1000 / (2π·0.01) ≈ 15915.49 Hz. An inductance of 0 makes
                        // the Double division give Infinity instead of throwing.
                        result = firstValue / ((2 * Math.PI) * secondValue); // değişken olarak alınan rez ve indüktansı birimleriyle alıyo ona göre formülde işlemi gerçekleştiriyor.
                        resultBackup = result;

                        // Convert the result into the selected output unit
                        if (resultSelectedUnit.contentEquals(frequencyUnitArray[0])) {
                            // Output exponents mirror the input ones: kHz uses -3, so 15915.49 Hz
                            // becomes 15.9155 kHz after formatting.
                            result = resultBackup;
                        } else if (resultSelectedUnit.contentEquals(frequencyUnitArray[1])) {
                            result = CalcUtils.powerTimes(10, 12, resultBackup);
                        } else if (resultSelectedUnit.contentEquals(frequencyUnitArray[2])) {
                            result = CalcUtils.powerTimes(10, 9, resultBackup);
                        } else if (resultSelectedUnit.contentEquals(frequencyUnitArray[3])) {
                            result = CalcUtils.powerTimes(10, 6, resultBackup);
                        } else if (resultSelectedUnit.contentEquals(frequencyUnitArray[4])) {
                            result = CalcUtils.powerTimes(10, 3, resultBackup);
                        } else if (resultSelectedUnit.contentEquals(frequencyUnitArray[5])) {
                            result = CalcUtils.powerTimes(10, -3, resultBackup);
                        } else if (resultSelectedUnit.contentEquals(frequencyUnitArray[6])) {
                            result = CalcUtils.powerTimes(10, -6, resultBackup);
                        }

                        // Shows the formatted value, a space and the chosen label, for example
                        // "15.9155 kHz".
                        resultText.setText(df.format(result) + " " + resultSelectedUnit);

                        // The keyboard is hidden only after a successful result; the empty-field
                        // prompts leave it open for typing.
                        calc_rl_filter.hideKeyboard(calc_rl_filter.this);

                    }

                }

                // Resistance branch. Unlike mode 0, it leaves onClick with return after a prompt
                // instead of wrapping the calculation in an else.
                if (mode.contentEquals("1")) {

                    if (CalcUtils.textEquals(frequencyEdit, "")) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Please enter Frequency!", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    } else if (CalcUtils.textEquals(inductanceEdit, "")) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Please enter Inductance!", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }

                    final Editable frequencyEditable = frequencyEdit.getText();
                    final Editable inductanceEditable = inductanceEdit.getText();

                    final String frequencySelectedUnit = frequencySpinner.getSelectedItem().toString();
                    final String inductanceSelectedUnit = inductanceSpinner.getSelectedItem().toString();
                    final String resultSelectedUnit = resultSpinner.getSelectedItem().toString();

                    // Same parse pattern as mode 0, with frequency as the first operand and
                    // inductance as the second.
                    firstValue = CalcUtils.parseDouble(frequencyEditable);
                    secondValue = CalcUtils.parseDouble(inductanceEditable);
                    firstInput = CalcUtils.parseDouble(frequencyEditable);
                    secondInput = CalcUtils.parseDouble(inductanceEditable);

                    // Frequency scaling uses the same exponents per prefix as resistance and
                    // inductance.
                    if (frequencySelectedUnit.contentEquals(frequencyUnitArray[0])) {
                        firstValue = firstInput;
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[1])) {
                        firstValue = CalcUtils.powerTimes(10, -12, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[2])) {
                        firstValue = CalcUtils.powerTimes(10, -9, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[3])) {
                        firstValue = CalcUtils.powerTimes(10, -6, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[4])) {
                        firstValue = CalcUtils.powerTimes(10, -3, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[5])) {
                        firstValue = CalcUtils.powerTimes(10, 3, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[6])) {
                        firstValue = CalcUtils.powerTimes(10, 6, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[7])) {
                        firstValue = CalcUtils.powerTimes(10, 9, firstInput);
                    }

                    if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[0])) {
                        secondValue = secondInput;
                    } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[1])) {
                        secondValue = CalcUtils.powerTimes(10, -12, secondInput);
                    } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[2])) {
                        secondValue = CalcUtils.powerTimes(10, -9, secondInput);
                    } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[3])) {
                        secondValue = CalcUtils.powerTimes(10, -6, secondInput);
                    } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[4])) {
                        secondValue = CalcUtils.powerTimes(10, -3, secondInput);
                    } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[5])) {
                        secondValue = CalcUtils.powerTimes(10, 3, secondInput);
                    } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[6])) {
                        secondValue = CalcUtils.powerTimes(10, 6, secondInput);
                    } else if (inductanceSelectedUnit.contentEquals(inductanceUnitArray[7])) {
                        secondValue = CalcUtils.powerTimes(10, 9, secondInput);
                    }

                    // 2πL in base units, the factor that turns a frequency into a resistance.
                    double twoPiL = (2 * Math.PI) * secondValue;
                    // applyFactor combines the base-unit frequency with 2πL. Its result is treated
                    // below as ohms and scaled to the chosen resistor unit.
                    result = CalcUtils.applyFactor(firstValue, twoPiL);
                    resultBackup = result;

                    // Convert the result into the selected output unit
                    if (resultSelectedUnit.contentEquals(resistorUnitArray[0])) {
                        // Mirrored exponents again: a result wanted in kOhm uses -3 and one in
                        // MOhm uses -6.
                        result = resultBackup;
                    } else if (resultSelectedUnit.contentEquals(resistorUnitArray[1])) {
                        result = CalcUtils.powerTimes(10, 12, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(resistorUnitArray[2])) {
                        result = CalcUtils.powerTimes(10, 9, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(resistorUnitArray[3])) {
                        result = CalcUtils.powerTimes(10, 6, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(resistorUnitArray[4])) {
                        result = CalcUtils.powerTimes(10, 3, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(resistorUnitArray[5])) {
                        result = CalcUtils.powerTimes(10, -3, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(resistorUnitArray[6])) {
                        result = CalcUtils.powerTimes(10, -6, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(resistorUnitArray[7])) {
                        result = CalcUtils.powerTimes(10, -9, resultBackup);
                    }

                    // Writes the resistance in the chosen unit, then hides the keyboard as the
                    // other branches do.
                    resultText.setText(df.format(result) + " " + resultSelectedUnit);

                    calc_rl_filter.hideKeyboard(calc_rl_filter.this);

                }

                // Inductance branch: L = R / (2πf), with frequency checked before resistance.
                if (mode.contentEquals("2")) {

                    if (CalcUtils.textEquals(frequencyEdit, "")) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Please enter Frequency!", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    } else if (CalcUtils.textEquals(resistorEdit, "")) {
                        Toast toast = Toast.makeText(getApplicationContext(),
                                "Please enter Resistance!", Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }

                    final Editable frequencyEditable = frequencyEdit.getText();
                    final Editable resistorEditable = resistorEdit.getText();

                    final String frequencySelectedUnit = frequencySpinner.getSelectedItem().toString();
                    final String resistorSelectedUnit = resistorSpinner.getSelectedItem().toString();
                    final String resultSelectedUnit = resultSpinner.getSelectedItem().toString();

                    // Frequency becomes the first operand and resistance the second, the reverse
                    // of mode 0's order, so the formula below divides secondValue by firstValue.
                    firstValue = CalcUtils.parseDouble(frequencyEditable);
                    secondValue = CalcUtils.parseDouble(resistorEditable);
                    firstInput = CalcUtils.parseDouble(frequencyEditable);
                    secondInput = CalcUtils.parseDouble(resistorEditable);

                    if (frequencySelectedUnit.contentEquals(frequencyUnitArray[0])) {
                        firstValue = firstInput;
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[1])) {
                        firstValue = CalcUtils.powerTimes(10, -12, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[2])) {
                        firstValue = CalcUtils.powerTimes(10, -9, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[3])) {
                        firstValue = CalcUtils.powerTimes(10, -6, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[4])) {
                        firstValue = CalcUtils.powerTimes(10, -3, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[5])) {
                        firstValue = CalcUtils.powerTimes(10, 3, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[6])) {
                        firstValue = CalcUtils.powerTimes(10, 6, firstInput);
                    } else if (frequencySelectedUnit.contentEquals(frequencyUnitArray[7])) {
                        firstValue = CalcUtils.powerTimes(10, 9, firstInput);
                    }

                    if (resistorSelectedUnit.contentEquals(resistorUnitArray[0])) {
                        secondValue = secondInput;
                    } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[1])) {
                        secondValue = CalcUtils.powerTimes(10, -12, secondInput);
                    } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[2])) {
                        secondValue = CalcUtils.powerTimes(10, -9, secondInput);
                    } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[3])) {
                        secondValue = CalcUtils.powerTimes(10, -6, secondInput);
                    } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[4])) {
                        secondValue = CalcUtils.powerTimes(10, -3, secondInput);
                    } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[5])) {
                        secondValue = CalcUtils.powerTimes(10, 3, secondInput);
                    } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[6])) {
                        secondValue = CalcUtils.powerTimes(10, 6, secondInput);
                    } else if (resistorSelectedUnit.contentEquals(resistorUnitArray[7])) {
                        secondValue = CalcUtils.powerTimes(10, 9, secondInput);
                    }

                    // Taking powerTimes(10, e, x) as x·10^e, 100 Ohm at 1 kHz gives 100 /
                    // (2π·1000) ≈ 0.0159155 H. A frequency of 0 makes the division give Infinity.
                    result = secondValue / ((2 * Math.PI) * firstValue);
                    resultBackup = result;


                    // Convert the result into the selected output unit
                    if (resultSelectedUnit.contentEquals(inductanceUnitArray[0])) {
                        result = resultBackup;
                    } else if (resultSelectedUnit.contentEquals(inductanceUnitArray[1])) {
                        // Output in mH uses exponent 3, so 0.0159155 H is shown as 15.9155 mH.
                        result = CalcUtils.powerTimes(10, 12, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(inductanceUnitArray[2])) {
                        result = CalcUtils.powerTimes(10, 9, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(inductanceUnitArray[3])) {
                        result = CalcUtils.powerTimes(10, 6, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(inductanceUnitArray[4])) {
                        result = CalcUtils.powerTimes(10, 3, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(inductanceUnitArray[5])) {
                        result = CalcUtils.powerTimes(10, -3, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(inductanceUnitArray[6])) {
                        result = CalcUtils.powerTimes(10, -6, resultBackup);
                    } else if (resultSelectedUnit.contentEquals(inductanceUnitArray[7])) {
                        result = CalcUtils.powerTimes(10, -9, resultBackup);
                    }

                    // Shows the inductance with its unit label, such as "15.9155 mH".
                    resultText.setText(df.format(result) + " " + resultSelectedUnit);

                    calc_rl_filter.hideKeyboard(calc_rl_filter.this);

                }

                } catch (NumberFormatException e) {
                    // Reached when text that is not empty still fails to parse. Nothing is written
                    // to resultText, so the previous result stays on screen next to the prompt.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
