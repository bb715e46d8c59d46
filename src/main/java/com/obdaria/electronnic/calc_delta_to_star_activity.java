/*
 * Converts three delta (triangle) resistances into their equivalent star resistances and shows
 * them in a chosen unit. onCreate binds the layout, fills four unit spinners from one shared list
 * and attaches listeners. The calculate listener reads the entries, scales each to ohms by its
 * spinner, applies the delta-to-star formula, rescales to the result unit and writes three
 * formatted strings. A counter in shared preferences steps 0, 1, 2 and back to 0 on each creation.
 * The visit that stores 2 loads an interstitial ad, and exitActivity, reached from both the back
 * button and the system back key, shows it when the stored value is 2 and the ad has loaded.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import common.helper.view.util.Helpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_delta_to_star_activity extends Activity {
    /**
     * Entry fields for the three delta resistances, read by the calculate listener and blanked by
     * the clear listener.
     */
    public EditText entryA;
    public EditText entryB;
    public EditText entryC;

    /**
     * Raw numbers parsed from the entries, before any unit scaling.
     */
    public Double inputA;
    public Double inputB;
    public Double inputC;

    /**
     * Entry values converted to ohms; the star formula reads only these.
     */
    public Double resistanceA;
    public Double resistanceB;
    public Double resistanceC;

    /**
     * Star results, first in ohms and then rescaled in place to the result unit before formatting.
     */
    public Double starA;
    public Double starB;
    public Double starC;

    public TextView resultText1;
    public TextView resultText2;
    public TextView resultText3;

    public Button calcButton;
    public Button cleanButton;
    public Button backButton;

    /**
     * One unit spinner per entry plus one shared by all three results; all four show the same unit
     * list, so their selected strings can be compared against it.
     */
    public Spinner unitSpinnerA;
    public Spinner unitSpinnerB;
    public Spinner unitSpinnerC;
    public Spinner resultUnitSpinner;

    public ArrayAdapter<String> adapterA;
    public ArrayAdapter<String> adapterB;
    public ArrayAdapter<String> adapterC;
    public ArrayAdapter<String> resultAdapter;
    
    /**
     * Assigned only in onCreate when the stored counter read 1, so on other visits it stays null.
     */
    public InterstitialAd interstitialAd;
    
    /**
     * Hiding input method if it's on
     */
    public final void hideKeyboard() {
        // getCurrentFocus returns null when no view holds focus, in which case there is no window
        // token to hide the keyboard from and nothing happens.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
	public void exitActivity() {
        // Reads the counter value onCreate stored for this visit; 2 means this is the visit that
        // created the ad and started loading it.
        SharedPreferences adSettings = getSharedPreferences("adcounter", MODE_PRIVATE);
		int adsCount = adSettings.getInt("adcounter", 0);
		
    	if (adsCount == 2) {
			// An ad that has not finished loading is skipped, and the activity closes without it.
			if (interstitialAd.isLoaded())
				interstitialAd.show();
		}
		// finish runs whether or not an ad was shown.
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Routing the back key here, without calling super, makes it take the same ad check as the
		// on-screen back button.
		exitActivity();
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.calc_deltatostar);
        
        // Each creation advances the counter one step in the cycle 0 to 1 to 2 to 0, and a missing
        // key reads as 0. All three checks test the value read before any write, so exactly one of
        // them matches per call.
        SharedPreferences adSettings = getSharedPreferences("adcounter", MODE_PRIVATE);
		int adsCount = adSettings.getInt("adcounter", 0);
		SharedPreferences.Editor editor = adSettings.edit();
		
		if (adsCount == 0) {
			editor.putInt("adcounter", 1);
			editor.commit();
		}
		if (adsCount == 1) {
			editor.putInt("adcounter", 2);
			editor.commit();
			
			// Only the step from 1 to 2 creates the ad, which matches exitActivity showing it when
			// the stored value is 2; commit writes synchronously, so that value is already stored
			// when exitActivity reads it.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			Helpers.loadAd(interstitialAd);
		}
		if (adsCount == 2) {
			editor.putInt("adcounter", 0);
			editor.commit();
		}
        

        hideKeyboard();

        resultText1 = (TextView) findViewById(R.id.result_deltatostar_text_r1);
        resultText2 = (TextView) findViewById(R.id.result_deltatostar_text_r2);
        resultText3 = (TextView) findViewById(R.id.result_deltatostar_text_rc);

        entryA = (EditText) findViewById(R.id.entry_1_deltatostar);
        entryB = (EditText) findViewById(R.id.entry_2_deltatostar);
        entryC = (EditText) findViewById(R.id.entry_3_deltatostar);
        calcButton = (Button) findViewById(R.id.button_calc_deltatostar);
        cleanButton = (Button) findViewById(R.id.button_clean_deltatostar);
        backButton = (Button) findViewById(R.id.button_back_deltatostar);

        unitSpinnerA = (Spinner) findViewById(R.id.spinner_1_deltatostar);
        unitSpinnerB = (Spinner) findViewById(R.id.spinner_2_deltatostar);
        unitSpinnerC = (Spinner) findViewById(R.id.spinner_3_deltatostar);
        resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_deltatostar);

        // keeping resistance units in an array to compare with
        final String units[] = { // obtaining unit string list of resistor
        		"Ohm",
				"pOhm",
				"nOhm",
				"uOhm",
				"mOhm",
				"kOhm",
				"MOhm",
				"GOhm"
        };

        // The four adapters all wrap the same units array, so each spinner position names the same
        // unit. The conversion chains below test units by array index, so reordering or adding a
        // unit means updating all four chains.
        adapterA = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        adapterB = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        adapterC = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        resultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);

        adapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterB.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resultAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        unitSpinnerA.setAdapter(adapterA);
        unitSpinnerB.setAdapter(adapterB);
        unitSpinnerC.setAdapter(adapterC);
        resultUnitSpinner.setAdapter(resultAdapter);
        /* END OF INIT */


        backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The on-screen back button follows the same exit path as the system back key.
				exitActivity();
			}
        });
        
        // cleaning every entry on screen
        cleanButton.setOnClickListener(new View.OnClickListener() {
            // Scripts here will be executed when user clicks the button
            @Override
            public void onClick(View view) {
                // The results are cleared as well, so no stale star values remain next to empty
                // entries.
                entryA.setText("");
                entryB.setText("");
                entryC.setText("");
                resultText1.setText("");
                resultText2.setText("");
                resultText3.setText("");
                hideKeyboard();
            }
        });

        // copying result value to clipboard when long clicked
        resultText1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                Helpers.copyText(resultText1, "", clipboard); // copying result on screen to clipboard
                // Returning false leaves the long click unconsumed, so any other long-click
                // handling on the view still runs after the copy.
                return false;
            }
        });
        // copying result value to clipboard when long clicked
        resultText2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                Helpers.copyText(resultText2, "", clipboard); // copying result on screen to clipboard
                return false;
            }
        });
        // copying result value to clipboard when long clicked
        resultText3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                Helpers.copyText(resultText3, "", clipboard); // copying result on screen to clipboard
                return false;
            }
        });

        // Calculations will be made on this buttons click
        calcButton.setOnClickListener(new View.OnClickListener() {
			// Scripts here will be executed when user clicks the button
			@Override
			public void onClick(View view) {
				// A field holding only a decimal point is not empty but is no number: its parse
				// throws, and the catch below shows a toast in place of a crash.
				try {
				// Entries are checked in the order A, B, C and only the first empty one is
				// reported; no calculation runs until all three hold text.
				if (Helpers.textEquals(entryA, ""))
						Toast.makeText(getApplicationContext(),
								"Please enter Ra value!", Toast.LENGTH_SHORT)
								.show();
				else if (Helpers.textEquals(entryB, ""))
						Toast.makeText(getApplicationContext(),
								"Please enter Rb value!", Toast.LENGTH_SHORT)
								.show();
				else if (Helpers.textEquals(entryC, ""))
						Toast.makeText(getApplicationContext(),
								"Please enter Rc value!", Toast.LENGTH_SHORT)
								.show();
				else {
					Editable rAText = entryA.getText();
					Editable rBText = entryB.getText();
					Editable rCText = entryC.getText();
					
					// Each selected item is one of the shared unit strings and is matched below by
					// content.
					String spinnerUnitStringA = unitSpinnerA.getSelectedItem().toString();
					String spinnerUnitStringB = unitSpinnerB.getSelectedItem().toString();
					String spinnerUnitStringC = unitSpinnerC.getSelectedItem().toString();
					String spinnerUnitStringR = resultUnitSpinner.getSelectedItem().toString();
					
					// Each resistance starts as the raw number, so it keeps a value even if no
					// unit branch below matches; the Ohm branch leaves it unchanged.
					resistanceA = Helpers.parseDouble(rAText);
					resistanceB = Helpers.parseDouble(rBText);
					resistanceC = Helpers.parseDouble(rCText);
					
					inputA = Helpers.parseDouble(rAText);
					inputB = Helpers.parseDouble(rBText);
					inputC = Helpers.parseDouble(rCText);

					// adjusting unit of Ra entry value
					if (spinnerUnitStringA.contentEquals(units[0])) {
						resistanceA = inputA;
					} else if (spinnerUnitStringA.contentEquals(units[1])) {
						resistanceA = inputA * Math.pow(10, -12);
					} else if (spinnerUnitStringA.contentEquals(units[2])) {
						resistanceA = inputA * Math.pow(10, -9);
					} else if (spinnerUnitStringA.contentEquals(units[3])) {
						resistanceA = inputA * Math.pow(10, -6);
					} else if (spinnerUnitStringA.contentEquals(units[4])) {
						resistanceA = inputA * Math.pow(10, -3);
					} else if (spinnerUnitStringA.contentEquals(units[5])) {
						resistanceA = inputA * Math.pow(10, 3);
					} else if (spinnerUnitStringA.contentEquals(units[6])) {
						resistanceA = inputA * Math.pow(10, 6);
					} else if (spinnerUnitStringA.contentEquals(units[7])) {
						resistanceA = inputA * Math.pow(10, 9);
					}

					// adjusting unit of Rb entry value
					if (spinnerUnitStringB.contentEquals(units[0])) {
						resistanceB = inputB;
					} else if (spinnerUnitStringB.contentEquals(units[1])) {
						resistanceB = inputB * Math.pow(10, -12);
					} else if (spinnerUnitStringB.contentEquals(units[2])) {						
						resistanceB = inputB * Math.pow(10, -9);
					} else if (spinnerUnitStringB.contentEquals(units[3])) {
						resistanceB = inputB * Math.pow(10, -6);
					} else if (spinnerUnitStringB.contentEquals(units[4])) {
						resistanceB = inputB * Math.pow(10, -3);
					} else if (spinnerUnitStringB.contentEquals(units[5])) {
						resistanceB = inputB * Math.pow(10, 3);
					} else if (spinnerUnitStringB.contentEquals(units[6])) {
						resistanceB = inputB * Math.pow(10, 6);
					} else if (spinnerUnitStringB.contentEquals(units[7])) {
						resistanceB = inputB * Math.pow(10, 9);
					}
					
					// adjusting unit of Rc entry value
					if (spinnerUnitStringC.contentEquals(units[0])) {
						resistanceC = inputC;
					} else if (spinnerUnitStringC.contentEquals(units[1])) {
						resistanceC = inputC * Math.pow(10, -12);
					} else if (spinnerUnitStringC.contentEquals(units[2])) {
						resistanceC = inputC * Math.pow(10, -9);
					} else if (spinnerUnitStringC.contentEquals(units[3])) {
						resistanceC = inputC * Math.pow(10, -6);
					} else if (spinnerUnitStringC.contentEquals(units[4])) {
						resistanceC = inputC * Math.pow(10, -3);
					} else if (spinnerUnitStringC.contentEquals(units[5])) {
						resistanceC = inputC * Math.pow(10, 3);
					} else if (spinnerUnitStringC.contentEquals(units[6])) {
						resistanceC = inputC * Math.pow(10, 6);
					} else if (spinnerUnitStringC.contentEquals(units[7])) {
						resistanceC = inputC * Math.pow(10, 9);
					}

					// calculating star resistance values
					starA = (resistanceB * resistanceC) /
							    (resistanceA + resistanceB + resistanceC);
					// Together with starA above, each star value is the product of the two delta
					// resistances other than its own letter, divided by the sum of all three. With
					// Ra=30, Rb=60 and Rc=90 ohms the sum is 180, so starA = 60*90/180 = 30, starB
					// = 30*90/180 = 15 and starC = 30*60/180 = 10.
					starB = (resistanceA * resistanceC) /
							    (resistanceA + resistanceB + resistanceC);
					// Division of Double values never throws: a zero sum, such as all three
					// entries being 0, gives NaN or an infinity, which is formatted and shown as
					// text.
					starC = (resistanceA * resistanceB) /
						          (resistanceA + resistanceB + resistanceC);

					// adjusting unit of the result values
					if (!spinnerUnitStringR.contentEquals(units[0])) {
						// The results are in ohms at this point. Ohm leaves them as they are, and
						// every other unit passes scaleByPowerOf the exponent with the opposite
						// sign of the one used to convert inputs in that unit, for example 12 for
						// pOhm against -12 on the input side.
						if (spinnerUnitStringR.contentEquals(units[1])) {
							starA = Helpers.scaleByPowerOf(10, 12, starA);
							starB = Helpers.scaleByPowerOf(10, 12, starB);
							starC = Helpers.scaleByPowerOf(10, 12, starC);
						} else if (spinnerUnitStringR.contentEquals(units[2])) {
							starA = Helpers.scaleByPowerOf(10, 9, starA);
							starB = Helpers.scaleByPowerOf(10, 9, starB);
							starC = Helpers.scaleByPowerOf(10, 9, starC);
						} else if (spinnerUnitStringR.contentEquals(units[3])) {
							starA = Helpers.scaleByPowerOf(10, 6, starA);
							starB = Helpers.scaleByPowerOf(10, 6, starB);
							starC = Helpers.scaleByPowerOf(10, 6, starC);
						} else if (spinnerUnitStringR.contentEquals(units[4])) {
							starA = Helpers.scaleByPowerOf(10, 3, starA);
							starB = Helpers.scaleByPowerOf(10, 3, starB);
							starC = Helpers.scaleByPowerOf(10, 3, starC);
						} else if (spinnerUnitStringR.contentEquals(units[5])) {
							starA = Helpers.scaleByPowerOf(10, -3, starA);
							starB = Helpers.scaleByPowerOf(10, -3, starB);
							starC = Helpers.scaleByPowerOf(10, -3, starC);
						} else if (spinnerUnitStringR.contentEquals(units[6])) {
							starA = Helpers.scaleByPowerOf(10, -6, starA);
							starB = Helpers.scaleByPowerOf(10, -6, starB);
							starC = Helpers.scaleByPowerOf(10, -6, starC);
						} else if (spinnerUnitStringR.contentEquals(units[7])) {
							starA = Helpers.scaleByPowerOf(10, -9, starA);
							starB = Helpers.scaleByPowerOf(10, -9, starB);
							starC = Helpers.scaleByPowerOf(10, -9, starC);
						}
					}

					// ready to show it on screen
					DecimalFormat formatter = new DecimalFormat("#.####");
					// The pattern #.#### keeps at most four decimals and drops trailing zeros, so
					// 3.333333 shows as 3.3333, 2.5 as 2.5 and 0.00001 as 0; a smaller result unit
					// is needed to see tiny values.
					String s1 = formatter.format(starA);
					String s2 = formatter.format(starB);
					String s3 = formatter.format(starC);

					// The unit label is read from the spinner again, so the text names the unit
					// the values were scaled to.
					s1 += " " + resultUnitSpinner.getSelectedItem().toString();
					s2 += " " + resultUnitSpinner.getSelectedItem().toString();
					s3 += " " + resultUnitSpinner.getSelectedItem().toString();

					// writing output on screen
					resultText1.setText(s1);
					resultText2.setText(s2);
					resultText3.setText(s3);
					// The keyboard is hidden only on success; after an empty-field toast or a
					// parse failure it stays up so the entry can be corrected.
					hideKeyboard();
				}
				} catch (NumberFormatException e) {
				    // Only NumberFormatException is caught. Parsing happens before any result is
				    // written, so on failure the result fields keep whatever they showed before.
				    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
				}
			}
		});
    }

}
