/*
 * Lets the user pick the three digits and tolerance letter of a film capacitor code, shows the
 * assembled code, and on request shows the capacitance in a chosen unit and the tolerance for that
 * letter. Each of the four code spinners has a listener that rebuilds the code from all of them
 * and caches the digit strings in fields. The calculate button then parses those cached strings
 * rather than reading the spinners. A counter in shared preferences is advanced on every launch
 * and decides whether an interstitial is built here and shown when the screen is closed with back.
 * Long-pressing the code or tolerance text copies it to the clipboard.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.helpers.shared.outline.OutlinedCalls;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Holds only per-screen state; the one value that outlives the activity is the "adcounter"
 * preference, which onCreate writes and exitWithAd reads.
 */
public class calc_film_capacitor_to_code_activity extends Activity  {

    /**
     * codeText shows the assembled code, resultText the computed capacitance, and toleranceText
     * the tolerance for the chosen letter.
     */
    public TextView resultText,codeText,toleranceText;
    public Button backButton, calcButton;
    /**
     * The three digit spinners and letterSpinner form the code; resultSpinner picks the output
     * unit and has no selection listener, so changing it only takes effect on the next calculate
     * press.
     */
    public Spinner firstDigitSpinner, secondDigitSpinner, thirdDigitSpinner, resultSpinner
            , letterSpinner;
    /**
     * Raw ArrayAdapter types over plain String arrays; digitAdapter is shared by the second and
     * third digit spinners.
     */
    public ArrayAdapter unitAdapter,digitAdapter,nonZeroDigitAdapter,letterAdapter;
    /**
     * Written by each code-spinner listener and read by the calculate button, so the calculation
     * uses the selections from the most recent listener call.
     */
    public String firstDigitValue,secondDigitValue,thirdDigitValue,letterCode,fullCode;
    /**
     * Assigned only in the onCreate branch that finds the counter at 1; on other launches it stays
     * null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Closing path for both the back key and the back button; finish() runs in every case, so the
     * screen closes whether or not an ad is shown.
     */
    public void exitWithAd()
    {
        // Reads the value onCreate stored. When onCreate found 1, it both stored 2 and built
        // interstitialAd, and that is the launch this test matches.
        SharedPreferences adprefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        int adcounter = adprefs.getInt("adcounter", 0);

        if (adcounter == 2)
        {
            // If loading has not finished yet, no ad is shown and the activity just closes.
            if (interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
        }

        finish();

    }

    /**
     * Replaces the default back handling without calling super, so the back key takes the same
     * ad-then-finish route as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        exitWithAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_film_capacitor);

        // The first digit comes from this list, so a code never starts with 0 and the significant
        // part runs from 10 to 99.
        String[] nonZeroDigits = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
        String[] digitList = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        // Twenty entries whose positions are what the listeners and the tolerance block key on, so
        // reordering or inserting here shifts both mappings. The code uses only the Latin letter
        // before the bracket.
        String[] tolerance = {"A", "B(Ж)", "C(У)", "D(Д)", "F(Р)", "G(Л)", "H", "J(И)",
                "K(С)", "L", "M(В)", "N(Ф)", "P", "Q", "S", "T", "U(Э)", "W(Л)", "Y(Б)", "Z(А)"};
        // The calculate branches compare against these entries by index, so the order from pF up
        // to F sets the scaling factor each unit gets.
        String[] capacetanceUnit = {"pF","nF","uF","mF","F"};

        // Cycles 0 -> 1 -> 2 -> 0; the interstitial is loaded on the second step and shown on exit
        SharedPreferences adprefs = getSharedPreferences("adcounter", MODE_PRIVATE);
        // The three checks below all test this local copy read once, so writing 1 in the first
        // branch does not make the second branch match on the same launch; a stored value other
        // than 0, 1 or 2 matches no branch and stays as it is.
        int adcounter = adprefs.getInt("adcounter", 0);
        SharedPreferences.Editor editor = adprefs.edit();

        if (adcounter == 0)
        {
            editor.putInt("adcounter", 1);
            // commit() writes synchronously, so exitWithAd sees the new value later in this same
            // activity.
            editor.commit();
        }

        if (adcounter == 1)
        {
            editor.putInt("adcounter", 2);
            editor.commit();

            // The ad is created and loading starts here so that it has time to load before the
            // user leaves.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            OutlinedCalls.loadInterstitial(interstitialAd);
        }

        if (adcounter == 2)
        {
            editor.putInt("adcounter", 0);
            editor.commit();
        }

        // Views must be looked up after setContentView, or the lookups find nothing.
        resultSpinner = findViewById(R.id.spinner_result_film_capacitor);
        firstDigitSpinner = (Spinner) findViewById(R.id.spinner_film_capacitor_1);
        secondDigitSpinner = (Spinner) findViewById(R.id.spinner_film_capacitor_2);
        thirdDigitSpinner = (Spinner) findViewById(R.id.spinner_film_capacitor_3);
        letterSpinner = (Spinner) findViewById(R.id.spinner_film_capacitor_4);
        calcButton = findViewById(R.id.button_calc_film_capacitor);
        backButton = findViewById(R.id.button_back_film_capacitor);

        resultText = findViewById(R.id.result_film_capacitor_text);
        codeText = findViewById(R.id.film_capacitor_asilyazibudur);
        toleranceText = findViewById(R.id.tolerance_film_capacitor_text);

        // Each adapter shows its array with the platform's stock spinner layouts, closed and
        // dropped down.
        nonZeroDigitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, nonZeroDigits);
        digitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, digitList);
        letterAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, tolerance);
        unitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, capacetanceUnit);

        nonZeroDigitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        digitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        letterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        firstDigitSpinner.setAdapter(nonZeroDigitAdapter);
        secondDigitSpinner.setAdapter(digitAdapter);
        // Both the second and third digit spinners use the 0–9 list; the third digit is used as
        // the power of ten.
        thirdDigitSpinner.setAdapter(digitAdapter);
        letterSpinner.setAdapter(letterAdapter);
        // The unit spinner starts on its first entry, pF.
        resultSpinner.setAdapter(unitAdapter);

        // Routes the back button through exitWithAd, so it behaves the same as the back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                exitWithAd();
            }
        });

        // Android reports each spinner's initial selection through this callback once the spinner
        // is laid out, which fills the cached digit fields before any calculation. Each of the
        // four code listeners reads every spinner, so a change to any one of them refreshes the
        // whole code.
        firstDigitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                firstDigitValue = firstDigitSpinner.getSelectedItem().toString();
                secondDigitValue = secondDigitSpinner.getSelectedItem().toString();
                thirdDigitValue = thirdDigitSpinner.getSelectedItem().toString();

                // Maps the tolerance position to its Latin letter, for example position 8, "K(С)",
                // gives "K". A position outside 0–19 matches no branch and leaves letterCode as it
                // was.
                if (letterSpinner.getSelectedItemPosition() == 0) {
                    letterCode = "A";
                } else if (letterSpinner.getSelectedItemPosition() == 1) {
                    letterCode = "B";
                } else if (letterSpinner.getSelectedItemPosition() == 2) {
                    letterCode = "C";
                } else if (letterSpinner.getSelectedItemPosition() == 3) {
                    letterCode = "D";
                } else if (letterSpinner.getSelectedItemPosition() == 4) {
                    letterCode = "F";
                } else if (letterSpinner.getSelectedItemPosition() == 5) {
                    letterCode = "G";
                } else if (letterSpinner.getSelectedItemPosition() == 6) {
                    letterCode = "H";
                } else if (letterSpinner.getSelectedItemPosition() == 7) {
                    letterCode = "J";
                } else if (letterSpinner.getSelectedItemPosition() == 8) {
                    letterCode = "K";
                } else if (letterSpinner.getSelectedItemPosition() == 9) {
                    letterCode = "L";
                } else if (letterSpinner.getSelectedItemPosition() == 10) {
                    letterCode = "M";
                } else if (letterSpinner.getSelectedItemPosition() == 11) {
                    letterCode = "N";
                } else if (letterSpinner.getSelectedItemPosition() == 12) {
                    letterCode = "P";
                } else if (letterSpinner.getSelectedItemPosition() == 13) {
                    letterCode = "Q";
                } else if (letterSpinner.getSelectedItemPosition() == 14) {
                    letterCode = "S";
                } else if (letterSpinner.getSelectedItemPosition() == 15) {
                    letterCode = "T";
                } else if (letterSpinner.getSelectedItemPosition() == 16) {
                    letterCode = "U";
                } else if (letterSpinner.getSelectedItemPosition() == 17) {
                    letterCode = "W";
                } else if (letterSpinner.getSelectedItemPosition() == 18) {
                    letterCode = "Y";
                } else if (letterSpinner.getSelectedItemPosition() == 19) {
                    letterCode = "Z";
                }
                // For digits 1, 0, 3 and letter K this gives "103K". Only the code text changes
                // here; the capacitance and tolerance update only when the calculate button is
                // pressed.
                fullCode = firstDigitValue + secondDigitValue + thirdDigitValue + letterCode;
                codeText.setText(fullCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same rebuild as the first-digit listener, run when the second digit changes.
        secondDigitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                firstDigitValue = firstDigitSpinner.getSelectedItem().toString();
                secondDigitValue = secondDigitSpinner.getSelectedItem().toString();
                thirdDigitValue = thirdDigitSpinner.getSelectedItem().toString();

                if (letterSpinner.getSelectedItemPosition() == 0) {
                    letterCode = "A";
                } else if (letterSpinner.getSelectedItemPosition() == 1) {
                    letterCode = "B";
                } else if (letterSpinner.getSelectedItemPosition() == 2) {
                    letterCode = "C";
                } else if (letterSpinner.getSelectedItemPosition() == 3) {
                    letterCode = "D";
                } else if (letterSpinner.getSelectedItemPosition() == 4) {
                    letterCode = "F";
                } else if (letterSpinner.getSelectedItemPosition() == 5) {
                    letterCode = "G";
                } else if (letterSpinner.getSelectedItemPosition() == 6) {
                    letterCode = "H";
                } else if (letterSpinner.getSelectedItemPosition() == 7) {
                    letterCode = "J";
                } else if (letterSpinner.getSelectedItemPosition() == 8) {
                    letterCode = "K";
                } else if (letterSpinner.getSelectedItemPosition() == 9) {
                    letterCode = "L";
                } else if (letterSpinner.getSelectedItemPosition() == 10) {
                    letterCode = "M";
                } else if (letterSpinner.getSelectedItemPosition() == 11) {
                    letterCode = "N";
                } else if (letterSpinner.getSelectedItemPosition() == 12) {
                    letterCode = "P";
                } else if (letterSpinner.getSelectedItemPosition() == 13) {
                    letterCode = "Q";
                } else if (letterSpinner.getSelectedItemPosition() == 14) {
                    letterCode = "S";
                } else if (letterSpinner.getSelectedItemPosition() == 15) {
                    letterCode = "T";
                } else if (letterSpinner.getSelectedItemPosition() == 16) {
                    letterCode = "U";
                } else if (letterSpinner.getSelectedItemPosition() == 17) {
                    letterCode = "W";
                } else if (letterSpinner.getSelectedItemPosition() == 18) {
                    letterCode = "Y";
                } else if (letterSpinner.getSelectedItemPosition() == 19) {
                    letterCode = "Z";
                }
                fullCode = firstDigitValue + secondDigitValue + thirdDigitValue + letterCode;
                codeText.setText(fullCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Shows the toast first, then copies the code text via the helper, with an empty string as
        // the second argument.
        codeText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(),
                        "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                OutlinedCalls.copyToClipboard(codeText,"",clipboardManager);
                // Returning false leaves the long click unconsumed, so other long-click handling
                // on the view may still run.
                return false;
            }
        });

        // Same copy behaviour as for the code text, applied to the tolerance text.
        toleranceText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(),
                        "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                OutlinedCalls.copyToClipboard(toleranceText,"",clipboardManager);
                return false;
            }
        });

        // Same rebuild as the first-digit listener, run when the third digit changes.
        thirdDigitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                firstDigitValue = firstDigitSpinner.getSelectedItem().toString();
                secondDigitValue = secondDigitSpinner.getSelectedItem().toString();
                thirdDigitValue = thirdDigitSpinner.getSelectedItem().toString();

                if (letterSpinner.getSelectedItemPosition() == 0) {
                    letterCode = "A";
                } else if (letterSpinner.getSelectedItemPosition() == 1) {
                    letterCode = "B";
                } else if (letterSpinner.getSelectedItemPosition() == 2) {
                    letterCode = "C";
                } else if (letterSpinner.getSelectedItemPosition() == 3) {
                    letterCode = "D";
                } else if (letterSpinner.getSelectedItemPosition() == 4) {
                    letterCode = "F";
                } else if (letterSpinner.getSelectedItemPosition() == 5) {
                    letterCode = "G";
                } else if (letterSpinner.getSelectedItemPosition() == 6) {
                    letterCode = "H";
                } else if (letterSpinner.getSelectedItemPosition() == 7) {
                    letterCode = "J";
                } else if (letterSpinner.getSelectedItemPosition() == 8) {
                    letterCode = "K";
                } else if (letterSpinner.getSelectedItemPosition() == 9) {
                    letterCode = "L";
                } else if (letterSpinner.getSelectedItemPosition() == 10) {
                    letterCode = "M";
                } else if (letterSpinner.getSelectedItemPosition() == 11) {
                    letterCode = "N";
                } else if (letterSpinner.getSelectedItemPosition() == 12) {
                    letterCode = "P";
                } else if (letterSpinner.getSelectedItemPosition() == 13) {
                    letterCode = "Q";
                } else if (letterSpinner.getSelectedItemPosition() == 14) {
                    letterCode = "S";
                } else if (letterSpinner.getSelectedItemPosition() == 15) {
                    letterCode = "T";
                } else if (letterSpinner.getSelectedItemPosition() == 16) {
                    letterCode = "U";
                } else if (letterSpinner.getSelectedItemPosition() == 17) {
                    letterCode = "W";
                } else if (letterSpinner.getSelectedItemPosition() == 18) {
                    letterCode = "Y";
                } else if (letterSpinner.getSelectedItemPosition() == 19) {
                    letterCode = "Z";
                }
                fullCode = firstDigitValue + secondDigitValue + thirdDigitValue + letterCode;
                codeText.setText(fullCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same rebuild again, run when the tolerance letter changes.
        letterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                firstDigitValue = firstDigitSpinner.getSelectedItem().toString();
                secondDigitValue = secondDigitSpinner.getSelectedItem().toString();
                thirdDigitValue = thirdDigitSpinner.getSelectedItem().toString();

                if (letterSpinner.getSelectedItemPosition() == 0) {
                    letterCode = "A";
                } else if (letterSpinner.getSelectedItemPosition() == 1) {
                    letterCode = "B";
                } else if (letterSpinner.getSelectedItemPosition() == 2) {
                    letterCode = "C";
                } else if (letterSpinner.getSelectedItemPosition() == 3 || letterSpinner.getSelectedItemPosition() == 3) {
                    letterCode = "D";
                } else if (letterSpinner.getSelectedItemPosition() == 4) {
                    letterCode = "F";
                } else if (letterSpinner.getSelectedItemPosition() == 5) {
                    letterCode = "G";
                } else if (letterSpinner.getSelectedItemPosition() == 6) {
                    letterCode = "H";
                } else if (letterSpinner.getSelectedItemPosition() == 7) {
                    letterCode = "J";
                } else if (letterSpinner.getSelectedItemPosition() == 8) {
                    letterCode = "K";
                } else if (letterSpinner.getSelectedItemPosition() == 9) {
                    letterCode = "L";
                } else if (letterSpinner.getSelectedItemPosition() == 10) {
                    letterCode = "M";
                } else if (letterSpinner.getSelectedItemPosition() == 11) {
                    letterCode = "N";
                } else if (letterSpinner.getSelectedItemPosition() == 12) {
                    letterCode = "P";
                } else if (letterSpinner.getSelectedItemPosition() == 13) {
                    letterCode = "Q";
                } else if (letterSpinner.getSelectedItemPosition() == 14) {
                    letterCode = "S";
                } else if (letterSpinner.getSelectedItemPosition() == 15) {
                    letterCode = "T";
                } else if (letterSpinner.getSelectedItemPosition() == 16) {
                    letterCode = "U";
                } else if (letterSpinner.getSelectedItemPosition() == 17) {
                    letterCode = "W";
                } else if (letterSpinner.getSelectedItemPosition() == 18) {
                    letterCode = "Y";
                } else if (letterSpinner.getSelectedItemPosition() == 19) {
                    letterCode = "Z";
                }
                fullCode = firstDigitValue + secondDigitValue + thirdDigitValue + letterCode;
                codeText.setText(fullCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Turns the cached digit strings into a capacitance in the chosen unit and fills in the
        // tolerance. It also hides the keyboard.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trailing zeros are dropped. Twelve decimal places keep both digits of every code
                // in every unit; the smallest, 100 (10 pF), shows in F as 0.00000000001.
                DecimalFormat decimalFormat = new DecimalFormat("#.############");
                // Parses the cached strings, not the spinners themselves; each is a single digit,
                // so parsing cannot fail once the listeners have run.
                Double firstDigit = Double.parseDouble(firstDigitValue);
                Double secondDigit = Double.parseDouble(secondDigitValue);
                Double thirdDigit = Double.parseDouble(thirdDigitValue);
                Double result;

                // The first two digits form the significant part and the third is the number of
                // zeros: 4, 7, 2 gives 47 × 10^2 = 4700. The range runs from 10 (code 100) to 99 ×
                // 10^9 (code 999).
                result = (firstDigit * 10) + secondDigit;
                result = result * Math.pow(10, thirdDigit);

                // result is already in pF. Each later branch scales it down by 10^3 per unit step.
                // For example, 10000 pF becomes 10 nF, 0.01 uF, 0.00001 mF, or 0.00000001 F.
                if (resultSpinner.getSelectedItem().toString().contentEquals(capacetanceUnit[0])) {
                    // already in pF
                } else if (resultSpinner.getSelectedItem().toString().contentEquals(capacetanceUnit[1])) {
                    // Passes base 10 and exponent −3 with the pF value; μF, mF and F use −6, −9
                    // and −12. Together with the format, 4700 pF shows as 4.7 nF or 0.0047 uF.
                    result = OutlinedCalls.scaleByPower(10.0, -3.0, result);
                } else if (resultSpinner.getSelectedItem().toString().contentEquals(capacetanceUnit[2])) {
                    result = OutlinedCalls.scaleByPower(10.0, -6.0, result);
                } else if (resultSpinner.getSelectedItem().toString().contentEquals(capacetanceUnit[3])) {
                    result = OutlinedCalls.scaleByPower(10.0, -9.0, result);
                } else if (resultSpinner.getSelectedItem().toString().contentEquals(capacetanceUnit[4])) {
                    result = OutlinedCalls.scaleByPower(10.0, -12.0, result);
                }

                // The formatted number and a space seed the builder. The helper then adds the unit
                // spinner's selection, so the unit shown is the one used for scaling.
                StringBuilder resultBuilder =
                OutlinedCalls.startBuilder(decimalFormat.format(result), " ");
                String resultString = OutlinedCalls.appendSelectedItem(resultSpinner, resultBuilder);

                // Replaces any earlier result, so only the latest calculation is shown.
                resultText.setText(resultString);

                // Keyed by the same letter positions as the listeners. Positions 0–3 give an
                // absolute spread in pF, 4–11 a symmetric percentage, and 12–15 and 19 an uneven
                // plus/minus pair; for example Z at position 19 gives "+80% / -20%".
                if (letterSpinner.getSelectedItemPosition() == 0) {
                    toleranceText.setText("0.05 pF");
                } else if (letterSpinner.getSelectedItemPosition() == 1) {
                    toleranceText.setText("0.1 pF");
                } else if (letterSpinner.getSelectedItemPosition() == 2) {
                    toleranceText.setText("0.25 pF");
                } else if (letterSpinner.getSelectedItemPosition() == 3) {
                    toleranceText.setText("0.5 pF");
                } else if (letterSpinner.getSelectedItemPosition() == 4) {
                    toleranceText.setText("1%");
                } else if (letterSpinner.getSelectedItemPosition() == 5) {
                    toleranceText.setText("2%");
                } else if (letterSpinner.getSelectedItemPosition() == 6) {
                    toleranceText.setText("2.5%");
                } else if (letterSpinner.getSelectedItemPosition() == 7) {
                    toleranceText.setText("5%");
                } else if (letterSpinner.getSelectedItemPosition() == 8) {
                    toleranceText.setText("10%");
                } else if (letterSpinner.getSelectedItemPosition() == 9) {
                    toleranceText.setText("15%");
                } else if (letterSpinner.getSelectedItemPosition() == 10) {
                    toleranceText.setText("20%");
                } else if (letterSpinner.getSelectedItemPosition() == 11) {
                    toleranceText.setText("30%");
                } else if (letterSpinner.getSelectedItemPosition() == 12) {
                    toleranceText.setText("+100% / -0%");
                } else if (letterSpinner.getSelectedItemPosition() == 13) {
                    toleranceText.setText("+30% / -10%");
                } else if (letterSpinner.getSelectedItemPosition() == 14) {
                    toleranceText.setText("+50% / -20%");
                } else if (letterSpinner.getSelectedItemPosition() == 15) {
                    toleranceText.setText("+50% / -10%");
                } else if (letterSpinner.getSelectedItemPosition() == 16) {
                    toleranceText.setText("0.05%");
                } else if (letterSpinner.getSelectedItemPosition() == 17) {
                    toleranceText.setText("0.05%");
                } else if (letterSpinner.getSelectedItemPosition() == 18) {
                    toleranceText.setText("0.05%");
                } else if (letterSpinner.getSelectedItemPosition() == 19) {
                    toleranceText.setText("+80% / -20%");
                }

                // getCurrentFocus returns null when no view has focus, so the check keeps
                // hideSoftInputFromWindow from being called without a window token.
                View view = calc_film_capacitor_to_code_activity.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }
}
