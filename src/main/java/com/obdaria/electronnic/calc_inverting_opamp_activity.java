package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import core.support.outline.helpers.OutlineHelpers;

import java.text.DecimalFormat;

/**
 * Inverting op amp: the gain -Rf/Rin, or with Vin the output voltage Vout = -Rf/Rin * Vin, each
 * input and the voltage result in a chosen unit prefix.
 */
public class calc_inverting_opamp_activity extends Activity {
    public TextView resultTopic, resultText;
    public EditText rinInput, rfInput, vinInput;
    public Spinner modeSpinner, rinUnitSpinner, rfUnitSpinner, vinUnitSpinner, resultUnitSpinner;
    public Button backButton, calcButton, cleanButton;
    public View vinLayout;
    /**
     * This is null until the mode spinner's listener first runs. After that it holds "0" or "1".
     */
    public String mode;

    public InterstitialAd mInterstitialAd;

    public ArrayAdapter modeAdapter, ohmAdapter, voltageUnitAdapter;

    /**
     * Index 0 is the base unit, and indices 1 to 7 are the powers of ten of the prefixes in
     * ohmElements and voltageElements.
     */
    public static final int[] unitPowers = {0, -12, -9, -6, -3, 3, 6, 9};

    /**
     * The field's number in base units (Ohm or V), by the prefix chosen on its spinner.
     */
    public static Double toBaseUnit(EditText input, Spinner unitSpinner) {
        // The spinner position indexes unitPowers, so unitPowers must stay in the same order as
        // the prefix arrays. Example: 4.7 with "kOhm" (position 5) gives 4.7 * 10^3 = 4700. Empty
        // or non-numeric input throws NumberFormatException.
        return OutlineHelpers.readDouble(input) * Math.pow(10, unitPowers[unitSpinner.getSelectedItemPosition()]);
    }

    @Override
    public void onBackPressed() {
        // The counter reads 2 only after this screen's onCreate stepped it up from 1 and loaded
        // the ad.
        SharedPreferences preferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adCounter = preferences.getInt("adcounter", 0);

        if (adCounter == 2) {
            // isLoaded skips the show while the load is still running or has failed.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        // The screen finishes whether or not the ad shows.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_inverting_opamp);

        String[] modeElements = {"Gain", "Vout"};
        // Both unit arrays must match unitPowers index for index.
        String[] ohmElements = {"Ohm", "pOhm", "nOhm", "uOhm", "mOhm", "kOhm", "MOhm", "GOhm"};
        String[] voltageElements = {"V", "pV", "nV", "uV", "mV", "kV", "MV", "GV"};

        // The counter cycles 0 -> 1 -> 2 -> 0; the ad is loaded when it steps to 2
        SharedPreferences preferences = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adCounter = preferences.getInt("adcounter", 0);

        SharedPreferences.Editor editor = preferences.edit();

        // adCounter is read once, so only one of the three branches runs per creation, even though
        // each one stores a new value. A stored value outside 0 to 2 matches no branch and stays
        // as it is.
        if (adCounter == 0) {
            editor.putInt("adcounter", adCounter + 1);
            editor.commit();
        }

        if (adCounter == 1) {
            editor.putInt("adcounter", adCounter + 1);
            editor.commit();

            // The ad is built only on this step. On other visits mInterstitialAd stays null in
            // this instance.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            OutlineHelpers.loadAd(mInterstitialAd);
        }

        if (adCounter == 2) {
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, modeElements);
        ohmAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ohmElements);
        voltageUnitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, voltageElements);

        modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ohmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voltageUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        resultTopic = (TextView) findViewById(R.id.text_opamp_result_topic);
        resultText = (TextView) findViewById(R.id.result_opamp_text);

        backButton = (Button) findViewById(R.id.button_back_opamp);
        calcButton = (Button) findViewById(R.id.button_calc_opamp);
        cleanButton = (Button) findViewById(R.id.button_clean_opamp);

        rinInput = (EditText) findViewById(R.id.edittext_rin_opamp);
        rfInput = (EditText) findViewById(R.id.edittext_rf_opamp);
        vinInput = (EditText) findViewById(R.id.edittext_vin_opamp);
        vinLayout = findViewById(R.id.layout_vin_opamp);

        modeSpinner = (Spinner) findViewById(R.id.spinner_opamp_0);
        rinUnitSpinner = (Spinner) findViewById(R.id.spinner_rin_opamp);
        rfUnitSpinner = (Spinner) findViewById(R.id.spinner_rf_opamp);
        vinUnitSpinner = (Spinner) findViewById(R.id.spinner_vin_opamp);
        resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_opamp);

        modeSpinner.setAdapter(modeAdapter);
        rinUnitSpinner.setAdapter(ohmAdapter);
        // Rin and Rf share one adapter, as do Vin and the result, so their positions index the
        // same unit list.
        rfUnitSpinner.setAdapter(ohmAdapter);
        vinUnitSpinner.setAdapter(voltageUnitAdapter);
        resultUnitSpinner.setAdapter(voltageUnitAdapter);

        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinners keep their chosen units; only the text fields and the result are
                // cleared.
                rinInput.setText("");
                rfInput.setText("");
                vinInput.setText("");
                resultText.setText("");
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path finishes without the interstitial check that onBackPressed makes.
                finish();
            }
        });

        // Mode 0 solves the gain, which has no unit; mode 1 shows Vin and solves Vout in the
        // result unit.
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The calc button compares against this text form of the position.
                mode = Integer.toString(i);
                resultTopic.setText(modeElements[i]);
                // This clears the previous mode's result, so a gain is never left beside a voltage
                // unit.
                resultText.setText("");
                vinLayout.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                resultUnitSpinner.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        resultText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                OutlineHelpers.copyText(resultText, "", clipboard);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only a decimal point is not empty but is no number: its parse
                // throws, and the catch below shows a toast in place of a crash.
                try {
                // Shows up to four decimals with trailing zeros dropped: -10.0 shows as "-10", and
                // 4.70004 as "4.7".
                DecimalFormat df = new DecimalFormat("#.####");

                // Empty fields are checked before any parse, so they get their own message. Vin is
                // required only in mode 1, where its field is shown.
                if (OutlineHelpers.textEquals(rinInput, "") || OutlineHelpers.textEquals(rfInput, "")
                        || (mode.contentEquals("1") && OutlineHelpers.textEquals(vinInput, ""))) {
                    Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();
                } else {
                    // Gain = -Rf / Rin. For example, Rin = 1 kOhm and Rf = 10 kOhm give -10.
                    Double gain = -toBaseUnit(rfInput, rfUnitSpinner) / toBaseUnit(rinInput, rinUnitSpinner);
                    // An Rin of zero throws nothing. The division gives infinity, or NaN when Rf
                    // is zero too, and that value is what gets formatted.
                    if (mode.contentEquals("0")) {
                        resultText.setText(df.format(gain));
                    } else {
                        // Vout = gain * Vin in volts, then divided by the result unit's prefix.
                        Double vout = gain * toBaseUnit(vinInput, vinUnitSpinner)
                                / Math.pow(10, unitPowers[resultUnitSpinner.getSelectedItemPosition()]);
                        // The label comes from the same spinner whose power divided the value, so
                        // the two always agree. Example: gain -10 and Vin 0.5 V in mV give -5 /
                        // 10^-3 = "-5000 mV".
                        resultText.setText(df.format(vout) + " " + resultUnitSpinner.getSelectedItem().toString());
                    }
                }
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
