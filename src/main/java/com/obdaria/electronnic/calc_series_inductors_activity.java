/*
 * Adds up two to six inductors in series. Each value is read with its own unit, turned into henry,
 * summed, then scaled to the unit chosen for the result and shown as text. onCreate wires every
 * view and listener. The count spinner's listener writes selectedCount and shows or hides rows 3
 * to 6, and the calculate handler reads selectedCount to decide which fields to fill with zero,
 * check, convert and add. Each creation also moves a stored counter through 0, 1 and 2; the
 * creation that moves it from 1 to 2 builds and loads an interstitial ad, which the system back
 * key shows if it has loaded.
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

import common.util.view.helper.ViewHelper;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_series_inductors_activity extends Activity {
    /**
     * Created only in an onCreate that reads the stored counter as 1; in every other instance it
     * stays null.
     */
    public InterstitialAd interstitialAd;
    public TextView resultText;
    /**
     * Inputs 1 to 6 pair by number with unitSpinner1 to unitSpinner6, which give each value's
     * unit.
     */
    public EditText inductorInput1, inductorInput2, inductorInput3, inductorInput4, inductorInput5, inductorInput6;
    public Button calcButton, cleanButton, backButton;
    public Spinner unitSpinner1, unitSpinner2, unitSpinner3, unitSpinner4, unitSpinner5, unitSpinner6, resultUnitSpinner;
    public Spinner countSpinner;
    /**
     * Holds the sum in henry first, then is rescaled in place, so after a calculation it is in the
     * result spinner's unit.
     */
    public Double totalInductance;
    /**
     * Values parsed from the fields as typed, in each row's own unit; the conversions below read
     * these.
     */
    public Double raw1, raw2, raw3, raw4, raw5, raw6;
    /**
     * Per-row values in henry; for rows within the count, each starts as the raw value and is then
     * overwritten by its unit branch.
     */
    public Double henry1, henry2, henry3, henry4, henry5, henry6;
    public ArrayAdapter unitAdapter1, unitAdapter2, unitAdapter3, unitAdapter4, unitAdapter5, unitAdapter6, countAdapter, resultUnitAdapter;
    /**
     * Container rows for inputs 3 to 6; rows 1 and 2 have no field here because they are never
     * hidden.
     */
    public View inductorRow3, inductorRow4, inductorRow5, inductorRow6;



    /**
     * Starts at "2", the first count item, so a calculation before any count selection still
     * treats two rows as active.
     */
    public String selectedCount = "2";

    @Override
    public void onBackPressed() {
        SharedPreferences counter;
        counter = getSharedPreferences("adcounter", MODE_PRIVATE);
        // A missing key reads as 0, so a first-ever back press shows nothing.
        int adCounter = counter.getInt("adcounter", 0);
        // The stored counter reads 2 only after the visit that created interstitialAd, so the ad
        // is shown on that visit's back press. interstitialAd.isLoaded() is checked before show() is called.
        if (adCounter == 2 && interstitialAd.isLoaded()) {
            // show() is called before finish(), so the ad appears as this screen closes.
            interstitialAd.show();
        }
        // Runs whether or not an ad was shown, so the back key always closes the screen.
        finish();
    }

    public final void hideKeyboard() {
        // With no focused view there is no window token to pass, so the method does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_series_inductors);


        hideKeyboard();

        SharedPreferences counter = getSharedPreferences("adcounter", MODE_PRIVATE);
        // The branches below all test this one value read before any write, so at most one runs
        // per creation; a stored value outside 0 to 2 matches none and is left as is.
        int adCounter = counter.getInt("adcounter", 0);
        SharedPreferences.Editor editor = counter.edit();
        if (adCounter == 0) {
            // First step of the cycle: a creation reading 0 stores 1 and builds no ad.
            editor.putInt("adcounter", 1);
            editor.commit();
        }
        if(adCounter == 1){
            // A creation reading 1 stores 2 and starts loading the ad; a back press in this same
            // visit then reads 2, which is the only case onBackPressed shows an ad.
            editor.putInt("adcounter", 2);
            // commit() writes synchronously, so the value onBackPressed reads later already
            // reflects this step.
            editor.commit();

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Loading only starts here; onBackPressed checks isLoaded() before showing, so a load
            // still in progress is skipped.
            ViewHelper.loadAd(interstitialAd);
        }
        if(adCounter == 2){
            // A creation reading 2 resets to 0, so an ad is built on one creation in three,
            // counting from a fresh counter.
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        resultText = findViewById(R.id.result_seriesinductors_text);
        inductorInput1 = findViewById(R.id.edittext_seriesinductors_one);
        inductorInput2 = findViewById(R.id.edittext_seriesinductors_two);
        inductorInput3 = findViewById(R.id.edittext_seriesinductors_three);
        inductorInput4 = findViewById(R.id.edittext_seriesinductors_four);
        inductorInput5 = findViewById(R.id.edittext_seriesinductors_five);
        inductorInput6 = findViewById(R.id.edittext_seriesinductors_6);
        calcButton = findViewById(R.id.button_calc_seriesinductors);
        cleanButton = findViewById(R.id.button_clean_seriesinductors);
        backButton = findViewById(R.id.button_back_seriesinductors);
        unitSpinner1 = findViewById(R.id.spinner_seriesinductors_one);
        unitSpinner2 = findViewById(R.id.spinner_seriesinductors_2);
        unitSpinner3 = findViewById(R.id.spinner_seriesinductors_3);
        unitSpinner4 = findViewById(R.id.spinner_seriesinductors_4);
        unitSpinner5 = findViewById(R.id.spinner_seriesinductors_5);
        unitSpinner6 = findViewById(R.id.spinner_seriesinductors_6);
        resultUnitSpinner = findViewById(R.id.spinner_result_seriesinductors);
        countSpinner = findViewById(R.id.spinner_seriesinductors_0);

        // The order of this array matters: every conversion below picks its exponent by index,
        // where 0 is henry, 1 pH, 2 nH, 3 mH, 4 kH, 5 MH and 6 GH.
        String[] typeitems = new String[] {"Henry", "pH" , "nH", "mH", "kH", "MH", "GH"};
        // Count labels are compared as strings everywhere below, both through selectedCount and
        // through the spinner's selected item.
        String[] countitems = new String[] {"2", "3" , "4", "5", "6"};
        // Each unit spinner gets its own adapter over the same labels, so every row keeps its own
        // selection index.
        unitAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeitems);
        unitAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeitems);
        unitAdapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeitems);
        unitAdapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeitems);
        unitAdapter5 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeitems);
        unitAdapter6 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeitems);
        countAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countitems);
        resultUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeitems);

        // Sets the layout for the open drop-down list; the closed spinner keeps
        // simple_spinner_item.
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

        // Initialize views
        inductorRow3 = findViewById(R.id.layout3_series_inductors);
        inductorRow4 = findViewById(R.id.layout4_series_inductors);
        inductorRow5 = findViewById(R.id.layout5_series_inductors);
        inductorRow6 = findViewById(R.id.layout6_series_inductors);

        //go back home/previous activity by clicking back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls finish() directly, not onBackPressed, so this button never shows the
                // interstitial.
                finish();
            }
        });
        //copy the result to the system clipboard
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The toast is shown before the copy is made.
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ViewHelper.copyText(resultText, "", clipboard);
                // Returning false leaves the long press unconsumed, so any other long-press
                // handling of the view still runs.
                return false;

            }
        });
        // show only the input rows for the selected inductor count
        countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This string is the shared state read by the calculate handler to decide how many
                // rows to check and sum.
                selectedCount = countSpinner.getSelectedItem().toString();
                // Rows 1 and 2 are always visible. Rows 3 to 6 are shown only up to the chosen
                // count.
                // Rows that were shown before this selection keep their text; only the rows it
                // brings into view are emptied. A rebuilt screen starts with every row shown, so
                // turning the device empties none.
                int shownRows = inductorRow6.getVisibility() == View.VISIBLE ? 6 : inductorRow5.getVisibility() == View.VISIBLE ? 5
                        : inductorRow4.getVisibility() == View.VISIBLE ? 4 : inductorRow3.getVisibility() == View.VISIBLE ? 3 : 2;
                // Compares against the spinner's current item directly; at most one branch matches
                // because the labels are distinct.
                if (ViewHelper.selectedEquals(countSpinner, "2")) {
                    inductorRow3.setVisibility(View.GONE);
                    inductorRow4.setVisibility(View.GONE);
                    inductorRow5.setVisibility(View.GONE);
                    inductorRow6.setVisibility(View.GONE);

                } else if (ViewHelper.selectedEquals(countSpinner,"3") ) {
                    inductorRow3.setVisibility(View.VISIBLE);
                    inductorRow4.setVisibility(View.GONE);
                    inductorRow5.setVisibility(View.GONE);
                    inductorRow6.setVisibility(View.GONE);
                    // Going from 2 to 3 finds shownRows at 2 and empties field 3, clearing the "0"
                    // a previous calculation wrote there. Going from 4 to 3 keeps field 3's text,
                    // and hidden field 4 keeps whatever it held.
                    if (shownRows < 3) inductorInput3.setText("");

                } else if (ViewHelper.selectedEquals(countSpinner,"4")) {
                    inductorRow3.setVisibility(View.VISIBLE);
                    inductorRow4.setVisibility(View.VISIBLE);
                    inductorRow5.setVisibility(View.GONE);
                    inductorRow6.setVisibility(View.GONE);
                    if (shownRows < 3) inductorInput3.setText("");
                    // Both checks run on their own, so a jump from 2 to 4 empties fields 3 and 4,
                    // and a step from 3 to 4 empties only field 4.
                    if (shownRows < 4) inductorInput4.setText("");

                } else if (ViewHelper.selectedEquals(countSpinner,"5")) {
                    inductorRow3.setVisibility(View.VISIBLE);
                    inductorRow4.setVisibility(View.VISIBLE);
                    inductorRow5.setVisibility(View.VISIBLE);
                    inductorRow6.setVisibility(View.GONE);
                    if (shownRows < 3) inductorInput3.setText("");
                    if (shownRows < 4) inductorInput4.setText("");
                    if (shownRows < 5) inductorInput5.setText("");

                } else if (ViewHelper.selectedEquals(countSpinner,"6")) {
                    inductorRow3.setVisibility(View.VISIBLE);
                    inductorRow4.setVisibility(View.VISIBLE);
                    inductorRow5.setVisibility(View.VISIBLE);
                    inductorRow6.setVisibility(View.VISIBLE);
                    if (shownRows < 3) inductorInput3.setText("");
                    if (shownRows < 4) inductorInput4.setText("");
                    if (shownRows < 5) inductorInput5.setText("");
                    // Reaching 6 from 2 empties all four extra fields, since shownRows is below
                    // each threshold.
                    if (shownRows < 6) inductorInput6.setText("");

                }

                // Closes the keyboard after a count change, as the clean and calculate handlers
                // also do.
                hideKeyboard();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }

        });


        //clean all inputs and result by clicking clean button
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties all six fields, hidden ones included; the count and unit selections stay
                // as they were.
                inductorInput1.setText("");
                inductorInput2.setText("");
                inductorInput3.setText("");
                inductorInput4.setText("");
                inductorInput5.setText("");
                inductorInput6.setText("");
                // The result text is emptied as well, so a stale total does not stay next to empty
                // inputs.
                resultText.setText("");
                hideKeyboard();
            }
        });
        //do these actions after clicking calculate button
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {
                //set unused edittexts to 0

                if (selectedCount.equals("2")) {
                    // All six fields are parsed further down whatever the count, so fields past
                    // the count are given "0" first. That text stays in the hidden fields and is
                    // cleared by the count listener when a row is shown again.
                    inductorInput3.setText("0");
                    inductorInput4.setText("0");
                    inductorInput5.setText("0");
                    inductorInput6.setText("0");
                } else if (selectedCount.equals("3")) {
                    inductorInput4.setText("0");
                    inductorInput5.setText("0");
                    inductorInput6.setText("0");
                } else if (selectedCount.equals("4")) {
                    inductorInput5.setText("0");
                    inductorInput6.setText("0");
                } else if (selectedCount.equals("5")) {
                    inductorInput6.setText("0");
                } else if (selectedCount.equals("6")) {
                    // Do nothing
                }


                //check if edittext is empty and warn user
                if (ViewHelper.textEquals(inductorInput1,"")) {
                    // Checks run in the order written, and only the first empty field found is
                    // reported, with no calculation. Fields past the count already read "0", so
                    // they are never seen as empty. With count 6 the fields are tested 6, 5, 4, 3,
                    // so if fields 3 and 5 are both empty the toast names field 5. With count 4,
                    // field 4 is tested before field 3.
                    Toast.makeText(getApplicationContext(), "Please enter R1 value!", Toast.LENGTH_SHORT).show();
                } else if (ViewHelper.textEquals(inductorInput2,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R2 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("3") && ViewHelper.textEquals(inductorInput3,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("4") && ViewHelper.textEquals(inductorInput4,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                } else if ((selectedCount.equals("4") && ViewHelper.textEquals(inductorInput3,"")) || (selectedCount.equals("5") && ViewHelper.textEquals(inductorInput3, "")) ) {
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("5") && ViewHelper.textEquals(inductorInput4,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("5") && ViewHelper.textEquals(inductorInput5,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R5 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && ViewHelper.textEquals(inductorInput6, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R6 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && ViewHelper.textEquals(inductorInput5,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R5 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && ViewHelper.textEquals(inductorInput4,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && ViewHelper.textEquals(inductorInput3,"")) {
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();
                } else {
                    //assign EditText inputs to variables
                    Editable UserInput1 = inductorInput1.getText();
                    // Editable is the live text of each field; it is read once here and parsed
                    // below.
                    Editable UserInput2 = inductorInput2.getText();
                    Editable UserInput3 = inductorInput3.getText();
                    Editable UserInput4 = inductorInput4.getText();
                    Editable UserInput5 = inductorInput5.getText();
                    Editable UserInput6 = inductorInput6.getText();
                    // Unit names are read as strings and matched against typeitems by content, not
                    // by spinner position.
                    String selectedtype1 = unitSpinner1.getSelectedItem().toString();
                    String selectedtype2 = unitSpinner2.getSelectedItem().toString();
                    String selectedtype3 = unitSpinner3.getSelectedItem().toString();
                    String selectedtype4 = unitSpinner4.getSelectedItem().toString();
                    String selectedtype5 = unitSpinner5.getSelectedItem().toString();
                    String selectedtype6 = unitSpinner6.getSelectedItem().toString();
                    String resultSelectedUnit = resultUnitSpinner.getSelectedItem().toString();



                    // Both the henry and raw values are parsed from the same text, so a row whose
                    // unit matched no branch would still hold its raw number.
                    henry1 = ViewHelper.toDouble(UserInput1);
                    henry2 = ViewHelper.toDouble(UserInput2);
                    henry3 = ViewHelper.toDouble(UserInput3);
                    henry4 = ViewHelper.toDouble(UserInput4);
                    henry5 = ViewHelper.toDouble(UserInput5);
                    henry6 = ViewHelper.toDouble(UserInput6);
                    raw1 = ViewHelper.toDouble(UserInput1);
                    raw2 = ViewHelper.toDouble(UserInput2);
                    raw3 = ViewHelper.toDouble(UserInput3);
                    raw4 = ViewHelper.toDouble(UserInput4);
                    raw5 = ViewHelper.toDouble(UserInput5);
                    raw6 = ViewHelper.toDouble(UserInput6);






                    //selected r1 value is stored as henry in Double type
                    if (selectedtype1.contentEquals(typeitems[0])) {
                        henry1 = raw1;
                    } else if (selectedtype1.contentEquals(typeitems[1])) {
                        // pH uses 10^-12: for example, 470 pH gives 470 × 10^-12 = 4.7e-10 H.
                        henry1 = raw1 * Math.pow(10, -12);
                    } else if (selectedtype1.contentEquals(typeitems[2])) {
                        // nH uses 10^-9, so 470 nH becomes 4.7e-7 H.
                        henry1 = raw1 * Math.pow(10, -9);
                    } else if (selectedtype1.contentEquals(typeitems[3])) {
                        // mH passes exponent -3 with the raw value to ViewHelper.powTimes; rows 2
                        // to 6 use this helper for every unit.
                        henry1 = ViewHelper.powTimes(10, -3, raw1);
                    } else if (selectedtype1.contentEquals(typeitems[4])) {
                        // kH, MH and GH use positive exponents 3, 6 and 9, so 2 kH gives 2000 H.
                        henry1 = raw1 * Math.pow(10, 3);
                    } else if (selectedtype1.contentEquals(typeitems[5])) {
                        henry1 = raw1 * Math.pow(10, 6);
                    } else if (selectedtype1.contentEquals(typeitems[6])) {
                        henry1 = raw1 * Math.pow(10, 9);
                    }
                    //selected r2 value is stored as henry in Double type
                    if (selectedtype2.contentEquals(typeitems[0])) {
                        // Row 2 is never hidden, so like row 1 it is converted at every count.
                        henry2 = raw2;
                    } else if (selectedtype2.contentEquals(typeitems[1])) {
                        henry2 = ViewHelper.powTimes(10, -12, raw2);
                    } else if (selectedtype2.contentEquals(typeitems[2])) {
                        henry2 = ViewHelper.powTimes(10, -9, raw2);
                    } else if (selectedtype2.contentEquals(typeitems[3])) {
                        henry2 = ViewHelper.powTimes(10, -3, raw2);
                    } else if (selectedtype2.contentEquals(typeitems[4])) {
                        henry2 = ViewHelper.powTimes(10, 3, raw2);
                    } else if (selectedtype2.contentEquals(typeitems[5])) {
                        henry2 = ViewHelper.powTimes(10, 6, raw2);
                    } else if (selectedtype2.contentEquals(typeitems[6])) {
                        henry2 = ViewHelper.powTimes(10, 9, raw2);
                    }
                    //selected r3 value is stored as henry in Double type


                    if ((selectedCount.equals("6") || selectedCount.equals("5")|| selectedCount.equals("4")|| selectedCount.equals("3"))){
                        // Row 3 is converted only for counts 3 to 6. With count 2, henry3 keeps
                        // its parsed "0" and is left out of the sum anyway.
                        if (selectedtype3.contentEquals(typeitems[0])) {
                            henry3 = raw3;
                        } else if (selectedtype3.contentEquals(typeitems[1])) {
                            henry3 = ViewHelper.powTimes(10, -12, raw3);
                        } else if (selectedtype3.contentEquals(typeitems[2])) {
                            henry3 = ViewHelper.powTimes(10, -9, raw3);
                        } else if (selectedtype3.contentEquals(typeitems[3])) {
                            henry3 = ViewHelper.powTimes(10, -3, raw3);
                        } else if (selectedtype3.contentEquals(typeitems[4])) {
                            henry3 = ViewHelper.powTimes(10, 3, raw3);
                        } else if (selectedtype3.contentEquals(typeitems[5])) {
                            henry3 = ViewHelper.powTimes(10, 6, raw3);
                        } else if (selectedtype3.contentEquals(typeitems[6])) {
                            henry3 = ViewHelper.powTimes(10, 9, raw3);
                        }
                    }


                    //selected r4 value is stored as henry in Double type
                    if ((selectedCount.equals("6") || selectedCount.equals("5")|| selectedCount.equals("4") )) {
                        // Row 4 is converted only for counts 4 to 6, matching the rows the count
                        // listener shows.
                        if (selectedtype4.contentEquals(typeitems[0])) {
                            henry4 = raw4;
                        } else if (selectedtype4.contentEquals(typeitems[1])) {
                            henry4 = ViewHelper.powTimes(10, -12, raw4);
                        } else if (selectedtype4.contentEquals(typeitems[2])) {
                            henry4 = ViewHelper.powTimes(10, -9, raw4);
                        } else if (selectedtype4.contentEquals(typeitems[3])) {
                            henry4 = ViewHelper.powTimes(10, -3, raw4);
                        } else if (selectedtype4.contentEquals(typeitems[4])) {
                            henry4 = ViewHelper.powTimes(10, 3, raw4);
                        } else if (selectedtype4.contentEquals(typeitems[5])) {
                            henry4 = ViewHelper.powTimes(10, 6, raw4);
                        } else if (selectedtype4.contentEquals(typeitems[6])) {
                            henry4 = ViewHelper.powTimes(10, 9, raw4);
                        }
                    }

                    //selected r5 value is stored as henry in Double type
                    if (selectedCount.equals("6") || selectedCount.equals("5")) {
                        // Row 5 is converted only for counts 5 and 6.
                        if (selectedtype5.contentEquals(typeitems[0])) {
                            henry5 = raw5;
                        } else if (selectedtype5.contentEquals(typeitems[1])) {
                            henry5 = ViewHelper.powTimes(10, -12, raw5);
                        } else if (selectedtype5.contentEquals(typeitems[2])) {
                            henry5 = ViewHelper.powTimes(10, -9, raw5);
                        } else if (selectedtype5.contentEquals(typeitems[3])) {
                            henry5 = ViewHelper.powTimes(10,-3,raw5);
                        } else if (selectedtype5.contentEquals(typeitems[4])) {
                            henry5 = ViewHelper.powTimes(10, 3, raw5);
                        } else if (selectedtype5.contentEquals(typeitems[5])) {
                            henry5 = ViewHelper.powTimes(10, 6, raw5);
                        }else if (selectedtype5.contentEquals(typeitems[6])) {
                            henry5 = ViewHelper.powTimes(10, 9, raw5);
                        }
                    }

                    //selected r6 value is stored as henry in Double type
                    if (selectedCount.equals("6")) {
                        // Row 6 is converted only when all six rows are active.
                        if (selectedtype6.contentEquals(typeitems[0])) {
                            henry6 = raw6;
                        } else if (selectedtype6.contentEquals(typeitems[1])) {
                            henry6 = ViewHelper.powTimes(10, -12, raw6);
                        } else if (selectedtype6.contentEquals(typeitems[2])) {
                            henry6 = ViewHelper.powTimes(10, -9, raw6);
                        } else if (selectedtype6.contentEquals(typeitems[3])) {
                            henry6 = ViewHelper.powTimes(10,-3, raw6);
                        } else if (selectedtype6.contentEquals(typeitems[4])) {
                            henry6 = ViewHelper.powTimes(10, 3, raw6);
                        } else if (selectedtype6.contentEquals(typeitems[5])) {
                            henry6 = ViewHelper.powTimes(10, 6, raw6);
                        }else if (selectedtype6.contentEquals(typeitems[6])) {
                            henry6 = ViewHelper.powTimes(10, 9, raw6);
                        }
                    }

                    //do the actual math
                    if (selectedCount.contentEquals("2")){
                        // Each branch adds only the first N henry values. For example, with count
                        // 3 and inputs of 10 mH, 2 H and 470 nH, the sum is 0.01 + 2 + 0.00000047
                        // = 2.01000047 H.
                        totalInductance = (henry1 + henry2);
                    } else if (selectedCount.contentEquals("3")){
                        totalInductance = (henry1 + henry2 + henry3);

                    } else if (selectedCount.contentEquals("4")){
                        totalInductance = (henry1+ henry2 + henry3 + henry4);

                    } else if (selectedCount.contentEquals("5")){
                        totalInductance = (henry1 + henry2 + henry3 + henry4 + henry5);

                    } else if (selectedCount.contentEquals("6")){
                        totalInductance = (henry1+ henry2 + henry3 + henry4 + henry5 + henry6);

                    }


                    // The result exponents are the negatives of the input ones, since here a value
                    // in henry is turned into the chosen unit.
                    if (resultSelectedUnit.contentEquals(typeitems[0])) {
                        //do nothing here. Result is calculated as Henry by default.
                    } else if (resultSelectedUnit.contentEquals(typeitems[1])) {
                        // pH multiplies by 10^12, so 2.01000047 H becomes 2010000470000 pH.
                        totalInductance = ViewHelper.powTimes(10, 12, totalInductance);
                    } else if (resultSelectedUnit.contentEquals(typeitems[2])) {
                        totalInductance = ViewHelper.powTimes(10, 9, totalInductance);
                    } else if (resultSelectedUnit.contentEquals(typeitems[3])) {
                        // mH multiplies by 10^3: 2.01000047 H becomes 2010.00047 mH.
                        totalInductance = ViewHelper.powTimes(10, 3, totalInductance);
                    } else if (resultSelectedUnit.contentEquals(typeitems[4])) {
                        // Larger units use negative exponents, so 2000 H in kH becomes 2.
                        totalInductance = ViewHelper.powTimes(10, -3, totalInductance);
                    } else if (resultSelectedUnit.contentEquals(typeitems[5])) {
                        totalInductance = ViewHelper.powTimes(10, -6, totalInductance);
                    } else if (resultSelectedUnit.contentEquals(typeitems[6])) {
                        totalInductance = ViewHelper.powTimes(10, -9, totalInductance);
                    }


                    //show result on result textview
                    DecimalFormat format = new DecimalFormat("#.####");
                    // "#.####" keeps at most four decimals, drops trailing zeros, uses no exponent
                    // form and rounds half-even. 2010.00047 shows as "2010.0005", while 4.7e-7
                    // left in henry shows as "0". The number and a space start the builder, and
                    // the result spinner's unit is then appended to it.
                    StringBuilder inductorBuilder = ViewHelper.newBuilder(format.format(totalInductance), " ");
                    String resultString = ViewHelper.appendSelectedItem(resultUnitSpinner, inductorBuilder);
                    resultText.setText(resultString);
                    // The keyboard is hidden only after a result is written; the toast paths above
                    // leave it open.
                    hideKeyboard();
                }
                } catch (NumberFormatException e) {
                    // Only NumberFormatException is caught. The result text keeps its previous
                    // content, and the "0" already written to fields past the count stays.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
}
