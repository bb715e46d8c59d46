/*
 * Computes the equivalent inductance of two to six inductors wired in parallel, each typed with
 * its own unit, and shows the result in a unit the user picks. onCreate binds the views, fills the
 * unit and count spinners and attaches the listeners. The count spinner sets selectedCount and
 * shows or hides rows three to six. The calculate listener reads selectedCount to decide which
 * fields to pad, check, convert to henries and combine before it inverts, rescales and formats the
 * total. A counter in shared preferences, stepped on each creation, decides when an interstitial
 * ad is loaded and whether the back key shows it.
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

import common.support.util.helpers.Helpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_parallel_inductors_activity extends Activity {
    /**
     * Created and loaded in onCreate only when the stored counter reads 1, so it stays null on any
     * other creation; onBackPressed reads it only when the counter reads 2.
     */
    public InterstitialAd interstitialAd;

    /**
     * Raw numbers as typed, still in each row's own unit; the unit blocks read them to produce the
     * henry values below.
     */
    public Double inputValue1;
    public Double inputValue2;
    public Double inputValue3;
    public Double inputValue4;
    public Double inputValue5;
    public Double inputValue6;

    /**
     * Henry values for each row: first filled by a plain parse, then overwritten by the unit
     * conversion for rows the current count uses. Rows beyond the count keep their parsed value,
     * which is 0 from the padding step.
     */
    public Double inductance1;
    public Double inductance2;
    public Double inductance3;
    public Double inductance4;
    public Double inductance5;
    public Double inductance6;
    /**
     * Holds three stages in turn during one calculation: the result of the reciprocal chain, its
     * inverse in henries, then that value rescaled into the result unit.
     */
    public Double totalInductance;

    public EditText inductorInput1;
    public EditText inductorInput2;
    public EditText inductorInput3;
    public EditText inductorInput4;
    public EditText inductorInput5;
    public EditText inductorInput6;

    public TextView resultText;

    public Button calcButton;
    public Button clearButton;
    public Button backButton;

    public Spinner unit1Spinner;
    public Spinner unit2Spinner;
    public Spinner unit3Spinner;
    public Spinner unit4Spinner;
    public Spinner unit5Spinner;
    public Spinner unit6Spinner;
    public Spinner resultUnitSpinner;
    public Spinner countSpinner;

    public ArrayAdapter unit1Adapter;
    public ArrayAdapter unit2Adapter;
    public ArrayAdapter unit3Adapter;
    public ArrayAdapter unit4Adapter;
    public ArrayAdapter unit5Adapter;
    public ArrayAdapter unit6Adapter;
    public ArrayAdapter resultUnitAdapter;
    public ArrayAdapter countAdapter;

    /**
     * Containers for rows three to six. Their visibility both follows the count spinner and is
     * read back by it to learn how many rows were shown before a new pick.
     */
    public View row3Layout;
    public View row4Layout;
    public View row5Layout;
    public View row6Layout;

    /**
     * Mirrors the count spinner's text for the calculate listener. Its start value matches the
     * spinner's first item, "2", so a calculation before any pick is handled as two rows.
     */
    public String selectedCount = "2";

    /**
     * Reached only through the system back key. The on-screen back button calls finish() directly
     * and so never shows an ad.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adCounter = prefs.getInt("adcounter", 0);
        // The ad is shown only when the counter stands at 2, which is the value this screen's own
        // onCreate writes when it creates and loads the ad. The isLoaded check skips showing if
        // loading has not finished.
        if (adCounter == 2) {
         if (this.interstitialAd.isLoaded()) {
             this.interstitialAd.show();
         }
        }
        finish();
    }
/**
 * Closes the soft keyboard through the window token of the focused view. When no view has focus,
 * getCurrentFocus returns null and nothing happens.
 */
