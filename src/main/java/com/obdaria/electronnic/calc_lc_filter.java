/*
 * Computes one value of an LC filter from the other two: the resonant frequency from inductance
 * and capacitance, the inductance from frequency and capacitance, or the capacitance from
 * frequency and inductance. onCreate builds the unit spinners, a mode spinner and a low/high pass
 * picker that only swaps a picture, then wires up the buttons. The mode spinner's listener stores
 * the chosen mode in the mode field, shows the two input rows that mode needs, and gives the
 * result spinner the unit list of the quantity being computed. The calculate handler reads that
 * field, scales each input to base units, applies the formula and rescales the answer into the
 * chosen result unit. A counter kept in shared preferences, which onCreate advances and
 * onBackPressed reads, decides when an interstitial ad is loaded and shown.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipData;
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * All state sits in public fields that onCreate fills; the listeners it registers read and
 * overwrite those fields on each event.
 */
public class calc_lc_filter extends Activity {

    /**
     * Which of these three inputs is hidden depends on the mode, and the calculation for a mode
     * never reads its hidden input.
     */
    public EditText inductanceEdit;
    public EditText capacitanceEdit;
    public EditText frequencyEdit;

    /**
     * cleanButton empties the inputs and the result, calcButton runs the calculation, and
     * backButton closes the screen.
     */
    public Button cleanButton;
    public Button calcButton;
    public Button backButton;

    /**
     * resultText shows the formatted answer with its unit and can be long-pressed to copy it;
     * resultTopic names the quantity being computed.
     */
    public TextView resultText;
    public TextView resultTopic;

    /**
     * Holds "0", "1" or "2" for frequency, inductance or capacitance; only the mode spinner's
     * listener sets it, and the calculate handler reads it.
     */
    public String mode;

    /**
     * Unit pickers for each input; the adapter of resultSpinner is replaced on each mode change so
     * that it lists the units of the computed quantity.
     */
    public Spinner inductanceSpinner;
    public Spinner capacitanceSpinner;
    public Spinner frequencySpinner;
    public Spinner resultSpinner;
    /**
     * modeSpinner picks what is computed; passSpinner only changes the picture.
     */
    public Spinner modeSpinner;
    public Spinner passSpinner;

    /**
     * Containers of the input rows, shown or hidden by mode so that only the two inputs a formula
     * needs are visible.
     */
    public View inductanceLayout;
    public View capacitanceLayout;
    public View frequencyLayout;

    /**
     * Inputs after scaling to henry, farad or hertz; which input is first and which is second
     * depends on the mode.
     */
    public Double firstValue;
    public Double secondValue;

    /**
     * Inputs as typed, before unit scaling; the unit branches multiply these, so the value fields
     * above are written again on every calculation.
     */
    public Double firstRaw;
    public Double secondRaw;

    /**
     * result first holds the answer in base units, then is rescaled into the unit chosen in
     * resultSpinner; resultRaw keeps the base-unit value that the rescaling reads.
     */
    public Double result;
    public Double resultRaw;

    /**
     * Adapters over the arrays built in onCreate; frequencyUnits, inductanceUnits and
     * capacitanceUnits also serve in turn as the result spinner's adapter.
     */
    public ArrayAdapter frequencyUnits;
    public ArrayAdapter capacitanceUnits;
    public ArrayAdapter inductanceUnits;
    public ArrayAdapter modeAdapter;
    public ArrayAdapter passAdapter;

    /**
     * Shows the low pass or high pass picture chosen in passSpinner.
     */
    public ImageView imageView;

    /**
     * Assigned only in onCreate when the stored counter is 1; onBackPressed uses it only when the
     * counter it reads is 2, which is the value that same step writes.
     */
    public InterstitialAd interstitialAd;

