/*
 * Series resistance calculator: the user picks how many resistors (two to six), enters each value
 * with its own unit, and gets their sum in a chosen unit. onCreate binds the views, fills every
 * spinner from two string arrays and installs the listeners. The count spinner shows or hides rows
 * three to six and stores its choice in selectedCount, which the calculate listener reads.
 * Calculation writes "0" into hidden fields, checks the counted fields for empty text, converts
 * each value to ohms, adds them, converts the sum to the result unit and writes it to resultText.
 * A counter in shared preferences, advanced on each creation, decides when an interstitial ad is
 * loaded and shown on back press.
 */
package com.obdaria.electronnic;

import android.app.Activity;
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

import common.shared.support.helpers.CommonHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * All state lives in public fields that the anonymous listeners built in onCreate reach through
 * the enclosing instance, so a value written by one listener is what the next one reads.
 */
public class calc_series_resistors_activity extends Activity {

    public TextView resultText;
    public EditText input1, input2, input3, input4,input5,input6;
    public Button calcButton, cleanButton, backButton;
    public Spinner unitSpinner1, unitSpinner2, unitSpinner3,unitSpinner4,unitSpinner5,unitSpinner6, resultUnitSpinner, countSpinner;
    public ArrayAdapter unitAdapter1, unitAdapter2, unitAdapter3,unitAdapter4,unitAdapter5,unitAdapter6, resultUnitAdapter, countAdapter;
    /**
     * These are boxed Doubles, null until the first calculation, and they are unboxed when summed.
     * resistanceNOhms hold ohms, rawValueN hold the numbers as typed, and totalResistance ends up
     * in the result unit, not in ohms.
     */
    public Double resistance1Ohms, resistance2Ohms, resistance3Ohms,resistance4Ohms,resistance5Ohms,resistance6Ohms,  rawValue1, rawValue2, rawValue3,rawValue4,rawValue5,rawValue6,  totalResistance;
    /**
     * Copy of the count spinner's text, written by its listener. "2" matches the first entry of
     * numItems, which is the spinner's initial selection. Every count branch in the calculate
     * listener compares against it, so it must hold one of "2" to "6".
     */
    public String selectedCount = "2"; // Default number of resistors
    /**
     * Assigned only in onCreate's branch that moves the counter from 1 to 2, and null on other
     * visits.
     */
    public InterstitialAd interstitialAd;
    /**
     * Containers for rows three to six; rows one and two are never hidden. Their visibility also
     * records how many rows were shown before the latest count change.
     */
    public View layout5Row,layout4Row, layout3Row, layout6Row;

    @Override
    public void onBackPressed() {
        // Within this class the counter reads 2 only after an onCreate that moved it from 1 to 2,
        // the one branch that creates interstitialAd. The left side of && is tested first, so
        // isLoaded is not reached at any other counter value.
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounterValue = prefs.getInt("adcounter", 0);
        if (adcounterValue == 2 && interstitialAd.isLoaded())
            interstitialAd.show();

        // finish() runs whether or not an ad was shown, and super.onBackPressed is not called.
        finish();
    }

