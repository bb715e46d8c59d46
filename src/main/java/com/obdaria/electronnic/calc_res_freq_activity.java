/*
 * Computes the resonant frequency of an inductor and a capacitor from two typed values and three
 * unit spinners. onCreate wires the views, fills each spinner from a local unit array and installs
 * the click handlers. The calculate handler parses both inputs, scales them to henry and farad by
 * matching the spinner text against those same arrays, and applies 1 / (2π√(LC)). It then scales
 * the result into the chosen frequency unit and writes it, rounded, to the result text. A
 * shared-preferences counter is advanced on each creation and read again on back press to decide
 * whether an interstitial ad is shown.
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

import com.google.android.gms.ads.InterstitialAd;

import common.app.helpers.outline.CalcHelpers;

import java.text.DecimalFormat;

public class calc_res_freq_activity extends Activity {

	/**
	 * Views are looked up once in onCreate and then read by the anonymous listeners, so they live
	 * in fields rather than locals.
	 */
	public EditText inductanceInput, capacitanceInput;
	public Button calcButton, cleanButton, backButton;
	// resultText show result for user, spinners for unit convert
	public TextView resultText;
	public Spinner inductanceSpinner, resultSpinner, capacitanceSpinner;
	public ArrayAdapter inductanceUnitAdapter, capacitanceUnitAdapter, resultUnitAdapter;
	// inductanceHenry, capacitanceFarad hold the values in standard units
	public Double resonantFrequency, inductanceHenry, capacitanceFarad, rawInductance, rawCapacitance;
	/**
	 * Created and loaded only when onCreate finds the counter at 1; on any other opening it stays
	 * null.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		// The value read here is normally what onCreate just wrote, so a reading of 2 means this
		// same instance requested the ad. It is shown only if loading has finished, and finish()
		// runs either way.
		SharedPreferences adCounterPrefs = getSharedPreferences("adcounter", MODE_PRIVATE);
		int adCounter = adCounterPrefs.getInt("adcounter", 0);
		if (adCounter == 2) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		finish();
	}

	/**
	 * Uses the window token of whichever view holds focus; with no focused view it does nothing.
	 */
	public final void hideKeyboard() {
		// Only hide when a view has focus
		View view = this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_resonancefrequency);

		// The counter cycles one step per opening: 0 becomes 1, 1 becomes 2 and loads the ad, 2
		// resets to 0. Across three openings the ad is loaded only on the second.
		SharedPreferences adCounterPrefs = getSharedPreferences("adcounter", MODE_PRIVATE);
		int adCounter = adCounterPrefs.getInt("adcounter", 0);
		SharedPreferences.Editor adCounterEditor = adCounterPrefs.edit();
		if (adCounter == 0) {
			adCounterEditor.putInt("adcounter", 1);
			adCounterEditor.commit();
		}

		// These are separate ifs on the local copy, which the writes above leave unchanged, so one
		// opening never advances the counter more than one step.
		if (adCounter == 1) {
			adCounterEditor.putInt("adcounter", 2);
			adCounterEditor.commit();
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			CalcHelpers.loadAd(interstitialAd);
		}

		if (adCounter == 2) {
			adCounterEditor.putInt("adcounter", 0);
			adCounterEditor.commit();
		}

		hideKeyboard();
		resultText = (TextView) findViewById(R.id.result_res_text);
		capacitanceInput = (EditText) findViewById(R.id.entry_capa_resfreq);
		inductanceInput = (EditText) findViewById(R.id.entry_inductance_resfreq);
		calcButton = (Button) findViewById(R.id.button_calc_resfreq);
		cleanButton = (Button) findViewById(R.id.button_clean_resfreq);
		backButton = (Button) findViewById(R.id.button_back_resfreq);
		inductanceSpinner = (Spinner) findViewById(R.id.spinner_ind_resfreq);
		capacitanceSpinner = (Spinner) findViewById(R.id.spinner_cap_resfreq);
		resultSpinner = (Spinner) findViewById(R.id.spinner_result_resfreq);
		// The unit strings double as lookup keys. The calculate handler compares the spinner
		// selection with entries by index, so reordering an array without moving its matching
		// branch changes the scale factor.
		String[] InductanceUnitList = {
			"Henry",
			"pH",
			"nH",
			"uH",
			"mH",
			"kH",
			"MH",
			"GH",
		};
		String[] CapacitanceUnitList = {
			"F",
			"pF",
			"nF",
			"uF",
			"mF",
			"cF",
			"dF",
			"daF",
			"hf",
			"kF",
			"MF",
			"GF",
			"TF"
		};
		String[] resultUnitList = {
			"Hz",
			"pHz",
			"nHz",
			"uHz",
			"mHz",
			"kHz",
			"MHz",
			"GHz",
		};
		inductanceUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, InductanceUnitList);
		capacitanceUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, CapacitanceUnitList);
		resultUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, resultUnitList);
		inductanceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		capacitanceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resultUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceSpinner.setAdapter(inductanceUnitAdapter);
		capacitanceSpinner.setAdapter(capacitanceUnitAdapter);
		resultSpinner.setAdapter(resultUnitAdapter);
		// Calls finish() directly rather than going through onBackPressed, so leaving by this
		// button never shows the interstitial.
		backButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					finish();
				}
			});
		// Clears all three texts but leaves the spinner selections as they were.
		cleanButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {
					capacitanceInput.setText("");
					inductanceInput.setText("");
					resultText.setText("");
					hideKeyboard();
				}
			});
		resultText.setOnLongClickListener(new View.OnLongClickListener() {

				public boolean onLongClick(View p1) {
					Toast.makeText(getApplicationContext(), "Result copied to clipboard!",
					Toast.LENGTH_SHORT).show(); 
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					CalcHelpers.copyText(resultText, "", clipboard);
					// Returning false leaves the long click unconsumed, so other handlers on the
					// view may still react to it.
					return false;
				}
			});
		calcButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View p1) {
					// A field holding only a decimal point is not empty but is no number: its parse
					// throws, and the catch below shows a toast in place of a crash.
					try {
					// Emptiness is checked before any parsing, so a blank field gives its own
					// message instead of reaching the catch.
					if (CalcHelpers.textEquals(inductanceInput, "") || CalcHelpers.textEquals(capacitanceInput, "")) {
						Toast.makeText(getApplicationContext(), "Please fill all inputs!",
						Toast.LENGTH_SHORT).show(); 
					} else {
						Editable inductanceText = inductanceInput.getText();
						Editable capacitanceText = capacitanceInput.getText();
						String inductanceUnit = inductanceSpinner.getSelectedItem().toString();
						String capacitanceUnit = capacitanceSpinner.getSelectedItem().toString();
						String resultUnit = resultSpinner.getSelectedItem().toString();
						// converting string to double
						inductanceHenry = CalcHelpers.toDouble(inductanceText);
						capacitanceFarad = CalcHelpers.toDouble(capacitanceText);
						rawInductance = CalcHelpers.toDouble(inductanceText);
						rawCapacitance = CalcHelpers.toDouble(capacitanceText);
						// convert inductance to standard unit (henry)
						if (inductanceUnit.contentEquals(InductanceUnitList[0])) {
							inductanceHenry = rawInductance;
						} else if (inductanceUnit.contentEquals(InductanceUnitList[1])) {
							// Example: 3.3 typed with "pH" gives 3.3 × 10^-12 H.
							inductanceHenry = rawInductance * Math.pow(10, -12);
						} else if (inductanceUnit.contentEquals(InductanceUnitList[2])) {
							inductanceHenry = rawInductance * Math.pow(10, -9);
						} else if (inductanceUnit.contentEquals(InductanceUnitList[3])) {
							inductanceHenry = rawInductance * Math.pow(10, -6);
						} else if (inductanceUnit.contentEquals(InductanceUnitList[4])) {
							inductanceHenry = rawInductance * Math.pow(10, -3);
						} else if (inductanceUnit.contentEquals(InductanceUnitList[5])) {
							inductanceHenry = rawInductance * Math.pow(10, 3);
						} else if (inductanceUnit.contentEquals(InductanceUnitList[6])) {
							inductanceHenry = rawInductance * Math.pow(10, 6);
						} else if (inductanceUnit.contentEquals(InductanceUnitList[7])) {
							inductanceHenry = rawInductance * Math.pow(10, 9);
						}
						// convert capacitance to standard unit (farad)
						if (capacitanceUnit.contentEquals(CapacitanceUnitList[0])) {
							capacitanceFarad = rawCapacitance;
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[1])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, -12);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[2])) {
							// This branch goes through CalcHelpers.multiplyByPower where its
							// neighbours call Math.pow directly.
							capacitanceFarad = CalcHelpers.multiplyByPower(10, -9, rawCapacitance);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[3])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, -6);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[4])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, -3);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[5])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, -2);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[6])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, -1);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[7])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, 1);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[8])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, 2);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[9])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, 3);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[10])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, 6);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[11])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, 9);
						} else if (capacitanceUnit.contentEquals(CapacitanceUnitList[12])) {
							capacitanceFarad = rawCapacitance * Math.pow(10, 12);
						}
						// calc with standart units and convert to standart unit then user's wanting unit
						// resonanceFrequency = 1 / (2 * pi * √(inductance * capacitance))
						// T = 1 / freq
						Double T = 2 * Math.PI * Math.sqrt(inductanceHenry * capacitanceFarad); 
						// Double arithmetic throws nothing here. A zero input makes T zero and the
						// frequency Infinity, while exactly one negative input makes the root, and
						// so the result, NaN.
						resonantFrequency = 1 / T; 
						// Units below Hz pass positive exponents and units above pass negative
						// ones, the reverse of the input tables, because here the value leaves
						// hertz instead of entering it.
						if (resultUnit.contentEquals(resultUnitList[0])) {
							// already in Hz
						} else if (resultUnit.contentEquals(resultUnitList[1])) {
							resonantFrequency = CalcHelpers.multiplyByPower(10, 12, resonantFrequency);
						} else if (resultUnit.contentEquals(resultUnitList[2])) {
							resonantFrequency = CalcHelpers.multiplyByPower(10, 9, resonantFrequency);
						} else if (resultUnit.contentEquals(resultUnitList[3])) {
							resonantFrequency = CalcHelpers.multiplyByPower(10, 6, resonantFrequency);
						} else if (resultUnit.contentEquals(resultUnitList[4])) {
							resonantFrequency = CalcHelpers.multiplyByPower(10, 3, resonantFrequency);
						} else if (resultUnit.contentEquals(resultUnitList[5])) {
							resonantFrequency = CalcHelpers.multiplyByPower(10, -3, resonantFrequency);
						} else if (resultUnit.contentEquals(resultUnitList[6])) {
							resonantFrequency = CalcHelpers.multiplyByPower(10, -6, resonantFrequency);
						} else if (resultUnit.contentEquals(resultUnitList[7])) {
							resonantFrequency = CalcHelpers.multiplyByPower(10, -9, resonantFrequency);
						}
						// The pattern keeps at most four decimals without trailing zeros or
						// grouping. So 159154.943091… prints as "159154.9431", and any magnitude
						// under 0.00005 prints as "0".
						String roundedResult = new DecimalFormat("#.####").format(resonantFrequency);
						// Joined with a space, e.g. "159154.9431 Hz", which is also the text the
						// long-press copy picks up.
						String result = CalcHelpers.concat(roundedResult, " ", resultUnit); 
						resultText.setText(result);
						hideKeyboard();
					}
					} catch (NumberFormatException e) {
						// Reached when either field holds text that does not parse, such as a lone
						// decimal point. The previous result stays on screen.
						Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
					}
				}
			});
	}
}
