/*
 * Computes the power density at a distance from an antenna and shows it as gain times power
 * divided by 4π times distance squared. Power and distance are read from text fields and converted
 * to watts and meters by matching the selected spinner text against the unit arrays. A
 * shared-preference counter steps 0→1→2→0 on each onCreate. Only on the visit where it reads 1 is
 * an interstitial created and loaded, and finishWithAd shows it on that same visit, because the
 * counter then holds 2. A long press on the result copies it to the clipboard.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import common.app.util.helpers.Helpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_antenna_density_activity extends Activity {
    Button calcButton, clearButton, backButton;
    EditText powerInput, distanceInput, gainInput;
    TextView resultView;
    // define units
    String[] distance_unit = {"Meter", "pm", "nm", "um", "mm", "km", "Mm", "Gm", "Inch", "Feet", "Yard"};
    /**
     * The spinners show these strings and the calculation matches the selection back by text and
     * array position, so reordering or renaming an entry changes which multiplier applies; for
     * example "mW" at index 4 maps to ×10^-3.
     */
    String[] power_unit = {"Watt", "pW", "nW", "uW","mW","kW","MW", "GW"};
    /**
     * Assigned only in the onCreate that reads counter value 1, and stays null on every other
     * visit.
     */
    private InterstitialAd interstitialAd;
    // internal variables
    Double gain_value;
    /**
     * Holds the raw power first, then the power converted to watts by the unit branch.
     */
    Double Pwatts; // power
    /**
     * Holds the raw distance first, then the distance converted to meters by the unit branch.
     */
    Double Dmeter; // distance in meters

    /**
     * Last computed density in watts per square meter, which is what gets formatted into
     * resultView.
     */
    Double antenna_density;

    // intermediate variables
    Double Power;
    /**
     * Power and Distance keep the raw typed numbers, so every unit branch scales from the
     * unconverted value.
     */
    Double Distance;

    /**
     * Raw ArrayAdapter types, so the spinner items are only known to be the unit strings through
     * the arrays passed to them.
     */
    ArrayAdapter power_unit_adapter, distance_unit_adapter;
    Spinner power_unit_spinner, distance_unit_spinner;

    /**
     * Reads the same counter that onCreate advanced. It shows the ad only when the counter holds
     * 2, which happens only after the onCreate that also created interstitialAd, then closes the
     * screen whether or not an ad appeared.
     */
    void finishWithAd() {
        // This preference file is shared with onCreate, which advances the counter.
        SharedPreferences prefs = this.getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounter = prefs.getInt("adcounter", 0);

        // An ad that has not finished loading is skipped rather than waited for.
        if(adcounter==2) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        finish();
    }
    @Override
    public void onBackPressed() {
        // Routes the system back key through the same ad-then-finish path as the on-screen back
        // button.
        finishWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_antenna_density);
        // Each visit reads the current counter value and stores the next one. Exactly one of the
        // three branches below runs for values 0, 1 or 2, and commit writes synchronously so
        // finishWithAd sees the new value.
        SharedPreferences prefs = this.getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounter = prefs.getInt("adcounter", 0);
        SharedPreferences.Editor editor = prefs.edit();
        if(adcounter==0) {
            editor.putInt("adcounter", adcounter+1);
            editor.commit();
        }
        if(adcounter==1) {
            editor.putInt("adcounter", adcounter+1);
            editor.commit();
            // The ad is requested here so it has the whole visit to load before finishWithAd
            // checks isLoaded.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            Helpers.loadAd(interstitialAd);
        }
        if(adcounter==2) {
            editor.putInt("adcounter", 0);
            editor.commit();
        }
        // Define adapters and spinners

        power_unit_adapter = new ArrayAdapter (getApplicationContext(), android.R.layout.simple_spinner_item, power_unit);

        distance_unit_adapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, distance_unit);


        power_unit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        distance_unit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        // Attaching the adapters makes the first entry of each array, Watt and Meter, the default
        // selection.
        power_unit_spinner = (Spinner) findViewById(R.id.spinner_antennadensity_power);

        distance_unit_spinner = (Spinner) findViewById(R.id.spinner_antennadensity_distance);


        power_unit_spinner.setAdapter(power_unit_adapter);
        distance_unit_spinner.setAdapter(distance_unit_adapter);


        backButton = (Button) findViewById(R.id.button_back_antennadensity);
        clearButton = (Button) findViewById(R.id.button_clean_antennadensity);
        calcButton = (Button) findViewById(R.id.button_calc_antennadensity);
        powerInput = (EditText) findViewById(R.id.edittext_antennadensity_power);
        distanceInput = (EditText) findViewById(R.id.edittext_antennadensity_distance);
        gainInput = (EditText) findViewById(R.id.edittext_antennadensity_gain);
        resultView = (TextView) findViewById(R.id.result_antennadensity);

        // Goes through finishWithAd so leaving by the button and by the back key behave the same.
        backButton.setOnClickListener( //close when clicked
                new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        finishWithAd();
                    }

                });

        clearButton.setOnClickListener( //clear when clicked
                new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        // Only the text is cleared, and the spinners keep their selected units.
                        resultView.setText("");
                        powerInput.setText("");
                        distanceInput.setText("");
                        gainInput.setText("");
                    }
                });

        calcButton.setOnClickListener( //show result when clicked
                new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        // A field holding only a decimal point is not empty but is no number: its
                        // parse throws, and the catch below shows a toast in place of a crash.
                        try {

                        // Prints at most six fractional digits and drops trailing zeros, so
                        // 0.0795774715 becomes "0.079577".
                        DecimalFormat formatter = new DecimalFormat("#.######");


                        // All three fields are required; only emptiness is checked here, so any
                        // other unparsable text goes to Helpers.parseDouble, which throws into the
                        // catch.
                        if (Helpers.textEquals(gainInput,"") || Helpers.textEquals(distanceInput,"") || Helpers.textEquals(powerInput,"")) {
                            Toast.makeText(getApplicationContext(),"Please fill all inputs!",Toast.LENGTH_SHORT).show();
                        }
                        else {

                            // get values
                            gain_value = Helpers.parseDouble(gainInput);
                            // These raw values are overwritten by whichever unit branch matches
                            // the spinner text.
                            Pwatts = Helpers.parseDouble(powerInput);
                            Dmeter = Helpers.parseDouble(distanceInput);


                            Power = Helpers.parseDouble(powerInput);
                            Distance = Helpers.parseDouble(distanceInput);

                            // Compares the selected item's text with each array entry in turn.
                            // Pico to milli multiply by negative powers of ten.
                            if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[0])) {
                                // no conversion needed
                                Pwatts = Power;
                            }
                            else if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[1])) {
                                Pwatts = Power * Math.pow(10,-12);
                            }
                            else if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[2])) {
                                Pwatts = Power * Math.pow(10,-9);
                            }
                            else if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[3])) {
                                Pwatts = Power * Math.pow(10,-6);
                            }
                            else if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[4])) {
                                Pwatts = Power * Math.pow(10,-3);
                            }
                            else if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[5])) {
                                // kW, MW and GW go through Helpers.powTimes with exponents 3, 6
                                // and 9 instead of the direct multiplication used for the smaller
                                // units.
                                Pwatts = Helpers.powTimes(10, 3, Power);
                            }
                            else if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[6])) {
                                Pwatts = Helpers.powTimes(10, 6, Power);
                            }
                            else if (power_unit_spinner.getSelectedItem().toString().contentEquals(power_unit[7])) {
                                Pwatts = Helpers.powTimes(10, 9, Power);
                            }

                            // Meter keeps the value as typed, and the metric prefixes scale by
                            // powers of ten from 10^-12 to 10^9.
                            if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[0])) {
                                Dmeter = Distance;
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[1])) {
                                Dmeter = Distance*Math.pow(10,-12);
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[2])) {
                                Dmeter = Distance*Math.pow(10,-9);
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[3])) {
                                Dmeter = Distance*Math.pow(10,-6);
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[4])) {
                                Dmeter = Distance*Math.pow(10,-3);
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[5])) {
                                Dmeter = Distance*Math.pow(10,3);
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[6])) {
                                Dmeter = Distance*Math.pow(10,6);
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[7])) {
                                Dmeter = Distance*Math.pow(10,9);
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[8])) {
                                // Imperial units use the exact meter factors: inch 0.0254, foot
                                // 0.3048 and yard 0.9144, so 10 Feet gives 3.048 m.
                                Dmeter = Distance*0.0254;
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[9])) {
                                Dmeter = Distance*0.3048;
                            }
                            else if (distance_unit_spinner.getSelectedItem().toString().contentEquals(distance_unit[10])) {
                                Dmeter = Distance*0.9144;
                            }


                            // G·P/(4π·D²). For example, gain 1, 100 W and 10 m give 100/(4π·100) ≈
                            // 0.0795775. A zero distance divides by zero in double arithmetic and
                            // yields Infinity or NaN instead of throwing, so no toast appears in
                            // that case.
                            antenna_density = (gain_value*Pwatts)/(Dmeter* (4 * Math.PI * Dmeter) );

                            // Hide the Keyboard
                            View focusedView = getCurrentFocus();
                            // getCurrentFocus can be null when no view holds focus, and hiding the
                            // keyboard needs a window token from a focused view.
                            if (focusedView != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            }

                            // The unit text is appended after formatting, so the copied result
                            // carries its unit.
                            String result = Helpers.concat(formatter.format(antenna_density)," watts/m^2");




                            resultView.setText(result);


                        };
                        } catch (NumberFormatException e) {
                            // Reached when any field holds text that cannot be parsed. No result
                            // is written, so resultView keeps the previous result.
                            Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // The copy is made from whatever resultView currently shows, even an empty string after
        // Clear.
        resultView.setOnLongClickListener(new TextView.OnLongClickListener(){ //Copy clipboard function

            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(),"Result copied to clipboard!",Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                Helpers.copyToClipboard(resultView,"",clipboard);
                // Returning false leaves the long press unconsumed, so any further long-click
                // handling on the view still runs.
                return false;
            }
        });


    }
}