    public final void hideKeyboard() {
        // Only a focused view's window token can be used to dismiss the soft keyboard. With
        // nothing focused, the call is skipped.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_series_resistors);

        // If no view has focus yet, hideKeyboard does nothing here.
        hideKeyboard();

        // The counter cycles 0, 1, 2, 0 across creations of this screen: the first visit stores 1,
        // the second stores 2 and loads an ad, and the third resets it to 0. An ad can therefore
        // appear on the back press of every third visit. commit() writes synchronously, so the new
        // value is stored before onCreate continues.
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounterValue = prefs.getInt("adcounter", 0);
        SharedPreferences.Editor editor = prefs.edit();

        // All three ifs test the local adcounterValue read above, not the stored value. Writing 1
        // here therefore does not let the next branch run too, and exactly one branch fires per
        // creation.
        if (adcounterValue == 0) {
            editor.putInt("adcounter", 1);
            editor.commit();
        }

        if (adcounterValue == 1) {
            editor.putInt("adcounter", 2);
            editor.commit();
            // The ad is created and its load begun at creation, so it has the whole visit to load
            // before onBackPressed checks isLoaded.
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            CommonHelpers.loadAd(this.interstitialAd);
        }

        if (adcounterValue == 2){
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        // Initialize views
        resultText = findViewById(R.id.result_seriesresistors_text);
        input1 = findViewById(R.id.edittext_seriesres_one);
        input2 = findViewById(R.id.edittext_seriesres_two);
        input3 = findViewById(R.id.edittext_seriesres_three);
        input4 = findViewById(R.id.edittext_seriesres_four);
        input5 = findViewById(R.id.edittext_seriesres_five);
        input6 = findViewById(R.id.edittext_seriesres_6);
        calcButton = findViewById(R.id.button_calc_seriesres);
        cleanButton = findViewById(R.id.button_clean_seriesres);
        backButton = findViewById(R.id.button_back_seriesres);
        unitSpinner1 = findViewById(R.id.spinner_seriesres_one);
        unitSpinner2 = findViewById(R.id.spinner_seriesres_2);
        unitSpinner3 = findViewById(R.id.spinner_seriesres_3);
        unitSpinner4 = findViewById(R.id.spinner_seriesres_4);
        unitSpinner5 = findViewById(R.id.spinner_seriesres_5);
        unitSpinner6 = findViewById(R.id.spinner_seriesres_6);

        resultUnitSpinner = findViewById(R.id.spinner_result_seriesres);
        countSpinner = findViewById(R.id.spinner_seriesres_0);

        // Order matters. The conversions below compare against unitItems by index, with 0 for
        // plain ohms and 1 to 6 for the prefixed units, so reordering this array changes which
        // exponent a unit gets.
        String[] unitItems = {"Ohm", "pOhm", "nOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        // These strings are exactly what selectedCount can hold and what every count branch
        // compares against.
        String[] numItems = {"2", "3", "4","5","6"};

        // Set up the spinner adapters
        unitAdapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitItems);
        unitAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitItems);
        unitAdapter3 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitItems);
        unitAdapter4 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitItems);
        unitAdapter5 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitItems);
        unitAdapter6 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitItems);
        countAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, numItems);
        resultUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitItems);

        unitAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resultUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        unitSpinner1.setAdapter(unitAdapter1);
        unitSpinner2.setAdapter(unitAdapter2);
        unitSpinner3.setAdapter(unitAdapter3);
        unitSpinner4.setAdapter(unitAdapter4);
        unitSpinner5.setAdapter(unitAdapter5);
        unitSpinner6.setAdapter(unitAdapter6);
        resultUnitSpinner.setAdapter(resultUnitAdapter);
        countSpinner.setAdapter(countAdapter);

        // The count listener installed below both reads and writes the visibility of these rows.
        layout3Row = findViewById(R.id.layout3_series_resistors);
        layout4Row = findViewById(R.id.layout4_series_resistors);
        layout5Row = findViewById(R.id.layout5_series_resistors);
        layout6Row = findViewById(R.id.layout6_series_resistors);
        // Set up the back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button finishes directly without going through onBackPressed,
                // so the ad check is not made on this path.
                finish();
            }
        });

        // Clipboard for results
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                CommonHelpers.copyToClipboard(resultText, "", clipboard);
                // Returning false leaves the long click unconsumed, so the view's other long-click
                // handling can still run after the copy.
                return false;
            }
        });

        // Number of resistors
        countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The branches below test the spinner itself through isSelectedItem, while the
                // calculate listener relies only on this stored copy.
                selectedCount = countSpinner.getSelectedItem().toString(); // Get selected count

                // Rows that were shown before this selection keep their text; only the rows it
                // brings into view are emptied. A rebuilt screen starts with every row shown, so
                // turning the device empties none.
                int shownRows = layout6Row.getVisibility() == View.VISIBLE ? 6 : layout5Row.getVisibility() == View.VISIBLE ? 5
                        : layout4Row.getVisibility() == View.VISIBLE ? 4 : layout3Row.getVisibility() == View.VISIBLE ? 3 : 2;
                // Dropping to two only hides rows. Their text stays, and the next calculation
                // overwrites it with "0". Example: choosing 2 after 4 hides rows three and four
                // with their numbers still in them.
                if (CommonHelpers.isSelectedItem(countSpinner,"2")) {
                    // For 2 resistors
                    layout3Row.setVisibility(View.GONE); // Hide R3 row
                    layout4Row.setVisibility(View.GONE); // Hide R4 row
                    layout5Row.setVisibility(View.GONE); // Hide R5 row
                    layout6Row.setVisibility(View.GONE); // Hide R6 row


                } else if ((CommonHelpers.isSelectedItem(countSpinner,"3"))) {
                    // For 3 resistors
                    layout3Row.setVisibility(View.VISIBLE); // Show R3 row
                    layout4Row.setVisibility(View.GONE); // Hide R4 row
                    layout5Row.setVisibility(View.GONE); // Hide R5 row
                    layout6Row.setVisibility(View.GONE); // Hide R6 row
                    // Example: moving from 2 to 3, shownRows is 2, so input3 is emptied. That also
                    // clears a "0" that a calculation at count 2 may have left there.
                    if (shownRows < 3) input3.setText("");


                } else if (CommonHelpers.isSelectedItem(countSpinner,"4")) {
                    // For 4 resistors
                    layout3Row.setVisibility(View.VISIBLE); // Show R3 row
                    layout4Row.setVisibility(View.VISIBLE); // Show R4 row
                    layout5Row.setVisibility(View.GONE); // Hide R5 row
                    layout6Row.setVisibility(View.GONE); // Hide R6 row
                    if (shownRows < 3) input3.setText("");
                    // Example: moving from 6 down to 4, shownRows is 6 and neither field is
                    // emptied, so R3 and R4 keep their values. Moving from 3 up to 4 empties only
                    // input4.
                    if (shownRows < 4) input4.setText("");
                } else  if (CommonHelpers.isSelectedItem(countSpinner,"5")) {
                    // For 5 resistors
                    layout3Row.setVisibility(View.VISIBLE); // Show R3 row
                    layout4Row.setVisibility(View.VISIBLE); // Show R4 row
                    layout5Row.setVisibility(View.VISIBLE); // Show R5 row
                    layout6Row.setVisibility(View.GONE); // Hide R6 row
                    if (shownRows < 3) input3.setText("");
                    if (shownRows < 4) input4.setText("");
                    // A field is emptied only if its index exceeds shownRows, that is, if its row
                    // was hidden before. Moving from 4 to 5 clears only input5.
                    if (shownRows < 5) input5.setText("");
                }
                else  if (CommonHelpers.isSelectedItem(countSpinner,"6")) {
                    // For 6 resistors
                    layout3Row.setVisibility(View.VISIBLE); // Show R3 row
                    layout4Row.setVisibility(View.VISIBLE); // Show R4 row
                    layout5Row.setVisibility(View.VISIBLE); // Show R5 row
                    layout6Row.setVisibility(View.VISIBLE); // Show R6 row
                    if (shownRows < 3) input3.setText("");
                    if (shownRows < 4) input4.setText("");
                    if (shownRows < 5) input5.setText("");
                    // Moving from 2 to 6 clears all four extra fields; moving from 5 to 6 clears
                    // only input6.
                    if (shownRows < 6) input6.setText("");

                }
                // The keyboard is closed after every count change, whether or not a field was
                // emptied.
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set up the clean button
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All six fields are emptied, including those in hidden rows, so a row shown later
                // starts empty either way.
                input1.setText("");
                input2.setText("");
                input3.setText("");
                input4.setText("");
                input5.setText("");
                input6.setText("");
                resultText.setText("");
                hideKeyboard();
            }
        });

        // Set up the calculate button
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {
                // Set default values for unused inputs
                if (selectedCount.equals("2")) {
                    // Hidden fields get "0" before the checks, so both the empty-text tests and
                    // the parsing below see a number. The "0" is written into the EditText itself,
                    // and the count listener empties it again if that row is later shown.
                    input3.setText("0");
                    input4.setText("0");
                    input5.setText("0");
                    input6.setText("0");
                }
                else if (selectedCount.equals("3")){
                    input4.setText("0");
                    input5.setText("0");
                    input6.setText("0");
                }
                else if (selectedCount.equals("4")){
                    input5.setText("0");
                    input6.setText("0");
                }
                else if (selectedCount.equals("5")) {
                    // Count 5 leaves only R6 hidden. Count 6 fills nothing, so every field must
                    // hold a value.
                    input6.setText("0");
                }
                else if (selectedCount.equals("6")){
                }

                // Check R1
                if (CommonHelpers.textEquals(input1, ""))
                    Toast.makeText(getApplicationContext(), "Please enter R1 value!", Toast.LENGTH_SHORT).show();

                // Check R2
                else if (CommonHelpers.textEquals(input2, ""))
                    Toast.makeText(getApplicationContext(), "Please enter R2 value!", Toast.LENGTH_SHORT).show();

                // Check R3
                else if ((selectedCount.equals("3") && CommonHelpers.textEquals(input3, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();

                else if ((selectedCount.equals("4") && CommonHelpers.textEquals(input4, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                else if (selectedCount.equals("4") && CommonHelpers.textEquals(input3, "") || selectedCount.equals("5") && CommonHelpers.textEquals(input3, ""))
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();

                else if ((selectedCount.equals("5") && CommonHelpers.textEquals(input4, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();

                else  if ((selectedCount.equals("5") && CommonHelpers.textEquals(input5, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R5 value!", Toast.LENGTH_SHORT).show();
                else  if ((selectedCount.equals("6") && CommonHelpers.textEquals(input6, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R6 value!", Toast.LENGTH_SHORT).show();
                else if ((selectedCount.equals("6") && CommonHelpers.textEquals(input5, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R5 value!", Toast.LENGTH_SHORT).show();
                else  if ((selectedCount.equals("6") && CommonHelpers.textEquals(input4, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                else  if ((selectedCount.equals("6") && CommonHelpers.textEquals(input3, "")))
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();
                else {
                    // Gets inputs
                    Editable input1Editable = input1.getText();
                    // This is reached only when every counted field is non-empty. The checks above
                    // report one field at a time: R1, then R2, then the extra rows in an order set
                    // per count. That order is R4 before R3 at count 4, R3, R4, R5 at count 5, and
                    // R6, R5, R4, R3 at count 6. Example: at count 6 with R3 and R6 empty the R6
                    // message shows, and after R6 is filled the next click names R3.
                    Editable input2Editable = input2.getText();
                    Editable input3Editable = input3.getText();
                    Editable input4Editable = input4.getText();
                    Editable input5Editable = input5.getText();
                    Editable input6Editable = input6.getText();

                    // Get units
                    String unit1 = unitSpinner1.getSelectedItem().toString();
                    // getSelectedItem returns an entry of the adapter's array, so each unit string
                    // equals one element of unitItems and matches exactly one conversion branch
                    // below.
                    String unit2 = unitSpinner2.getSelectedItem().toString();
                    String unit3 = unitSpinner3.getSelectedItem().toString();
                    String unit4 = unitSpinner4.getSelectedItem().toString();
                    String unit5 = unitSpinner5.getSelectedItem().toString();
                    String unit6 = unitSpinner6.getSelectedItem().toString();
                    String resultUnit = resultUnitSpinner.getSelectedItem().toString();

                    // Set initial Ohms values
                    resistance1Ohms = CommonHelpers.toDouble(input1Editable);
                    // The ohm values start as the parsed numbers, and the unit branches below
                    // overwrite them. A field whose count guard is skipped keeps this value, which
                    // is the 0 written into hidden fields and is left out of the sum.
                    resistance2Ohms = CommonHelpers.toDouble(input2Editable);
                    resistance3Ohms = CommonHelpers.toDouble(input3Editable);
                    resistance4Ohms = CommonHelpers.toDouble(input4Editable);
                    resistance5Ohms = CommonHelpers.toDouble(input5Editable);
                    resistance6Ohms = CommonHelpers.toDouble(input6Editable);

                    // Save raw values
                    rawValue1 = CommonHelpers.toDouble(input1Editable);
                    // The conversions read these separately parsed copies, so the ohm fields can
                    // be overwritten while the typed numbers stay available.
                    rawValue2 = CommonHelpers.toDouble(input2Editable);
                    rawValue3 = CommonHelpers.toDouble(input3Editable);
                    rawValue4 = CommonHelpers.toDouble(input4Editable);
                    rawValue5 = CommonHelpers.toDouble(input5Editable);
                    rawValue6 = CommonHelpers.toDouble(input6Editable);

                    // Unit conversion
                    if (unit1.contentEquals(unitItems[0])) {
                        // Unit index 0 is plain ohms, so no scaling is applied.
                        resistance1Ohms = rawValue1;
                    } else if (unit1.contentEquals(unitItems[1])) {
                        // Each value is converted to ohms by multiplying it by ten to the unit's
                        // exponent: pOhm -12, nOhm -9, mOhm -3, kOhm 3, MOhm 6, GOhm 9. Example:
                        // 2.2 kOhm becomes 2.2 × 1000 = 2200 ohms.
                        resistance1Ohms = rawValue1 * Math.pow(10, -12);
                    } else if (unit1.contentEquals(unitItems[2])) {
                        resistance1Ohms = rawValue1 * Math.pow(10, -9);
                    } else if (unit1.contentEquals(unitItems[3])) {
                        // For R1, mOhm is the only prefixed unit that goes through
                        // CommonHelpers.powTimes (base 10, exponent -3, raw value); the other R1
                        // branches call Math.pow inline.
                        resistance1Ohms = CommonHelpers.powTimes(10, -3, rawValue1);
                    } else if (unit1.contentEquals(unitItems[4])) {
                        resistance1Ohms = rawValue1 * Math.pow(10, 3);
                    } else if (unit1.contentEquals(unitItems[5])) {
                        resistance1Ohms = rawValue1 * Math.pow(10, 6);
                    } else if (unit1.contentEquals(unitItems[6])) {
                        resistance1Ohms = rawValue1 * Math.pow(10, 9);
                    }

                    // R2 has no count guard because it is always part of the sum. Each of its
                    // prefixed units goes through powTimes with the same exponents as R1.
                    if (unit2.contentEquals(unitItems[0])) {
                        resistance2Ohms = rawValue2;
                    } else if (unit2.contentEquals(unitItems[1])) {
                        resistance2Ohms = CommonHelpers.powTimes(10, -12, rawValue2);
                    } else if (unit2.contentEquals(unitItems[2])) {
                        resistance2Ohms = CommonHelpers.powTimes(10, -9, rawValue2);
                    } else if (unit2.contentEquals(unitItems[3])) {
                        resistance2Ohms = CommonHelpers.powTimes(10, -3, rawValue2);
                    } else if (unit2.contentEquals(unitItems[4])) {
                        resistance2Ohms = CommonHelpers.powTimes(10, 3, rawValue2);
                    } else if (unit2.contentEquals(unitItems[5])) {
                        resistance2Ohms = CommonHelpers.powTimes(10, 6, rawValue2);
                    } else if (unit2.contentEquals(unitItems[6])) {
                        resistance2Ohms = CommonHelpers.powTimes(10, 9, rawValue2);
                    }

                    // Conversion for R3
                    if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4") || selectedCount.equals("3")) {
                        // R3 is converted only when the count includes it. At count 2 its field
                        // holds "0", and resistance3Ohms keeps the parsed 0, which the count-2 sum
                        // ignores anyway.
                        if (unit3.contentEquals(unitItems[0])) resistance3Ohms = rawValue3;
                        else if (unit3.contentEquals(unitItems[1]))
                            resistance3Ohms = CommonHelpers.powTimes(10, -12, rawValue3);
                        else if (unit3.contentEquals(unitItems[2]))
                            resistance3Ohms = CommonHelpers.powTimes(10, -9, rawValue3);
                        else if (unit3.contentEquals(unitItems[3]))
                            resistance3Ohms = CommonHelpers.powTimes(10, -3, rawValue3);
                        else if (unit3.contentEquals(unitItems[4]))
                            resistance3Ohms = CommonHelpers.powTimes(10, 3, rawValue3);
                        else if (unit3.contentEquals(unitItems[5]))
                            resistance3Ohms = CommonHelpers.powTimes(10, 6, rawValue3);
                        else if (unit3.contentEquals(unitItems[6]))
                            resistance3Ohms = CommonHelpers.powTimes(10, 9, rawValue3);

                    }

                    // R4 follows the same pattern and is converted at counts 4 to 6.
                    if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4")) {
                        if (unit4.contentEquals(unitItems[0]))
                            resistance4Ohms = rawValue4;
                        else if (unit4.contentEquals(unitItems[1]))
                            resistance4Ohms = CommonHelpers.powTimes(10, -12, rawValue4);
                        else if (unit4.contentEquals(unitItems[2]))
                            resistance4Ohms = CommonHelpers.powTimes(10, -9, rawValue4);
                        else if (unit4.contentEquals(unitItems[3]))
                            resistance4Ohms = CommonHelpers.powTimes(10, -3, rawValue4);
                        else if (unit4.contentEquals(unitItems[4]))
                            resistance4Ohms = CommonHelpers.powTimes(10, 3, rawValue4);
                        else if (unit4.contentEquals(unitItems[5]))
                            resistance4Ohms = CommonHelpers.powTimes(10, 6, rawValue4);
                        else if (unit4.contentEquals(unitItems[6]))
                            resistance4Ohms = CommonHelpers.powTimes(10, 9, rawValue4);

                    }
                    // R5 is converted at counts 5 and 6.
                    if (selectedCount.equals("6") || selectedCount.equals("5")) {
                        if (unit5.contentEquals(unitItems[0]))
                            resistance5Ohms = rawValue5;
                        else if (unit5.contentEquals(unitItems[1]))
                            resistance5Ohms = CommonHelpers.powTimes(10, -12, rawValue5);
                        else if (unit5.contentEquals(unitItems[2]))
                            resistance5Ohms = CommonHelpers.powTimes(10, -9, rawValue5);
                        else if (unit5.contentEquals(unitItems[3]))
                            resistance5Ohms = CommonHelpers.powTimes(10, -3, rawValue5);
                        else if (unit5.contentEquals(unitItems[4]))
                            resistance5Ohms = CommonHelpers.powTimes(10, 3, rawValue5);
                        else if (unit5.contentEquals(unitItems[5]))
                            resistance5Ohms = CommonHelpers.powTimes(10, 6, rawValue5);
                        else if (unit5.contentEquals(unitItems[6]))
                            resistance5Ohms = CommonHelpers.powTimes(10, 9, rawValue5);

                    }

                    // R6 is converted only at count 6.
                    if (selectedCount.equals("6")) {
                        if (unit6.contentEquals(unitItems[0]))
                            resistance6Ohms = rawValue6;
                        else if (unit6.contentEquals(unitItems[1]))
                            resistance6Ohms = CommonHelpers.powTimes(10, -12, rawValue6);
                        else if (unit6.contentEquals(unitItems[2]))
                            resistance6Ohms = CommonHelpers.powTimes(10, -9, rawValue6);
                        else if (unit6.contentEquals(unitItems[3]))
                            resistance6Ohms = CommonHelpers.powTimes(10, -3, rawValue6);
                        else if (unit6.contentEquals(unitItems[4]))
                            resistance6Ohms = CommonHelpers.powTimes(10, 3, rawValue6);
                        else if (unit6.contentEquals(unitItems[5]))
                            resistance6Ohms = CommonHelpers.powTimes(10, 6, rawValue6);
                        else if (unit6.contentEquals(unitItems[6]))
                            resistance6Ohms = CommonHelpers.powTimes(10, 9, rawValue6);

                    }

                    // Calculating total resistance
                    if (selectedCount.contentEquals("2")) {
                        // Only the first selectedCount values are added, so numbers in hidden rows
                        // never reach the total. Example: count 2 with 2.2 kOhm and 330 Ohm gives
                        // 2200 + 330 = 2530 ohms.
                        totalResistance = resistance1Ohms + resistance2Ohms;
                    } else if (selectedCount.contentEquals("3")) {
                        totalResistance = resistance1Ohms + resistance2Ohms + resistance3Ohms;
                    } else if (selectedCount.contentEquals("4")) {
                        totalResistance = resistance1Ohms + resistance2Ohms + resistance3Ohms + resistance4Ohms;
                    } else if (selectedCount.contentEquals("5")) {
                        totalResistance = resistance1Ohms + resistance2Ohms + resistance3Ohms + resistance4Ohms + resistance5Ohms;
                    } else if (selectedCount.contentEquals("6")) {
                        totalResistance = resistance1Ohms + resistance2Ohms + resistance3Ohms + resistance4Ohms + resistance5Ohms + resistance6Ohms;
                    }

                    // Result
                    if (!resultUnit.contentEquals(unitItems[0])) {
                        // The sum is in ohms. Each result unit uses the opposite exponent to its
                        // input conversion, from 12 for pOhm down to -9 for GOhm, and plain ohms
                        // (index 0) skips this block. Example: the 2530-ohm sum shown in kOhm goes
                        // through powTimes with exponent -3.
                        if (resultUnit.contentEquals(unitItems[1])) {
                            totalResistance = CommonHelpers.powTimes(10, 12, totalResistance);
                        } else if (resultUnit.contentEquals(unitItems[2])) {
                            totalResistance = CommonHelpers.powTimes(10, 9, totalResistance);
                        } else if (resultUnit.contentEquals(unitItems[3])) {
                            totalResistance = CommonHelpers.powTimes(10, 3, totalResistance);
                        } else if (resultUnit.contentEquals(unitItems[4])) {
                            totalResistance = CommonHelpers.powTimes(10, -3, totalResistance);
                        } else if (resultUnit.contentEquals(unitItems[5])) {
                            totalResistance = CommonHelpers.powTimes(10, -6, totalResistance);
                        } else if (resultUnit.contentEquals(unitItems[6])) {
                            totalResistance = CommonHelpers.powTimes(10, -9, totalResistance);
                        }
                    }

                    // Rounds the result and displays it
                    DecimalFormat df = new DecimalFormat("#.####");
                    // The "#.####" pattern keeps at most four fractional digits and drops trailing
                    // zeros, rounding HALF_EVEN by default, and the decimal separator follows the
                    // default locale. Example: 1.23456 ohms shows as 1.2346. A value far smaller
                    // than the chosen unit rounds toward zero.
                    StringBuilder builder = CommonHelpers.newBuilder(df.format(totalResistance), " ");
                    // The builder starts from the formatted number and a space, and
                    // appendSelectedItem then adds to it from resultUnitSpinner.
                    String result = CommonHelpers.appendSelectedItem(resultUnitSpinner, builder);
                    resultText.setText(result);
                    hideKeyboard();
                }
                } catch (NumberFormatException e) {
                    // Only NumberFormatException is caught. No result is written, so resultText
                    // keeps its previous text, and any "0" written into hidden fields above stays
                    // in place.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
