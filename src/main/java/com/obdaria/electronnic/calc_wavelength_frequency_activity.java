/*
 * Android screen that converts between the wavelength and frequency of a wave, using frequency =
 * velocity / wavelength and wavelength = velocity / frequency. onCreate binds the views, fills
 * five spinners from local string arrays and wires the listeners. The mode spinner swaps which
 * unit list feeds the input and result spinners, and the velocity preset spinner writes a fixed
 * speed into the velocity field. The calculate button reads both fields, scales the input to
 * metres or hertz by its selected unit, divides, then scales the quotient to the chosen output
 * unit and shows it formatted. A counter in shared preferences, advanced in onCreate and read
 * again in onBackPressed, decides on which visits an interstitial ad is built and shown.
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.support.Helpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * The views and adapters are set once in onCreate, while the Double fields are scratch values
 * rewritten on every calculate click, so no number carries over from one click to the next.
 */
public class calc_wavelength_frequency_activity extends Activity {

	public Button calcButton, backButton, clearButton;

	public Spinner modeSpinner, velocityPresetSpinner, velocityUnitSpinner,
			wavelengthUnitSpinner, resultUnitSpinner;

	public EditText velocityInput, wavelengthInput;

	public TextView resultText, resultLabel;

	/**
	 * sourceValue keeps the number as typed, before unit scaling, and baseResult keeps the
	 * quotient in metres or hertz before it is scaled to the output unit.
	 */
	public Double sourceValue, baseResult;

	public ArrayAdapter velocityPresetAdapter, wavelengthUnitAdapter, frequencyUnitAdapter,
			quantityAdapter, velocityUnitAdapter;

	/**
	 * inputBaseValue is the typed value after scaling to metres or hertz, velocityValue is the
	 * speed in metres per second, and resultValue is the final number in the selected output unit.
	 */
	public Double inputBaseValue, resultValue,velocityValue;

	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {

		// The counter read here has already been advanced by onCreate, so a value of 2 means
		// onCreate found 1 on this visit, which is the visit where the ad was built.
		SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
		int count = prefs.getInt("adcounter", 0);

		// Show the interstitial loaded in onCreate once it is ready
		if (count == 2) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		// finish runs whether or not an ad is shown, and super.onBackPressed is not called, so
		// this call alone closes the screen.
		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calc_wavelength_frequency);

		// The shared counter cycles 0 -> 1 -> 2 -> 0; an interstitial is loaded on every third visit
		SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
		int count = prefs.getInt("adcounter", 0);
		SharedPreferences.Editor editor = prefs.edit();

		// Each branch saves with commit, which writes synchronously, so the new count is stored
		// before onBackPressed reads it later.
		if (count == 0) {
			editor.putInt("adcounter", 1);
			editor.commit();

		}

		if (count == 1) {

			editor.putInt("adcounter", 2);
			editor.commit();

			// The ad is built and its load started only on the visit that moves the counter from 1
			// to 2.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			Helpers.loadAd(interstitialAd);
		}

		if (count == 2) {
			editor.putInt("adcounter", 0);
			editor.commit();
		}

		// Each unit array has its base unit at index 0, followed by prefixed units; the
		// calculation matches spinner text against these entries by index, with the power of ten
		// written out per index, so reordering an array would pair units with the wrong factors.
		final String[] frequencyUnitArray = new String[] { "Hz", "pHz",
				"nHz", "uHz", "mHz", "kHz", "MHz", "GHz" };

		final String[] velocityPresetArray = new String[] { "Light", "Light in Water",
				"Sound in Air", "Other" };

		// This is the only velocity unit offered, so the velocity field is always read as metres
		// per second.
		final String[] velocityUnitArray = new String[] { "m/s" };

		final String[] wavelengthUnitArray = new String[] { "m", "pm", "nm",
				"um", "mm", "km", "Mm", "Gm" };
		final String[] quantityArray = new String[] { "Frequency",
				"Wavelength" };



