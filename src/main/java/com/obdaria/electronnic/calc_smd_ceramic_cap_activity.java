/*
 * Turns a two-character capacitor marking, picked as a letter and a digit from two spinners, into
 * a capacitance shown in the unit picked from a third spinner. onCreate builds the three spinner
 * lists, wires the views and registers the listeners. The letter and digit listeners keep a label
 * showing the chosen code. The calculate button maps the letter to a significand and the digit to
 * a power of ten, forms a value in pF, rescales it to the chosen unit and prints it. A counter in
 * the "adcounter" preferences advances on each creation and decides whether an interstitial ad is
 * loaded here and shown on back press.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import common.shared.app.util.Helpers;
import com.google.android.gms.ads.InterstitialAd;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;

public class calc_smd_ceramic_cap_activity extends Activity {

    /**
     * The adapters, spinners and views are all assigned in onCreate before any listener is
     * registered, and every listener reads the spinners' current items through these fields.
     */
    public ArrayAdapter letterAdapter;
    public ArrayAdapter digitAdapter;
    public ArrayAdapter unitAdapter;
    public Spinner letterSpinner;
    public Spinner digitSpinner;
    public Spinner unitSpinner;

    public TextView codeText;
    public TextView resultText;

    public Button backButton;
    public Button calcButton;

    /**
     * Overwritten on every calculate click, because each of the 33 letters and 10 digits the
     * spinners offer has its own branch.
     */
    public Double significand;
    public Double multiplier;
    public Double capacitance;
    /**
     * Keeps the value in pF before unit conversion, so each unit branch scales from the same base.
     */
    public Double baseCapacitance;


    /**
     * Created only when onCreate finds the counter at 1, and left null otherwise.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onBackPressed(){

        // Reads the same preference file and key that onCreate advances, with 0 as the default
        // when nothing is stored yet.
        final SharedPreferences sharedPref = getSharedPreferences("adcounter",Context.MODE_PRIVATE);
        int adCounter = sharedPref.getInt("adcounter",0);

        // In this class only the onCreate branch that creates and loads the ad sets the counter to
        // 2, and && skips isLoaded for any other count, so the ad is touched only on that step.
        if(adCounter == 2 && interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        // The activity closes whether or not the ad was shown.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_smd_ceramic_capacitor);

        // The spinner shows the letters in this order, and each entry needs a matching branch in
        // the calculate listener, so a new letter must be added in both places.
        String[] letterList = {"A","B","C","D","E","F","G","H","J","K","a","L","M","N","b","P","Q","d","R","e","S","f","T","U","m","V","W","n","X","t","Y","y","Z"};
        String[] digitList = {"0","1","2","3","4","5","6","7","8","9"};
        String[] unitList = {"pF","nF","uF","mF","F"};

        // The counter cycles 0 -> 1 -> 2 -> 0; the ad is loaded on the step to 2 and shown on back press
        final SharedPreferences sharedPref = getSharedPreferences("adcounter",Context.MODE_PRIVATE);
        int adCounter = sharedPref.getInt("adcounter",0);
        // commit writes synchronously, so the new count is already stored when the next creation
        // or onBackPressed reads it.
        SharedPreferences.Editor editor = sharedPref.edit();

        if(adCounter == 0) {
            editor.putInt("adcounter", 1);
            editor.commit();
        }

        if(adCounter == 1){
            editor.putInt("adcounter", 2);
            editor.commit();
            // Loading only starts here, so the ad may not be ready by the time back is pressed,
            // which is why onBackPressed checks isLoaded.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            Helpers.loadAd(interstitialAd);
        }
        if(adCounter == 2){
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws the
        // open list, the same for all three spinners.
        letterAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, letterList);
        digitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, digitList);
        unitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, unitList);
        letterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        digitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        codeText = (TextView) findViewById(R.id.smdceramic_asilyazibudur);
        resultText = (TextView) findViewById(R.id.result_smdceramic_text);
        backButton = findViewById(R.id.button_back_smdceramic);
        calcButton = findViewById(R.id.button_calc_smdceramic);

        letterSpinner = (Spinner) findViewById(R.id.spinner_smdceramic_1);
        digitSpinner = (Spinner) findViewById(R.id.spinner_smdceramic_2);
        unitSpinner = (Spinner) findViewById(R.id.spinner_result_smdceramic);
        letterSpinner.setAdapter(letterAdapter);
        digitSpinner.setAdapter(digitAdapter);
        unitSpinner.setAdapter(unitAdapter);

        // A long press shows a toast and copies the result text through Helpers.copyToClipboard.
        // Returning false leaves the event unconsumed.
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                Helpers.copyToClipboard(resultText, "", clipboard);
                return false;
            }
        });

        // This button calls finish directly, so unlike the system back key it never reaches the ad
        // check in onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        letterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The code string starts with the selected letter and goes with the digit spinner
                // to Helpers.appendSelectedItem, whose result becomes the label.
                String text = Helpers.appendSelectedItem(digitSpinner, new StringBuilder().append(letterSpinner.getSelectedItem().toString()));
                codeText.setText(text);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        digitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Built the same way as in the letter listener, so a change in either spinner
                // rebuilds the whole code from both current selections.
                String text = Helpers.appendSelectedItem(digitSpinner, new StringBuilder().append(letterSpinner.getSelectedItem().toString()));
                codeText.setText(text);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each click recomputes everything from the three spinners' current selections and reuses
        // no earlier result.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DecimalFormat decimalFormat = new DecimalFormat("#.##############");

                // The letter gives the significant figures, the digit the power of ten (in pF)
                if(Helpers.isSelected(letterSpinner, "A") == true){significand = 1.0;}else
                if(Helpers.isSelected(letterSpinner, "B") == true){significand = 1.1;}else
                if(Helpers.isSelected(letterSpinner, "C") == true){significand = 1.2;}else
                if(Helpers.isSelected(letterSpinner, "D") == true){significand = 1.3;}else
                if(Helpers.isSelected(letterSpinner, "E") == true){significand = 1.5;}else
                if(Helpers.isSelected(letterSpinner, "F") == true){significand = 1.6;}else
                if(Helpers.isSelected(letterSpinner, "G") == true){significand = 1.8;}else
                if(Helpers.isSelected(letterSpinner, "H") == true){significand = 2.0;}else
                if(Helpers.isSelected(letterSpinner, "J") == true){significand = 2.2;}else
                if(Helpers.isSelected(letterSpinner, "K") == true){significand = 2.4;}else
                if(Helpers.isSelected(letterSpinner, "a") == true){significand = 2.5;}else
                if(Helpers.isSelected(letterSpinner, "L") == true){significand = 2.7;}else
                if(Helpers.isSelected(letterSpinner, "M") == true){significand = 3.0;}else
                if(Helpers.isSelected(letterSpinner, "N") == true){significand = 3.3;}else
                if(Helpers.isSelected(letterSpinner, "b") == true){significand = 3.5;}else
                if(Helpers.isSelected(letterSpinner, "P") == true){significand = 3.6;}else
                if(Helpers.isSelected(letterSpinner, "Q") == true){significand = 3.9;}else
                if(Helpers.isSelected(letterSpinner, "d") == true){significand = 4.0;}else
                if(Helpers.isSelected(letterSpinner, "R") == true){significand = 4.3;}else
                if(Helpers.isSelected(letterSpinner, "e") == true){significand = 4.5;}else
                if(Helpers.isSelected(letterSpinner, "S") == true){significand = 4.7;}else
                if(Helpers.isSelected(letterSpinner, "f") == true){significand = 5.0;}else
                if(Helpers.isSelected(letterSpinner, "T") == true){significand = 5.1;}else
                if(Helpers.isSelected(letterSpinner, "U") == true){significand = 5.6;}else
                if(Helpers.isSelected(letterSpinner, "m") == true){significand = 6.0;}else
                if(Helpers.isSelected(letterSpinner, "V") == true){significand = 6.2;}else
                if(Helpers.isSelected(letterSpinner, "W") == true){significand = 6.8;}else
                if(Helpers.isSelected(letterSpinner, "n") == true){significand = 7.0;}else
                if(Helpers.isSelected(letterSpinner, "X") == true){significand = 7.5;}else
                if(Helpers.isSelected(letterSpinner, "t") == true){significand = 8.0;}else
                if(Helpers.isSelected(letterSpinner, "Y") == true){significand = 8.2;}else
                if(Helpers.isSelected(letterSpinner, "y") == true){significand = 9.0;}else
                if(Helpers.isSelected(letterSpinner, "Z") == true){significand = 9.1;}

                // Digits 0 to 8 pick 10^0 through 10^8 by their own value, but 9 picks 10^-1.
                if(Helpers.isSelected(digitSpinner, "0") == true){multiplier = Math.pow(10, 0);}else
                if(Helpers.isSelected(digitSpinner, "1") == true){multiplier = Math.pow(10, 1);}else
                if(Helpers.isSelected(digitSpinner, "2") == true){multiplier = Math.pow(10, 2);}else
                if(Helpers.isSelected(digitSpinner, "3") == true){multiplier = Math.pow(10, 3);}else
                if(Helpers.isSelected(digitSpinner, "4") == true){multiplier = Math.pow(10, 4);}else
                if(Helpers.isSelected(digitSpinner, "5") == true){multiplier = Math.pow(10, 5);}else
                if(Helpers.isSelected(digitSpinner, "6") == true){multiplier = Math.pow(10, 6);}else
                if(Helpers.isSelected(digitSpinner, "7") == true){multiplier = Math.pow(10, 7);}else
                if(Helpers.isSelected(digitSpinner, "8") == true){multiplier = Math.pow(10, 8);}else
                if(Helpers.isSelected(digitSpinner, "9") == true){multiplier = Math.pow(10, -1);}

                // The two chains' values are combined by Helpers.multiply into the capacitance in
                // pF, the unit the marking is read in.
                capacitance = Helpers.multiply(multiplier, significand);
                baseCapacitance = capacitance;

                // Units are matched against the entries of unitList, so the spinner and these
                // branches share one list. For pF the value is left as it is.
                if(unitSpinner.getSelectedItem().toString().contentEquals(unitList[0])){
                    capacitance = baseCapacitance;
                }else
                    if(unitSpinner.getSelectedItem().toString().contentEquals(unitList[1])){
                        // The exponents -3, -6, -9 and -12 are the steps from pF to nF, uF, mF and
                        // F, each a factor of 1000 apart.
                        capacitance = Helpers.scaleByPower(10, -3, baseCapacitance);
                    }else
                    if(unitSpinner.getSelectedItem().toString().contentEquals(unitList[2])){
                        capacitance = Helpers.scaleByPower(10, -6, baseCapacitance);
                    }else
                    if(unitSpinner.getSelectedItem().toString().contentEquals(unitList[3])){
                        capacitance = Helpers.scaleByPower(10, -9, baseCapacitance);
                    }else
                    if(unitSpinner.getSelectedItem().toString().contentEquals(unitList[4])){
                        capacitance = Helpers.scaleByPower(10, -12, baseCapacitance);
                    }

                // Whole values print without decimals. The upper bound matters because Java's
                // narrowing to int would clamp any larger double at Integer.MAX_VALUE.
                if(capacitance % 1 == 0 && capacitance < Integer.MAX_VALUE) {
                    int intValue = capacitance.intValue();
                    // The number and a trailing space go with the unit spinner to
                    // Helpers.appendSelectedItem, which builds the shown result.
                    String text = Helpers.appendSelectedItem(unitSpinner, new StringBuilder().append(intValue).append(" "));
                    resultText.setText(text);
                } else {
                    // The pattern keeps at most fourteen decimals, so even the smallest code, A9
                    // (0.1 pF), prints in F as 0.0000000000001. The value is first rounded to seven
                    // significant digits, so the binary error of the scaling does not show.
                    String text = Helpers.appendSelectedItem(unitSpinner, new StringBuilder().append(decimalFormat.format(new BigDecimal(capacitance, MathContext.DECIMAL32))).append(" "));
                    resultText.setText(text);
                }

                // The soft keyboard is hidden only when some view holds focus, since
                // getCurrentFocus returns null otherwise.
                Activity act = calc_smd_ceramic_cap_activity.this;
                View focusedView = act.getCurrentFocus();
                if (focusedView != null) {
                    ((InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        });
    }
}
