/*
 * Computes the full, half and quarter wavelength of an antenna from a frequency, its unit and a
 * velocity factor, and shows them in metres, centimetres or inches. onCreate binds the views,
 * fills both spinners from string arrays and wires the buttons. The calculate click validates the
 * input, scales the frequency to Hz by the selected label, applies 300 divided by the frequency in
 * MHz, then scales the three lengths to the chosen unit. A counter in the "adcounter" preferences
 * advances on each opening and decides whether an interstitial ad is prepared here and shown when
 * the screen is left.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import common.app.shared.util.Helpers;

import java.text.DecimalFormat;

public class calc_antenna_length_activity extends Activity {

    //make variables for spinner and adapter
    public ArrayAdapter adapter_frequency;
    public ArrayAdapter adapter_length;
    public Spinner spinner_frequency;
    public Spinner spinner_length;

    //Google Ads Interstitial Ad
    public InterstitialAd interstitialAd;

    public EditText frequencyInput;
    public EditText velocityFactorInput;
    /**
     * Frequency in Hz. It first holds the typed number, and the unit branch matching the spinner
     * label then overwrites it.
     */
    public Double frequencyHz;
    public Double velocityFactor;
    /**
     * Lengths are in metres until the result-unit switch scales them in place to the selected
     * unit.
     */
    public Double halfWavelength;
    public Double quarterWavelength;
    public Double fullWavelength;
    public TextView resultTextA;
    public TextView resultTextB;
    public TextView resultTextC;

    public Button backButton;
    public Button calcButton;
    public Button cleanButton;

    //variables to temporarily store the raw user input
    public Double rawFrequency;
    public Double rawVelocityFactor;

    //function to check if keyboard is opened and close it
    public final void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, and the window token needed to hide
        // the keyboard comes from that focused view, so the guard skips the call in that case.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //show ad if counter = 2 and finish activity
    public void showAdAndFinish() {
        // The ad is shown only when the stored counter reads 2, the value onCreate writes in the
        // same branch that creates the ad. Because && short-circuits, isLoaded is not called for
        // other counter values. finish() runs in every case, so an ad that is not loaded never
        // keeps the user on this screen.
        SharedPreferences sharedPreferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adCounter = sharedPreferences.getInt("adcounter", 0);
        if (adCounter == 2 && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        finish();
    }

    //Back gesture
    @Override
    public void onBackPressed() {
        // The back gesture takes the same path as the back button, so both get the ad check before
        // the screen closes.
        showAdAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_antenna_length);
        
        //read the ad counter and advance it
        SharedPreferences sharedPreferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        // The counter cycles 0 to 1, 1 to 2, and 2 to 0 on each opening. The battery calculator
        // reads and writes the same preferences file and key, so openings of either screen advance
        // one shared count.
        int adCounter = sharedPreferences.getInt("adcounter", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        //Ads Interstitial
        if (adCounter == 0) {
            editor.putInt("adcounter", 1);
            editor.commit();
        }

        //Ads Interstitial
        if (adCounter == 1) {
            editor.putInt("adcounter", 2);
            editor.commit();
            //Create Ad for later load
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // Loading starts at creation, so the ad has the whole visit to finish before
            // showAdAndFinish asks isLoaded.
            Helpers.loadAd(interstitialAd);
        }

        //Ads Interstitial
        if (adCounter == 2) {
            // This branch is reached only when the value was already 2 at entry. Each if tests the
            // local copy read once above, so a counter just set to 2 does not fall through into
            // this reset.
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        //close keyboard when activity opens
        hideKeyboard();

        resultTextA = (TextView) findViewById(R.id.result_antennalength_text_ra);
        resultTextB = (TextView) findViewById(R.id.result_antennalength_text_rb);
        resultTextC = (TextView) findViewById(R.id.result_antennalength_text_rc);
        frequencyInput = (EditText) findViewById(R.id.entry_1_antennalength);
        velocityFactorInput = (EditText) findViewById(R.id.entry_3_antennalength);
        calcButton = (Button) findViewById(R.id.button_calc_antennalength);
        cleanButton = (Button) findViewById(R.id.button_clean_antennalength);
        backButton = (Button) findViewById(R.id.button_back_antennalength);

        //spinners
        spinner_frequency = (Spinner) findViewById(R.id.spinner_1_antennalength);
        spinner_length = (Spinner) findViewById(R.id.spinner_result_antennalength);

        // The calculate handler compares the selected label against these same entries by index.
        // Adding or reordering a unit therefore needs a matching branch there.
        String[] options_frequency = {
                "Hz",
                "pHz",
                "nHz",
                "uHz",
                "mHz",
                "kHz",
                "MHz",
                "GHz",
        };

        // Index 0 leaves the lengths in metres, and indexes 1 and 2 scale them in the result-unit
        // switch.
        String[] options_length = {
                "M",
                "Cm",
                "Inch",
        };

        adapter_frequency = new ArrayAdapter(this, android.R.layout.simple_spinner_item, options_frequency);
        adapter_length = new ArrayAdapter(this, android.R.layout.simple_spinner_item, options_length);
        adapter_frequency.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter_length.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_frequency.setAdapter(adapter_frequency);
        spinner_length.setAdapter(adapter_length);

        //show ad if counter = 2 and finish activity
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showAdAndFinish();
            }
        });

        //clean button that cleans inputs/results
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text fields and results are emptied. Both spinner selections stay as
                // they were.
                frequencyInput.setText("");
                velocityFactorInput.setText("");
                resultTextA.setText("");
                resultTextB.setText("");
                resultTextC.setText("");

                //Close keyboard after click on clean button
                hideKeyboard();
            }
        });

        //Copy result to clipboard A
        resultTextA.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                Helpers.copyToClipboard(resultTextA, "", clipboard);
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view can still run. The toast appears before the copy call.
                return false;
            }
        });

        //Copy result to clipboard B
        resultTextB.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                Helpers.copyToClipboard(resultTextB, "", clipboard);
                return false;
            }
        });

        //Copy result to clipboard C
        resultTextC.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                Helpers.copyToClipboard(resultTextC, "", clipboard);
                return false;
            }
        });

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {

                // A blank field stops the calculation before any parse, and one toast covers
                // either input being empty.
                if (Helpers.textEquals(frequencyInput, "") || Helpers.textEquals(velocityFactorInput, "")) {
                    Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();
                } else {
                    //velocity factor must be in (0, 1]
                    Double velocityFactorValue = Helpers.parseInput(velocityFactorInput);
                    // Only 0 < factor ≤ 1 passes. For example, 0.95 and 1 are accepted, while 0
                    // and 1.2 show the toast and leave the earlier results on screen.
                    if (velocityFactorValue <= 0 || velocityFactorValue > 1) {
                        Toast.makeText(getApplicationContext(), "Wrong velocity factor value!", Toast.LENGTH_SHORT).show();
                    } else {

                        Editable userInputFrequency = frequencyInput.getText();
                        Editable userInputVelocityFactor = velocityFactorInput.getText();

                        //store selected value in a variable
                        String selectedFrequency = spinner_frequency.getSelectedItem().toString();
                        String selectedLength = spinner_length.getSelectedItem().toString();

                        //conversion to Double
                        frequencyHz = Helpers.parseText(userInputFrequency);
                        velocityFactor = Helpers.parseText(userInputVelocityFactor);

                        // These are parsed again into separate fields, so the unit branches read
                        // rawFrequency while frequencyHz receives the scaled result.
                        rawFrequency = Helpers.parseText(userInputFrequency);
                        rawVelocityFactor = Helpers.parseText(userInputVelocityFactor);

                        //switch cases depending on unit selected in spinner
                        //FREQUENCY
                        if (selectedFrequency.contentEquals(options_frequency[0])) {
                            frequencyHz = rawFrequency;
                        } else if (selectedFrequency.contentEquals(options_frequency[1])) {
                            // Each branch multiplies by the power of ten of its prefix. For
                            // example, 100 with MHz selected gives 100 × 10^6 = 1e8 Hz.
                            frequencyHz = rawFrequency * Math.pow(10, -12);
                        } else if (selectedFrequency.contentEquals(options_frequency[2])) {
                            frequencyHz = rawFrequency * Math.pow(10, -9);
                        } else if (selectedFrequency.contentEquals(options_frequency[3])) {
                            frequencyHz = rawFrequency * Math.pow(10, -6);
                        } else if (selectedFrequency.contentEquals(options_frequency[4])) {
                            frequencyHz = rawFrequency * Math.pow(10, -3);
                        } else if (selectedFrequency.contentEquals(options_frequency[5])) {
                            frequencyHz = rawFrequency * Math.pow(10, 3);
                        } else if (selectedFrequency.contentEquals(options_frequency[6])) {
                            frequencyHz = rawFrequency * Math.pow(10, 6);
                        } else if (selectedFrequency.contentEquals(options_frequency[7])) {
                            frequencyHz = rawFrequency * Math.pow(10, 9);
                        }

                        //EQUATION
                        fullWavelength = Helpers.multiply(velocityFactor, (300 / (frequencyHz * Math.pow(10, -6))));
                        // Half and quarter repeat the whole expression rather than reading
                        // fullWavelength. Example: 100 MHz with factor 0.95 gives 300 / 100 = 3,
                        // then × 0.95 = 2.85, so half = 1.425 m and quarter = 0.7125 m.
                        halfWavelength = (velocityFactor * (300 / (frequencyHz * Math.pow(10, -6)))) / 2;
                        quarterWavelength = (velocityFactor * (300 / (frequencyHz * Math.pow(10, -6)))) / 4;

                        //RESULT UNIT SWITCH
                        if (selectedLength.contentEquals(options_length[0])) {
                            //nothing
                        } else if (selectedLength.contentEquals(options_length[1])) {
                            // The arguments 10 and 2 stand for 10^2, the number of centimetres in
                            // one metre.
                            fullWavelength = Helpers.multiplyByPower(10, 2, fullWavelength);
                            halfWavelength = Helpers.multiplyByPower(10, 2, halfWavelength);
                            quarterWavelength = Helpers.multiplyByPower(10, 2, quarterWavelength);
                        } else if (selectedLength.contentEquals(options_length[2])) {
                            // 39.3700787 is the number of inches in one metre.
                            fullWavelength = Helpers.multiply(fullWavelength, 39.3700787);
                            halfWavelength = Helpers.multiply(halfWavelength, 39.3700787);
                            quarterWavelength = Helpers.multiply(quarterWavelength, 39.3700787);
                        }

                        // The pattern allows at most four decimals and drops trailing zeros, so
                        // 0.7125 prints as 0.7125 and 3.0 as 3. Longer fractions are rounded with
                        // DecimalFormat's default half-even mode.
                        DecimalFormat df = new DecimalFormat("#.####");

                        //formatted
                        String fullWavelengthF = df.format(fullWavelength);
                        String halfWavelengthF = df.format(halfWavelength);
                        String quarterWavelengthF = df.format(quarterWavelength);

                        //selected result unit
                        String selectedUnitLength = spinner_length.getSelectedItem().toString();

                        // A shows the full wavelength, B the half and C the quarter, each followed
                        // by the unit label.
                        resultTextA.setText(fullWavelengthF + " " + selectedUnitLength);
                        resultTextB.setText(halfWavelengthF + " " + selectedUnitLength);
                        resultTextC.setText(quarterWavelengthF + " " + selectedUnitLength);
                        
                        //Close keyboard after click on calc button
                        hideKeyboard();
                    }
                }
                } catch (NumberFormatException e) {
                    // This catch covers every parse in the try, including the velocity factor
                    // check, so unreadable input ends here and leaves the earlier results showing.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
