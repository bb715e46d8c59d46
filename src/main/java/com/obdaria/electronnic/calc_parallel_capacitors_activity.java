/*
 * Implements a screen that adds two to six capacitances entered with their own units and shows the
 * total in a chosen unit. onCreate binds the views, fills the unit and count spinners and installs
 * every listener. The count spinner decides how many input rows are visible and records the count
 * in selectedCount, which the calculate handler reads to choose which fields to validate, convert
 * and add. The handler converts each value to farads, sums the selected ones, converts the sum to
 * the result unit and writes it to the result text. A counter kept in shared preferences steps
 * once per launch, and on one launch in three an interstitial ad is loaded and may then be shown
 * on back.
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

import shared.common.util.helpers.Helpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_parallel_capacitors_activity extends Activity {
    /**
     * Number of capacitors as the text of the count spinner item. It starts as "2" to match the
     * spinner's first item and is replaced whenever an item is selected.
     */
    public String selectedCount = "2";
    public EditText capacitor1Input;
    public EditText capacitor2Input;
    public EditText capacitor3Input;

    public EditText capacitor4Input;
    public EditText capacitor5Input;
    public EditText capacitor6Input;

    public Button calcButton;
    public Button cleanButton;
    public Button backButton;

    public Spinner unitSpinner1;
    public Spinner unitSpinner2;
    public Spinner unitSpinner3;
    public Spinner unitSpinner4;

    public Spinner unitSpinner5;
    public Spinner unitSpinner6;

    public Spinner resultUnitSpinner ;

    public Spinner countSpinner;
    public ArrayAdapter countAdapter;

    public ArrayAdapter unitAdapter1;
    public ArrayAdapter unitAdapter2;
    public ArrayAdapter unitAdapter3;
    public ArrayAdapter unitAdapter4;

    public ArrayAdapter unitAdapter5;
    public ArrayAdapter unitAdapter6;

    public ArrayAdapter resultUnitAdapter;

    /**
     * Containers for input rows 3 to 6. The count listener reads their visibility to learn how
     * many rows were shown before a new selection, so these views also act as state.
     */
    public android.view.View row3Layout;
    public android.view.View row4Layout;
    public android.view.View row5Layout;
    public android.view.View row6Layout;

    /**
     * Sum of the selected capacitances, first in farads and then in the result unit. It stays null
     * until the first calculation that passes validation.
     */
    public Double totalCapacitance;

    /**
     * Each value in farads after unit conversion. Every field first gets the plain parsed number,
     * and the conversion ladder then overwrites it for the capacitors in use.
     */
    public Double farads1;
    public Double farads2;
    public Double farads3;
    public Double farads4;
    public Double farads5;
    public Double farads6;

    public TextView resultText;

    /**
     * Each number as typed, before unit scaling. The conversion ladders read these fields.
     */
    public Double rawValue1;
    public Double rawValue2;
    public Double rawValue3;
    public Double rawValue4;
    public Double rawValue5;
    public Double rawValue6;

    /**
     * Assigned only on a launch where the stored counter was 1. On other launches it keeps
     * whatever value it had before.
     */
    public InterstitialAd adInterstitial;

    @Override
    public void onBackPressed() {
        // Reads the counter after onCreate has stepped it. Opening with 1 stores 2 and loads the
        // ad, so back on that same visit sees 2 and shows it if loading finished. Opening with 0
        // or 2 stores 1 or 0, so back shows nothing.
        SharedPreferences prefs  = getSharedPreferences("adcounter",MODE_PRIVATE);
        int adcounter = prefs.getInt("adcounter",0);

        if(adcounter==2)
        {
            if (adInterstitial.isLoaded())
                adInterstitial.show();
        }
        // The activity closes whether or not an ad was shown. The ad is shown first so it opens
        // before this screen ends.
        finish();
    }


    /**
     * Uses the focused view's window token to dismiss the soft keyboard. With no focused view
     * there is no token to use, so the call does nothing.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_parallel_capacitors);

        // Skrýt klávesnici při načítání aktivity
        hideKeyboard();

        // The "adcounter" value cycles 0 → 1 → 2 → 0, one step per launch of this screen. commit()
        // writes each new value before the layout work below continues.
        SharedPreferences prefs  = getSharedPreferences("adcounter",MODE_PRIVATE);
        int adcounter = prefs.getInt("adcounter",0);
        SharedPreferences.Editor editor = prefs.edit();

        // adcounter is a local read once, so only one of the three branches runs per launch even
        // though they are separate ifs. For example, a value of 0 becomes 1 and the test for 1
        // still sees 0.
        if(adcounter==0){
            editor.putInt("adcounter",1);
            editor.commit();
        }

        if (adcounter==1){
            editor.putInt("adcounter",2);
            editor.commit();

            // Created and loaded only on this step. onBackPressed shows it when it sees 2, which
            // is the value stored right here.
            adInterstitial = new InterstitialAd(this);
            adInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            Helpers.loadAd(adInterstitial);
        }
        // Resets the cycle so that the next launch starts again at 0.
        if(adcounter==2)
        {
            editor.putInt("adcounter",0);
            editor.commit();
        }
        resultText = (TextView) findViewById(R.id.result_parallelcapacitors_text);
        capacitor1Input = (EditText) findViewById(R.id.edittext_parallelcapacitors_one);
        capacitor2Input = (EditText) findViewById(R.id.edittext_parallelcapacitors_two);
        capacitor3Input = (EditText) findViewById(R.id.edittext_parallelcapacitors_three);
        capacitor4Input = (EditText) findViewById(R.id.edittext_parallelcapacitors_four);
        capacitor5Input =  (EditText) findViewById(R.id.edittext_parallelcapacitors_five);
        capacitor6Input =  (EditText) findViewById(R.id.edittext_parallelcapacitors_6);

        calcButton = (Button) findViewById(R.id.button_calc_parallelcapacitors);
        cleanButton = (Button) findViewById(R.id.button_clean_parallelcapacitors);

        backButton = (Button) findViewById(R.id.button_back_parallelcapacitors);
        unitSpinner1 = (Spinner) findViewById(R.id.spinner_parallelcapacitors_one);
        unitSpinner2 = (Spinner) findViewById(R.id.spinner_parallelcapacitors_2);
        unitSpinner3 = (Spinner) findViewById(R.id.spinner_parallelcapacitors_3);
        unitSpinner4 = (Spinner) findViewById(R.id.spinner_parallelcapacitors_4);
        unitSpinner5 = (Spinner) findViewById(R.id.spinner_parallelcapacitors_5);
        unitSpinner6 = (Spinner) findViewById(R.id.spinner_parallelcapacitors_6);

        resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_parallelcapacitors);

        countSpinner = (Spinner) findViewById(R.id.spinner_parallelcapacitors_0);

        // Define units
        final String[] units = {"F", "pF", "nF", "mF", "kF", "MF", "GF"};
        // These strings must match the values compared against selectedCount in the calculate
        // handler. A new count would need a branch in every ladder there.
        final String[] count ={"2","3","4","5","6"};

        // All seven unit spinners use the same units array. The conversion ladders compare against
        // units[0] to units[6] by index, so the array order fixes which power of ten each unit
        // gets.
        unitAdapter1 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);

        unitAdapter2 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);

        unitAdapter3 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);

        unitAdapter4 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);

        unitAdapter5 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);

        unitAdapter6 = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);

        countAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, count);

        resultUnitAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, units);

        // Sets the layout used for the open drop-down list. The closed spinners use
        // simple_spinner_item, which is passed when the adapters are created.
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


        // Rows 1 and 2 have no container here because they are always shown. Only rows 3 to 6 are
        // toggled by the count spinner.
        row3Layout = findViewById(R.id.layout3_parallel_capacitors);
        row4Layout = findViewById(R.id.layout4_parallel_capacitors);
        row5Layout = findViewById(R.id.layout5_parallel_capacitors);
        row6Layout = findViewById(R.id.layout6_parallel_capacitors);

        // This button calls finish() directly and so skips onBackPressed. Only the system back
        // action goes through the ad check.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the toast first and then hands the result view and the clipboard to the helper.
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager myClipboard;

                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                Helpers.copyText(resultText, "", myClipboard);

                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view can still run.
                return false;
            }
        });

        // Android delivers an initial selection when the spinner is laid out, so this also runs
        // once at startup. That first run hides rows 3 to 6 for the default count of 2.
        countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept as a string because every later branch compares it with the item texts "2"
                // to "6".
                selectedCount = countSpinner.getSelectedItem().toString();

                // Showing more rows clears the newly visible inputs. This removes any "0" a
                // previous calculation wrote into fields that were hidden at the time.
                // Rows that were shown before this selection keep their text; only the rows it
                // brings into view are emptied. A rebuilt screen starts with every row shown, so
                // turning the device empties none.
                int shownRows = row6Layout.getVisibility() == View.VISIBLE ? 6 : row5Layout.getVisibility() == View.VISIBLE ? 5
                        : row4Layout.getVisibility() == View.VISIBLE ? 4 : row3Layout.getVisibility() == View.VISIBLE ? 3 : 2;
                // Example: with rows 3 and 4 shown, shownRows is 4, and picking "6" empties fields
                // 5 and 6 only. Picking a smaller count hides rows but never clears them, so their
                // text comes back when they are shown again.
                if (Helpers.selectedItemEquals(countSpinner, "2")) {
                    row3Layout.setVisibility(View.GONE);
                    row4Layout.setVisibility(View.GONE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                }else if(Helpers.selectedItemEquals(countSpinner, "3")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.GONE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) capacitor3Input.setText("");
                }else if(Helpers.selectedItemEquals(countSpinner, "4")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) capacitor3Input.setText("");
                    if (shownRows < 4) capacitor4Input.setText("");
                }else if(Helpers.selectedItemEquals(countSpinner, "5")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.VISIBLE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) capacitor3Input.setText("");
                    if (shownRows < 4) capacitor4Input.setText("");
                    if (shownRows < 5) capacitor5Input.setText("");
                }else if(Helpers.selectedItemEquals(countSpinner, "6")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.VISIBLE);
                    row6Layout.setVisibility(View.VISIBLE);
                    if (shownRows < 3) capacitor3Input.setText("");
                    if (shownRows < 4) capacitor4Input.setText("");
                    if (shownRows < 5) capacitor5Input.setText("");
                    if (shownRows < 6) capacitor6Input.setText("");
                }
                // Called after each selection so the keyboard does not stay open over the rows
                // whose visibility just changed.
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Empties all six fields, hidden ones included, and the result. Row visibility and every
        // spinner selection stay as they are.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capacitor1Input.setText("");
                capacitor2Input.setText("");
                capacitor3Input.setText("");
                capacitor4Input.setText("");
                capacitor5Input.setText("");
                capacitor6Input.setText("");

                resultText.setText("");
                hideKeyboard();
            }
        });

        // Runs in this order: fill unused fields, validate, parse, convert to farads, sum, convert
        // to the result unit, then format. Any NumberFormatException from a parse stops the rest.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {
                // Set the inputs of unused capacitors to zero
                if (selectedCount.equals("2")) {
                    // All six fields are parsed below whatever the count is, so hidden fields get
                    // "0" to give them parseable text. The count listener empties a field again
                    // when its row is brought back into view.
                    capacitor3Input.setText("0");
                    capacitor4Input.setText("0");
                    capacitor5Input.setText("0");
                    capacitor6Input.setText("0");
                }else if (selectedCount.equals("3")){
                    capacitor4Input.setText("0");
                    capacitor5Input.setText("0");
                    capacitor6Input.setText("0");
                }else if (selectedCount.equals("4")){
                    capacitor5Input.setText("0");
                    capacitor6Input.setText("0");
                }else if (selectedCount.equals("5")){
                    capacitor6Input.setText("0");
                }else if (selectedCount.equals("6")){

                }

                // This chain reports only the first empty field it finds. C1 and C2 are checked
                // for every count, and C3 to C6 only when the count includes them.
                if (Helpers.textEquals(capacitor1Input, ""))  {
                    Toast.makeText(getApplicationContext(), "Please enter C1 value!", Toast.LENGTH_SHORT).show();
                } else if (Helpers.textEquals(capacitor2Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C2 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("3") && Helpers.textEquals(capacitor3Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C3 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("4") && Helpers.textEquals(capacitor4Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C4 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("4") && Helpers.textEquals(capacitor3Input, "") || selectedCount.equals("5") && Helpers.textEquals(capacitor3Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C3 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("5") && Helpers.textEquals(capacitor4Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C4 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("5") && Helpers.textEquals(capacitor5Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C5 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("6") && Helpers.textEquals(capacitor6Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C6 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("6") && Helpers.textEquals(capacitor5Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C5 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("6") && Helpers.textEquals(capacitor4Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C4 value!", Toast.LENGTH_SHORT).show();
                }else if (selectedCount.equals("6") && Helpers.textEquals(capacitor3Input, "")){
                    Toast.makeText(getApplicationContext(), "Please enter C3 value!", Toast.LENGTH_SHORT).show();
                }else {

                    // Reached only when every field in use has text. Hidden fields were set to "0"
                    // above, so all six have text to parse.
                    Editable rawValueText1 = capacitor1Input.getText();
                    Editable rawValueText2 = capacitor2Input.getText();
                    Editable rawValueText3 = capacitor3Input.getText();
                    Editable rawValueText4 = capacitor4Input.getText();
                    Editable rawValueText5 = capacitor5Input.getText();
                    Editable rawValueText6 = capacitor6Input.getText();

                    // Each unit is read as the spinner's current text and matched against the
                    // units array below.
                    String capSelectedUnit1 = unitSpinner1.getSelectedItem().toString();
                    String capSelectedUnit2 = unitSpinner2.getSelectedItem().toString();
                    String capSelectedUnit3 = unitSpinner3.getSelectedItem().toString();
                    String capSelectedUnit4 = unitSpinner4.getSelectedItem().toString();
                    String capSelectedUnit5 = unitSpinner5.getSelectedItem().toString();
                    String capSelectedUnit6 = unitSpinner6.getSelectedItem().toString();
                    String resultSelectedUnit = resultUnitSpinner.getSelectedItem().toString();

                    //Převod na farady kapasit
                    farads1 = Helpers.parseDouble(rawValueText1);
                    // The plain parse gives each field a value even when its conversion block is
                    // skipped. Those capacitors are left out of the sum for that count.
                    farads2 = Helpers.parseDouble(rawValueText2);
                    farads3 = Helpers.parseDouble(rawValueText3);
                    farads4 = Helpers.parseDouble(rawValueText4);
                    farads5 = Helpers.parseDouble(rawValueText5);
                    farads6 = Helpers.parseDouble(rawValueText6);
                    // raw hodnoty kapasit
                    rawValue1 = Helpers.parseDouble(rawValueText1);
                    // Parses the same text a second time. The ladders scale this copy and assign
                    // the result to the farads fields.
                    rawValue2 = Helpers.parseDouble(rawValueText2);
                    rawValue3 = Helpers.parseDouble(rawValueText3);
                    rawValue4 = Helpers.parseDouble(rawValueText4);
                    rawValue5 = Helpers.parseDouble(rawValueText5);
                    rawValue6 = Helpers.parseDouble(rawValueText6);

                    // Převod na Farad, capacitor 1
                    if (capSelectedUnit1.contentEquals(units[0])) {
                        // Example: 4.7 in nF matches units[2] and gives 4.7 × 10^-9 F. The
                        // exponents step from −12 for pF to 9 for GF.
                        farads1 = rawValue1;
                    } else if (capSelectedUnit1.contentEquals(units[1])) {
                        farads1 = rawValue1 * Math.pow(10, -12);
                    } else if (capSelectedUnit1.contentEquals(units[2])) {
                        farads1 = rawValue1 * Math.pow(10, -9);
                    } else if (capSelectedUnit1.contentEquals(units[3])) {
                        farads1 = Helpers.powTimes(10, -3, rawValue1);
                    } else if (capSelectedUnit1.contentEquals(units[4])) {
                        farads1 = rawValue1 * Math.pow(10, 3);
                    } else if (capSelectedUnit1.contentEquals(units[5])) {
                        farads1 = rawValue1 * Math.pow(10, 6);
                    } else if (capSelectedUnit1.contentEquals(units[6])) {
                        farads1 = rawValue1 * Math.pow(10, 9);
                    }

                    // Převod na Farad, capacitor 2
                    if (capSelectedUnit2.contentEquals(units[0])) {
                        farads2 = rawValue2;
                    } else if (capSelectedUnit2.contentEquals(units[1])) {
                        farads2 = Helpers.powTimes(10, -12, rawValue2);
                    } else if (capSelectedUnit2.contentEquals(units[2])) {
                        farads2 = Helpers.powTimes(10, -9, rawValue2);
                    } else if (capSelectedUnit2.contentEquals(units[3])) {
                        farads2 = Helpers.powTimes(10, -3, rawValue2);
                    } else if (capSelectedUnit2.contentEquals(units[4])) {
                        farads2 =  Helpers.powTimes(10, 3, rawValue2);
                    } else if (capSelectedUnit2.contentEquals(units[5])) {
                        farads2 = Helpers.powTimes(10, 6, rawValue2);
                    } else if (capSelectedUnit2.contentEquals(units[6])) {
                        farads2 = Helpers.powTimes(10, 9, rawValue2);
                    }

                    // Převod na Farad, capacitor 3
                    if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4") || selectedCount.equals("3")) {
                        if (capSelectedUnit3.contentEquals(units[0])) {
                            farads3 = rawValue3;
                        } else if (capSelectedUnit3.contentEquals(units[1])) {
                            farads3 = Helpers.powTimes(10, -12, rawValue3);
                        } else if (capSelectedUnit3.contentEquals(units[2])) {
                            farads3 = Helpers.powTimes(10, -9, rawValue3);
                        } else if (capSelectedUnit3.contentEquals(units[3])) {
                            farads3 = Helpers.powTimes(10, -3, rawValue3);
                        } else if (capSelectedUnit3.contentEquals(units[4])) {
                            farads3 =  Helpers.powTimes(10, 3, rawValue3);
                        } else if (capSelectedUnit3.contentEquals(units[5])) {
                            farads3 = Helpers.powTimes(10, 6, rawValue3);
                        } else if (capSelectedUnit3.contentEquals(units[6])) {
                            farads3 = Helpers.powTimes(10, 9, rawValue3);
                        }
                    }

                    // Převod na Farad, capacitor 4
                    if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4")) {
                        if (capSelectedUnit4.contentEquals(units[0])) {
                            farads4 = rawValue4;
                        } else if (capSelectedUnit4.contentEquals(units[1])) {
                            farads4 = Helpers.powTimes(10, -12, rawValue4);
                        } else if (capSelectedUnit4.contentEquals(units[2])) {
                            farads4 = Helpers.powTimes(10, -9, rawValue4);
                        } else if (capSelectedUnit4.contentEquals(units[3])) {
                            farads4 = Helpers.powTimes(10, -3, rawValue4);
                        } else if (capSelectedUnit4.contentEquals(units[4])) {
                            farads4 =  Helpers.powTimes(10, 3, rawValue4);
                        } else if (capSelectedUnit4.contentEquals(units[5])) {
                            farads4 = Helpers.powTimes(10, 6, rawValue4);
                        } else if (capSelectedUnit4.contentEquals(units[6])) {
                            farads4 = Helpers.powTimes(10, 9, rawValue4);
                        }
                    }

                    // Převod na Farad, capacitor 5
                    if (selectedCount.equals("6") || selectedCount.equals("5")) {
                        if (capSelectedUnit5.contentEquals(units[0])) {
                            farads5 = rawValue5;
                        } else if (capSelectedUnit5.contentEquals(units[1])) {
                            farads5 = Helpers.powTimes(10, -12, rawValue5);
                        } else if (capSelectedUnit5.contentEquals(units[2])) {
                            farads5 = Helpers.powTimes(10, -9, rawValue5);
                        } else if (capSelectedUnit5.contentEquals(units[3])) {
                            farads5 = Helpers.powTimes(10, -3, rawValue5);
                        } else if (capSelectedUnit5.contentEquals(units[4])) {
                            farads5 =  Helpers.powTimes(10, 3, rawValue5);
                        } else if (capSelectedUnit5.contentEquals(units[5])) {
                            farads5 = Helpers.powTimes(10, 6, rawValue5);
                        } else if (capSelectedUnit5.contentEquals(units[6])) {
                            farads5 = Helpers.powTimes(10, 9, rawValue5);
                        }
                    }

                    // Převod na Farad, capacitor 6
                    if (selectedCount.equals("6")) {
                        if (capSelectedUnit6.contentEquals(units[0])) {
                            farads6 = rawValue6;
                        } else if (capSelectedUnit6.contentEquals(units[1])) {
                            farads6 = Helpers.powTimes(10, -12, rawValue6);
                        } else if (capSelectedUnit6.contentEquals(units[2])) {
                            farads6 = Helpers.powTimes(10, -9, rawValue6);
                        } else if (capSelectedUnit6.contentEquals(units[3])) {
                            farads6 = Helpers.powTimes(10, -3, rawValue6);
                        } else if (capSelectedUnit6.contentEquals(units[4])) {
                            farads6 =  Helpers.powTimes(10, 3, rawValue6);
                        } else if (capSelectedUnit6.contentEquals(units[5])) {
                            farads6 = Helpers.powTimes(10, 6, rawValue6);
                        } else if (capSelectedUnit6.contentEquals(units[6])) {
                            farads6 = Helpers.powTimes(10, 9, rawValue6);
                        }
                    }

                    // Parallel capacitances add directly, and only the first selectedCount values
                    // in farads go into the sum. For example, C1 = 2 F and C2 = 3 F with count "2"
                    // give 5 F.
                    if(selectedCount.contentEquals("2")){
                        totalCapacitance = farads1 + farads2;
                    }else if (selectedCount.contentEquals("3")){
                        totalCapacitance = farads1 + farads2 + farads3;
                    }else if (selectedCount.contentEquals("4")){
                        totalCapacitance = farads1 + farads2 + farads3 + farads4;
                    }else if (selectedCount.contentEquals("5")){
                        totalCapacitance = farads1 + farads2 + farads3 + farads4 + farads5;
                    }else if (selectedCount.contentEquals("6")){
                        totalCapacitance = farads1 + farads2 + farads3 + farads4 + farads5 + farads6;
                    }

                    // Farads need no change, so the ladder runs only for other units. Each
                    // exponent passed here is the negative of the one used for that unit on input,
                    // because this converts out of farads.
                    if (!resultSelectedUnit.contentEquals(units[0])) {
                        if (resultSelectedUnit.contentEquals(units[1]))
                            totalCapacitance = Helpers.powTimes(10, 12, totalCapacitance);
                        else if (resultSelectedUnit.contentEquals(units[2]))
                            totalCapacitance = Helpers.powTimes(10, 9, totalCapacitance);
                        else if (resultSelectedUnit.contentEquals(units[3]))
                            totalCapacitance = Helpers.powTimes(10, 3, totalCapacitance);
                        else if (resultSelectedUnit.contentEquals(units[4]))
                            totalCapacitance = Helpers.powTimes(10, -3, totalCapacitance);
                        else if (resultSelectedUnit.contentEquals(units[5]))
                            totalCapacitance = Helpers.powTimes(10, -6, totalCapacitance);
                        else if (resultSelectedUnit.contentEquals(units[6]))
                            totalCapacitance = Helpers.powTimes(10, -9, totalCapacitance);
                    }

                    // "#.####" keeps at most four fraction digits and drops trailing zeros. For
                    // example, 5.0 shows as "5", and 220 pF shown in F is 2.2 × 10^-10 F, which
                    // shows as "0".
                    DecimalFormat df = new DecimalFormat("#.####");
                    // Result
                    StringBuilder formattedValue = Helpers.builderOf(df.format(totalCapacitance), " ");
                    String finalResult = Helpers.appendSelectedItem(resultUnitSpinner, formattedValue);

                    // Replaces the previous result. The clean button empties it, and a long press
                    // on it copies the text.
                    resultText.setText(finalResult);

                    hideKeyboard();
                }
                } catch (NumberFormatException e) {
                    // Any parse failure ends the calculation here. Fields already set to "0" keep
                    // that value, and the result text keeps its previous value.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
