/*
 * Converts three star (wye) resistances into the three equivalent delta resistances. Each input
 * has its own unit, and all results are shown in one chosen result unit. onCreate binds the layout
 * views, fills four spinners from one shared list of unit names, and registers the handlers. The
 * calculate handler parses the fields, scales each value to ohms, applies the star-to-delta
 * formula, scales the results to the result unit, then formats and displays them. A counter kept
 * in SharedPreferences and advanced on every onCreate decides when an interstitial ad is loaded
 * and later shown on back press.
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

import common.shared.util.helpers.UiHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_star_to_delta_activity extends Activity {


    public EditText inputField1, inputField2, inputField3;
    public Button calcButton, cleanButton, backButton;
    public TextView resultRaText,resultRbText,resultRcText;
    /**
     * starR1 to starR3 hold the star values in ohms once unit scaling has run. deltaRa to deltaRc
     * hold the results, first in ohms and then in the result unit. Every calculation overwrites
     * all six.
     */
    public Double starR1,starR2,starR3, deltaRa, deltaRb, deltaRc;
    /**
     * The numbers exactly as typed, before unit scaling; the unit branches read from these, so
     * starR values can be overwritten freely.
     */
    public Double rawR1,rawR2,rawR3;
    public Spinner unitSpinner1, unitSpinner2, unitSpinner3, resultUnitSpinner;
    /**
     * Each spinner gets its own adapter, but all four wrap the same unitList array, so the
     * index-based unit checks apply equally to every spinner.
     */
    public ArrayAdapter unitAdapter1,unitAdapter2,unitAdapter3,resultUnitAdapter;

    /**
     * Assigned only in the onCreate branch that sees a stored counter of 1; on every other launch
     * it stays null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shows the ad only when the counter reads 2, which this class writes only in the onCreate
     * branch that also creates and loads interstitialAd. isLoaded keeps an ad from being shown
     * before loading finishes. finish() is called instead of super, so the activity closes whether
     * or not the ad appears.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        int  adcounter = prefs.getInt("adcounter", 0);
        if(adcounter==2)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        finish();
    }

    /**
     * Uses the focused view's window token to close the soft keyboard; when no view has focus, as
     * can happen during onCreate, nothing is done.
     */
    public final void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_startodelta);

        // The counter cycles 0 -> 1 -> 2 -> 0; the ad is loaded when it moves from 1 to 2
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounter = prefs.getInt("adcounter", 0);
        // Each if tests the value read before any write, so at most one branch runs per launch. A
        // stored value outside 0 to 2 matches none and is left unchanged. commit() writes
        // synchronously, so the next launch reads the advanced value.
        SharedPreferences.Editor editor = prefs.edit();
        if(adcounter==0)
        {
            editor.putInt("adcounter",1);
            editor.commit();
        }
        if(adcounter==1)
        {
            editor.putInt("adcounter",2);
            editor.commit();

            // Creating the ad and requesting the load here gives it the whole time the screen is
            // open to finish loading before onBackPressed checks isLoaded.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            UiHelpers.loadAd(interstitialAd);
        }
        if(adcounter==2)
        {
            editor.putInt("adcounter",0);
            editor.commit();
        }

        hideKeyboard();

        resultRaText = (TextView) findViewById(R.id.result_startodelta_text_ra);
        resultRbText = (TextView) findViewById(R.id.result_startodelta_text_rb);
        resultRcText = (TextView) findViewById(R.id.result_startodelta_text_rc);
        inputField1 = (EditText) findViewById(R.id.entry_1_startodelta);
        inputField2 = (EditText) findViewById(R.id.entry_2_startodelta);
        inputField3 = (EditText) findViewById(R.id.entry_3_startodelta);
        calcButton = (Button) findViewById(R.id.button_calc_startodelta);
        cleanButton= (Button) findViewById(R.id.button_clean_startodelta);
        backButton = (Button) findViewById(R.id.button_back_startodelta);
        unitSpinner1 = (Spinner) findViewById(R.id.spinner_1_startodelta);
        unitSpinner2 = (Spinner) findViewById(R.id.spinner_2_startodelta);
        unitSpinner3 = (Spinner) findViewById(R.id.spinner_3_startodelta);
        resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_startodelta);


        // The conversion chains compare selections against indices of this array, so its order
        // fixes each unit's power of ten. Index 0 is ohms, indices 1 to 4 are 10^-12 to 10^-3, and
        // indices 5 to 7 are 10^3 to 10^9. Reordering or adding names needs matching changes in
        // both chains.
        String[] unitList = new String[]{"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        unitAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitList);
        unitAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitList);
        unitAdapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitList);
        resultUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitList);
        unitAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resultUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner1.setAdapter(unitAdapter1);
        unitSpinner2.setAdapter(unitAdapter2);
        unitSpinner3.setAdapter(unitAdapter3);
        resultUnitSpinner.setAdapter(resultUnitAdapter);


        // Unlike the system back key handled in onBackPressed, this button closes the screen
        // without checking the counter or showing an ad.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the toast, then copies the text of this result view. Returning false leaves the
        // long click unconsumed, so other long-click handling on the view can still run.
        resultRbText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                UiHelpers.copyText(resultRbText,  "", clipboardManager);
                return false;
            }
        });

        resultRaText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                UiHelpers.copyText(resultRaText,  "", clipboardManager);
                return false;
            }
        });

        resultRcText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                UiHelpers.copyText(resultRcText, "", clipboardManager);
                return false;
            }
        });

        // Empties the three inputs and the three results; spinner selections and the stored
        // numeric fields are kept.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputField1.setText("");
                inputField2.setText("");
                inputField3.setText("");
                resultRaText.setText("");
                resultRbText.setText("");
                resultRcText.setText("");
                hideKeyboard();
            }
        });

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {
                // If any field is blank, only a toast appears and nothing is computed, so earlier
                // results remain on screen.
                if(UiHelpers.textEquals(inputField1, "")||UiHelpers.textEquals( inputField2,  "")||UiHelpers.textEquals(inputField3,  "")) {
                    Toast.makeText(getApplicationContext(), "Please fill in all the blanks!", Toast.LENGTH_SHORT).show();
                }
                else {
                    Editable r1Editable = inputField1.getText();
                    Editable r2Editable = inputField2.getText();
                    Editable r3Editable = inputField3.getText();
                    // Each spinner's adapter wraps unitList, so the selected item is always one of
                    // its eight names.
                    String unit1 = unitSpinner1.getSelectedItem().toString();
                    String unit2 = unitSpinner2.getSelectedItem().toString();
                    String unit3 = unitSpinner3.getSelectedItem().toString();
                    String resultUnit = resultUnitSpinner.getSelectedItem().toString();

                    // Each field is parsed twice. The starR values are replaced by the unit
                    // branches below, while rawR keeps the typed number as their source.
                    starR1   = UiHelpers.toDouble(r1Editable);
                    starR2 = UiHelpers.toDouble(r2Editable);
                    starR3 = UiHelpers.toDouble(r3Editable);

                    rawR1 = UiHelpers.toDouble(r1Editable);
                    rawR2 = UiHelpers.toDouble(r2Editable);
                    rawR3 = UiHelpers.toDouble(r3Editable);


                    // Convert the star resistances to ohms
                    if (unit1.contentEquals(unitList[0])) {
                        // Each branch multiplies the typed value by its unit's power of ten. For
                        // example, 4.7 with kOhm gives 4.7 × 10^3 = 4700 ohms. Because every
                        // selectable name is in unitList, exactly one branch runs.
                        starR1 = rawR1;
                    } else if (unit1.contentEquals(unitList[1])) {
                        starR1 = rawR1 * Math.pow(10, -12);
                    } else if (unit1.contentEquals(unitList[2])) {
                        starR1 = rawR1 * Math.pow(10, -9);
                    } else if (unit1.contentEquals(unitList[3])) {
                        starR1 = rawR1 * Math.pow(10, -6);
                    } else if (unit1.contentEquals(unitList[4])) {
                        starR1 = rawR1 * Math.pow(10, -3);
                    } else if (unit1.contentEquals(unitList[5])) {
                        starR1 = rawR1 * Math.pow(10, 3);
                    } else if (unit1.contentEquals(unitList[6])) {
                        starR1 = rawR1 * Math.pow(10, 6);
                    } else if (unit1.contentEquals(unitList[7])) {
                        starR1 = rawR1 * Math.pow(10, 9);
                    }

                    if (unit2.contentEquals(unitList[0])) {
                        starR2 = rawR2;
                    } else if (unit2.contentEquals(unitList[1])) {
                        starR2 = rawR2 * Math.pow(10, -12);
                    } else if (unit2.contentEquals(unitList[2])) {
                        starR2 = rawR2 * Math.pow(10, -9);
                    } else if (unit2.contentEquals(unitList[3])) {
                        starR2 = rawR2 * Math.pow(10, -6);
                    } else if (unit2.contentEquals(unitList[4])) {
                        starR2 = rawR2 * Math.pow(10, -3);
                    } else if (unit2.contentEquals(unitList[5])) {
                        starR2 = rawR2 * Math.pow(10, 3);
                    } else if (unit2.contentEquals(unitList[6])) {
                        starR2 = rawR2 * Math.pow(10, 6);
                    } else if (unit2.contentEquals(unitList[7])) {
                        starR2 = rawR2 * Math.pow(10, 9);
                    }

                    if (unit3.contentEquals(unitList[0])) {
                        starR3 = rawR3;
                    } else if (unit3.contentEquals(unitList[1])) {
                        // R3 is scaled through UiHelpers.scaleByPower, passing the same base 10
                        // and the same exponents that the R1 and R2 chains give Math.pow.
                        starR3 = UiHelpers.scaleByPower(10.0, -12.0, rawR3);
                    } else if (unit3.contentEquals(unitList[2])) {
                        starR3 = UiHelpers.scaleByPower(10.0, -9.0, rawR3);
                    } else if (unit3.contentEquals(unitList[3])) {
                        starR3 =  UiHelpers.scaleByPower(10.0, -6.0, rawR3);
                    } else if (unit3.contentEquals(unitList[4])) {
                        starR3 =  UiHelpers.scaleByPower(10.0, -3.0, rawR3);
                    } else if (unit3.contentEquals(unitList[5])) {
                        starR3 =  UiHelpers.scaleByPower(10.0, 3.0, rawR3);
                    } else if (unit3.contentEquals(unitList[6])) {
                        starR3 =  UiHelpers.scaleByPower(10.0, 6.0, rawR3);
                    } else if (unit3.contentEquals(unitList[7])) {
                        starR3 =  UiHelpers.scaleByPower(10.0, 9.0, rawR3);
                    }


                    // Each delta value is the sum of the three pairwise star products divided by
                    // one star resistance. For example, with R1=1, R2=2 and R3=3 ohms, the sum is
                    // 2+6+3=11, so Ra=11, Rb=5.5 and Rc≈3.6667. These are double operations, so a
                    // zero star value yields Infinity or NaN rather than an exception.
                    deltaRa=(starR1*starR2+starR2*starR3+starR3*starR1)/starR1;
                    deltaRb=(starR1*starR2+starR2*starR3+starR3*starR1)/starR2;
                    deltaRc=(starR1*starR2+starR2*starR3+starR3*starR1)/starR3;


                    // Convert the delta resistances from ohms to the result unit
                    if (resultUnit.contentEquals(unitList[0])) {
                        // already in ohms
                    } else if (resultUnit.contentEquals(unitList[1])) {
                        // The exponents are the negatives of the input chain's because this step
                        // goes from ohms to the chosen unit. For example, a 30 ohm result shown in
                        // kOhm uses 10^-3 and becomes 0.03.
                        deltaRa = UiHelpers.scaleByPower(10.0, 12.0, deltaRa);
                        deltaRb = UiHelpers.scaleByPower(10.0, 12.0, deltaRb);
                        deltaRc = UiHelpers.scaleByPower(10.0, 12.0, deltaRc);
                    } else if (resultUnit.contentEquals(unitList[2])) {
                        deltaRa = UiHelpers.scaleByPower(10.0, 9.0, deltaRa);
                        deltaRb = UiHelpers.scaleByPower(10.0, 9.0, deltaRb);
                        deltaRc = UiHelpers.scaleByPower(10.0, 9.0, deltaRc);
                    } else if (resultUnit.contentEquals(unitList[3])) {
                        deltaRa = UiHelpers.scaleByPower(10.0, 6.0, deltaRa);
                        deltaRb = UiHelpers.scaleByPower(10.0, 6.0, deltaRb);
                        deltaRc = UiHelpers.scaleByPower(10.0, 6.0, deltaRc);
                    } else if (resultUnit.contentEquals(unitList[4])) {
                        deltaRa = UiHelpers.scaleByPower(10.0, 3.0, deltaRa);
                        deltaRb = UiHelpers.scaleByPower(10.0, 3.0, deltaRb);
                        deltaRc = UiHelpers.scaleByPower(10.0, 3.0, deltaRc);
                    } else if (resultUnit.contentEquals(unitList[5])) {
                        deltaRa = UiHelpers.scaleByPower(10.0, -3.0, deltaRa);
                        deltaRb = UiHelpers.scaleByPower(10.0, -3.0, deltaRb);
                        deltaRc = UiHelpers.scaleByPower(10.0, -3.0, deltaRc);
                    } else if (resultUnit.contentEquals(unitList[6])) {
                        deltaRa = UiHelpers.scaleByPower(10.0, -6.0, deltaRa);
                        deltaRb = UiHelpers.scaleByPower(10.0, -6.0, deltaRb);
                        deltaRc = UiHelpers.scaleByPower(10.0, -6.0, deltaRc);
                    } else if (resultUnit.contentEquals(unitList[7])) {
                        deltaRa = UiHelpers.scaleByPower(10.0,-9.0,deltaRa);
                        deltaRb = UiHelpers.scaleByPower(10.0,-9.0,deltaRb);
                        deltaRc = UiHelpers.scaleByPower(10.0,-9.0,deltaRc);
                    }


                    // The pattern prints at most four decimal places, drops trailing zeros and
                    // adds no grouping. So 3.66666 shows as 3.6667, 30.0 as 30, and 3e-8 as 0.
                    // DecimalFormat uses the default locale's decimal separator and its own
                    // symbols for infinity and NaN.
                    DecimalFormat decimalFormat = new DecimalFormat("#.####");
                    String resultDelRa = decimalFormat.format(deltaRa);
                    String resultDelRb = decimalFormat.format(deltaRb);
                    String resultDelRc = decimalFormat.format(deltaRc);
                    // Each result string is built from the formatted number, a space and the
                    // result spinner, using the UiHelpers builder and append helpers.
                    String textToDisplayRa = UiHelpers.appendSelectedItem(resultUnitSpinner,UiHelpers.builderOf(resultDelRa, " "));
                    String textToDisplayRb = UiHelpers.appendSelectedItem(resultUnitSpinner,UiHelpers.builderOf(resultDelRb, " "));
                    String textToDisplayRc = UiHelpers.appendSelectedItem(resultUnitSpinner,UiHelpers.builderOf(resultDelRc, " "));
                    resultRaText.setText(textToDisplayRa);
                    resultRbText.setText(textToDisplayRb);
                    resultRcText.setText(textToDisplayRc);
                    // Reached only after a successful calculation; the blank-field and parse-error
                    // paths leave the keyboard open.
                    hideKeyboard();
                }
                } catch (NumberFormatException e) {
                    // Any earlier results stay displayed, because the exception is thrown before
                    // any result text is set.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    }