    /**
     * Shows the loaded interstitial when the counter reads 2, then closes the screen either way.
     */
    @Override
    public void onBackPressed() {

        // Reads the counter that onCreate wrote: a value of 2 here means this screen's onCreate
        // found 1, stored 2 and started loading the ad.
        SharedPreferences settings = getSharedPreferences("adcounter", MODE_PRIVATE);
        int counter = settings.getInt("adcounter", 0);
        if (counter == 2) {
            // The ad loads asynchronously after loadAd, so if it has not arrived by the time back
            // is pressed, it is skipped and the screen just closes.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        // Runs whether or not an ad was shown.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_lc_filter);

        // Each unit array lists the base unit first, then pico, nano, micro, milli, kilo and mega;
        // the unit branches in the calculate handler compare against these indexes, so reordering
        // an array changes the scale factor each label gets.
        final String[] inductanceUnitsArray = new String[] { "Henry", "pH", "nH", "uH", "mH", "kH", "MH" };
        final String[] frequencyUnitsArray = new String[] { "Hz", "pHz", "nHz", "uHz", "mHz", "kHz", "MHz" };
        final String[] capacitanceUnitsArray = new String[] { "F", "pF", "nF", "uF", "mF", "kF", "MF" };
        // Positions 0, 1 and 2 match the mode strings "0", "1" and "2" that the mode listener
        // stores.
        final String[] modeAdapterArray = new String[]{"Frequency", "Inductance",  "Capacitance"};
        // Position 0 selects the low pass picture and position 1 the high pass one; the choice
        // never enters a calculation.
        final String[] passAdapterArray = new String[]{"Low Pass" , "High Pass"};

        passSpinner = (Spinner)findViewById(R.id.spinner_lcfilter_pass);

        // The counter cycles 0 -> 1 -> 2 -> 0; an interstitial is loaded on the step to 2
        final SharedPreferences settings = getSharedPreferences("adcounter", MODE_PRIVATE);
        // A missing key counts as 0, so the first run stores 1.
        int counter = settings.getInt("adcounter", 0);
        // The three if blocks are exclusive because each tests the counter as read before any
        // write; a stored value other than 0, 1 or 2 matches none of them and is left as it is.
        final SharedPreferences.Editor editor = settings.edit();
        if (counter == 0) {
            editor.putInt("adcounter", 1);
            // commit writes synchronously, so the new value is stored before onBackPressed can
            // read it.
            editor.commit();
        }
        if (counter == 1) {
            editor.putInt("adcounter", 2);
            editor.commit();

            // Loading starts at creation so the ad has time to arrive before the user goes back.
            interstitialAd = new InterstitialAd(calc_lc_filter.this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (counter == 2) {
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        // Each adapter wraps its array with the platform's simple item layout; the three unit
        // adapters are shared between the input spinners and the result spinner.
        inductanceUnits = new ArrayAdapter(this, android.R.layout.simple_spinner_item, inductanceUnitsArray);
        capacitanceUnits = new ArrayAdapter(this, android.R.layout.simple_spinner_item, capacitanceUnitsArray);
        frequencyUnits = new ArrayAdapter(this, android.R.layout.simple_spinner_item, frequencyUnitsArray);
        modeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modeAdapterArray);
        passAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, passAdapterArray);

        frequencySpinner = (Spinner)findViewById(R.id.spinner_lcfilter_frequency);
        capacitanceSpinner = (Spinner)findViewById(R.id.spinner_lcfilter_capacitance);
        inductanceSpinner = (Spinner)findViewById(R.id.spinner_lcfilter_inductance);
        resultSpinner = (Spinner)findViewById(R.id.spinner_result_lcfilter);
        modeSpinner = (Spinner)findViewById(R.id.spinner_lcfilter_0);

        inductanceEdit = (EditText)findViewById(R.id.edittext_lcfilter_inductance);
        capacitanceEdit = (EditText)findViewById(R.id.edittext_lcfilter_capacitance);
        frequencyEdit = (EditText)findViewById(R.id.edittext_lcfilter_frequency);

        cleanButton = (Button)findViewById(R.id.button_clean_lcfilter);
        calcButton = (Button)findViewById(R.id.button_calc_lcfilter);
        backButton = (Button)findViewById(R.id.button_back_lcfilter);
        resultTopic = (TextView)findViewById(R.id.text_lcfilter_result_topic);
        resultText = (TextView)findViewById(R.id.result_lcfilter_text);

        inductanceLayout = findViewById(R.id.layout_inductance_lcfilter);
        frequencyLayout = findViewById(R.id.layout_frequency_lcfilter);
        capacitanceLayout = findViewById(R.id.layout_capacitance_lcfilter);

        // The dropdown layout sets how the open list looks, while the closed spinner keeps the
        // item layout given above.
        inductanceUnits.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        capacitanceUnits.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencyUnits.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        passAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        frequencySpinner.setAdapter(frequencyUnits);
        capacitanceSpinner.setAdapter(capacitanceUnits);
        inductanceSpinner.setAdapter(inductanceUnits);
        // Starts with frequency units, matching mode 0, which the mode listener also sets when the
        // spinner reports its first selection.
        resultSpinner.setAdapter(frequencyUnits);
        modeSpinner.setAdapter(modeAdapter);
        passSpinner.setAdapter(passAdapter);

        imageView = (ImageView)findViewById(R.id.img_lcfilter);

        passSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                if (pos == 0) {
                    imageView.setImageResource(R.drawable.img_lcfilter_lowpass);
                }
                if (pos == 1) {
                    imageView.setImageResource(R.drawable.img_lcfilter_highpass);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Closes the screen directly, without the ad check done in onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                finish();
            }
        });

        // Clears all three inputs, hidden ones included, and the result, but leaves the spinners
        // and the mode unchanged.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                inductanceEdit.setText("");
                capacitanceEdit.setText("");
                frequencyEdit.setText("");
                resultText.setText("");
            }
        });

        // Each branch sets the title, shows the two inputs its formula reads and hides the third,
        // stores the mode, and clears the inputs and result so that no answer from another mode
        // stays on screen. It also swaps the result spinner's unit list.
        modeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Mode 0 computes frequency from inductance and capacitance, so the frequency row
                // is hidden.
                if (pos == 0) {
                    resultTopic.setText("Frequency");

                    inductanceLayout.setVisibility(View.VISIBLE);
                    capacitanceLayout.setVisibility(View.VISIBLE);
                    frequencyLayout.setVisibility(View.GONE);

                    // The calculate handler compares against this string with contentEquals, so
                    // the three stored values must match the literals used there.
                    mode = "0";

                    inductanceEdit.setText("");
                    capacitanceEdit.setText("");
                    frequencyEdit.setText("");

                    resultText.setText("");

                    // Replacing the adapter makes the result spinner list the units of the new
                    // quantity; the calculate handler compares its selection against the matching
                    // unit array.
                    resultSpinner.setAdapter(frequencyUnits);

                }

                // Mode 1 computes inductance from frequency and capacitance.
                if (pos == 1) {
                    resultTopic.setText("Inductans");

                    inductanceLayout.setVisibility(View.GONE);
                    capacitanceLayout.setVisibility(View.VISIBLE);
                    frequencyLayout.setVisibility(View.VISIBLE);

                    mode = "1";

                    inductanceEdit.setText("");
                    capacitanceEdit.setText("");
                    frequencyEdit.setText("");

                    resultText.setText("");

                    resultSpinner.setAdapter(inductanceUnits);

                }

                // Mode 2 computes capacitance from frequency and inductance.
                if (pos == 2) {
                    resultTopic.setText("Capacitance");

                    inductanceLayout.setVisibility(View.VISIBLE);
                    capacitanceLayout.setVisibility(View.GONE);
                    frequencyLayout.setVisibility(View.VISIBLE);

                    mode = "2";

                    inductanceEdit.setText("");
                    capacitanceEdit.setText("");
                    frequencyEdit.setText("");

                    resultText.setText("");

                    resultSpinner.setAdapter(capacitanceUnits);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A long press copies the whole shown text, number and unit together, for example "5.0329
        // kHz"; an empty result copies an empty string.
        resultText.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(calc_lc_filter.this.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", resultText.getText().toString());
                clipboard.setPrimaryClip(clip);

                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the view can still run.
                return false;
            }
        });

        // Runs the three mode blocks in turn. Each block's empty-input check and its calculation
        // both test the mode, so only the block for the current mode does any work, and the others
        // fall through to an else that does nothing.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {

                // "#.####" keeps at most four decimals and drops trailing zeros, so 0.00012345
                // shows as "0.0001" and 2.5e-9 shows as "0"; choose a smaller result unit to see
                // tiny values.
                DecimalFormat formatter = new DecimalFormat("#.####");

                // && binds tighter than ||, so this reads (mode 0 and inductance empty) or (mode 0
                // and capacitance empty); in other modes it is false and control reaches the else.
                if (mode.contentEquals("0") && inductanceEdit.getText().toString().equals("") || mode.contentEquals("0") && capacitanceEdit.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();

                } else {

                    // Inputs are inductance then capacitance, each scaled into henry or farad by
                    // the factor its unit label matches.
                    if (mode.contentEquals("0")) {

                        Editable first = inductanceEdit.getText();
                        Editable second = capacitanceEdit.getText();

                        String firstUnits = inductanceSpinner.getSelectedItem().toString();
                        String secondUnits = capacitanceSpinner.getSelectedItem().toString();
                        // The result unit comes from frequencyUnits here because the mode listener
                        // gave that adapter to resultSpinner for mode 0.
                        String resultUnits = resultSpinner.getSelectedItem().toString();

                        // Input that is not empty but is not a number, such as "." or "-", makes
                        // parseDouble throw here, and the catch at the end shows a toast.
                        firstValue = Double.parseDouble(first.toString());
                        secondValue = Double.parseDouble(second.toString());

                        // Parsed a second time as the unscaled copy that the unit branches
                        // multiply.
                        firstRaw = Double.parseDouble(first.toString());
                        secondRaw = Double.parseDouble(second.toString());

                        // Each label maps to a power of ten by its array position: for example, 2
                        // mH gives 10^-3 * 2 = 0.002 H, and Henry keeps the typed value.
                        if (firstUnits.contentEquals(inductanceUnitsArray[0]))
                            firstValue = firstRaw;
                        else if (firstUnits.contentEquals(inductanceUnitsArray[1]))
                            firstValue = Math.pow(10, -12) * firstRaw;
                        else if (firstUnits.contentEquals(inductanceUnitsArray[2]))
                            firstValue = Math.pow(10, -9) * firstRaw;
                        else if (firstUnits.contentEquals(inductanceUnitsArray[3]))
                            firstValue = Math.pow(10, -6) * firstRaw;
                        else if (firstUnits.contentEquals(inductanceUnitsArray[4]))
                            firstValue = Math.pow(10, -3) * firstRaw;
                        else if (firstUnits.contentEquals(inductanceUnitsArray[5]))
                            firstValue = Math.pow(10, 3) * firstRaw;
                        else if (firstUnits.contentEquals(inductanceUnitsArray[6]))
                            firstValue = Math.pow(10, 6) * firstRaw;

                        // Capacitance is scaled the same way: 100 nF gives 10^-9 * 100 = 1e-7 F.
                        if (secondUnits.contentEquals(capacitanceUnitsArray[0]))
                            secondValue = secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[1]))
                            secondValue = Math.pow(10, -12) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[2]))
                            secondValue = Math.pow(10, -9) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[3]))
                            secondValue = Math.pow(10, -6) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[4]))
                            secondValue = Math.pow(10, -3) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[5]))
                            secondValue = Math.pow(10, 3) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[6]))
                            secondValue = Math.pow(10, 6) * secondRaw;

                        // f = 1 / (2 * pi * sqrt(L * C))
                        result = (1 / (Math.sqrt(firstValue * secondValue) * (2 * Math.PI)));
                        // With 1 mH and 1 uF, L * C = 1e-9, its square root is about 3.1623e-5,
                        // and times 2 * pi that is about 1.9869e-4, so f is about 5032.92 Hz. A
                        // zero input makes the product zero and the result Infinity.
                        resultRaw = result;

                        // Conversion to the display unit divides by the unit's scale, the inverse
                        // of input scaling: 5032.92 Hz in kHz becomes 10^-3 * 5032.92, shown as
                        // "5.0329 kHz".
                        if (resultUnits.contentEquals(frequencyUnitsArray[0]))
                            result = resultRaw;
                        else if (resultUnits.contentEquals(frequencyUnitsArray[1]))
                            result = Math.pow(10, 12) * resultRaw;
                        else if (resultUnits.contentEquals(frequencyUnitsArray[2]))
                            result = Math.pow(10, 9) * resultRaw;
                        else if (resultUnits.contentEquals(frequencyUnitsArray[3]))
                            result = Math.pow(10, 6) * resultRaw;
                        else if (resultUnits.contentEquals(frequencyUnitsArray[4]))
                            result = Math.pow(10, 3) * resultRaw;
                        else if (resultUnits.contentEquals(frequencyUnitsArray[5]))
                            result = Math.pow(10, -3) * resultRaw;
                        else if (resultUnits.contentEquals(frequencyUnitsArray[6]))
                            result = Math.pow(10, -6) * resultRaw;

                        // An infinite result from a zero input is printed by DecimalFormat as its
                        // infinity symbol rather than raising an exception.
                        String resultString = formatter.format(result);
                        // The unit label is appended as shown in the spinner, so the displayed and
                        // copied text carries its unit.
                        resultString = resultString + " " + resultUnits;
                        resultText.setText(resultString);

                    }
                }

                // Same precedence pattern as the mode 0 check, here requiring frequency and
                // capacitance for mode 1.
                if (mode.contentEquals("1") && frequencyEdit.getText().toString().equals("") || mode.contentEquals("1") && capacitanceEdit.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();

                } else {

                    // Inputs are frequency then capacitance, scaled into hertz and farad.
                    if (mode.contentEquals("1")) {

                        Editable first = frequencyEdit.getText();
                        Editable second = capacitanceEdit.getText();

                        String firstUnits = frequencySpinner.getSelectedItem().toString();
                        String secondUnits = capacitanceSpinner.getSelectedItem().toString();
                        String resultUnits = resultSpinner.getSelectedItem().toString();

                        firstValue = Double.parseDouble(first.toString());
                        secondValue = Double.parseDouble(second.toString());

                        firstRaw = Double.parseDouble(first.toString());
                        secondRaw = Double.parseDouble(second.toString());

                        // Typed frequency is scaled like the other inputs: 5 kHz gives 10^3 * 5 =
                        // 5000 Hz.
                        if (firstUnits.contentEquals(frequencyUnitsArray[0]))
                            firstValue = firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[1]))
                            firstValue = Math.pow(10, -12) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[2]))
                            firstValue = Math.pow(10, -9) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[3]))
                            firstValue = Math.pow(10, -6) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[4]))
                            firstValue = Math.pow(10, -3) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[5]))
                            firstValue = Math.pow(10, 3) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[6]))
                            firstValue = Math.pow(10, 6) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[7]))
                            firstValue = Math.pow(10, 9) * firstRaw;

                        // Capacitance scaling as in mode 0: 1 uF gives 10^-6 * 1 = 1e-6 F.
                        if (secondUnits.contentEquals(capacitanceUnitsArray[0]))
                            secondValue = secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[1]))
                            secondValue = Math.pow(10, -12) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[2]))
                            secondValue = Math.pow(10, -9) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[3]))
                            secondValue = Math.pow(10, -6) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[4]))
                            secondValue = Math.pow(10, -3) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[5]))
                            secondValue = Math.pow(10, 3) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[6]))
                            secondValue = Math.pow(10, 6) * secondRaw;
                        else if (secondUnits.contentEquals(capacitanceUnitsArray[7]))
                            secondValue = Math.pow(10, 9) * secondRaw;

                        // L = 1 / ((2 * pi * f)^2 * C)
                        double inverseOmega = 1 / (firstValue * (2 * Math.PI));
                        // inverseCapacitance * inverseOmegaSquared equals 1 / ((2 * pi * f)^2 * C).
                        // Worked example: f = 5032.9 Hz gives 2 * pi * f of about 31623, and the
                        // square is about 1e9. With C = 1e-6, L = 1 / (1e9 * 1e-6) = 1e-3 H, which
                        // shows as "1 mH".
                        double inverseOmegaSquared = Math.pow(inverseOmega, 2);
                        // A zero capacitance or frequency gives Infinity rather than throwing,
                        // since this is floating-point division.
                        double inverseCapacitance = 1 / secondValue;
                        result = inverseCapacitance * inverseOmegaSquared;
                        // Keeps the answer in henry for the rescaling below.
                        resultRaw = result;

                        // In this mode the result spinner holds inductance units, so the answer is
                        // rescaled by those labels: 0.001 H in mH is 10^3 * 0.001, shown as "1
                        // mH".
                        if (resultUnits.contentEquals(inductanceUnitsArray[0]))
                            result = resultRaw;
                        else if (resultUnits.contentEquals(inductanceUnitsArray[1]))
                            result = Math.pow(10, 12) * resultRaw;
                        else if (resultUnits.contentEquals(inductanceUnitsArray[2]))
                            result = Math.pow(10, 9) * resultRaw;
                        else if (resultUnits.contentEquals(inductanceUnitsArray[3]))
                            result = Math.pow(10, 6) * resultRaw;
                        else if (resultUnits.contentEquals(inductanceUnitsArray[4]))
                            result = Math.pow(10, 3) * resultRaw;
                        else if (resultUnits.contentEquals(inductanceUnitsArray[5]))
                            result = Math.pow(10, -3) * resultRaw;
                        else if (resultUnits.contentEquals(inductanceUnitsArray[6]))
                            result = Math.pow(10, -6) * resultRaw;
                        else if (resultUnits.contentEquals(inductanceUnitsArray[7]))
                            result = Math.pow(10, -9) * resultRaw;

                        String resultString = formatter.format(result) + " " + resultUnits;
                        resultText.setText(resultString);

                    }
                }
                // Mode 2 needs frequency and inductance; an empty capacitance field is ignored
                // here because it is hidden and unused.
                if (mode.contentEquals("2") && frequencyEdit.getText().toString().equals("") || mode.contentEquals("2") && inductanceEdit.getText().toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();

                } else {

                    // Inputs are frequency then inductance, scaled into hertz and henry.
                    if (mode.contentEquals("2")) {

                        Editable first = frequencyEdit.getText();
                        Editable second = inductanceEdit.getText();

                        String firstUnits = frequencySpinner.getSelectedItem().toString();
                        String secondUnits = inductanceSpinner.getSelectedItem().toString();
                        String resultUnits = resultSpinner.getSelectedItem().toString();

                        firstValue = Double.parseDouble(first.toString());
                        secondValue = Double.parseDouble(second.toString());

                        firstRaw = Double.parseDouble(first.toString());
                        secondRaw = Double.parseDouble(second.toString());

                        if (firstUnits.contentEquals(frequencyUnitsArray[0]))
                            firstValue = firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[1]))
                            firstValue = Math.pow(10, -12) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[2]))
                            firstValue = Math.pow(10, -9) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[3]))
                            firstValue = Math.pow(10, -6) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[4]))
                            firstValue = Math.pow(10, -3) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[5]))
                            firstValue = Math.pow(10, 3) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[6]))
                            firstValue = Math.pow(10, 6) * firstRaw;
                        else if (firstUnits.contentEquals(frequencyUnitsArray[7]))
                            firstValue = Math.pow(10, 9) * firstRaw;

                        // Inductance scaling matches mode 0: for example, 1 mH gives 10^-3 H.
                        if (secondUnits.contentEquals(inductanceUnitsArray[0]))
                            secondValue = secondRaw;
                        else if (secondUnits.contentEquals(inductanceUnitsArray[1]))
                            secondValue = Math.pow(10, -12) * secondRaw;
                        else if (secondUnits.contentEquals(inductanceUnitsArray[2]))
                            secondValue = Math.pow(10, -9) * secondRaw;
                        else if (secondUnits.contentEquals(inductanceUnitsArray[3]))
                            secondValue = Math.pow(10, -6) * secondRaw;
                        else if (secondUnits.contentEquals(inductanceUnitsArray[4]))
                            secondValue = Math.pow(10, -3) * secondRaw;
                        else if (secondUnits.contentEquals(inductanceUnitsArray[5]))
                            secondValue = Math.pow(10, 3) * secondRaw;
                        else if (secondUnits.contentEquals(inductanceUnitsArray[6]))
                            secondValue = Math.pow(10, 6) * secondRaw;
                        else if (secondUnits.contentEquals(inductanceUnitsArray[7]))
                            secondValue = Math.pow(10, 9) * secondRaw;

                        // C = 1 / ((2 * pi * f)^2 * L)
                        double inverseOmega = 1 / (firstValue * (2 * Math.PI));
                        // Worked example: f = 1 kHz gives 2 * pi * f of about 6283.19, whose
                        // square is about 3.9478e7. With L = 1e-3 H, C = 1 / (3.9478e7 * 1e-3),
                        // which is about 2.5330e-5 F.
                        double inverseOmegaSquared = Math.pow(inverseOmega, 2);
                        double inverseInductance = 1 / secondValue;
                        result = inverseInductance * inverseOmegaSquared;
                        resultRaw = result;

                        // In uF, the 2.5330e-5 F answer becomes 10^6 * 2.5330e-5, shown as
                        // "25.3303 uF".
                        if (resultUnits.contentEquals(capacitanceUnitsArray[0]))
                            result = resultRaw;
                        else if (resultUnits.contentEquals(capacitanceUnitsArray[1]))
                            result = Math.pow(10, 12) * resultRaw;
                        else if (resultUnits.contentEquals(capacitanceUnitsArray[2]))
                            result = Math.pow(10, 9) * resultRaw;
                        else if (resultUnits.contentEquals(capacitanceUnitsArray[3]))
                            result = Math.pow(10, 6) * resultRaw;
                        else if (resultUnits.contentEquals(capacitanceUnitsArray[4]))
                            result = Math.pow(10, 3) * resultRaw;
                        else if (resultUnits.contentEquals(capacitanceUnitsArray[5]))
                            result = Math.pow(10, -3) * resultRaw;
                        else if (resultUnits.contentEquals(capacitanceUnitsArray[6]))
                            result = Math.pow(10, -6) * resultRaw;
                        else if (resultUnits.contentEquals(capacitanceUnitsArray[7]))
                            result = Math.pow(10, -9) * resultRaw;

                        String resultString = formatter.format(result);
                        resultString = resultString + " " + resultUnits;
                        resultText.setText(resultString);

                        // Hides the soft keyboard using the focused view's window token; with no
                        // focused view there is no token, so the step is skipped. Only the mode 2
                        // branch does this.
                        View v = getCurrentFocus();
                        if (v != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        }
                    }
                }
                } catch (NumberFormatException e) {
                    // Reached in any mode when parseDouble rejects an input; since parsing happens
                    // before any display, the result text keeps whatever it showed before.
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
