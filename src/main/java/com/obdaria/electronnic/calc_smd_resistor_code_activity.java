/*
 * Turns a surface-mount resistor code, picked digit by digit on spinners, into a resistance. The
 * mode spinner chooses the 3- or 4-digit form, stores "0" or "1" in mode, hides or shows the
 * fourth spinner and redraws the code; the digit spinners redraw it once mode is set. The calc
 * button combines the digits and multiplier into ohms, scales the value to the chosen unit and
 * shows it; a long press on the result copies it. onCreate steps a shared "adcounter" preference,
 * which the back path reads to decide whether to show the interstitial.
 */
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import common.util.shared.helper.CalcHelper;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * SMD resistor code: a 3-digit code (two digits and a multiplier, 472 = 4.7 kOhm) or a 4-digit
 * code (three digits and a multiplier, 1002 = 10 kOhm) to the resistance in the chosen unit.
 */
public class calc_smd_resistor_code_activity extends Activity {

	public Spinner modeSpinner;
	public Spinner digit1Spinner, digit2Spinner, digit3Spinner, multiplierSpinner;
	public Spinner unitSpinner;
	/**
	 * digit1Adapter starts at 1 so a code never has a leading zero; digitAdapter (0 to 9) is
	 * shared by the second, third and fourth spinners.
	 */
	public ArrayAdapter digit1Adapter, digitAdapter, modeAdapter, unitAdapter;
	public TextView resultText, codeText;
	public Button backButton;
	public Button calcButton;
	/**
	 * Assigned only when onCreate reads the counter as 1; finishWithAd uses it only when the
	 * counter reads 2, the value written on that same visit.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Set only by the mode spinner's listener and null until its first selection, so the digit
	 * listener checks it before redrawing the code.
	 */
	public String mode;

	//Layouts
	public View multiplierLayout;

	/**
	 * Shows the interstitial only when the counter reads 2, the visit on which onCreate loaded it.
	 */
	public void finishWithAd() {
		SharedPreferences ctrPreferences = getSharedPreferences("adcounter", Context.MODE_PRIVATE);
		int adCounter = ctrPreferences.getInt("adcounter", 0);

		if (adCounter == 2) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		// The screen closes whether or not an ad was shown.
		finish();
	}

	@Override
	public void onBackPressed() {
		// The back key and the back button share one exit path, so both follow the same ad rule.
		finishWithAd();
	}

