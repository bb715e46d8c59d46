/*
 * Calculates coil inductance on an Android screen, by Wheeler's air-core formula or by the
 * solenoid formula with relative permeability, and runs an interstitial ad counter. onCreate moves
 * a count kept in the "adcounter" preferences from 0 to 1 to 2 and back to 0, and builds and loads
 * the ad only on the visit that moves it to 2. It then wires the spinners and buttons. The
 * calculate button reads turns, diameter and length, converts both lengths to inches, computes L1
 * in microhenries, rescales it to the chosen unit and shows it. Both back paths leave through
 * exitWithAd.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.shared.util.helpers.CalcHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_inductor_design_tool_activity extends Activity {

    public Button cleanButton, calcButton;
    public Button backButton;
    public View permeabilityLayout;
    public EditText et_N, et_D, et_ur, et_l;
    public String coreType;

    /**
     * Scratch values for one calculation: D and l start in the user's units and are rewritten in
     * inches, and L1 starts in microhenries and is rewritten in the display unit.
     */
    public Double L1, N, D, l;
    public TextView result_LValue;
    /**
     * The conversion chains test these entries by index, so reordering this array changes which
     * factor each unit gets.
     */
    String[] lengthUnits = {"Inch", "Feet", "pm", "nm", "um", "mm", "cm", "m"};
    /**
     * Index 0 must stay the unit the formulas produce, because the result chain leaves it
     * unscaled.
     */
    String[] inductanceUnits = {"uH", "pH", "nH", "mH", "Henry", "kH", "MH", "GH"};
    /**
     * The item-selected switch maps position 0 and 1 to coreType "0" and "1", so this order fixes
     * which formula each label runs.
     */
    String[] coreTypes = {"Air Core", "Solenoid"};
    public ArrayAdapter coreTypeAdapter, inductanceUnitAdapter, diameterUnitAdapter, lengthUnitAdapter;
    public Spinner spinner_result;
    public Spinner spinner_D, spinner_l;
    public Spinner spinner_coreType;
    /**
     * Assigned only in the onCreate branch that finds a count of 1.
     */
    public InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        exitWithAd();
    }

    public void exitWithAd() {
        SharedPreferences sharedPref = this.getSharedPreferences("adcounter", Context.MODE_PRIVATE);
        int adcounter = sharedPref.getInt("adcounter", 0);

        // In this class the stored count becomes 2 only in the onCreate branch that builds and
        // loads the ad, so this check pairs the exit with that visit.
        if (adcounter == 2) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
        // Runs on every path, whether or not the ad was shown.
        finish();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_inductor_design);
        SharedPreferences sharedPref = this.getSharedPreferences("adcounter", Context.MODE_PRIVATE);
        int adcounter = sharedPref.getInt("adcounter", 0);
        SharedPreferences.Editor editor = sharedPref.edit();

        // The three checks form a cycle over visits. A count of 0 becomes 1, 1 becomes 2 and loads
        // the ad, and 2 returns to 0. Each branch reads the local adcounter, not the value just
        // written, so only one step happens per onCreate.
        if (adcounter == 0) {
            editor.putInt("adcounter", 1);
            editor.commit();
        }
        if (adcounter == 1) {
            editor.putInt("adcounter", 2);
            editor.commit();

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            CalcHelpers.loadAd(mInterstitialAd);
        }
        if (adcounter == 2) {
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        spinner_l = (Spinner) findViewById(R.id.spinner_inductordesign_length);
        spinner_coreType = (Spinner) findViewById(R.id.spinner_inductordesign_01);
        spinner_D = (Spinner) findViewById(R.id.spinner_inductordesign_loopdiameter);
        spinner_result = (Spinner) findViewById(R.id.spinner_result_inductoredesign);

        permeabilityLayout = findViewById(R.id.view_relative_coilind);
        et_N = (EditText) findViewById(R.id.edittext_inductordesign_turns);
        et_D = (EditText) findViewById(R.id.edittext_inductordesign_loopdiameter);
        et_ur = (EditText) findViewById(R.id.edittext_inductordesign_relative);
        et_l = (EditText) findViewById(R.id.edittext_inductordesign_length);

        backButton = (Button) findViewById(R.id.button_back_inductordesign);
        calcButton = (Button) findViewById(R.id.button_calc_inductancecoil);
        cleanButton = (Button) findViewById(R.id.button_clean_inductancecoil);
        coreTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, coreTypes);
        coreTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_coreType.setAdapter(coreTypeAdapter);
        diameterUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lengthUnits);
        diameterUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_D.setAdapter(diameterUnitAdapter);
        // The length spinner gets its own adapter over the same lengthUnits array, so both spinners
        // keep the same index-to-unit mapping.
        lengthUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, lengthUnits);
        lengthUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_l.setAdapter(lengthUnitAdapter);
        inductanceUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, inductanceUnits);
        inductanceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_result.setAdapter(inductanceUnitAdapter);
        result_LValue = (TextView) findViewById(R.id.result_coilinductance);

        // Clears the four inputs and the result but leaves the spinners, and so coreType, as they
        // were.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                result_LValue.setText("");
                et_N.setText("");
                et_D.setText("");
                et_ur.setText("");
                et_l.setText("");
            }
        });
        // Same exit as the system back key, so the ad check runs either way.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exitWithAd();
            }
        });
        // coreType stays null until this listener first fires. Position 0 ("Air Core") hides the
        // relative-permeability row, which position 1 ("Solenoid") shows and reads.
        spinner_coreType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                switch (pos) {
                    case 0:
                        permeabilityLayout.setVisibility(View.GONE);
                        coreType = "0";
                        break;
                    case 1:
                        permeabilityLayout.setVisibility(View.VISIBLE);
                        coreType = "1";
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        calcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only blank fields are rejected here. Numeric parsing is left to
                // CalcHelpers.readDouble; a field holding only a decimal point is no number, so
                // its parse throws and the catch below shows a toast in place of a crash.
                try {
                // Both modes share the inputs and the unit chains; Solenoid also needs ur.
                if (coreType.contentEquals("0") || coreType.contentEquals("1")) {
                    // ur is required only in Solenoid mode, because only that formula reads it.
                    if (CalcHelpers.textEquals(et_N, "") || CalcHelpers.textEquals(et_D, "") || CalcHelpers.textEquals(et_l, "")
                            || (coreType.contentEquals("1") && CalcHelpers.textEquals(et_ur, ""))) {
                        Toast.makeText(getApplicationContext(), "Please fill all blanks!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Parsed before any conversion. A parse failure jumps to the catch with no
                        // result shown.
                        N = CalcHelpers.readDouble(et_N);
                        D = CalcHelpers.readDouble(et_D);
                        l = CalcHelpers.readDouble(et_l);
                        // Every branch turns D into inches. Metric units multiply by 3.93700787
                        // inches per centimetre times a power of ten. For example, 25.4 mm gives
                        // 25.4 × 0.0393700787 ≈ 1.0 inch. An Inch selection matches none of the
                        // later branches, so D keeps its entered value.
                        if (spinner_D.toString().contentEquals(lengthUnits[0])) {

                        } else if (spinner_D.getSelectedItem().toString().contentEquals(lengthUnits[1])) {
                            D = CalcHelpers.convertWithExponent(D, 12.0);
                        } else if (spinner_D.getSelectedItem().toString().contentEquals(lengthUnits[2])) {
                            // 1 pm is 3.93700787e-11 inches.
                            D = (((D * 3.93700787) * (Math.pow(10, -11))));
                        } else if (spinner_D.getSelectedItem().toString().contentEquals(lengthUnits[3])) {
                            D = (((D * 3.93700787) * (Math.pow(10, -8))));
                        } else if (spinner_D.getSelectedItem().toString().contentEquals(lengthUnits[4])) {
                            D = (((D * 3.93700787) * (Math.pow(10, -5))));
                        } else if (spinner_D.getSelectedItem().toString().contentEquals(lengthUnits[5])) {
                            // 1 mm is 0.0393700787 inches.
                            D = (((D * 3.93700787) * (Math.pow(10, -2))));
                        } else if (spinner_D.getSelectedItem().toString().contentEquals(lengthUnits[6])) {
                            D = (((D * 3.93700787) * (Math.pow(10, -1))));
                        } else if (spinner_D.getSelectedItem().toString().contentEquals(lengthUnits[7])) {
                            D = CalcHelpers.powerTimes(10.0, 1, D * 3.93700787);
                        }
                        // Uses the same factors as the diameter chain, so D and l reach the
                        // formula in the same unit.
                        if (spinner_l.toString().contentEquals(lengthUnits[0])) {

                        } else if (spinner_l.getSelectedItem().toString().contentEquals(lengthUnits[1])) {
                            l = CalcHelpers.convertWithExponent(l, 12.0);
                        } else if (spinner_l.getSelectedItem().toString().contentEquals(lengthUnits[2]))
                            l = (((l * 3.93700787) * (Math.pow(10, -11))));
                        else if (spinner_l.getSelectedItem().toString().contentEquals(lengthUnits[3])) {
                            l = (((l * 3.93700787) * (Math.pow(10, -8))));
                        } else if (spinner_l.getSelectedItem().toString().contentEquals(lengthUnits[4])) {
                            l = (((l * 3.93700787) * (Math.pow(10, -5))));
                        } else if (spinner_l.getSelectedItem().toString().contentEquals(lengthUnits[5])) {
                            l = (((l * 3.93700787) * (Math.pow(10, -2))));
                        } else if (spinner_l.getSelectedItem().toString().contentEquals(lengthUnits[6])) {
                            l = (((l * 3.93700787) * (Math.pow(10, -1))));
                        } else if (spinner_l.getSelectedItem().toString().contentEquals(lengthUnits[7])) {
                            // 1 m is 3.93700787 × 10 ≈ 39.37 inches.
                            l = (((l * 3.93700787) * (Math.pow(10, 1))));
                        }

                        // Air Core: Wheeler's formula gives microhenries from inches, D²·N² /
                        // (18·D + 40·l). For example, D=1, N=10 and l=1 give 100 / 58 ≈ 1.72414
                        // uH. A zero D and zero l make the denominator 0.
                        if (coreType.contentEquals("0")) {
                            // Double division does not throw, so a zero denominator gives Infinity
                            // or NaN, which is then formatted and shown.
                            L1 = (Math.pow(D, 2.0) * (Math.pow(N, 2.0))) / (18 * D + 40 * l);
                        } else {
                            // Solenoid: L = u0·ur·N²·A / l in henries, with D and l from inches
                            // to metres and A the area of the coil's diameter, then in uH.
                            L1 = 4 * Math.PI * 1e-7 * CalcHelpers.readDouble(et_ur) * Math.pow(N, 2.0)
                                    * Math.PI * Math.pow(D * 0.0254 / 2, 2.0) / (l * 0.0254) * 1e6;
                        }
                        // L1 comes out in the first inductanceUnits entry, so index 0 leaves it
                        // unchanged and each other index rescales from that base.
                        if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[0])) {

                        } else if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[1])) {
                            // Going from microhenries to picohenries multiplies by 1e6, so 1.72414
                            // uH becomes 1724140 pH.
                            L1 = (((L1 * 1000000.0)));
                        } else if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[2])) {
                            L1 = (((L1 * 1000.0)));
                        } else if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[3])) {
                            L1 = (((L1 * Math.pow(10, -3))));
                        } else if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[4])) {
                            // One henry is 1e6 microhenries, so the value shrinks by 1e-6.
                            L1 = (((L1 * Math.pow(10, -6))));
                        } else if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[5])) {
                            L1 = (((L1 * Math.pow(10, -9))));
                        } else if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[6])) {
                            L1 = (((L1 * Math.pow(10, -12))));
                        } else if (spinner_result.getSelectedItem().toString().contentEquals(inductanceUnits[7])) {
                            L1 = CalcHelpers.powerTimes(10.0, -15.0, L1);
                        }

                        // Keeps at most five decimals and drops trailing zeros. For example,
                        // Solenoid with ur=1, N=10, D=1 in and l=1 in gives 4π·1e-7·100·π·0.0127²
                        // / 0.0254 ≈ 2.50689e-6 H, which prints as 2.50689 uH. A value below
                        // 0.000005 in the chosen unit prints as 0.
                        DecimalFormat df = new DecimalFormat("#.#####");
                        // The shown text starts with the formatted number and a space, and the
                        // selected result unit is appended to it.
                        StringBuilder resultBuilder = CalcHelpers.newBuilder(df.format(L1), " ");
                        String resultText = CalcHelpers.appendSelectedItem(spinner_result, resultBuilder);
                        result_LValue.setText(resultText);
                    }
                }
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
                }
                // The keyboard is hidden after every press, including blank input.
                View view = getCurrentFocus();
                // getCurrentFocus returns null when no view has focus, so the keyboard call is
                // skipped then.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }
}
