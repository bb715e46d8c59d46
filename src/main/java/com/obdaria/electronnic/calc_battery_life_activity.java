/*
 * Estimates how long a battery runs a device from its capacity, the device current and a
 * consumption rate, and prints that time as hours, minutes and seconds. onCreate binds the views,
 * fills the unit spinners and wires the buttons. The calculate click checks each field, scales an
 * Ah capacity to mAh, multiplies capacity divided by current by the rate, then splits the seconds
 * into whole parts. The same "adcounter" preference used by the antenna calculator cycles on each
 * opening and decides whether an interstitial ad is created here and shown on exit.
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

public class calc_battery_life_activity extends Activity {

    //make variables for spinners and adapters
    public Spinner capacityUnitSpinner;
    public Spinner deviceConsUnitSpinner;
    public ArrayAdapter capacityAdapter;
    public ArrayAdapter deviceConsAdapter;

    //Google Ads Interstitial Ad
    public InterstitialAd interstitialAd;

    //Declaring necessary variables
    public Editable capacityText;
    public Editable deviceConsText;
    public Editable consumptionRateText;

    public String capacityUnit;
    public String deviceConsUnit;
    public Double capacity;
    public Double deviceCons;
    public Double consumptionRate;
    /**
     * Running time in hours. runSeconds holds the same span times 3600 and feeds the split into
     * hours, minutes and seconds.
     */
    public Double runHours;
    public Double hours;
    public Double minutes;
    public Double seconds;
    public Double runSeconds;
    public String resultString;
    /**
     * The unit switch reads these parsed copies, so capacity receives the scaled value while
     * rawCapacity keeps the typed number.
     */
    public Double rawCapacity;
    public Double rawDeviceCons;
    public Double rawConsumptionRate;

    public EditText capacityInput;
    public EditText deviceConsInput;
    public EditText consumptionRateInput;
    public TextView resultText;
    public Button backButton;
    public Button calcButton;
    public Button cleanButton;

    //show ad if counter = 2 and finish activity
    public void showAdAndFinish() {
        // The ad shows only when the stored counter is 2, the value onCreate writes as it creates
        // the ad; the && skips isLoaded for every other value. The activity finishes whether or
        // not an ad appears.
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
        showAdAndFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_battery_life);

        //read the ad counter and advance it
        SharedPreferences sharedPreferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        // The counter cycles 0, 1, 2, 0 across openings of this screen and the antenna screen,
        // because both use this key. Each branch below tests the value read once here, so at most
        // one branch runs per opening.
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
            // Loading starts now, so the ad can be ready by the time the user leaves.
            Helpers.loadAd(interstitialAd);
        }

        //Ads Interstitial
        if (adCounter == 2) {
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        //Connecting variables with view to layout
        consumptionRateInput = (EditText) findViewById(R.id.edittext_batlif_consumption_rate);
        deviceConsInput = (EditText) findViewById(R.id.edittext_batlif_device_cons);
        capacityInput = (EditText) findViewById(R.id.edittext_batlif_batcapacity);
        resultText = (TextView) findViewById(R.id.result_batlif_text);
        backButton = (Button) findViewById(R.id.button_back_batlif);
        calcButton = (Button) findViewById(R.id.button_calc_batlif);
        cleanButton = (Button) findViewById(R.id.button_clean_batlif);

        //Spinner
        capacityUnitSpinner = (Spinner) findViewById(R.id.spinner_batlif_batcapacity);
        deviceConsUnitSpinner = (Spinner) findViewById(R.id.spinner_batlif_device_cons);

        // Index 0 (mAh) keeps the capacity as typed, and index 1 (Ah) is scaled in the calculate
        // handler. A new label needs its own branch there.
        String[] capacity_options = {
                "mAh",
                "Ah",
        };

        // Holds a single label: the device consumption is taken in mA.
        String[] device_cons_options = {
                "mA",
        };

        //Adapter
        capacityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, capacity_options);
        deviceConsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, device_cons_options);
        deviceConsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        capacityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //Connecting Spinners with adapter
        capacityUnitSpinner.setAdapter(capacityAdapter);
        deviceConsUnitSpinner.setAdapter(deviceConsAdapter);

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
                capacityInput.setText("");
                deviceConsInput.setText("");
                // The rate field is reset to 0.7 rather than emptied, so after cleaning only
                // capacity and device consumption must be typed again.
                consumptionRateInput.setText("0.7");
                resultText.setText("");
            }
        });

        //Copy result to clipboard
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                Helpers.copyToClipboard(resultText, "", clipboard);
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view still runs.
                return false;
            }
        });

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {

                //store selected value in a variable
                capacityUnit = capacityUnitSpinner.getSelectedItem().toString();
                deviceConsUnit = deviceConsUnitSpinner.getSelectedItem().toString();
                //store user input in a variable
                capacityText = capacityInput.getText();
                deviceConsText = deviceConsInput.getText();
                consumptionRateText  = consumptionRateInput.getText();

                // Fields are checked in this order and only the first empty one is reported.
                // Nothing is parsed until all three hold text.
                if (Helpers.textEquals(capacityInput, "")){
                    Toast.makeText(getApplicationContext(), "Please enter Battery Capacity", Toast.LENGTH_SHORT).show();
                } else if (Helpers.textEquals(consumptionRateInput, "")){
                    Toast.makeText(getApplicationContext(), "Please enter Consumption Rate!", Toast.LENGTH_SHORT).show();
                } else if (Helpers.textEquals(deviceConsInput, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter Device Consumption!", Toast.LENGTH_SHORT).show();
                } else {

                    //conversion to Double
                    capacity = Helpers.parseText(capacityText);
                    deviceCons = Helpers.parseText(deviceConsText);
                    consumptionRate = Helpers.parseText(consumptionRateText);

                    rawCapacity = Helpers.parseText(capacityText);
                    rawDeviceCons = Helpers.parseText(deviceConsText);
                    rawConsumptionRate = Helpers.parseText(consumptionRateText);

                    //capacity unit switch
                    if (capacityUnit.contentEquals(capacity_options[0])) {
                        capacity = rawCapacity;
                    } else if (capacityUnit.contentEquals(capacity_options[1])) {
                        // 1000 is the number of mAh in one Ah, so both branches leave capacity in
                        // mAh, matching the device current in mA.
                        capacity = Helpers.multiply(rawCapacity, 1000);
                    }

                    //////////////////////////////////////EQUATION////////////////////////////////////////////////////

                    //Equation for battery running time
                    runHours = Helpers.multiply(consumptionRate, capacity / deviceCons);

                    ////////////////////////////////////////Seconds calculation///////////////////////////////////////////////
                    //Converting battery running time on seconds
                    runSeconds = runHours * 60 * 60;

                    //////////////////////////////////////Hours calculation///////////////////////////////////////////////////
                    hours = (runSeconds - (runSeconds % 3600)) / 3600;
                    int intHour = hours.intValue();

                    ////////////////////////////////////////Minutes calculation///////////////////////////////////////////////
                    //Reverse the previous calulations with seconds left and convert to minute
                    minutes = ((runSeconds % 3600) - (((runSeconds % 3600) % 60) % 3600)) / 60;
                    int intMinute = minutes.intValue();

                    ////////////////////////////////////////Seconds calculation///////////////////////////////////////////////
                    seconds = (runSeconds % 3600) % 60;
                    // intValue drops any fraction, so 12.9 s shows as 12s. Hours beyond the int
                    // range are held at Integer.MAX_VALUE.
                    int intSecond = seconds.intValue();

                    //Pass values to string
                    resultString = intHour + "h " + intMinute + "m " + intSecond + "s";

                    //set the result text
                    resultText.setText(resultString);

                    //Close keyboard after click on calc button
                    View focusedView = calc_battery_life_activity.this.getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                    }
                }
                } catch (NumberFormatException e) {
                    // This covers every parse in the try, so a field that cannot be read as a
                    // number leaves the previous result in place and shows this toast.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
