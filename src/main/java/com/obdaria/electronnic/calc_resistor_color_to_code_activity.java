/*
 * Lets the user pick the colours of a 3-, 4-, 5- or 6-band resistor and shows its resistance in a
 * chosen unit, its tolerance and, for six bands, a temperature coefficient. onCreate binds the
 * views, builds one adapter per colour list and installs all listeners. The band-count listener
 * chooses which band rows are visible and which colour list each band spinner shows, and it
 * records the count in selectedBandCount. Each band spinner's listener only repaints its band
 * image, while the calculate button re-reads every spinner, turns the colours into digits, a
 * power-of-ten exponent and a tolerance, and writes the results to two text views. A
 * shared-preference counter, advanced once per onCreate, decides when an interstitial is loaded
 * and when onBackPressed shows it.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import common.shared.outline.util.OutlineUtils;

import java.text.DecimalFormat;

/**
 * State lives in public fields assigned in onCreate; every listener is installed after those
 * assignments, so the listeners can rely on the views and adapters being set when they run.
 */
public class calc_resistor_color_to_code_activity extends Activity {
    /**
     * Assigned only in the onCreate pass that moves the stored counter from 1 to 2; in passes
     * where the counter was 0 or 2 it keeps its default null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Written by the band-count listener with the chosen entry ("3" to "6") and compared by the
     * calculate button with contentEquals to pick which of its four branches runs.
     */
    public String selectedBandCount;
    public Button calculateButton;
    /**
     * Built once in onCreate and reused; the band-count listener hands the same instances to
     * different spinners, so in 5- and 6-band mode digitAdapter backs both the second and third
     * band spinners at once.
     */
    public ArrayAdapter toleranceAdapter;
    public ArrayAdapter multiplierAdapter;
    public ArrayAdapter digitAdapter;
    public ArrayAdapter bandCountAdapter;
    public ArrayAdapter firstBandAdapter;
    public ArrayAdapter tempCoefAdapter;
    public ArrayAdapter unitAdapter;
    public Spinner bandCountSpinner;
    /**
     * Spinners one to five hold the bands in physical order, but their meaning shifts with the
     * band count: in 3- and 4-band mode the third is the multiplier and the fourth the tolerance,
     * in 5- and 6-band mode the fourth is the multiplier and the fifth the tolerance.
     */
    public Spinner firstBandSpinner;
    public Spinner secondBandSpinner;
    public Spinner thirdBandSpinner;
    public Spinner fourthBandSpinner;
    public Spinner fifthBandSpinner;
    public Spinner tempCoefSpinner;
    public Spinner unitSpinner;
    /**
     * Band images only display colour: spinner listeners repaint their backgrounds, the band-count
     * listener paints hidden bands, and the calculation never reads them.
     */
    public ImageView bandOneImage;
    public ImageView bandTwoImage;
    public ImageView bandThreeImage;
    public ImageView bandFourImage;
    public ImageView bandFiveImage;
    public ImageView tempCoefBandImage;
    public ImageView arrowOneImage;
    public ImageView arrowTwoImage;
    public ImageView arrowThreeImage;
    /**
     * resultText receives the resistance with its unit and resultText2 the tolerance; each copies
     * its text to the clipboard on a long press.
     */
    public TextView resultText;
    public TextView resultText2;
    /**
     * Visible only in 6-band mode, where the calculate button writes tempCoefficientText into it.
     */
    public TextView tempCoefText;
    public TextView sixthBandLabel;
    /**
     * Row containers for bands four to six; the band-count listener switches them between VISIBLE
     * and GONE so only the rows the chosen count uses are shown.
     */
    public View fourthBandView;
    public View fifthBandView;
    public View sixthBandView;
    /**
     * Kept as a field rather than a local, so it holds its last value from one press to the next
     * and is overwritten only when a colour test in the 6-band branch matches.
     */
    public String tempCoefficientText;
    /**
     * Its click handler calls finish() directly, so leaving through this button does not pass
     * through the interstitial check in onBackPressed.
     */
    public Button backButton;