		modeSpinner = (Spinner) findViewById(R.id.spinner_wavelength_0);
		wavelengthUnitSpinner = (Spinner) findViewById(R.id.spinner_wavelength_wavelength);
		velocityPresetSpinner = (Spinner) findViewById(R.id.spinner_wavelength_velocity_secenekler);
		velocityUnitSpinner = (Spinner) findViewById(R.id.spinner_wavelength_velocity);
		resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_wavelength);

		backButton = (Button) findViewById(R.id.button_back_wavelength);
		clearButton = (Button) findViewById(R.id.button_clean_wavelength);
		calcButton = (Button) findViewById(R.id.button_calc_wavelength);

		wavelengthInput = (EditText) findViewById(R.id.edittext_wavelength_wavelength);
		velocityInput = (EditText) findViewById(R.id.edittext_wavelength_velocity);

		resultText = (TextView) findViewById(R.id.result_wavelength_text);
		resultLabel = (TextView) findViewById(R.id.wavelength_result_yazi);

		velocityPresetAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, velocityPresetArray);

		velocityUnitAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, velocityUnitArray);

		frequencyUnitAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, frequencyUnitArray);
		wavelengthUnitAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, wavelengthUnitArray);

		quantityAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, quantityArray);

		velocityPresetAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		velocityUnitAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		frequencyUnitAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		wavelengthUnitAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		quantityAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// These starting adapters match mode position 0, where the input is a wavelength and the
		// result a frequency.
		resultUnitSpinner.setAdapter(frequencyUnitAdapter);
		velocityUnitSpinner.setAdapter(velocityUnitAdapter);
		wavelengthUnitSpinner.setAdapter(wavelengthUnitAdapter);
		// Position 0 ("Frequency") computes frequency from a wavelength, and position 1 computes
		// wavelength from a frequency.
		modeSpinner.setAdapter(quantityAdapter);
		velocityPresetSpinner.setAdapter(velocityPresetAdapter);


		// The toast appears before the copy is made; what is copied is left to Helpers.copyText.
		resultText.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {

				Toast.makeText(getApplicationContext(),
						"Result copied to clipboard!", Toast.LENGTH_SHORT)
						.show();

				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

				Helpers.copyText(resultText, "", clipboard);

				// Returning false leaves the long click unconsumed, so other long-click handling
				// on the view can still run.
				return false;
			}
		});


		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				wavelengthInput.setText("");
				// Selecting position 0 refills the velocity with the light speed through the
				// preset listener below; if position 0 is already selected, that listener does not
				// run and the velocity field keeps its current text.
				velocityPresetSpinner.setSelection(0);
				resultText.setText("");

			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

		modeSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> adapter,
												View v, int position, long id) {

						// After the unit spinners are given the other list, the input and result
						// are cleared, so a number typed in one quantity's units is not read in
						// the other's.
						if (position == 0) {
							wavelengthInput.setHint("Wavelength");
							wavelengthUnitSpinner
									.setAdapter(wavelengthUnitAdapter);
							resultLabel.setText("Frequency");
							resultUnitSpinner
									.setAdapter(frequencyUnitAdapter);
							
							wavelengthInput.setText("");
							resultText.setText("");

						}

						if (position == 1) {
							wavelengthInput.setHint("Frequency");
							wavelengthUnitSpinner
									.setAdapter(frequencyUnitAdapter);
							resultLabel.setText("Wavelength");
							resultUnitSpinner
									.setAdapter(wavelengthUnitAdapter);
							
							wavelengthInput.setText("");
							resultText.setText("");

						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		velocityPresetSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> adapter,
												View v, int position, long id) {

						// Position 0 is the speed of light in vacuum, and positions 1 and 2 are
						// rounded speeds for water and air, all in m/s. The listener also fires
						// for the initial selection, so the field usually starts with the light
						// value.
						if (position == 0) {

							velocityInput.setText("299792458");

						}

						if (position == 1) {

							velocityInput.setText("225000000");

						}

						if (position == 2) {

							velocityInput.setText("343");

						}
						
						if (position == 3) {

							// "Other" empties the field so the user can type their own speed;
							// calculating before doing so hits the empty-input toast.
							velocityInput.setText("");

						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		calcButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A field holding only a decimal point is not empty but is no number: its parse
				// throws, and the catch below shows a toast in place of a crash.
				try {

				// The pattern gives at most four decimals and drops trailing zeros, so 0.779545
				// shows as 0.7795, and values far below a ten-thousandth show as 0.
				DecimalFormat df = new DecimalFormat("#.####");


				// Both fields must be non-empty; the velocity unit needs no check because it has a
				// single entry.
				if (Helpers.textEquals(wavelengthInput,"")
					|| Helpers.textEquals(velocityInput,"") ) {

					Toast.makeText(getApplicationContext(),
							"Please fill every input!", Toast.LENGTH_SHORT)
							.show();

				} else {

					// The branch is chosen by the mode spinner's text, which must match the
					// quantityArray entries exactly.
					if (Helpers.selectedItemEquals(modeSpinner,"Frequency")) {
						
						inputBaseValue = Helpers.readDouble(wavelengthInput);
						velocityValue = Helpers.readDouble(velocityInput);

						sourceValue = inputBaseValue;

						// If no string matches, inputBaseValue keeps the raw input value, which is
						// then treated as metres.
						if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[0])) {
							inputBaseValue = sourceValue;
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[1])) {
							inputBaseValue = sourceValue
									* Math.pow(10, -12);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[2])) {
							inputBaseValue = sourceValue
									* Math.pow(10, -9);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[3])) {
							inputBaseValue = sourceValue
									* Math.pow(10, -6);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[4])) {
							inputBaseValue = sourceValue
									* Math.pow(10, -3);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[5])) {
							inputBaseValue = sourceValue * Math.pow(10, 3);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[6])) {
							inputBaseValue = sourceValue * Math.pow(10, 6);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(wavelengthUnitArray[7])) {
							inputBaseValue = sourceValue * Math.pow(10, 9);
						}


						// Frequency is speed divided by wavelength in metres, e.g. 343 m/s over
						// 0.5 m gives 686 Hz. A zero wavelength yields Infinity instead of
						// throwing, and that is formatted like any other double.
						resultValue = velocityValue / inputBaseValue;

						baseResult = resultValue;

						// baseResult is in hertz; "Hz" keeps it unchanged, and the other entries
						// rescale it to the selected unit.
						if (resultUnitSpinner.getSelectedItem().toString()
								.contentEquals(frequencyUnitArray[0])) {

							resultValue = baseResult;

						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(frequencyUnitArray[1])) {
							resultValue = Helpers.scaleByPower(10
									, 12 , baseResult);
							
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(frequencyUnitArray[2])) {
							resultValue = Helpers.scaleByPower(10
									, 9 , baseResult);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(frequencyUnitArray[3])) {
							resultValue = Helpers.scaleByPower(10
									, 6 , baseResult);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(frequencyUnitArray[4])) {
							resultValue = Helpers.scaleByPower(10
									, 3 , baseResult);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(frequencyUnitArray[5])) {
							// From hertz to kilohertz, the value is multiplied by 10^-3, e.g. 686
							// Hz becomes 0.686 kHz.
							resultValue = baseResult
									* Math.pow(10, -3);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(frequencyUnitArray[6])) {
							resultValue = baseResult
									* Math.pow(10, -6);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(frequencyUnitArray[7])) {
							resultValue = Helpers.scaleByPower(10
									, -9 , baseResult);
						}


						// The shown text is the formatted number, a space, then the chosen result
						// unit.
						StringBuilder builder = Helpers.newBuilder(df.format(resultValue), " ");
						String text = Helpers.appendSelectedItem(resultUnitSpinner, builder);
						resultText.setText(text);

					}

					// This is a separate if, not an else, and the "Wavelength" mode text selects
					// it.
					if (Helpers.selectedItemEquals(modeSpinner,"Wavelength")) {
						
						inputBaseValue = Helpers.readDouble(wavelengthInput);
						velocityValue = Helpers.readDouble(velocityInput);

						sourceValue = inputBaseValue;

						// In this mode the input is a frequency; its unit spinner holds the
						// frequency list, so the matches use frequencyUnitArray.
						if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[0])) {
							inputBaseValue = sourceValue;
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[1])) {
							inputBaseValue = sourceValue
									* Math.pow(10, -12);
							
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[2])) {
							inputBaseValue = Helpers.scaleByPower(10
									, -9 , sourceValue);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[3])) {
							inputBaseValue = sourceValue
									* Math.pow(10, -6);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[4])) {
							inputBaseValue = sourceValue
									* Math.pow(10, -3);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[5])) {
							inputBaseValue = Helpers.scaleByPower(10
									, 3 , sourceValue);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[6])) {
							inputBaseValue = Helpers.scaleByPower(10
									, 6 , sourceValue);
						} else if (wavelengthUnitSpinner.getSelectedItem()
								.toString().contentEquals(frequencyUnitArray[7])) {
							inputBaseValue = Helpers.scaleByPower(10
									, 9 , sourceValue);
						}


						// Wavelength is speed divided by frequency in hertz, e.g. 343 m/s over 440
						// Hz gives about 0.7795 m.
						resultValue = velocityValue / inputBaseValue;

						baseResult = resultValue;

						// baseResult is in metres; "m" keeps it unchanged, and the other entries
						// rescale it to the selected length unit.
						if (resultUnitSpinner.getSelectedItem().toString().contentEquals(wavelengthUnitArray[0])) {

							resultValue = baseResult;

						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(wavelengthUnitArray[1])) {
							resultValue = baseResult * Math.pow(10, 12);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(wavelengthUnitArray[2])) {
							resultValue = baseResult * Math.pow(10, 9);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(wavelengthUnitArray[3])) {
							resultValue = baseResult * Math.pow(10, 6);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(wavelengthUnitArray[4])) {
							// From metres to millimetres, the value is multiplied by 10^3, e.g.
							// 0.779545 m becomes about 779.5455 mm.
							resultValue = baseResult * Math.pow(10, 3);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(wavelengthUnitArray[5])) {
							resultValue = Helpers.scaleByPower(10
									, -3 , baseResult);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(wavelengthUnitArray[6])) {
							resultValue = baseResult * Math.pow(10, -6);
						} else if (resultUnitSpinner.getSelectedItem()
								.toString()
								.contentEquals(wavelengthUnitArray[7])) {
							resultValue = baseResult * Math.pow(10, -9);
						}


						StringBuilder builder = Helpers.newBuilder(df.format(resultValue), " ");
						String text = Helpers.appendSelectedItem(resultUnitSpinner, builder);
						resultText.setText(text);
						
						// The keyboard is hidden only after a wavelength result is shown, and only
						// when a view holds focus, since the token comes from that view.
						View view = getCurrentFocus();
						if (view != null) {
							((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
									.hideSoftInputFromWindow(view.getWindowToken(), 0);
						}

					}

				}

				} catch (NumberFormatException e) {
				    // Text that cannot be parsed as a number ends the click here, before any
				    // result is written, so the previous result stays on screen.
				    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