public final void hideKeyboard() {
    View view = this.getCurrentFocus();
    if (view != null) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_parallel_inductors);

        // Runs right after the layout is set. If nothing has taken focus yet, this call does
        // nothing.
        hideKeyboard();

        //ad stuff start
        // The stored counter cycles 0 -> 1 -> 2 -> 0, moving one step each time this screen is
        // created.
        SharedPreferences prefs = this.getSharedPreferences("adcounter", MODE_PRIVATE);
        // A missing key reads as 0. Each of the three checks below writes the next value with
        // commit(), which saves at once, so the next creation sees the new step.
        int adCounter = prefs.getInt("adcounter", 0);

        SharedPreferences.Editor edit = prefs.edit();
        if (adCounter == 0) {
            edit.putInt("adcounter", 1);
            edit.commit();
        }
        if (adCounter == 1) {
            edit.putInt("adcounter", 2);
            edit.commit();
            // The ad is built and loaded only on the 1-to-2 step. That is the same step after
            // which onBackPressed finds 2 and may show it.
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            Helpers.loadAd(interstitialAd);
        }
        if (adCounter == 2){
            edit.putInt("adcounter", 0);
            edit.commit();
        }
        //ad stuff end

        resultText = findViewById(R.id.result_parallelinductors_text);

        inductorInput1 = findViewById(R.id.edittext_parallelinductors_one);
        inductorInput2 = findViewById(R.id.edittext_parallelinductors_two);
        inductorInput3 = findViewById(R.id.edittext_parallelinductors_three);
        inductorInput4 = findViewById(R.id.edittext_parallelinductors_four);
        inductorInput5 = findViewById(R.id.edittext_parallelinductors_five);
        inductorInput6 = findViewById(R.id.edittext_parallelinductors_6);


        calcButton = findViewById(R.id.button_calc_parallelinductors);
        clearButton = findViewById(R.id.button_clean_parallelinductors);
        backButton = findViewById(R.id.button_back_parallelinductors);

        unit1Spinner = findViewById(R.id.spinner_parallelinductors_one);
        unit2Spinner = findViewById(R.id.spinner_parallelinductors_2);
        unit3Spinner = findViewById(R.id.spinner_parallelinductors_3);
        unit4Spinner = findViewById(R.id.spinner_parallelinductors_4);
        unit5Spinner = findViewById(R.id.spinner_parallelinductors_5);
        unit6Spinner = findViewById(R.id.spinner_parallelinductors_6);
        resultUnitSpinner = findViewById(R.id.spinner_result_parallelinductors);
        countSpinner = findViewById(R.id.spinner_parallelinductors_0);

        // Order matters: the conversion branches below pick a unit by its index here, so index 0
        // is henries, 1 to 3 are the smaller units and 4 to 6 the larger ones. Because every unit
        // spinner uses this array, each selection matches exactly one branch.
        String[] unit = {"Henry", "pH", "nH", "mH", "kH", "MH", "GH"};

        // These strings are compared literally against selectedCount and the spinner item in the
        // listeners below, so any change here must be mirrored there.
        String[] count = {"2", "3", "4", "5", "6"};

        unit1Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unit);
        unit2Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unit);
        unit3Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unit);
        unit4Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unit);
        unit5Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unit);
        unit6Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unit);
        countAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, count);
        resultUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unit);

        unit1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit2Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit3Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit4Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit5Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unit6Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resultUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        unit1Spinner.setAdapter(unit1Adapter);
        unit2Spinner.setAdapter(unit2Adapter);
        unit3Spinner.setAdapter(unit3Adapter);
        unit4Spinner.setAdapter(unit4Adapter);
        unit5Spinner.setAdapter(unit5Adapter);
        unit6Spinner.setAdapter(unit6Adapter);
        resultUnitSpinner.setAdapter(resultUnitAdapter);
        countSpinner.setAdapter(countAdapter);

        // Rows one and two have no container here and are always visible; only these four are
        // hidden or shown by the count spinner.
        row3Layout = findViewById(R.id.layout3_parallel_inductors);
        row4Layout = findViewById(R.id.layout4_parallel_inductors);
        row5Layout = findViewById(R.id.layout5_parallel_inductors);
        row6Layout = findViewById(R.id.layout6_parallel_inductors);

        // Closes the screen without going through onBackPressed, so the ad check there is skipped.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The toast is shown before the copy call runs.
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                Helpers.copyText(resultText, "", clipboard);

                // Returning false leaves the long press unconsumed, so any other long-click
                // handling on the view can still run after the copy.
                return false;
            }
        });

        countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The ladder below works from the newly selected item, while this field keeps the
                // same text for the calculate listener. For example, going from 3 to 5 finds row
                // three visible and row four hidden, so shownRows is 3. Fields four and five are
                // then emptied and field three is kept.
                selectedCount = countSpinner.getSelectedItem().toString();
                // Rows that were shown before this selection keep their text; only the rows it
                // brings into view are emptied. A rebuilt screen starts with every row shown, so
                // turning the device empties none.
                int shownRows = row6Layout.getVisibility() == View.VISIBLE ? 6 : row5Layout.getVisibility() == View.VISIBLE ? 5
                        : row4Layout.getVisibility() == View.VISIBLE ? 4 : row3Layout.getVisibility() == View.VISIBLE ? 3 : 2;
                // Choosing 2 only hides rows three to six and leaves their text alone. The
                // calculate listener later overwrites those fields with "0" anyway.
                if (Helpers.selectedItemEquals(countSpinner, "2")) {
                    row3Layout.setVisibility(View.GONE);
                    row4Layout.setVisibility(View.GONE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                } else if (Helpers.selectedItemEquals(countSpinner, "3")) {
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.GONE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                    // This clearing also removes the "0" that the calculate listener wrote into a
                    // row while it was hidden, so a row shown again starts empty rather than
                    // prefilled.
                    if (shownRows < 3) inductorInput3.setText("");
                } else if (Helpers.selectedItemEquals(countSpinner, "4")) {
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) inductorInput3.setText("");
                    if (shownRows < 4) inductorInput4.setText("");
                } else if (Helpers.selectedItemEquals(countSpinner, "5")) {
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.VISIBLE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) inductorInput3.setText("");
                    if (shownRows < 4) inductorInput4.setText("");
                    if (shownRows < 5) inductorInput5.setText("");
                } else if (Helpers.selectedItemEquals(countSpinner, "6")) {
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.VISIBLE);
                    row6Layout.setVisibility(View.VISIBLE);
                    if (shownRows < 3) inductorInput3.setText("");
                    if (shownRows < 4) inductorInput4.setText("");
                    if (shownRows < 5) inductorInput5.setText("");
                    if (shownRows < 6) inductorInput6.setText("");
                }
                // Runs for every pick, including the callback the spinner makes when it first lays
                // out its initial item.
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Empties all six fields, hidden ones included, along with the result. The row count and
        // the unit choices are left as they are.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inductorInput1.setText("");
                inductorInput2.setText("");
                inductorInput3.setText("");
                inductorInput4.setText("");
                inductorInput5.setText("");
                inductorInput6.setText("");
                resultText.setText("");
                hideKeyboard();
            }
        });

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {

                // Hidden rows are filled with "0" before validation so that their emptiness checks
                // pass and their parse succeeds. Their values are not used in the sum, because
                // both the unit blocks and the combining chain are gated by the same count.
                if (selectedCount.equals("2")) {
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
                    //all okay
                }
                // Only the first missing field is reported, because the chain stops at the first
                // true branch. Rows one and two are checked for every count.
                if (Helpers.textEquals(inductorInput1, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R1 value!", Toast.LENGTH_SHORT).show();
                } else if (Helpers.textEquals(inductorInput2, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R2 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("3") && Helpers.textEquals(inductorInput3, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("4") && Helpers.textEquals(inductorInput4, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                } else if ((selectedCount.equals("4") && Helpers.textEquals(inductorInput3, "")) || ((selectedCount.equals("5") && Helpers.textEquals(inductorInput3, "")))) {
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("5") && Helpers.textEquals(inductorInput4, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("5") && Helpers.textEquals(inductorInput5, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R5 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && Helpers.textEquals(inductorInput6, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R6 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && Helpers.textEquals(inductorInput5, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R5 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && Helpers.textEquals(inductorInput4, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R4 value!", Toast.LENGTH_SHORT).show();
                } else if (selectedCount.equals("6") && Helpers.textEquals(inductorInput3, "")) {
                    Toast.makeText(getApplicationContext(), "Please enter R3 value!", Toast.LENGTH_SHORT).show();
                } else {

                    // Reached only once every field in use is non-empty. Text that is present but
                    // not a number can still make the parse below throw.
                    Editable UserInput1 = inductorInput1.getText();
                    Editable UserInput2 = inductorInput2.getText();
                    Editable UserInput3 = inductorInput3.getText();
                    Editable UserInput4 = inductorInput4.getText();
                    Editable UserInput5 = inductorInput5.getText();
                    Editable UserInput6 = inductorInput6.getText();

                    String selectedUnit1 = unit1Spinner.getSelectedItem().toString();
                    String selectedUnit2 = unit2Spinner.getSelectedItem().toString();
                    String selectedUnit3 = unit3Spinner.getSelectedItem().toString();
                    String selectedUnit4 = unit4Spinner.getSelectedItem().toString();
                    String selectedUnit5 = unit5Spinner.getSelectedItem().toString();
                    String selectedUnit6 = unit6Spinner.getSelectedItem().toString();

                    String selectedUnitResult = resultUnitSpinner.getSelectedItem().toString();


                    // Any parse that throws ends the whole calculation in the catch at the bottom.
                    // Fields, result text and the stored values that are not yet reassigned then
                    // stay as they were.
                    inductance1 = Helpers.parseDouble(UserInput1);
                    inductance2 = Helpers.parseDouble(UserInput2);
                    inductance3 = Helpers.parseDouble(UserInput3);
                    inductance4 = Helpers.parseDouble(UserInput4);
                    inductance5 = Helpers.parseDouble(UserInput5);
                    inductance6 = Helpers.parseDouble(UserInput6);

                    inputValue1 = Helpers.parseDouble(UserInput1);
                    inputValue2 = Helpers.parseDouble(UserInput2);
                    inputValue3 = Helpers.parseDouble(UserInput3);
                    inputValue4 = Helpers.parseDouble(UserInput4);
                    inputValue5 = Helpers.parseDouble(UserInput5);
                    inputValue6 = Helpers.parseDouble(UserInput6);

                    // Converts the first row to henries. Index 0 keeps the value; 1, 2 and 3 scale
                    // down by 10^-12, 10^-9 and 10^-3; 4, 5 and 6 scale up by 10^3, 10^6 and 10^9.
                    // For example, 470 nH becomes 470 × 10^-9 = 4.7e-7 H.
                    if (selectedUnit1.contentEquals(unit[0])) {
                        inductance1 = inputValue1;
                    } else if (selectedUnit1.contentEquals(unit[1])) {
                        inductance1 = Math.pow(10, -12) * inputValue1;
                    } else if (selectedUnit1.contentEquals(unit[2])) {
                        inductance1 = Math.pow(10, -9) * inputValue1;
                    } else if (selectedUnit1.contentEquals(unit[3])) {
                        // Uses the helper for this one unit, while the other branches of this row
                        // call Math.pow directly; the exponent is the same -3 used for this index
                        // in every other row.
                        inductance1 = Helpers.multiplyByPower(10, -3, inputValue1);
                    } else if (selectedUnit1.contentEquals(unit[4])) {
                        inductance1 = Math.pow(10, 3) * inputValue1;
                    } else if (selectedUnit1.contentEquals(unit[5])) {
                        inductance1 = Math.pow(10, 6) * inputValue1;
                    } else if (selectedUnit1.contentEquals(unit[6])) {
                        inductance1 = Math.pow(10, 9) * inputValue1;
                    }

                    // The second row runs for every count and uses the same index-to-exponent
                    // table as the first row.
                    if (selectedUnit2.contentEquals(unit[0])) {
                        inductance2 = inputValue2;
                    } else if (selectedUnit2.contentEquals(unit[1])) {
                        inductance2 = Helpers.multiplyByPower(10, -12, inputValue2);
                    } else if (selectedUnit2.contentEquals(unit[2])) {
                        inductance2 = Helpers.multiplyByPower(10, -9, inputValue2);
                    } else if (selectedUnit2.contentEquals(unit[3])) {
                        inductance2 = Helpers.multiplyByPower(10, -3, inputValue2);
                    } else if (selectedUnit2.contentEquals(unit[4])) {
                        inductance2 = Helpers.multiplyByPower(10, 3, inputValue2);
                    } else if (selectedUnit2.contentEquals(unit[5])) {
                        inductance2 = Helpers.multiplyByPower(10, 6, inputValue2);
                    } else if (selectedUnit2.contentEquals(unit[6])) {
                        inductance2 = Helpers.multiplyByPower(10, 9, inputValue2);
                    }

                    // Runs only for counts that display row three. The conditions of this block
                    // and the next three shrink by one count each time, matching the rows the
                    // count spinner shows.
                    if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4") || selectedCount.equals("3")) {
                        if (selectedUnit3.contentEquals(unit[0])) {
                            inductance3 = inputValue3;
                        } else if (selectedUnit3.contentEquals(unit[1])) {
                            inductance3 = Helpers.multiplyByPower(10, -12, inputValue3);
                        } else if (selectedUnit3.contentEquals(unit[2])) {
                            inductance3 = Helpers.multiplyByPower(10, -9, inputValue3);
                        } else if (selectedUnit3.contentEquals(unit[3])) {
                            inductance3 = Helpers.multiplyByPower(10, -3, inputValue3);
                        } else if (selectedUnit3.contentEquals(unit[4])) {
                            inductance3 = Helpers.multiplyByPower(10, 3, inputValue3);
                        } else if (selectedUnit3.contentEquals(unit[5])) {
                            inductance3 = Helpers.multiplyByPower(10, 6, inputValue3);
                        } else if (selectedUnit3.contentEquals(unit[6])) {
                            inductance3 = Helpers.multiplyByPower(10, 9, inputValue3);
                        }
                    }

                    if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4")) {
                        if (selectedUnit4.contentEquals(unit[0])) {
                            inductance4 = inputValue4;
                        } else if (selectedUnit4.contentEquals(unit[1])) {
                            inductance4 = Helpers.multiplyByPower(10, -12, inputValue4);
                        } else if (selectedUnit4.contentEquals(unit[2])) {
                            inductance4 = Helpers.multiplyByPower(10, -9, inputValue4);
                        } else if (selectedUnit4.contentEquals(unit[3])) {
                            inductance4 = Helpers.multiplyByPower(10, -3, inputValue4);
                        } else if (selectedUnit4.contentEquals(unit[4])) {
                            inductance4 = Helpers.multiplyByPower(10, 3, inputValue4);
                        } else if (selectedUnit4.contentEquals(unit[5])) {
                            inductance4 = Helpers.multiplyByPower(10, 6, inputValue4);
                        } else if (selectedUnit4.contentEquals(unit[6])) {
                            inductance4 = Helpers.multiplyByPower(10, 9, inputValue4);
                        }
                    }

                    if (selectedCount.equals("6") || selectedCount.equals("5")) {
                        if (selectedUnit5.contentEquals(unit[0])) {
                            inductance5 = inputValue5;
                        } else if (selectedUnit5.contentEquals(unit[1])) {
                            inductance5 = Helpers.multiplyByPower(10, -12, inputValue5);
                        } else if (selectedUnit5.contentEquals(unit[2])) {
                            inductance5 = Helpers.multiplyByPower(10, -9, inputValue5);
                        } else if (selectedUnit5.contentEquals(unit[3])) {
                            inductance5 = Helpers.multiplyByPower(10, -3, inputValue5);
                        } else if (selectedUnit5.contentEquals(unit[4])) {
                            inductance5 = Helpers.multiplyByPower(10, 3, inputValue5);
                        } else if (selectedUnit5.contentEquals(unit[5])) {
                            inductance5 = Helpers.multiplyByPower(10, 6, inputValue5);
                        } else if (selectedUnit5.contentEquals(unit[6])) {
                            inductance5 = Helpers.multiplyByPower(10, 9, inputValue5);
                        }
                    }

                    if (selectedCount.equals("6")) {
                        if (selectedUnit6.contentEquals(unit[0])) {
                            inductance6 = inputValue6;
                        } else if (selectedUnit6.contentEquals(unit[1])) {
                            inductance6 = Helpers.multiplyByPower(10, -12, inputValue6);
                        } else if (selectedUnit6.contentEquals(unit[2])) {
                            inductance6 = Helpers.multiplyByPower(10, -9, inputValue6);
                        } else if (selectedUnit6.contentEquals(unit[3])) {
                            inductance6 = Helpers.multiplyByPower(10, -3, inputValue6);
                        } else if (selectedUnit6.contentEquals(unit[4])) {
                            inductance6 = Helpers.multiplyByPower(10, 3, inputValue6);
                        } else if (selectedUnit6.contentEquals(unit[5])) {
                            inductance6 = Helpers.multiplyByPower(10, 6, inputValue6);
                        } else if (selectedUnit6.contentEquals(unit[6])) {
                            inductance6 = Helpers.multiplyByPower(10, 9, inputValue6);
                        }
                    }


                    // each further inductance is folded into the running sum of reciprocals,
                    // which is inverted after the chain: 1/(1/L1 + 1/L2 + ...)
                    if (selectedCount.contentEquals("2")) {
                        // Two rows is the innermost step, which every larger count repeats as its
                        // starting term. Each larger count wraps one more row around it, up to row
                        // six for a count of 6.
                        totalInductance = Helpers.combineParallel(inductance2, 1.0, 1.0 / inductance1);

                    } else if (selectedCount.contentEquals("3")) {
                        totalInductance = Helpers.combineParallel(inductance3, 1.0,
                                Helpers.combineParallel(inductance2, 1.0, 1.0 / inductance1));

                    } else if (selectedCount.contentEquals("4")) {
                        totalInductance = Helpers.combineParallel(inductance4, 1.0,
                                Helpers.combineParallel(inductance3, 1.0,
                                        Helpers.combineParallel(inductance2, 1.0, 1.0 / inductance1)));

                    } else if (selectedCount.contentEquals("5")) {
                        totalInductance = Helpers.combineParallel(inductance5, 1.0,
                                Helpers.combineParallel(inductance4, 1.0,
                                        Helpers.combineParallel(inductance3, 1.0,
                                                Helpers.combineParallel(inductance2, 1.0, 1.0 / inductance1))));

                    } else if (selectedCount.contentEquals("6")) {
                        totalInductance = Helpers.combineParallel(inductance6, 1.0,
                                Helpers.combineParallel(inductance5, 1.0,
                                        Helpers.combineParallel(inductance4, 1.0,
                                                Helpers.combineParallel(inductance3, 1.0,
                                                        Helpers.combineParallel(inductance2, 1.0, 1.0 / inductance1)))));

                    }
                    // Turns the chain's result into henries. For example, two 4 mH inputs give
                    // 0.004 H each, a reciprocal sum of 250 + 250 = 500, and 1 / 500 = 0.002 H.
                    totalInductance = 1 / totalInductance;

                    // Henries need no change. The other units use the negated exponent of the
                    // input table, because this step goes from henries out to the chosen unit.
                    if (!selectedUnitResult.contentEquals(unit[0])) {
                        if (selectedUnitResult.contentEquals(unit[1])) {
                            totalInductance = Helpers.multiplyByPower(10, 12, totalInductance);

                        } else if (selectedUnitResult.contentEquals(unit[2])) {
                            totalInductance = Helpers.multiplyByPower(10, 9, totalInductance);

                        } else if (selectedUnitResult.contentEquals(unit[3])) {
                            // Continuing the example, 0.002 H shown in mH takes exponent 3 and
                            // becomes 2.
                            totalInductance = Helpers.multiplyByPower(10, 3, totalInductance);

                        } else if (selectedUnitResult.contentEquals(unit[4])) {
                            totalInductance = Helpers.multiplyByPower(10, -3, totalInductance);

                        } else if (selectedUnitResult.contentEquals(unit[5])) {
                            totalInductance = Helpers.multiplyByPower(10, -6, totalInductance);

                        } else if (selectedUnitResult.contentEquals(unit[6])) {
                            totalInductance = Helpers.multiplyByPower(10, -9, totalInductance);
                        }
                    }

                    // Keeps at most four decimal places and drops trailing zeros, so 2.0 prints as
                    // "2". A value below 0.00005 in the chosen unit prints as 0, so a smaller
                    // result unit may be needed to see it.
                    DecimalFormat decimalFormat = new DecimalFormat("#.####");
                    String resultFormatted = decimalFormat.format(totalInductance);

                    // The builder starts from the formatted number and a space. It is then handed
                    // together with the result spinner to build the final text.
                    StringBuilder result = Helpers.startBuilder(resultFormatted, " ");
                    String resultWithUnit = Helpers.appendSelectedItem(resultUnitSpinner, result);

                    // Writing the result here is what the long-press listener copies. The clear
                    // button empties it again.
                    resultText.setText(resultWithUnit);
                      hideKeyboard();
                }
                } catch (NumberFormatException e) {
                    // Any parse failure above lands here and only shows this toast. The "0"
                    // padding already written to hidden rows stays in place.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }
}
