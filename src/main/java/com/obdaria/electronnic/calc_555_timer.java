/*
 * Computes 555 timer values on one Android screen. In astable mode it works out output frequency
 * and duty cycle from R1, R2 and C, and in monostable mode it works out pulse width from R and C.
 * onCreate binds the views, fills the unit spinners from fixed string arrays and installs
 * listeners. The mode spinner sets the mode field and swaps which input rows and result unit list
 * are visible, and the calculate button reads that field to pick a formula. Each typed value is
 * scaled to ohms or farads by matching its spinner text against the array entries, the result is
 * computed in Hz or seconds and then rescaled to the chosen output unit. A counter in shared
 * preferences decides, across openings of the screen, when an interstitial ad is loaded and when
 * it is shown on leaving.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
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

import shared.calc.view.util.CalcHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Keeps every view reference and working value in public fields, so the anonymous listeners
 * created in onCreate read and write the same state between clicks.
 */
public class calc_555_timer extends Activity  {

    /**
     * Assigned only in the onCreate branch that moves the counter from 1 to 2; on other launches
     * it stays null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Holds either "astable" or "monostable"; the calculate handler compares against these exact
     * strings to choose a formula.
     */
    public String mode;

    public Button cleanButton, calcButton, backButton;

    public EditText r1Input, r2Input, capacitanceInput, resistanceInput;

    public Spinner modeSpinner, resistanceUnitSpinner, capacitanceUnitSpinner, resultUnitSpinner, r1UnitSpinner, r2UnitSpinner;

    /**
     * Unit labels read from the spinners at each calculation; the conversion chains compare them
     * with entries of the local unit arrays in onCreate.
     */
    public String r1Unit, r2Unit, resistanceUnit, capacitanceUnit, resultUnit;

    public View r1Layout, layoutR2, capacitanceLayout, resistanceLayout;

    public ArrayAdapter ohmAdapter, faradAdapter, hertzAdapter, timeAdapter, modeAdapter;
    /**
     * The raw values hold numbers as typed; r1Value, r2Value, resistanceValue and capacitanceValue
     * hold them in ohms and farads; baseResult holds the result in Hz or seconds, and resultValue
     * ends in the selected output unit.
     */
    public Double resultValue, resistanceValue, capacitanceValue, r1Value, r2Value, dutyCycle, dutyCycleCopy, rawResistance, rawCapacitance, rawR1, rawR2, baseResult;
    public Editable resistanceText, capacitanceText, r1Text, r2Text;
    public TextView resultText, resultSecondary, resultTopic, secondaryLabel;