    @Override
    public void onBackPressed(){
        // Reads the same key onCreate advances; in this class the value becomes 2 only in the
        // onCreate pass that also creates the ad and starts loading it.
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        int counter = prefs.getInt("adcounter", 0);
        if (counter == 2){
            // isLoaded keeps show() from running before the load has finished; finish() below runs
            // whether or not the ad is shown.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These arrays are final because the calculate listener reads resunits from inside an
        // anonymous class. Their order matters: unit checks compare against resunits by index, and
        // each colour array is exactly what its spinner offers, so a colour left out of an array
        // can never be picked for that band.
        final String[] resbandcount = {"3", "4", "5", "6"};
        final String[] resunits = {"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        // Black is absent from the first-band list, so the first digit comes out as 1 to 9 and the
        // value never starts with a leading zero.
        final String[] bandone = {"Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Gray", "White"};
        // Ten digit colours, mapped by the calculation to 0 for Black through 9 for White in this
        // order.
        final String[] digits = {"Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Gray", "White"};
        // The calculation maps Black to White to exponents 0 to 9, and Gold and Silver to -1 and
        // -2, so the multiplier ranges from 10^-2 to 10^9.
        final String[] multiplier = {"Black", "Brown", "Red", "Orange",
                "Yellow", "Green", "Blue", "Violet", "Gray", "White", "Gold", "Silver"};
        // The calculation maps these in order to 1, 2, 0.5, 0.25, 0.1, 0.05, 5 and 10 percent.
        final String[] tolerance = {"Brown", "Red","Green", "Blue", "Violet", "Gray", "Gold", "Silver"};
        // Six colours, mapped by the 6-band calculation in order to 100, 50, 15, 25, 10 and 5
        // ppm/K.
        final String[] tempCoef = { "Brown", "Red", "Orange", "Yellow", "Blue", "Violet",};
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since they look up views
        // inside it.
        setContentView(R.layout.calc_resistorcolor_tocode);

        // The counter cycles 0 -> 1 -> 2 -> 0; an interstitial is loaded when it moves to 2 and shown on back press.
        SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        // A missing key reads as 0, so the very first launch only moves the counter to 1 and loads
        // no ad.
        int counter = prefs.getInt("adcounter", 0);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // All three checks test the value read before any write, so exactly one branch runs per
        // launch even though each branch commits a new value.
        if (counter == 0) {
            prefsEditor.putInt("adcounter", 1);
            // commit writes synchronously, so the new count is stored before the rest of onCreate
            // runs.
            prefsEditor.commit();
        }
        if (counter == 1) {
            prefsEditor.putInt("adcounter", 2);
            prefsEditor.commit();
            // Loading starts as the activity opens; onBackPressed shows the ad only if isLoaded
            // reports true by the time the user leaves.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            OutlineUtils.loadAd(interstitialAd);
        }
        if (counter == 2) {
            prefsEditor.putInt("adcounter", 0);
            prefsEditor.commit();
        }
        // Spinner ids _0 to _6 map to band count, bands one to five and the temperature
        // coefficient; the unit spinner has its own id.
        bandCountSpinner = findViewById(R.id.spinner_resistorcolorcode_0);
        firstBandSpinner = findViewById(R.id.spinner_resistorcolorcode_1);
        secondBandSpinner = findViewById(R.id.spinner_resistorcolorcode_2);
        thirdBandSpinner = findViewById(R.id.spinner_resistorcolorcode_3);
        fourthBandSpinner = findViewById(R.id.spinner_resistorcolorcode_4);
        fifthBandSpinner = findViewById(R.id.spinner_resistorcolorcode_5);
        tempCoefSpinner = findViewById(R.id.spinner_resistorcolorcode_6);
        unitSpinner = findViewById(R.id.spinner_result_resistorcolorcode);
        bandOneImage = findViewById(R.id.resistor_band_1);
        bandTwoImage = findViewById(R.id.resistor_band_2);
        bandThreeImage = findViewById(R.id.resistor_band_3);
        bandFourImage = findViewById(R.id.resistor_band_4);
        bandFiveImage = findViewById(R.id.resistor_band_5);
        tempCoefBandImage = findViewById(R.id.resistor_band_6);
        arrowOneImage = findViewById(R.id.ara1_rscol);
        arrowTwoImage = findViewById(R.id.ara2_rscol);
        arrowThreeImage = findViewById(R.id.ara3_rscol);
        calculateButton = findViewById(R.id.button_calc_resistorcolorcode);
        backButton = findViewById(R.id.button_back_rescolorcode);
        resultText = findViewById(R.id.result_rescolorcode_text);
        resultText2 = findViewById(R.id.result_rescolorcode_text_2);
        tempCoefText = findViewById(R.id.result_rescolorcode_text_4);
        sixthBandLabel = findViewById(R.id.text_resistorcolorcode_3);
        // The colour names in these arrays are the strings the listeners test for, so renaming an
        // entry here breaks every matching test unless all are renamed together.
        firstBandAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, bandone);
        bandCountAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, resbandcount);
        unitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, resunits);
        digitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, digits);
        multiplierAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, multiplier);
        toleranceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tolerance);
        tempCoefAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tempCoef);
        // The drop-down resource only changes how the open list looks; the closed spinner keeps
        // simple_spinner_item.
        firstBandAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bandCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        digitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        multiplierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        toleranceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tempCoefAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Only the band-count and unit spinners get adapters here; the band spinners receive
        // theirs from the band-count listener when it first reports a selection.
        bandCountSpinner.setAdapter(bandCountAdapter);
        unitSpinner.setAdapter(unitAdapter);
        sixthBandView = findViewById(R.id.sixthhband_res_color_to_code);
        fifthBandView = findViewById(R.id.fifthband_res_color_to_code);
        fourthBandView = findViewById(R.id.fourthband_res_color_to_code);

        // Ends the activity without touching the shared counter or the ad.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The toast is shown before the copy is made; returning false leaves the long press
        // unconsumed, so other long-press handling on the view can still run.
        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(),
                        "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                OutlineUtils.copyToClipboard(resultText, "", cm);
                return false;
            }
        });
        // Same behaviour as the long press on resultText, applied to the tolerance text.
        resultText2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(),
                        "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                OutlineUtils.copyToClipboard(resultText2, "", cm);
                return false;
            }
        });
        // Spinner reports its initial selection ("3") after layout and then every change; each
        // report rebinds all band spinners, and replacing an adapter returns a spinner to its
        // first entry, so colours picked earlier are lost when the count changes.
        bandCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedBandCount = bandCountSpinner.getSelectedItem().toString();
                // 3-band mode: digit, digit, multiplier. Rows four to six are hidden and their
                // images painted #FF8928, the colour this listener gives every unused band.
                if (selectedBandCount.contentEquals("3")){
                    fourthBandView.setVisibility(View.GONE);
                    fifthBandView.setVisibility(View.GONE);
                    sixthBandView.setVisibility(View.GONE);
                    firstBandSpinner.setAdapter(firstBandAdapter);
                    secondBandSpinner.setAdapter(digitAdapter);
                    thirdBandSpinner.setAdapter(multiplierAdapter);
                    // Unused band images are repainted even though their rows are hidden, so
                    // switching back to a larger count later starts from a defined colour.
                    bandFourImage.setBackgroundColor(Color.parseColor("#FF8928"));
                    bandFiveImage.setBackgroundColor(Color.parseColor("#FF8928"));
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#FF8928"));
                    tempCoefText.setVisibility(View.GONE);
                    sixthBandLabel.setVisibility(View.GONE);
                }
                // 4-band mode adds the tolerance list on spinner four; its image starts black here
                // and is repainted once the tolerance spinner reports its first entry.
                if (selectedBandCount.contentEquals("4")){
                    fourthBandView.setVisibility(View.VISIBLE);
                    fifthBandView.setVisibility(View.GONE);
                    sixthBandView.setVisibility(View.GONE);
                    firstBandSpinner.setAdapter(firstBandAdapter);
                    secondBandSpinner.setAdapter(digitAdapter);
                    thirdBandSpinner.setAdapter(multiplierAdapter);
                    fourthBandSpinner.setAdapter(toleranceAdapter);
                    bandFourImage.setBackgroundColor(Color.parseColor("#000000"));
                    bandFiveImage.setBackgroundColor(Color.parseColor("#FF8928"));
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#FF8928"));
                    tempCoefText.setVisibility(View.GONE);
                    sixthBandLabel.setVisibility(View.GONE);
                }
                // 5-band mode: the third spinner takes the digit list, the multiplier moves to
                // spinner four and the tolerance to spinner five; only the sixth band stays
                // hidden.
                if (selectedBandCount.contentEquals("5")){
                    fourthBandView.setVisibility(View.VISIBLE);
                    fifthBandView.setVisibility(View.VISIBLE);
                    sixthBandView.setVisibility(View.GONE);
                    bandFourImage.setBackgroundColor(Color.parseColor("#000000"));
                    bandFiveImage.setBackgroundColor(Color.parseColor("#000000"));
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#FF8928"));
                    firstBandSpinner.setAdapter(firstBandAdapter);
                    secondBandSpinner.setAdapter(digitAdapter);
                    // thirdBandSpinner now shares digitAdapter with secondBandSpinner; both show
                    // the same ten digit colours and keep independent selections.
                    thirdBandSpinner.setAdapter(digitAdapter);
                    fourthBandSpinner.setAdapter(multiplierAdapter);
                    fifthBandSpinner.setAdapter(toleranceAdapter);
                    tempCoefText.setVisibility(View.GONE);
                    sixthBandLabel.setVisibility(View.GONE);
                }
                // Only 6-band mode binds tempCoefSpinner and shows its label and result text; the
                // other modes hide both again.
                if (selectedBandCount.contentEquals("6")){
                    fourthBandView.setVisibility(View.VISIBLE);
                    fifthBandView.setVisibility(View.VISIBLE);
                    sixthBandView.setVisibility(View.VISIBLE);
                    bandFourImage.setBackgroundColor(Color.parseColor("#000000"));
                    bandFiveImage.setBackgroundColor(Color.parseColor("#000000"));
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#000000"));
                    tempCoefText.setVisibility(View.VISIBLE);
                    sixthBandLabel.setVisibility(View.VISIBLE);
                    firstBandSpinner.setAdapter(firstBandAdapter);
                    secondBandSpinner.setAdapter(digitAdapter);
                    thirdBandSpinner.setAdapter(digitAdapter);
                    fourthBandSpinner.setAdapter(multiplierAdapter);
                    fifthBandSpinner.setAdapter(toleranceAdapter);
                    tempCoefSpinner.setAdapter(tempCoefAdapter);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Maps the chosen colour name to a fixed RGB hex and paints the band image. The same
        // twelve-colour table is repeated in all six band listeners, so changing a shade means
        // changing it in each of them.
        firstBandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Tests are independent ifs, not else-ifs; if none matches, the image keeps
                // whatever colour it had before.
                if (OutlineUtils.isSelected(firstBandSpinner,"Brown")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#CE8829"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Black")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#000000"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Red")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#FF0000"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Orange")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#FF9700"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Yellow")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#F3F300"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Green")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#13CF00"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Blue")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#0007F3"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Violet")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#83195E"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Gray")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"White")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Gold")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#DFC505"));
                }
                if (OutlineUtils.isSelected(firstBandSpinner,"Silver")){
                    bandOneImage.setBackgroundColor(Color.parseColor("#E0E0E0"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Same table as the first band; this list includes Black, so the image can turn #000000.
        secondBandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (OutlineUtils.isSelected(secondBandSpinner,"Brown")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#CE8829"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Black")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#000000"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Red")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#FF0000"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Orange")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#FF9700"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Yellow")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#F3F300"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Green")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#13CF00"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Blue")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#0007F3"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Violet")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#83195E"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Gray")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"White")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Gold")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#DFC505"));
                }
                if (OutlineUtils.isSelected(secondBandSpinner,"Silver")){
                    bandTwoImage.setBackgroundColor(Color.parseColor("#E0E0E0"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The third band shows multiplier colours in 3- and 4-band mode (Gold and Silver included)
        // and digit colours in 5- and 6-band mode; the table covers both lists.
        thirdBandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (OutlineUtils.isSelected(thirdBandSpinner,"Brown")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#CE8829"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Black")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#000000"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Red")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#FF0000"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Orange")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#FF9700"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Yellow")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#F3F300"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Green")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#13CF00"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Blue")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#0007F3"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Violet")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#83195E"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Gray")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"White")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Gold")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#DFC505"));
                }
                if (OutlineUtils.isSelected(thirdBandSpinner,"Silver")){
                    bandThreeImage.setBackgroundColor(Color.parseColor("#E0E0E0"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The fourth band is the tolerance in 4-band mode and the multiplier in 5- and 6-band
        // mode; every colour of both lists has an entry here.
        fourthBandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (OutlineUtils.isSelected(fourthBandSpinner,"Brown")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#CE8829"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Black")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#000000"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Red")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#FF0000"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Orange")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#FF9700"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Yellow")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#F3F300"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Green")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#13CF00"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Blue")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#0007F3"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Violet")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#83195E"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Gray")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"White")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Gold")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#DFC505"));
                }
                if (OutlineUtils.isSelected(fourthBandSpinner,"Silver")){
                    bandFourImage.setBackgroundColor(Color.parseColor("#E0E0E0"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The fifth band is bound only in 5- and 6-band mode, and always to the tolerance list.
        fifthBandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (OutlineUtils.isSelected(fifthBandSpinner,"Brown")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#CE8829"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Black")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#000000"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Red")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#FF0000"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Orange")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#FF9700"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Yellow")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#F3F300"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Green")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#13CF00"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Blue")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#0007F3"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Violet")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#83195E"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Gray")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"White")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Gold")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#DFC505"));
                }
                if (OutlineUtils.isSelected(fifthBandSpinner,"Silver")){
                    bandFiveImage.setBackgroundColor(Color.parseColor("#E0E0E0"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Bound only in 6-band mode; it repaints the sixth band image, which the other modes set
        // to #FF8928.
        tempCoefSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (OutlineUtils.isSelected(tempCoefSpinner,"Brown")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#CE8829"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Black")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#000000"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Red")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#FF0000"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Orange")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#FF9700"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Yellow")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#F3F300"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Green")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#13CF00"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Blue")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#0007F3"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Violet")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#83195E"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Gray")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#9E9E9E"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"White")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Gold")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#DFC505"));
                }
                if (OutlineUtils.isSelected(tempCoefSpinner,"Silver")){
                    tempCoefBandImage.setBackgroundColor(Color.parseColor("#E0E0E0"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Every press reads all spinners again, so the result reflects the colours showing now.
        // selectedBandCount picks one of four branches; each branch resolves colours to numbers,
        // computes the value, scales it for the unit and writes both texts.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reszagirlak;
                StringBuilder builder;
                Double digitTwo;
                Double digitTwo1;
                Double digitTwo2;
                Double multiplierExponent;
                Double multiplierExponent1;
                // Exactly one of the four band-count branches below runs per press, so the
                // numbered locals are never shared between branches. The 6-band branch reuses
                // digitTwo1 and multiplierExponent2 for its own values.
                Double digitThree2;
                Double digitThree3;
                Double digitOne;
                Double digitOne1;
                Double digitOne2;
                Double multiplierExponent2;
                Double digitOne4;
                Double sonuc;
                Double tolerancePercent;
                Double tolerancePercent1;
                Double tolerancePercent2;
                // Prints at most ten fraction digits and drops trailing zeros, using the default
                // locale's decimal separator: 27000.0 prints as 27000 and 4.7 as 4.7.
                DecimalFormat formatter = new DecimalFormat("#.##########");

                // 3-band value = (d1*10 + d2) * 10^exp. Red, Violet, Orange gives (2*10+7)*10^3 =
                // 27000 Ohm.
                if (selectedBandCount.contentEquals("3")){
                    // Starts at 0.0, so a colour with no branch leaves the digit at zero; a later
                    // matching test overwrites an earlier one.
                    digitOne=0.0;
                    if (OutlineUtils.isSelected(firstBandSpinner,"Brown")){
                        digitOne=1.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Red")){
                        digitOne=2.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Orange")){
                        digitOne=3.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Yellow")){
                        digitOne=4.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Green")){
                        digitOne=5.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Blue")){
                        digitOne=6.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Violet")){
                        digitOne=7.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Gray")){
                        digitOne=8.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"White")){
                        digitOne=9.0;
                    }
                    // The second digit list includes Black, which maps to 0, the same as the
                    // starting value.
                    digitTwo=0.0;
                    if (OutlineUtils.isSelected(secondBandSpinner,"Brown")){
                        digitTwo=1.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Black")){
                        digitTwo=0.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Red")){
                        digitTwo=2.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Orange")){
                        digitTwo=3.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Yellow")){
                        digitTwo=4.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Green")){
                        digitTwo=5.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Blue")){
                        digitTwo=6.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Violet")){
                        digitTwo=7.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Gray")){
                        digitTwo=8.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"White")){
                        digitTwo=9.0;
                    }
                    // Gold and Silver give negative exponents: Yellow, Violet, Gold yields
                    // 47*10^-1 = 4.7 Ohm, and Silver would give 0.47.
                    multiplierExponent=0.0;
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Brown")){
                        multiplierExponent=1.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Black")){
                        multiplierExponent=0.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Red")){
                        multiplierExponent=2.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Orange")){
                        multiplierExponent=3.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Yellow")){
                        multiplierExponent=4.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Green")){
                        multiplierExponent=5.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Blue")){
                        multiplierExponent=6.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Violet")){
                        multiplierExponent=7.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Gray")){
                        multiplierExponent=8.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"White")){
                        multiplierExponent=9.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Gold")){
                        multiplierExponent=-1.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Silver")){
                        multiplierExponent=-2.0;
                    }
                    // Negative powers of ten are not exact in binary, so results such as 47*10^-1
                    // can carry a tiny error; the ten-decimal format hides it on screen.
                    sonuc= Math.pow(10.0,multiplierExponent)*((digitOne*10)+digitTwo);
                    // Plain Ohm (resunits[0]) skips scaling. Every other unit is matched by its
                    // position in resunits and paired with an exponent for scaleByPower: index 1
                    // gets 12, 2 gets 9, 3 gets 6, 4 gets 3, 5 gets -3, 6 gets -6 and 7 gets -9.
                    // Reordering resunits therefore changes which exponent a unit receives.
                    if (!unitSpinner.getSelectedItem().toString().contentEquals(resunits[0])) {
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[1])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 12.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[2])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 9.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[3])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[4])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[5])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[6])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[7])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -9.0, sonuc);
                        }
                    }
                    // The formatted number and a space go to OutlineUtils.newBuilder, and
                    // appendSelection combines that builder with the unit spinner to produce the
                    // text shown.
                    builder= OutlineUtils.newBuilder(formatter.format(sonuc), " ");
                    reszagirlak= OutlineUtils.appendSelection(unitSpinner, builder);
                    resultText.setText(reszagirlak);
                    // No tolerance spinner is read in 3-band mode; the tolerance shown is the
                    // fixed string 20%.
                    resultText2.setText("20%");
                }
                // 4-band uses the same value formula as three bands, plus a tolerance from band
                // four. Brown, Black, Red, Gold gives (1*10+0)*10^2 = 1000 Ohm and 5%.
                if (selectedBandCount.contentEquals("4")){
                    digitOne1=0.0;
                    if (OutlineUtils.isSelected(firstBandSpinner,"Brown")){
                        digitOne1=1.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Red")){
                        digitOne1=2.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Orange")){
                        digitOne1=3.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Yellow")){
                        digitOne1=4.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Green")){
                        digitOne1=5.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Blue")){
                        digitOne1=6.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Violet")){
                        digitOne1=7.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Gray")){
                        digitOne1=8.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"White")){
                        digitOne1=9.0;
                    }
                    digitTwo1=0.0;
                    if (OutlineUtils.isSelected(secondBandSpinner,"Brown")){
                        digitTwo1=1.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Black")){
                        digitTwo1=0.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Red")){
                        digitTwo1=2.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Orange")){
                        digitTwo1=3.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Yellow")){
                        digitTwo1=4.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Green")){
                        digitTwo1=5.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Blue")){
                        digitTwo1=6.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Violet")){
                        digitTwo1=7.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Gray")){
                        digitTwo1=8.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"White")){
                        digitTwo1=9.0;
                    }
                    // The multiplier still comes from the third spinner in this mode; the fourth
                    // spinner holds the tolerance.
                    multiplierExponent1=0.0;
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Brown")){
                        multiplierExponent1=1.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Black")){
                        multiplierExponent1=0.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Red")){
                        multiplierExponent1=2.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Orange")){
                        multiplierExponent1=3.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Yellow")){
                        multiplierExponent1=4.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Green")){
                        multiplierExponent1=5.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Blue")){
                        multiplierExponent1=6.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Violet")){
                        multiplierExponent1=7.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Gray")){
                        multiplierExponent1=8.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"White")){
                        multiplierExponent1=9.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Gold")){
                        multiplierExponent1=-1.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Silver")){
                        multiplierExponent1=-2.0;
                    }
                    // Every colour in the tolerance list has a branch below, so the 0.0 start is
                    // replaced whenever a listed colour is selected.
                    tolerancePercent=0.0;
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Brown")){
                        tolerancePercent=1.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Red")){
                        tolerancePercent=2.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Green")){
                        tolerancePercent=0.5;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Blue")){
                        tolerancePercent=0.25;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Violet")){
                        // 0.10 is formatted as 0.1, so Violet shows 0.1%.
                        tolerancePercent=0.10;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Gray")){
                        tolerancePercent=0.05;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Gold")){
                        tolerancePercent=5.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Silver")){
                        tolerancePercent=10.0;
                    }

                    // The largest pick, White, White, White, gives 99*10^9 = 9.9E10 Ohm before
                    // unit scaling; the ten-decimal format prints such values in full, without
                    // exponent notation.
                    sonuc= Math.pow(10.0,multiplierExponent1)*((digitOne1*10)+digitTwo1);
                    if (!unitSpinner.getSelectedItem().toString().contentEquals(resunits[0])) {
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[1])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 12.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[2])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 9.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[3])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[4])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[5])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[6])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[7])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -9.0, sonuc);
                        }
                    }
                    builder= OutlineUtils.newBuilder(formatter.format(sonuc), " ");
                    reszagirlak= OutlineUtils.appendSelection(unitSpinner, builder);
                    // Tolerance goes through the same DecimalFormat: 0.25 shows as 0.25% and 5.0
                    // as 5%.
                    String reszagirlak2=formatter.format(tolerancePercent)+"%";
                    resultText2.setText(reszagirlak2);
                    resultText.setText(reszagirlak);
                }
                // 5-band: three digits, the multiplier from band four and the tolerance from band
                // five. Brown, Black, Black, Red, Brown gives (1*100+0*10+0)*10^2 = 10000 Ohm and
                // 1%.
                if (selectedBandCount.contentEquals("5")){
                    digitOne2=0.0;
                    if (OutlineUtils.isSelected(firstBandSpinner,"Brown")){
                        digitOne2=1.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Red")){
                        digitOne2=2.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Orange")){
                        digitOne2=3.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Yellow")){
                        digitOne2=4.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Green")){
                        digitOne2=5.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Blue")){
                        digitOne2=6.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Violet")){
                        digitOne2=7.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Gray")){
                        digitOne2=8.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"White")){
                        digitOne2=9.0;
                    }
                    digitTwo2=0.0;
                    if (OutlineUtils.isSelected(secondBandSpinner,"Brown")){
                        digitTwo2=1.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Black")){
                        digitTwo2=0.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Red")){
                        digitTwo2=2.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Orange")){
                        digitTwo2=3.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Yellow")){
                        digitTwo2=4.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Green")){
                        digitTwo2=5.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Blue")){
                        digitTwo2=6.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Violet")){
                        digitTwo2=7.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Gray")){
                        digitTwo2=8.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"White")){
                        digitTwo2=9.0;
                    }
                    // The third spinner holds the digit list in this mode, so Gold and Silver
                    // cannot appear and the third digit is 0 to 9.
                    digitThree2=0.0;
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Brown")){
                        digitThree2=1.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Black")){
                        digitThree2=0.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Red")){
                        digitThree2=2.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Orange")){
                        digitThree2=3.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Yellow")){
                        digitThree2=4.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Green")){
                        digitThree2=5.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Blue")){
                        digitThree2=6.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Violet")){
                        digitThree2=7.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Gray")){
                        digitThree2=8.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"White")){
                        digitThree2=9.0;
                    }
                    // Here the multiplier reads fourthBandSpinner, unlike the 3- and 4-band
                    // branches, which read the third spinner.
                    multiplierExponent2=0.0;
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Brown")){
                        multiplierExponent2=1.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Black")){
                        multiplierExponent2=0.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Red")){
                        multiplierExponent2=2.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Orange")){
                        multiplierExponent2=3.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Yellow")){
                        multiplierExponent2=4.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Green")){
                        multiplierExponent2=5.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Blue")){
                        multiplierExponent2=6.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Violet")){
                        multiplierExponent2=7.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Gray")){
                        multiplierExponent2=8.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"White")){
                        multiplierExponent2=9.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Gold")){
                        multiplierExponent2=-1.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Silver")){
                        multiplierExponent2=-2.0;
                    }
                    // Tolerance comes from the fifth spinner and uses the same colour-to-percent
                    // table as band four in 4-band mode.
                    tolerancePercent1=0.0;
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Brown")){
                        tolerancePercent1=1.0;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Red")){
                        tolerancePercent1=2.0;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Green")){
                        tolerancePercent1=0.5;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Blue")){
                        tolerancePercent1=0.25;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Violet")){
                        tolerancePercent1=0.10;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Gray")){
                        tolerancePercent1=0.05;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Gold")){
                        tolerancePercent1=5.0;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Silver")){
                        tolerancePercent1=10.0;
                    }
                    // The three digits give 100 to 999 before the multiplier; Brown, Black, Black,
                    // Silver gives 100*10^-2 = 1 Ohm.
                    sonuc= Math.pow(10.0,multiplierExponent2)*((digitOne2*100)+(digitTwo2*10)+digitThree2);
                    if (!unitSpinner.getSelectedItem().toString().contentEquals(resunits[0])) {
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[1])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 12.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[2])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 9.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[3])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[4])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[5])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[6])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[7])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -9.0, sonuc);
                        }
                    }
                    // Result text is built the same way as in the other branches, so the unit
                    // label always follows the number.
                    builder= OutlineUtils.newBuilder(formatter.format(sonuc), " ");
                    reszagirlak= OutlineUtils.appendSelection(unitSpinner, builder);
                    resultText.setText(reszagirlak);
                    String reszagirlak3=formatter.format(tolerancePercent1)+"%";
                    resultText2.setText(reszagirlak3);
                }
                // 6-band computes value and tolerance exactly as the 5-band branch does, then the
                // sixth spinner selects the temperature-coefficient text.
                if (selectedBandCount.contentEquals("6")){
                    digitOne4=0.0;
                    if (OutlineUtils.isSelected(firstBandSpinner,"Brown")){
                        digitOne4=1.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Red")){
                        digitOne4=2.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Orange")){
                        digitOne4=3.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Yellow")){
                        digitOne4=4.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Green")){
                        digitOne4=5.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Blue")){
                        digitOne4=6.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Violet")){
                        digitOne4=7.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"Gray")){
                        digitOne4=8.0;
                    }
                    if (OutlineUtils.isSelected(firstBandSpinner,"White")){
                        digitOne4=9.0;
                    }
                    digitTwo1=0.0;
                    if (OutlineUtils.isSelected(secondBandSpinner,"Brown")){
                        digitTwo1=1.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Black")){
                        digitTwo1=0.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Red")){
                        digitTwo1=2.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Orange")){
                        digitTwo1=3.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Yellow")){
                        digitTwo1=4.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Green")){
                        digitTwo1=5.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Blue")){
                        digitTwo1=6.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Violet")){
                        digitTwo1=7.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"Gray")){
                        digitTwo1=8.0;
                    }
                    if (OutlineUtils.isSelected(secondBandSpinner,"White")){
                        digitTwo1=9.0;
                    }
                    digitThree3=0.0;
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Brown")){
                        digitThree3=1.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Black")){
                        digitThree3=0.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Red")){
                        digitThree3=2.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Orange")){
                        digitThree3=3.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Yellow")){
                        digitThree3=4.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Green")){
                        digitThree3=5.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Blue")){
                        digitThree3=6.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Violet")){
                        digitThree3=7.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"Gray")){
                        digitThree3=8.0;
                    }
                    if (OutlineUtils.isSelected(thirdBandSpinner,"White")){
                        digitThree3=9.0;
                    }
                    // The multiplier again comes from the fourth spinner, as in 5-band mode.
                    multiplierExponent2=0.0;
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Brown")){
                        multiplierExponent2=1.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Black")){
                        multiplierExponent2=0.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Red")){
                        multiplierExponent2=2.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Orange")){
                        multiplierExponent2=3.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Yellow")){
                        multiplierExponent2=4.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Green")){
                        multiplierExponent2=5.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Blue")){
                        multiplierExponent2=6.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Violet")){
                        multiplierExponent2=7.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Gray")){
                        multiplierExponent2=8.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"White")){
                        multiplierExponent2=9.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Gold")){
                        multiplierExponent2=-1.0;
                    }
                    if (OutlineUtils.isSelected(fourthBandSpinner,"Silver")){
                        multiplierExponent2=-2.0;
                    }
                    // Tolerance from the fifth spinner, same percentages as in the 4- and 5-band
                    // branches.
                    tolerancePercent2=0.0;
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Brown")){
                        tolerancePercent2=1.0;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Red")){
                        tolerancePercent2=2.0;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Green")){
                        tolerancePercent2=0.5;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Blue")){
                        tolerancePercent2=0.25;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Violet")){
                        tolerancePercent2=0.10;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Gray")){
                        tolerancePercent2=0.05;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Gold")){
                        tolerancePercent2=5.0;
                    }
                    if (OutlineUtils.isSelected(fifthBandSpinner,"Silver")){
                        tolerancePercent2=10.0;
                    }
                    // Orange, Orange, Black, Black, Brown gives (3*100+3*10+0)*10^0 = 330 Ohm with
                    // 1% tolerance.
                    sonuc= Math.pow(10.0,multiplierExponent2)*((digitOne4*100)+(digitTwo1*10)+digitThree3);
                    // With kOhm chosen (resunits[5]), the 330 above is passed to scaleByPower with
                    // exponent -3.
                    if (!unitSpinner.getSelectedItem().toString().contentEquals(resunits[0])) {
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[1])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 12.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[2])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 9.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[3])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[4])){
                            sonuc= OutlineUtils.scaleByPower(10.0, 3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[5])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -3.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[6])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -6.0, sonuc);
                        }
                        if (unitSpinner.getSelectedItem().toString().contentEquals(resunits[7])){
                            sonuc= OutlineUtils.scaleByPower(10.0, -9.0, sonuc);
                        }
                    }
                    // Value and tolerance are written only after all values are computed, so one
                    // press replaces both texts together.
                    builder= OutlineUtils.newBuilder(formatter.format(sonuc), " ");
                    reszagirlak= OutlineUtils.appendSelection(unitSpinner, builder);
                    String reszagirlak4=formatter.format(tolerancePercent2)+"%";
                    resultText2.setText(reszagirlak4);
                    resultText.setText(reszagirlak);
                    // The temperature-coefficient list offers only Brown, Red, Orange, Yellow,
                    // Blue and Violet, each with a branch here. The Black, Green and Gray branches
                    // never match it.
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Brown")){
                        // Each colour maps to a fixed display string; nothing numeric is computed
                        // from the temperature coefficient.
                        tempCoefficientText="100ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Black")){
                        tempCoefficientText="250ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Red")){
                        // Red gives 50ppm/K; the string is written into tempCoefText only after
                        // all tests below have run.
                        tempCoefficientText="50ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Orange")){
                        tempCoefficientText="15ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Yellow")){
                        tempCoefficientText="25ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Green")){
                        tempCoefficientText="20ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Blue")){
                        tempCoefficientText="10ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Violet")){
                        // Violet is the last entry in the temperature-coefficient list and gives
                        // 5ppm/K.
                        tempCoefficientText="5ppm/K";
                    }
                    if (OutlineUtils.isSelected(tempCoefSpinner, "Gray")){
                        tempCoefficientText="1ppm/K";
                    }
                    // Every colour the list offers matched one branch above.
                    tempCoefText.setText(tempCoefficientText);

                }
            }
        });
    }
}
