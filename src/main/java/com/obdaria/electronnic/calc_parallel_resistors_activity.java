/*
 * Calculates the combined resistance of two to six resistors wired in parallel on an Android
 * screen. The count spinner stores the chosen count in resistorCount and shows or hides rows three
 * to six. The calculate button reads resistorCount, pads unused fields with "0" and checks the
 * used ones for empty text. It then converts each value to ohms by its unit spinner, combines the
 * reciprocals and converts the result to the output unit. A private "adcounter" preference,
 * advanced in onCreate and read in onBackPressed, decides when an interstitial ad is loaded and
 * shown.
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

import core.support.util.helpers.SharedHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_parallel_resistors_activity extends Activity {

    /**
     * Text fields for resistor values one to six; fields three to six sit in the rows below and
     * may hold a "0" written by the calculate button.
     */
    public EditText r1Input;
    public EditText r2Input;
    public EditText r3Input;
    public EditText r4Input;
    public EditText r5Input;
    public EditText r6Input;
    /**
     * Container rows for resistors three to six; their visibility follows the count spinner, and
     * onItemSelected reads it back to tell which rows are newly shown.
     */
    public View row3Layout;
    public View row4Layout;
    public View row5Layout;
    public View row6Layout;
    /**
     * Unit pickers for each resistor, plus the output unit and the resistor count; all unit
     * pickers share the same seven unit strings.
     */
    public Spinner unit1Spinner;
    public Spinner unit2Spinner;
    public Spinner unit3Spinner;
    public Spinner unit4Spinner;
    public Spinner unit5Spinner;
    public Spinner unit6Spinner;
    public Spinner resultUnitSpinner;
    public Spinner countSpinner;
    /**
     * One adapter per spinner, each built over the same array, so every unit spinner offers the
     * same seven items in the same order.
     */
    public ArrayAdapter unit1Adapter;
    public ArrayAdapter unit2Adapter;
    public ArrayAdapter unit3Adapter;
    public ArrayAdapter unit4Adapter;
    public ArrayAdapter unit5Adapter;
    public ArrayAdapter unit6Adapter;
    public ArrayAdapter resultUnitAdapter;
    public ArrayAdapter countAdapter;
    public Button calculateButton;
    public Button cleanButton;
    public TextView resultText;
    public Button backButton;
    /**
     * Each value converted to ohms; it starts as the raw parse and is overwritten only for
     * resistors within the current count.
     */
    public Double r1Ohms;
    public Double r2Ohms;
    public Double r3Ohms;
    public Double r4Ohms;
    public Double r5Ohms;
    public Double r6Ohms;
    /**
     * Each value exactly as typed, before any unit scaling; the conversion reads these so the Ohms
     * fields can be reassigned.
     */
    public Double r1Raw;
    public Double r2Raw;
    public Double r3Raw;
    public Double r4Raw;
    public Double r5Raw;
    public Double r6Raw;
    /**
     * Holds the running sum of reciprocals until the inversion, then the result in ohms, then the
     * result in the chosen output unit.
     */
    public Double totalOhms;
    /**
     * Starts at "2", the first item of the count spinner; the count listener overwrites it and the
     * calculate button compares it against the strings "2" to "6".
     */
    public String resistorCount="2";
    /**
     * Created only on the visit that moves the counter from 1 to 2, so it stays null on other
     * visits.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Reads the same counter that onCreate wrote for this visit; a value of 2 here means this
        // visit created and started loading the ad.
        SharedPreferences adPrefs=getSharedPreferences("adcounter",MODE_PRIVATE);
        int adValue=adPrefs.getInt("adcounter",0);
        if (adValue==2){
            // If the ad has not finished loading, nothing is shown and the screen still closes.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        };
        // Runs whether or not an ad was shown; the on-screen back button calls finish() directly
        // and skips this ad check.
        finish();
        return;
    }

    public final void hideKeyboard(){
        // With no focused view there is no window token to hide from, so the method does nothing.
        View view=this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 hides the keyboard whether it was opened explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_parallel_resistors);
        hideKeyboard();
        // The counter cycles 0 -> 1 -> 2 -> 0; an interstitial is loaded on the visit that sets it to 2
        SharedPreferences prefs=getSharedPreferences("adcounter",MODE_PRIVATE);
        // Read once into a local, so only one of the three branches below runs per creation; a
        // stored value outside 0 to 2 matches none and stays as it is.
        int adValue=prefs.getInt("adcounter",0);
        SharedPreferences.Editor ed=prefs.edit();
        if (adValue==0){
            ed.putInt("adcounter",1);
            // commit() writes synchronously, so onBackPressed in this same visit reads the new
            // value.
            ed.commit();
        }
        if (adValue==1){
            ed.putInt("adcounter",2);
            ed.commit();
            // The ad is built and its load started here, giving it the whole visit to finish
            // before onBackPressed checks isLoaded().
            interstitialAd=new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            SharedHelpers.loadAd(interstitialAd);
        }
        if (adValue==2) {
            ed.putInt("adcounter", 0);
            ed.commit();
        };
        resultText=(TextView)findViewById(R.id.result_parallelresistors_text);

        r1Input=(EditText)findViewById(R.id.edittext_parallelres_one);
        r2Input=(EditText)findViewById(R.id.edittext_parallelres_two);
        r3Input=(EditText)findViewById(R.id.edittext_parallelres_three);
        r4Input=(EditText)findViewById(R.id.edittext_parallelres_four);
        r5Input=(EditText)findViewById(R.id.edittext_parallelres_five);
        r6Input=(EditText)findViewById(R.id.edittext_parallelres_6);
        calculateButton=(Button)findViewById(R.id.button_calc_parallelres);
        cleanButton=(Button)findViewById(R.id.button_clean_parallelres);
        backButton=(Button)findViewById(R.id.button_back_parallelres);
        unit1Spinner=(Spinner)findViewById(R.id.spinner_parallelres_one);
        unit2Spinner=(Spinner)findViewById(R.id.spinner_parallelres_2);
        unit3Spinner=(Spinner)findViewById(R.id.spinner_parallelres_3);
        unit4Spinner=(Spinner)findViewById(R.id.spinner_parallelres_4);
        unit5Spinner=(Spinner)findViewById(R.id.spinner_parallelres_5);
        unit6Spinner=(Spinner)findViewById(R.id.spinner_parallelres_6);
        resultUnitSpinner=(Spinner)findViewById(R.id.spinner_result_parallelres);
        countSpinner=(Spinner)findViewById(R.id.spinner_parallelres_0);
        // The conversion branches compare against these entries by index and use a fixed exponent
        // per index, so reordering this array without reordering every branch would scale values
        // by the wrong power.
        final String[] units = {"Ohm", "pOhm", "nOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        // These strings must match those tested through resistorCount and selectedItemEquals; a
        // new count here needs branches in both listeners and in the sum below.
        final String[] counts = {"2","3","4","5","6"};
        unit1Adapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
        unit2Adapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
        unit3Adapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
        unit4Adapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
        unit5Adapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
        unit6Adapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
        countAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, counts);
        resultUnitAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, units);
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
        row3Layout=findViewById(R.id.layout3_parallel_resistors);
        row4Layout=findViewById(R.id.layout4_parallel_resistors);
        row5Layout=findViewById(R.id.layout5_parallel_resistors);
        row6Layout=findViewById(R.id.layout6_parallel_resistors);
        // Closes the screen directly, without the interstitial check in onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Context context = getApplicationContext();
                // The toast is shown before the copy call, so it appears even if the result text
                // is empty.
                CharSequence messagetext = "Result copied to clipboard!";
                int duration = Toast.LENGTH_SHORT;
                Toast toast = Toast.makeText(context, messagetext, duration);
                toast.show();
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                SharedHelpers.copyToClipboard(resultText,"",clipboard);
                // Returning false leaves the long press unconsumed, so any other long-press
                // handling on the view can still run.
                return false;
            }
        });
        // Selecting a count also clears each input from R3 up to that count whose row was hidden.
        // This removes any "0" placeholders the calculate button wrote while those rows were
        // hidden. Rows above the count are hidden but keep their text.
        countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored for the calculate button, which reads this string rather than querying
                // the spinner again.
                resistorCount=countSpinner.getSelectedItem().toString();
                // Rows that were shown before this selection keep their text; only the rows it
                // brings into view are emptied. A rebuilt screen starts with every row shown, so
                // turning the device empties none.
                int shownRows = row6Layout.getVisibility() == View.VISIBLE ? 6 : row5Layout.getVisibility() == View.VISIBLE ? 5
                        : row4Layout.getVisibility() == View.VISIBLE ? 4 : row3Layout.getVisibility() == View.VISIBLE ? 3 : 2;
                if (SharedHelpers.selectedItemEquals(countSpinner,"2")) {
                    // Going back to two resistors only hides rows; their text and unit choices
                    // stay and reappear if the count is raised again.
                    row3Layout.setVisibility(View.GONE);
                    row4Layout.setVisibility(View.GONE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                }
                else if (SharedHelpers.selectedItemEquals(countSpinner,"3")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.GONE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) r3Input.setText("");
                }
                else if (SharedHelpers.selectedItemEquals(countSpinner,"4")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.GONE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) r3Input.setText("");
                    if (shownRows < 4) r4Input.setText("");
                }
                else if (SharedHelpers.selectedItemEquals(countSpinner,"5")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.VISIBLE);
                    row6Layout.setVisibility(View.GONE);
                    if (shownRows < 3) r3Input.setText("");
                    if (shownRows < 4) r4Input.setText("");
                    if (shownRows < 5) r5Input.setText("");
                }
                else if (SharedHelpers.selectedItemEquals(countSpinner,"6")){
                    row3Layout.setVisibility(View.VISIBLE);
                    row4Layout.setVisibility(View.VISIBLE);
                    row5Layout.setVisibility(View.VISIBLE);
                    row6Layout.setVisibility(View.VISIBLE);
                    if (shownRows < 3) r3Input.setText("");
                    if (shownRows < 4) r4Input.setText("");
                    if (shownRows < 5) r5Input.setText("");
                    if (shownRows < 6) r6Input.setText("");
                }
                // Called after the rows change so the keyboard does not stay open over the resized
                // layout.
                hideKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six fields are cleared, including hidden ones, so a later count change finds
                // them empty.
                r1Input.setText("");
                r2Input.setText("");
                r3Input.setText("");
                r4Input.setText("");
                r5Input.setText("");
                r6Input.setText("");
                // The result is cleared too, so no old total stays beside empty inputs.
                resultText.setText("");
                hideKeyboard();
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {
                // Unused inputs are filled with "0" so they parse below
                if (resistorCount.equals("2")) {
                    // The padding is visible in hidden rows and runs before the empty checks, so
                    // rows outside the count can never trigger a "Please enter" message.
                    r3Input.setText("0");
                    r4Input.setText("0");
                    r5Input.setText("0");
                    r6Input.setText("0");
                }
                else if (resistorCount.equals("3")){
                    r4Input.setText("0");
                    r5Input.setText("0");
                    r6Input.setText("0");
                }
                else if (resistorCount.equals("4")){
                    r5Input.setText("0");
                    r6Input.setText("0");
                }
                else if (resistorCount.equals("5")){
                    r6Input.setText("0");
                }
                else if (resistorCount.equals("6")){
                }
// Every branch of the chain below assigns this toast except the last, which returns first, so
// toast.show() further down always has a value.
Toast toast;
                // R1 and R2 are checked first for every count, so with R1 and R2 both empty only
                // the R1 message appears.
                if (SharedHelpers.textEquals(r1Input,"")) {
                    Context context = getApplicationContext();
                    CharSequence messagetext = "Please enter R1 value!";
                    int duration = Toast.LENGTH_SHORT;
                     toast = Toast.makeText(context, messagetext, duration);                                    }
else     if (SharedHelpers.textEquals(r2Input,"")){
         toast = Toast.makeText(getApplicationContext(),"Please enter R2 value!",Toast.LENGTH_SHORT);}
else         if (resistorCount.equals("3")&&
        SharedHelpers.textEquals(r3Input,"")){
         toast = Toast.makeText(getApplicationContext(),"Please enter R3 value!",Toast.LENGTH_SHORT);}
            else             if (resistorCount.equals("4")&&
        SharedHelpers.textEquals(r4Input,"")){
                    Context context = getApplicationContext();
                    CharSequence messagetext = "Please enter R4 value!";
                    int duration = Toast.LENGTH_SHORT;
                     toast = Toast.makeText(context, messagetext, duration);                                    }
        else                if (resistorCount.equals("4")&&
        SharedHelpers.textEquals(r3Input,"")||resistorCount.equals("5")&&SharedHelpers.textEquals(r3Input,"")){
    toast = Toast.makeText(getApplicationContext(),"Please enter R3 value!",Toast.LENGTH_SHORT);}
        else                if (resistorCount.equals("5")&&
        SharedHelpers.textEquals(r4Input,"")){
                    Context context = getApplicationContext();
                    CharSequence messagetext = "Please enter R4 value!";
                    int duration = Toast.LENGTH_SHORT;
                     toast = Toast.makeText(context, messagetext, duration);                                    }
        else                 if (resistorCount.equals("5")&&
        SharedHelpers.textEquals(r5Input,"")){
                    Context context = getApplicationContext();
                    CharSequence messagetext = "Please enter R5 value!";
                    int duration = Toast.LENGTH_SHORT;
                   toast = Toast.makeText(context, messagetext, duration);                                    }
        else                if (resistorCount.equals("6")&&
        SharedHelpers.textEquals(r6Input,"")){
                    Context context = getApplicationContext();
                    CharSequence messagetext = "Please enter R6 value!";
                    int duration = Toast.LENGTH_SHORT;
                    toast = Toast.makeText(context, messagetext, duration);                                    }
        else           if (resistorCount.equals("6")&&
        SharedHelpers.textEquals(r5Input,"")){
                toast= Toast.makeText(getApplicationContext(),"Please enter R5 value!",Toast.LENGTH_SHORT);}
else                    if (resistorCount.equals("6")&&
        SharedHelpers.textEquals(r4Input,"")){
                    Context context = getApplicationContext();
                    CharSequence messagetext = "Please enter R4 value!";
                    int duration = Toast.LENGTH_SHORT;
                     toast = Toast.makeText(context, messagetext, duration);                                    }
        else                if (resistorCount.equals("6")&&
        SharedHelpers.textEquals(r3Input,"")){
                toast=Toast.makeText(getApplicationContext(),"Please enter R3 value!",Toast.LENGTH_SHORT);}
                else {

                    // Reached only when every field within the count has text; hidden fields hold
                    // "0" from the padding above.
                    Editable r1Text = r1Input.getText();
                    Editable r2Text = r2Input.getText();
                    Editable r3Text = r3Input.getText();
                    Editable r4Text = r4Input.getText();
                    Editable r5Text = r5Input.getText();
                    Editable r6Text = r6Input.getText();
                    String r1Unit = unit1Spinner.getSelectedItem().toString();
                    String r2Unit = unit2Spinner.getSelectedItem().toString();
                    String r3Unit = unit3Spinner.getSelectedItem().toString();
                    String r4Unit = unit4Spinner.getSelectedItem().toString();
                    String r5Unit = unit5Spinner.getSelectedItem().toString();
                    String r6Unit = unit6Spinner.getSelectedItem().toString();
                    String resultUnit = resultUnitSpinner.getSelectedItem().toString();
                    // The same text is parsed twice, once into each field; r1Ohms to r6Ohms are
                    // then replaced by the scaled value for resistors within the count.
                    r1Ohms = SharedHelpers.parseDouble(r1Text);
                    r2Ohms = SharedHelpers.parseDouble(r2Text);
                    r3Ohms = SharedHelpers.parseDouble(r3Text);
                    r4Ohms = SharedHelpers.parseDouble(r4Text);
                    r5Ohms = SharedHelpers.parseDouble(r5Text);
                    r6Ohms = SharedHelpers.parseDouble(r6Text);
                    r1Raw = SharedHelpers.parseDouble(r1Text);
                    r2Raw = SharedHelpers.parseDouble(r2Text);
                    r3Raw = SharedHelpers.parseDouble(r3Text);
                    r4Raw = SharedHelpers.parseDouble(r4Text);
                    r5Raw = SharedHelpers.parseDouble(r5Text);
                    r6Raw = SharedHelpers.parseDouble(r6Text);
                    // Convert each input to ohms according to its unit
                    if (r1Unit.contentEquals(units[0])) {
                        r1Ohms = r1Raw;
                    }
                    else
                    if (r1Unit.contentEquals(units[1])) {
                        // R1's branches scale with Math.pow, while R2 to R6 pass the same base and
                        // exponent to SharedHelpers.multiplyByPower, except its "mOhm" branch.
                        r1Ohms = r1Raw * Math.pow(10, -12);
                    }
                    else
                    if (r1Unit.contentEquals(units[2])) {
                        r1Ohms = r1Raw * Math.pow(10, -9);
                    }
                    else
                    if (r1Unit.contentEquals(units[3])) {
                        r1Ohms= SharedHelpers.multiplyByPower(10,-3,r1Raw);
                    }
                    else
                    if (r1Unit .contentEquals(units[4])) {
                        r1Ohms=r1Raw*Math.pow(10,3);
                    }
                    else
                    if (r1Unit.contentEquals(units[5])) {
                        r1Ohms = (r1Raw * Math.pow(10,6));
                    }
                    else
                    if (r1Unit.contentEquals(units[6])) {
                        r1Ohms = r1Raw * Math.pow(10,9);
                    }
                    // Same index-to-exponent mapping as R1: 0 for Ohm, -12, -9, -3, 3, 6 and 9 for
                    // the next six units.
                    if (r2Unit.contentEquals(units[0])) {
                        r2Ohms = r2Raw;
                    }
                    else
                    if (r2Unit.contentEquals(units[1])) {
                        r2Ohms = SharedHelpers.multiplyByPower(10,-12,r2Raw);
                    }
                    else
                    if (r2Unit.contentEquals(units[2])) {
                        r2Ohms = SharedHelpers.multiplyByPower(10,-9,r2Raw);
                    }
                    else
                    if (r2Unit.contentEquals(units[3])) {
                        r2Ohms = SharedHelpers.multiplyByPower(10,-3,r2Raw);}
                    else
                    if (r2Unit.contentEquals(units[4])) {
                        r2Ohms = SharedHelpers.multiplyByPower(10,3,r2Raw);
                    }
                    else
                    if (r2Unit.contentEquals(units[5])) {
                        r2Ohms = SharedHelpers.multiplyByPower(10,6,r2Raw);
                    }
                    else
                    if (r2Unit.contentEquals(units[6])) {
                        r2Ohms = SharedHelpers.multiplyByPower(10,9,r2Raw);
                    }
                    // R3 is scaled only when it is part of the sum; otherwise r3Ohms keeps its
                    // parse of the padded "0" and no sum below reads it.
                    if (resistorCount.equals("6")||resistorCount.equals("5")||resistorCount.equals("4")||resistorCount.equals("3"))
                    {if (r3Unit.contentEquals(units[0])) {
                        r3Ohms = r3Raw;
                    }
                    else
                    if (r3Unit.contentEquals(units[1])) {
                        r3Ohms = SharedHelpers.multiplyByPower(10,-12,r3Raw);
                    }
                    else
                    if (r3Unit.contentEquals(units[2])) {
                        r3Ohms = SharedHelpers.multiplyByPower(10,-9,r3Raw);
                    }
                    else
                    if (r3Unit.contentEquals(units[3])) {
                        r3Ohms = SharedHelpers.multiplyByPower(10,-3,r3Raw);
                    }
                    else
                    if (r3Unit.contentEquals(units[4])) {
                        r3Ohms = SharedHelpers.multiplyByPower(10,3,r3Raw);
                    }
                    else
                    if (r3Unit.contentEquals(units[5])) {
                        r3Ohms = SharedHelpers.multiplyByPower(10,6,r3Raw);
                    }
                    else
                    if (r3Unit.contentEquals(units[6])) {
                        r3Ohms = SharedHelpers.multiplyByPower(10,9,r3Raw);
                    }}
                    // Same guard pattern as R3: each later resistor is converted only for counts
                    // that include it.
                    if (resistorCount.equals("6")||resistorCount.equals("5")||resistorCount.equals("4"))
                    {if (r4Unit.contentEquals(units[0])) {
                        r4Ohms = r4Raw;
                    }
                    else
                    if (r4Unit.contentEquals(units[1])) {
                        r4Ohms = SharedHelpers.multiplyByPower(10,-12,r4Raw);
                    }
                    else
                    if (r4Unit.contentEquals(units[2])) {
                        r4Ohms = SharedHelpers.multiplyByPower(10,-9,r4Raw);
                    }
                    else
                    if (r4Unit.contentEquals(units[3])) {
                        r4Ohms = SharedHelpers.multiplyByPower(10,-3,r4Raw);
                    }
                    else
                    if (r4Unit.contentEquals(units[4])) {
                        r4Ohms = SharedHelpers.multiplyByPower(10,3,r4Raw);
                    }
                    else
                    if (r4Unit.contentEquals(units[5])) {
                        r4Ohms = SharedHelpers.multiplyByPower(10,6,r4Raw);
                    }
                    else
                    if (r4Unit.contentEquals(units[6])) {
                        r4Ohms = SharedHelpers.multiplyByPower(10,9,r4Raw);
                    }}
                    if (resistorCount.equals("6")||resistorCount.equals("5"))
                    {if (r5Unit.contentEquals(units[0])) {
                        r5Ohms = r5Raw;
                    }
                    else
                    if (r5Unit.contentEquals(units[1])) {
                        r5Ohms = SharedHelpers.multiplyByPower(10,-12,r5Raw);
                    }
                    else
                    if (r5Unit.contentEquals(units[2])) {
                        r5Ohms = SharedHelpers.multiplyByPower(10,-9,r5Raw);
                    }
                    else
                    if (r5Unit.contentEquals(units[3])) {
                        r5Ohms = SharedHelpers.multiplyByPower(10,-3,r5Raw);
                    }
                    else
                    if (r5Unit.contentEquals(units[4])) {
                        r5Ohms = SharedHelpers.multiplyByPower(10,3,r5Raw);
                    }
                    else
                    if (r5Unit.contentEquals(units[5])) {
                        r5Ohms = SharedHelpers.multiplyByPower(10,6,r5Raw);
                    }
                    else
                    if (r5Unit.contentEquals(units[6])) {
                        r5Ohms = SharedHelpers.multiplyByPower(10,9,r5Raw);
                    }}
                    // R6 is converted only for a count of six, the one count that pads no field.
                    if (resistorCount.equals("6"))
                    {if (r6Unit.contentEquals(units[0])) {
                        r6Ohms = r6Raw;
                    }
                    else
                    if (r6Unit.contentEquals(units[1])) {
                        r6Ohms = SharedHelpers.multiplyByPower(10,-12,r6Raw);
                    }
                    else
                    if (r6Unit.contentEquals(units[2])) {
                        r6Ohms = SharedHelpers.multiplyByPower(10,-9,r6Raw);
                    }
                    else
                    if (r6Unit.contentEquals(units[3])) {
                        r6Ohms = SharedHelpers.multiplyByPower(10,-3,r6Raw);
                    }
                    else
                    if (r6Unit.contentEquals(units[4])) {
                        r6Ohms = SharedHelpers.multiplyByPower(10,3,r6Raw);
                    }
                    else
                    if (r6Unit.contentEquals(units[5])) {
                        r6Ohms = SharedHelpers.multiplyByPower(10,6,r6Raw);
                    }
                    else
                    if (r6Unit.contentEquals(units[6])) {
                        r6Ohms = SharedHelpers.multiplyByPower(10,9,r6Raw);
                    }}
                    // The innermost term is 1/R1, and each wrapping call folds in the next
                    // resistor, so the nesting depth equals the count. The sum 1/R1 + 1/R2 + ...
                    // is inverted after the chain, giving the parallel formula
                    // 1/(1/R1 + 1/R2 + ...). For example, 100 and 100 ohms give 50 ohms.
                    // 1/r1Ohms is double division, so an R1 of 0 yields Infinity rather than an
                    // exception.
                    if (resistorCount.contentEquals("2")) {
                        // Worked case with three resistors: R1 1 kOhm, R2 1 kOhm, R3 500 Ohm give
                        // 0.001 + 0.001 + 0.002 = 0.004 S before the inversion.
                        totalOhms=SharedHelpers.addQuotient(r2Ohms,1,1/r1Ohms);}
                    else if (resistorCount.contentEquals("3")) {
                        totalOhms=SharedHelpers.addQuotient(r3Ohms,1,SharedHelpers.addQuotient(r2Ohms,1,1/r1Ohms));}
                    else if (resistorCount.contentEquals("4")) {
                        totalOhms=SharedHelpers.addQuotient(r4Ohms,1,SharedHelpers.addQuotient(r3Ohms,1,SharedHelpers.addQuotient(r2Ohms,1,1/r1Ohms)));}
                    else if (resistorCount.contentEquals("5")) {
                        totalOhms=SharedHelpers.addQuotient(r5Ohms,1,SharedHelpers.addQuotient(r4Ohms,1,SharedHelpers.addQuotient(r3Ohms,1,SharedHelpers.addQuotient(r2Ohms,1,1/r1Ohms))));}
                    else if (resistorCount.contentEquals("6")) {
                        totalOhms=SharedHelpers.addQuotient(r6Ohms,1,SharedHelpers.addQuotient(r5Ohms,1,SharedHelpers.addQuotient(r4Ohms,1,SharedHelpers.addQuotient(r3Ohms,1,SharedHelpers.addQuotient(r2Ohms,1,1/r1Ohms)))));}
                    // Inverting the sum gives the combined resistance in ohms; the three-resistor
                    // case above becomes 1 / 0.004 = 250 ohms.
                    totalOhms = 1 / totalOhms;
                    // Convert the result from ohms to the chosen output unit
                    if (resultUnit.contentEquals(units[0])) {
                    } else if (resultUnit.contentEquals(units[1])) {
                        totalOhms = SharedHelpers.multiplyByPower(10, 12, totalOhms);
                    } else if (resultUnit.contentEquals(units[2])) {
                        totalOhms = SharedHelpers.multiplyByPower(10, 9, totalOhms);
                    } else if (resultUnit.contentEquals(units[3])) {
                        totalOhms = SharedHelpers.multiplyByPower(10, 3, totalOhms);
                    } else if (resultUnit.contentEquals(units[4])) {
                        // With "kOhm" chosen, the 250-ohm example scales by 10^-3 and shows as
                        // 0.25.
                        totalOhms = SharedHelpers.multiplyByPower(10, -3, totalOhms);
                    } else if (resultUnit.contentEquals(units[5])) {
                        totalOhms = SharedHelpers.multiplyByPower(10, -6, totalOhms);
                    } else if (resultUnit.contentEquals(units[6])) {
                        totalOhms = SharedHelpers.multiplyByPower(10, -9, totalOhms);
                    }
                    // "#.####" shows at most four fraction digits with no grouping separator, so
                    // 33.333333 becomes "33.3333" and a value below 0.00005 displays as "0".
                    DecimalFormat df = new DecimalFormat("#.####");
                    // The formatted number, a space and the selected output unit are passed to
                    // helpers that build the text shown in resultText.
                    StringBuilder totalOhmsAsString = SharedHelpers.builderOf(df.format(totalOhms)," ");
                    String totalResultAsString = SharedHelpers.appendSelectedItem(resultUnitSpinner,totalOhmsAsString);
                    // The result text is replaced on every successful calculation; the clean
                    // button is the only place it is emptied.
                    resultText.setText(totalResultAsString);
                    hideKeyboard();
                    // Returning here skips the toast.show() below, which belongs to the validation
                    // branches only.
                    return;
                }
            // Shows whichever "Please enter" message the chain above selected; the result text
            // keeps its previous content.
            toast.show();
                } catch (NumberFormatException e) {
                    // Fields already padded with "0" before the failing parse keep that text, and
                    // the previous result stays on screen.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