    /**
     * Hides the soft keyboard for whichever view has focus; with nothing focused it does nothing.
     */
    public void hideKeyboard(){
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Both the back key and the on-screen back button end here, so the ad check runs on each way
     * out that this class handles.
     */
    public void closeActivity(){
        SharedPreferences sharedPreferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounter = sharedPreferences.getInt("adcounter",0);

        // When this screen's own onCreate moved the counter from 1 to 2, it also built
        // interstitialAd and started loading it; an ad that has not finished loading is simply
        // skipped.
        if(adcounter==2){
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
        // The screen closes whether or not an ad was shown.
        finish();
    }

    // geri tuşuna basılınca
    @Override
    public void onBackPressed() {

        // Takes the place of the default back handling; closeActivity calls finish itself.
        closeActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_555_timer);

        // the counter cycles 0, 1, 2; the ad is loaded at 1 and shown on leaving at 2
        SharedPreferences sharedPreferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounter = sharedPreferences.getInt("adcounter",0);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // All three tests read the local adcounter, not the value just written, so one branch at
        // most runs per launch: 0 becomes 1, 1 becomes 2 with an ad load, 2 goes back to 0. Any
        // other stored value matches none and is left unchanged.
        if(adcounter==0){
            editor.putInt("adcounter",1);
            editor.commit();
        }

        if (adcounter==1){
            editor.putInt("adcounter",2);
            editor.commit();
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            CalcHelpers.loadAd(interstitialAd);
        }

        if (adcounter==2){
            editor.putInt("adcounter",0);
            editor.commit();
        }


        // Matches Astable, the first mode spinner entry, so the astable formula applies until the
        // spinner reports another choice.
        mode = "astable";

        cleanButton = findViewById(R.id.button_clean_555timer);
        calcButton = findViewById(R.id.button_calc_555timer);
        backButton = findViewById(R.id.button_back_555timer);

        r1Input = findViewById(R.id.edittext_555timer_r1);
        r2Input = findViewById(R.id.edittext_555timer_r2);
        capacitanceInput = findViewById(R.id.edittext_555timer_capacitance);
        resistanceInput = findViewById(R.id.edittext_555timer_resistance);

        modeSpinner = findViewById(R.id.spinner_555timer_0);
        resistanceUnitSpinner = findViewById(R.id.spinner_555timer_resistance);
        capacitanceUnitSpinner = findViewById(R.id.spinner_555timer_capacitance);
        resultUnitSpinner= findViewById(R.id.spinner_result_555timer);
        r1UnitSpinner = findViewById(R.id.spinner_555timer_r1);
        r2UnitSpinner = findViewById(R.id.spinner_555timer_r2);

        r1Layout = findViewById(R.id.layout_r1_555timer);
        layoutR2 = findViewById(R.id.layout_r2_555timer);
        capacitanceLayout = findViewById(R.id.layout_capacitance_555timer);
        resistanceLayout = findViewById(R.id.layout_resistance_555timer);

        resultTopic = findViewById(R.id.text_555timer_result_topic);
        resultText = findViewById(R.id.result_555timer_text);
        resultSecondary = findViewById(R.id.result_555timer_iki);
        resultTopic = findViewById(R.id.text_555timer_result_topic);
        secondaryLabel = findViewById(R.id.text_555timer_result_iki);



        // Index order matters: the calculate handler picks a power of ten by index, e.g.
        // ohmUnits[5] kOhm multiplies by 10^3 and faradUnits[3] uF by 10^-6.
        final String[] ohmUnits = { "Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm" },

                faradUnits = {"F", "pF", "nF", "uF"},

                hertzUnits = {"Hz", "pHz", "nHz", "uHz", "mHz", "kHz", "MHz"},

                timeUnits = {"Sec", "mSec"},

                modeNames = { "Astable", "Monostable" };


        hideKeyboard();

        ohmAdapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, ohmUnits);
        faradAdapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, faradUnits);
        hertzAdapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, hertzUnits);
        timeAdapter =  new ArrayAdapter(this, android.R.layout.simple_spinner_item, timeUnits);
        modeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modeNames);

        ohmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        faradAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hertzAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        modeSpinner.setAdapter(modeAdapter);
        capacitanceUnitSpinner.setAdapter(faradAdapter);
        resultUnitSpinner.setAdapter(hertzAdapter);
        resistanceUnitSpinner.setAdapter(ohmAdapter);

        // R1, R2 and the single resistance share one ohm adapter, so their lists are identical
        // while each spinner keeps its own selection.
        r1UnitSpinner.setAdapter(ohmAdapter);
        r2UnitSpinner.setAdapter(ohmAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        // temizle butonuna tıklayınca
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears inputs and both result texts; the mode and unit selections stay as they
                // are.
                r1Input.setText("");
                r2Input.setText("");
                resistanceInput.setText("");
                capacitanceInput.setText("");
                resultText.setText("");
                resultSecondary.setText("");
            }
        });

        // mod spinnerı değişince
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int arg2, long arg3) {
                // astable seçilmişse
                if (modeSpinner.getSelectedItem().toString().contentEquals(modeNames[0])){

                    // Astable needs R1, R2 and C, so the single resistance row is hidden.
                    r1Layout.setVisibility(View.VISIBLE);
                    layoutR2.setVisibility(View.VISIBLE);
                    capacitanceLayout.setVisibility(View.VISIBLE);
                    resistanceLayout.setVisibility(View.GONE);

                    // Swapping the adapter keeps the result unit list in step with the mode, so
                    // the unit text read at calculation matches hertzUnits here and timeUnits in
                    // monostable mode.
                    resultUnitSpinner.setAdapter(hertzAdapter);
                    mode="astable";
                    resultSecondary.setVisibility(View.VISIBLE);
                    resultTopic.setText("Frequency");
                    secondaryLabel.setVisibility(View.VISIBLE);

                }

                // monostable seçilmişse
                else if (modeSpinner.getSelectedItem().toString().contentEquals(modeNames[1])){

                    // Monostable uses one resistance and C, so the R1 and R2 rows are hidden.
                    r1Layout.setVisibility(View.GONE);
                    layoutR2.setVisibility(View.GONE);
                    capacitanceLayout.setVisibility(View.VISIBLE);
                    resistanceLayout.setVisibility(View.VISIBLE);

                    resultUnitSpinner.setAdapter(timeAdapter);
                    mode="monostable";

                    resultTopic.setText("Pulse Width");

                    // This mode has no duty cycle, so the second result and its label are hidden.
                    resultSecondary.setVisibility(View.GONE);
                    secondaryLabel.setVisibility(View.GONE);
                }
            }

            // With nothing selected the previous mode and layout remain.
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // result textine uzun basınca
        resultText.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v) {

                Toast.makeText(getApplicationContext(), "Result copied to clipboard!",
                        Toast.LENGTH_SHORT).show();

                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);

                CalcHelpers.copyText(resultText, "", clipboard);

                // Returning false leaves the long click unconsumed.
                return false;
            }

        });

        // second result textine uzun basınca
        resultSecondary.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v) {

                Toast.makeText(getApplicationContext(), "Result copied to clipboard!",
                        Toast.LENGTH_SHORT).show();

                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(CLIPBOARD_SERVICE);

                CalcHelpers.copyText(resultSecondary, "", clipboard);

                return false;
            }

        });

        // hesapla butonuna tıklayınca
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {

                // Units are read for both modes before the mode check, from whatever each spinner
                // currently shows, including rows that are hidden.
                r1Unit = r1UnitSpinner.getSelectedItem().toString();
                r2Unit = r2UnitSpinner.getSelectedItem().toString();
                resistanceUnit = resistanceUnitSpinner.getSelectedItem().toString();
                capacitanceUnit = capacitanceUnitSpinner.getSelectedItem().toString();
                resultUnit = resultUnitSpinner.getSelectedItem().toString();

                // Prints up to six decimals with no trailing zeros: 52.38095238 becomes 52.380952
                // and 6.857142857 becomes 6.857143.
                DecimalFormat formatter = new DecimalFormat( "#.######" );

                if (mode.contentEquals("astable")){

                    // Fields are checked in the order R1, R2, C; only the first blank one is
                    // reported, and the handler returns before parsing, leaving earlier results on
                    // screen.
                    if (CalcHelpers.textEquals(r1Input, "")){
                        Toast.makeText(getApplicationContext(), "Please enter R1!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    else if (CalcHelpers.textEquals(r2Input, "")){
                        Toast.makeText(getApplicationContext(), "Please enter R2!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    else if (CalcHelpers.textEquals(capacitanceInput, "")){
                        Toast.makeText(getApplicationContext(), "Please enter Capacitance!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    else {

                        resistanceText = resistanceInput.getText();
                        capacitanceText = capacitanceInput.getText();
                        r1Text = r1Input.getText();
                        r2Text = r2Input.getText();

                        // These first assignments give each value its typed number; the unit
                        // chains below overwrite them, and since each spinner item has a matching
                        // branch every value ends in ohms or farads.
                        r2Value = CalcHelpers.toDouble(r2Text);
                        capacitanceValue = CalcHelpers.toDouble(capacitanceText);
                        r1Value = CalcHelpers.toDouble(r1Text);

                        rawCapacitance=CalcHelpers.toDouble(capacitanceText);
                        rawR2=CalcHelpers.toDouble(r2Text);
                        rawR1=CalcHelpers.toDouble(r1Text);

                        // Example: 4.7 with kOhm gives 4.7·10^3 = 4700 ohms, while Ohm keeps the
                        // typed number.
                        if (r1Unit.contentEquals(ohmUnits[0]))r1Value=rawR1;

                        else if (r1Unit.contentEquals(ohmUnits[1]))r1Value=rawR1*Math.pow(10.00,-12.00);

                        else if (r1Unit.contentEquals(ohmUnits[2]))r1Value=rawR1*Math.pow(10.00,-9.00);

                        else if (r1Unit.contentEquals(ohmUnits[3]))r1Value=rawR1*Math.pow(10.00,-6.00);

                        else if (r1Unit.contentEquals(ohmUnits[4]))r1Value=CalcHelpers.powTimes(10,-3,rawR1);

                        else if (r1Unit.contentEquals(ohmUnits[5]))r1Value=CalcHelpers.powTimes(10,+3,rawR1);

                        else if (r1Unit.contentEquals(ohmUnits[6]))r1Value=CalcHelpers.powTimes(10,+6,rawR1);


                        if (capacitanceUnit.contentEquals(faradUnits[0]))capacitanceValue=rawCapacitance;

                        else if (capacitanceUnit.contentEquals(faradUnits[1]))capacitanceValue=CalcHelpers.powTimes(10,-12,rawCapacitance);

                        else if (capacitanceUnit.contentEquals(faradUnits[2]))capacitanceValue=CalcHelpers.powTimes(10,-9,rawCapacitance);

                        else if (capacitanceUnit.contentEquals(faradUnits[3]))capacitanceValue=CalcHelpers.powTimes(10,-6,rawCapacitance);

                        // R2 uses the same table as R1; 10 with kOhm becomes 10000 ohms, as in the
                        // frequency example below.
                        if (r2Unit.contentEquals(ohmUnits[0]))r2Value=rawR2;

                        else if (r2Unit.contentEquals(ohmUnits[1]))r2Value=CalcHelpers.powTimes(10,-12,rawR2);

                        else if (r2Unit.contentEquals(ohmUnits[2]))r2Value=CalcHelpers.powTimes(10,-9,rawR2);

                        else if (r2Unit.contentEquals(ohmUnits[3]))r2Value=CalcHelpers.powTimes(10,-6,rawR2);

                        else if (r2Unit.contentEquals(ohmUnits[4]))r2Value=CalcHelpers.powTimes(10,-3,rawR2);

                        else if (r2Unit.contentEquals(ohmUnits[5]))r2Value=CalcHelpers.powTimes(10,+3,rawR2);

                        else if (r2Unit.contentEquals(ohmUnits[6]))r2Value=CalcHelpers.powTimes(10,+6,rawR2);

                        // Astable frequency f = 1.44 / (C·(R1 + 2·R2)). With R1 = 1 kΩ, R2 = 10 kΩ
                        // and C = 10 µF this gives 1.44 / (1e-5·21000) ≈ 6.857 Hz.
                        resultValue=(1.44/(capacitanceValue*(r1Value+(2*r2Value))));
                        // C and 0.693 cancel, leaving (R1 + R2)/(R1 + 2·R2)·100; the values above
                        // give 11000/21000·100 ≈ 52.38 percent. With R2 = 0 it is 100, and with R1
                        // = 0 it is 50.
                        dutyCycle=((capacitanceValue*((r2Value+r1Value)*0.693))/(capacitanceValue*(((2*r2Value)+r1Value)*0.693)))*100;
                        dutyCycleCopy=dutyCycle;

                        // baseResult holds the frequency in Hz. It is the base value for the unit
                        // scaling below, so resultValue can be overwritten without losing the Hz
                        // figure.
                        baseResult=resultValue;

                        // Converting out of Hz multiplies by the inverse power: 1 Hz is 1e12 pHz
                        // and 1e-3 kHz. So 6.857 Hz shows as 0.006857 kHz. Each branch reads
                        // baseResult, never resultValue, so every conversion starts from Hz.
                        if (resultUnit.contentEquals(hertzUnits[0]))resultValue=baseResult;

                        else if (resultUnit.contentEquals(hertzUnits[1]))resultValue=CalcHelpers.powTimes(10,+12, baseResult);

                        else if (resultUnit.contentEquals(hertzUnits[2]))resultValue=CalcHelpers.powTimes(10,+9, baseResult);

                        else if (resultUnit.contentEquals(hertzUnits[3]))resultValue=CalcHelpers.powTimes(10,+6, baseResult);

                        else if (resultUnit.contentEquals(hertzUnits[4]))resultValue=CalcHelpers.powTimes(10,+3, baseResult);

                        else if (resultUnit.contentEquals(hertzUnits[5]))resultValue=CalcHelpers.powTimes(10,-3, baseResult);

                        else if (resultUnit.contentEquals(hertzUnits[6]))resultValue=CalcHelpers.powTimes(10,-6, baseResult);

                        // Caps the displayed duty cycle at 100; values at or below 100 pass
                        // unchanged.
                        if (dutyCycle>100){
                            dutyCycle=100.0;
                        }


                        // Both numbers go through the same six-decimal format; the frequency text
                        // is then handed with the result unit spinner to CalcHelpers before
                        // display.
                        String resultString = formatter.format(resultValue);
                        String dutyCycleString = formatter.format(dutyCycle);

                        StringBuilder resultBuilder = CalcHelpers.newBuilder(resultString, " ");
                        resultString = CalcHelpers.appendSelectedItem(resultUnitSpinner, resultBuilder);
                        resultText.setText(resultString);

                        // The duty cycle is shown as a bare number, with nothing appended.
                        resultSecondary.setText(dutyCycleString);

                    }

                }

                else if (mode.contentEquals("monostable")){

                    // Monostable checks C first, then R, with the same early return on a blank
                    // field.
                    if (CalcHelpers.textEquals(capacitanceInput, "")){
                        Toast.makeText(getApplicationContext(), "Please enter Capacitance!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    else if (CalcHelpers.textEquals(resistanceInput, "")){
                        Toast.makeText(getApplicationContext(), "Please enter Resistance!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    else {

                        resistanceText = resistanceInput.getText();
                        capacitanceText = capacitanceInput.getText();

                        resistanceValue = CalcHelpers.toDouble(resistanceText);
                        capacitanceValue = CalcHelpers.toDouble(capacitanceText);

                        rawCapacitance=CalcHelpers.toDouble(capacitanceText);
                        rawResistance=CalcHelpers.toDouble(resistanceText);

                        // Capacitance scales as in astable mode: 10 with uF becomes 10·10^-6 =
                        // 1e-5 F.
                        if (capacitanceUnit.contentEquals(faradUnits[0]))capacitanceValue=rawCapacitance;

                        else if (capacitanceUnit.contentEquals(faradUnits[1]))capacitanceValue=CalcHelpers.powTimes(10,-12,rawCapacitance);

                        else if (capacitanceUnit.contentEquals(faradUnits[2]))capacitanceValue=CalcHelpers.powTimes(10,-9,rawCapacitance);

                        else if (capacitanceUnit.contentEquals(faradUnits[3]))capacitanceValue=CalcHelpers.powTimes(10,-6,rawCapacitance);


                        // Same seven-step ohm table as R1 and R2; 100 with kOhm gives 1e5 ohms,
                        // the figure used in the pulse width example below.
                        if (resistanceUnit.contentEquals(ohmUnits[0]))resistanceValue=rawResistance;

                        else if (resistanceUnit.contentEquals(ohmUnits[1]))resistanceValue=CalcHelpers.powTimes(10,-12,rawResistance);

                        else if (resistanceUnit.contentEquals(ohmUnits[2]))resistanceValue=CalcHelpers.powTimes(10,-9,rawResistance);

                        else if (resistanceUnit.contentEquals(ohmUnits[3]))resistanceValue=CalcHelpers.powTimes(10,-6,rawResistance);

                        else if (resistanceUnit.contentEquals(ohmUnits[4]))resistanceValue=CalcHelpers.powTimes(10,-3,rawResistance);

                        else if (resistanceUnit.contentEquals(ohmUnits[5]))resistanceValue=CalcHelpers.powTimes(10,+3,rawResistance);

                        else if (resistanceUnit.contentEquals(ohmUnits[6]))resistanceValue=CalcHelpers.powTimes(10,+6,rawResistance);

                        // Monostable pulse width in seconds is 1.1·R·C. With R = 100 kΩ and C = 10
                        // µF this is 1.1·1e5·1e-5 = 1.1 s, shown as 1100 in mSec.
                        resultValue=(CalcHelpers.multiply(capacitanceValue, (resistanceValue*1.1)));
                        baseResult=resultValue;

                        // Only Sec and mSec exist in this mode; mSec multiplies the seconds by
                        // 1000.
                        if (resultUnit.contentEquals(timeUnits[0]))resultValue=baseResult;

                        else if (resultUnit.contentEquals(timeUnits[1]))resultValue=CalcHelpers.multiply(baseResult, 1000);


                        // The second result stays hidden in this mode and keeps whatever text it
                        // had from an earlier astable run.
                        String resultString = formatter.format(resultValue);
                        StringBuilder resultBuilder = CalcHelpers.newBuilder(resultString, " ");
                        resultString = CalcHelpers.appendSelectedItem(resultUnitSpinner, resultBuilder);
                        resultText.setText(resultString);

                    }

                }

                // Reached only after a finished calculation; a blank-field return or a parse error
                // leaves the keyboard open.
                hideKeyboard();
                } catch (NumberFormatException e) {
                    // Only NumberFormatException is caught; the result texts are set after
                    // parsing, so they keep what they showed before.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