	/**
	 * The code as printed on the resistor: three characters in mode "0", four otherwise.
	 */
	public void showCode() {
		String code = CalcHelper.concat(digit1Spinner.getSelectedItem().toString(),
				digit2Spinner.getSelectedItem().toString(), digit3Spinner.getSelectedItem().toString());
		codeText.setText(mode.contentEquals("0") ? code : code + multiplierSpinner.getSelectedItem().toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calc_smd_resistor);

		final String[] digit1Values = {
				"1","2","3","4","5",
				"6","7","8","9"
		};
		final String[] digitValues = {
				"0","1","2","3","4",
				"5","6","7","8","9"
		};
		final String[] modeValues = {
				"3","4"
		};
		// The result scaling depends on this order: each step down the list is a further factor of
		// 1000, and position p lowers the exponent by 3p.
		final String[] unitValues = {
				"Ohm","kOhm","MOhm","GOhm"
		};

		// adcounter cycles 0 -> 1 -> 2 -> 0, one step each time this screen is created; the ad is
		// loaded on the step to 2.
		SharedPreferences ctrPreferences = getSharedPreferences("adcounter", Context.MODE_PRIVATE);
		int adCounter = ctrPreferences.getInt("adcounter", 0);

		SharedPreferences.Editor editor = ctrPreferences.edit();

		// All three checks test the value read above, not the one just written, so exactly one
		// branch runs per create; a stored value outside 0 to 2 matches none, and the counter then
		// never moves.
		if (adCounter == 0) {
			editor.putInt("adcounter", 1);
			editor.commit();
		}
		if (adCounter == 1) {
			editor.putInt("adcounter", 2);
			editor.commit();

			interstitialAd = new InterstitialAd(calc_smd_resistor_code_activity.this);
			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			CalcHelper.requestAd(interstitialAd);
		}
		if (adCounter == 2) {
			editor.putInt("adcounter", 0);
			editor.commit();
		}

		modeSpinner = (Spinner) findViewById(R.id.spinner_smd_resistor_0);
		digit1Spinner = (Spinner) findViewById(R.id.spinner_smd_resistor_1);
		digit2Spinner = (Spinner) findViewById(R.id.spinner_smd_resistor_2);
		digit3Spinner = (Spinner) findViewById(R.id.spinner_smd_resistor_3);
		multiplierSpinner = (Spinner) findViewById(R.id.spinner_smd_resistor_4);
		unitSpinner = (Spinner) findViewById(R.id.spinner_result_smd_resistor);
		digit1Adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, digit1Values);
		digitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, digitValues);
		modeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modeValues);
		unitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitValues);
		digit1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		digitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		digit1Spinner.setAdapter(digit1Adapter);
		digit2Spinner.setAdapter(digitAdapter);
		digit3Spinner.setAdapter(digitAdapter);
		// The multiplier spinner uses the 0 to 9 list, so the 4-digit form covers multipliers from
		// 10^0 to 10^9.
		multiplierSpinner.setAdapter(digitAdapter);
		modeSpinner.setAdapter(modeAdapter);
		unitSpinner.setAdapter(unitAdapter);

		resultText = (TextView) findViewById(R.id.result_smd_resistor_text);
		codeText = (TextView) findViewById(R.id.smd_resistor_code_text);
		backButton = (Button) findViewById(R.id.button_back_smd_resistor);
		calcButton = (Button) findViewById(R.id.button_calc_smd_resistor);
		multiplierLayout = findViewById(R.id.layout4_smd_resistor);

		// Position 0 is the 3-digit code, position 1 the 4-digit code with its fourth spinner.
		modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// mode must be set before showCode, which reads it to choose three or four
				// characters.
				mode = (position == 0) ? "0" : "1";
				multiplierLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
				showCode();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Each digit spinner rebuilds the shown code from all of them.
		AdapterView.OnItemSelectedListener digitListener = new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// A digit spinner can report its first selection before the mode spinner does;
				// until mode is set the code length is unknown, so drawing is left to the mode
				// listener.
				if (mode != null) {
					showCode();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		};
		digit1Spinner.setOnItemSelectedListener(digitListener);
		digit2Spinner.setOnItemSelectedListener(digitListener);
		digit3Spinner.setOnItemSelectedListener(digitListener);
		multiplierSpinner.setOnItemSelectedListener(digitListener);

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishWithAd();
			}
		});

		calcButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The pattern keeps at most four decimals and drops trailing zeros, so 4.7 shows
				// as "4.7"; a value below 0.00005, such as 472 in GOhm (0.0000047), shows as "0".
				DecimalFormat form = new DecimalFormat("#.####");

				// The significant digits, then ten to the last digit, in ohms. Example: 4, 7, 2
				// gives 47 * 10^2 = 4700 Ohm; 1, 0, 0, 2 gives 100 * 10^2 = 10000 Ohm.
				Double digits = CalcHelper.selectedItemAsDouble(digit1Spinner) * 10
						+ CalcHelper.selectedItemAsDouble(digit2Spinner);
				Double multiplier = CalcHelper.selectedItemAsDouble(digit3Spinner);
				// In the 4-digit form the third spinner becomes the last significant digit and the
				// fourth becomes the multiplier.
				if (!mode.contentEquals("0")) {
					digits = digits * 10 + multiplier;
					multiplier = CalcHelper.selectedItemAsDouble(multiplierSpinner);
				}
				// Each larger unit divides by a further factor of a thousand.
				Double resultValue = digits * Math.pow(10, multiplier - 3 * unitSpinner.getSelectedItemPosition());

				// Example: 472 with kOhm (position 1) gives 47 * 10^(2 - 3) = 4.7, shown as "4.7
				// kOhm".
				StringBuilder resultValueBuilder = new StringBuilder().append(form.format(resultValue)).append(" ");
				resultText.setText(CalcHelper.appendSelectedItem(unitSpinner, resultValueBuilder));
			}
		});

		resultText.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				CalcHelper.copyText(resultText, "", clipboard);
				// Returning false leaves the long press unconsumed, so other long-press handling
				// on the view can still run.
				return false;
			}
		});
	}
}
