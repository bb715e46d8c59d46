/*
 * Decodes the printed value code of a ceramic capacitor into a capacitance in a chosen unit.
 * onCreate fills six spinners from fixed string arrays and wires their listeners. It also advances
 * a three-step counter in shared preferences, which decides when an interstitial ad is requested
 * and then shown by finishWithAd. The mode spinner sets the shared mode field and hides or shows
 * the fourth-digit row, and every digit listener rebuilds the code text from the current
 * selections. The calculate button branches on mode, computes the value in picofarads, scales it
 * to the selected unit and writes the result, which a long press copies.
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

public class calc_ceramic_cap_code_activity extends Activity {

	public Spinner modeSpinner;
	public Spinner digit1Spinner, digit2Spinner, digit3Spinner, multiplierSpinner;
	public Spinner unitSpinner;
	public ArrayAdapter digit1Adapter, digitAdapter, modeAdapter, unitAdapter;
	public TextView resultText,codeText;
	public Button backButton;
	public Button calcButton;
	public InterstitialAd interstitialAd;
	/**
	 * Holds "0" for three-digit codes or "1" for four-digit codes and is written only by the mode
	 * spinner listener; the digit listeners and the calculate button call contentEquals on it, so
	 * it has to hold a value by the time they run.
	 */
	public String mode;
	
	//Layouts
	public View multiplierLayout;
	
	
	

	public void finishWithAd(){
		
		//Reklam isleri
		SharedPreferences ctrPreferences = getSharedPreferences("adcounter", Context.MODE_PRIVATE);
		// Reads the counter that this screen's onCreate already advanced; a stored 2 means this
		// opening moved it from 1 to 2, the one path in onCreate that creates interstitialAd and
		// requests an ad.
		int reklamCounter = ctrPreferences.getInt("adcounter", 0);

		if (reklamCounter == 2) {
			// Shows the ad only when isLoaded() reports it ready; if it is not ready the screen simply
			// closes with no ad.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		// Runs whether or not an ad was shown, so every call closes the screen.
		finish();

	}


	/**
	 * Sends the system back key through the same ad check as the on-screen back button instead of
	 * closing directly.
	 */
	@Override
	public void onBackPressed() {
		finishWithAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calc_ceramic_capacitor);

		// Leaves out 0 so a code never starts with zero; the smallest three-digit code is then
		// 100.
		final String[] digit1Values = {
				"1","2","3","4","5",
				"6","7","8","9"
		};
		final String[] digitValues = {
				"0","1","2","3","4",
				"5","6","7","8","9"
		};
		// Code lengths; position 0 maps to mode "0" and position 1 to mode "1" in the mode
		// listener.
		final String[] modeValues = {
				"3","4"
		};
		// Order matters: the calculate branches compare against these indexes, and each step after
		// pF scales by another 10^-3.
		final String[] unitValues = {
				"pF","nF","uF","mF","F"
		};

		
		
		//Settings to count the advertisements which has already been shown
		SharedPreferences ctrPreferences = getSharedPreferences("adcounter", Context.MODE_PRIVATE);
		// Each opening moves the counter one step, 0 to 1 to 2 and back to 0, so within this file
		// an ad can appear on at most one opening in three.
		int reklamCounter = ctrPreferences.getInt("adcounter", 0);

		SharedPreferences.Editor editor = ctrPreferences.edit();

		if (reklamCounter == 0) {
			editor.putInt("adcounter", 1);
			editor.commit();
		}
		if (reklamCounter == 1) {
			editor.putInt("adcounter", 2);
			editor.commit();

			// Created only on the step that stores 2, which is the value finishWithAd checks
			// before it touches interstitialAd.
			interstitialAd = new InterstitialAd(calc_ceramic_cap_code_activity.this);
			interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			CalcHelper.requestAd(interstitialAd);

		}
		// On this step interstitialAd is not created, and finishWithAd will read the stored 0 and
		// skip the ad.
		if (reklamCounter == 2) {
			editor.putInt("adcounter", 0);
			editor.commit();

		}	
		
		
		//Spinner find texts
		modeSpinner = (Spinner) findViewById(R.id.spinner_ceramic_capacitor_0);
		digit1Spinner = (Spinner) findViewById(R.id.spinner_ceramic_capacitor_1);
		digit2Spinner = (Spinner) findViewById(R.id.spinner_ceramic_capacitor_2);
		digit3Spinner = (Spinner) findViewById(R.id.spinner_ceramic_capacitor_3);
		multiplierSpinner = (Spinner) findViewById(R.id.spinner_ceramic_capacitor_4);
		unitSpinner = (Spinner) findViewById(R.id.spinner_result_ceramic_capacitor);
		digit1Adapter = new ArrayAdapter(calc_ceramic_cap_code_activity.this,
				android.R.layout.simple_spinner_item, digit1Values);
		digitAdapter = new ArrayAdapter(calc_ceramic_cap_code_activity.this,
				android.R.layout.simple_spinner_item, digitValues);
		modeAdapter = new ArrayAdapter(calc_ceramic_cap_code_activity.this,
				android.R.layout.simple_spinner_item, modeValues);
		unitAdapter = new ArrayAdapter(calc_ceramic_cap_code_activity.this,
				android.R.layout.simple_spinner_item, unitValues);
		resultText = (TextView) findViewById(R.id.result_ceramic_capacitor_text);
		digit1Adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		digitAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		digit1Spinner.setAdapter(digit1Adapter);
		digit2Spinner.setAdapter(digitAdapter);
		// One adapter backs three spinners; they share the item list, but each keeps its own
		// selection.
		digit3Spinner.setAdapter(digitAdapter);
		multiplierSpinner.setAdapter(digitAdapter);
		modeSpinner.setAdapter(modeAdapter);
		unitSpinner.setAdapter(unitAdapter);


		//Find button
		backButton = (Button) findViewById(R.id.button_back_ceramic_capacitor);
		calcButton = (Button) findViewById(R.id.button_calc_ceramic_capacitor);
		
		// Row holding the fourth-digit spinner; it is hidden in three-digit mode.
		multiplierLayout = findViewById(R.id.layout4_ceramic_capacitor);
		
		//Other layout texts
		codeText = (TextView) findViewById(R.id.ceramic_capacitor_asilyazibudur);
		
		
		//Set spinner listeners 
		
		modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The positions follow modeValues: 0 is "3" and 1 is "4". Both positions rebuild
				// the code text here, so it always has the length of the chosen mode.
				if(position == 0){
					mode = "0";
					multiplierLayout.setVisibility(View.GONE);
					
					// Mode was just set to "0", so only the concat branch of this conditional runs
					// here.
					String codeYaziString = (mode.contentEquals("0"))?CalcHelper.concat(digit1Spinner.getSelectedItem().toString(),
							digit2Spinner.getSelectedItem().toString(),
							digit3Spinner.getSelectedItem().toString()):digit1Spinner.getSelectedItem().toString() + digit2Spinner.getSelectedItem().toString() + 
							digit3Spinner.getSelectedItem().toString() + multiplierSpinner.getSelectedItem().toString();
					codeText.setText(codeYaziString);
				}else if (position == 1){
					mode = "1";
					multiplierLayout.setVisibility(View.VISIBLE);
					// In four-digit mode the code text is the four selections joined in order, for
					// example 4, 7, 0 and 2 give 4702.
					codeText.setText(digit1Spinner.getSelectedItem().toString() + digit2Spinner.getSelectedItem().toString() +
							digit3Spinner.getSelectedItem().toString() + multiplierSpinner.getSelectedItem().toString());
				}
				
			
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishWithAd();
			}
		});

		calcButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Twelve decimals keep every significant digit of every code in every unit; the
				// smallest, 100 (10 pF), shows in F as 0.00000000001.
				DecimalFormat form = new DecimalFormat("#.############");
				Double resultValue;

				// Three-digit mode: the first two digits are significant and the third is the
				// power of ten, in picofarads; for 472, 4*10+7 = 47 and 47*10^2 = 4700 pF.
				if (mode.contentEquals("0")) {

					Double cd1 = CalcHelper.selectedItemAsDouble(digit1Spinner);
					cd1 = cd1 * 10;
					Double cd2 = CalcHelper.selectedItemAsDouble(digit2Spinner);
					cd1 = cd1 + cd2;
					Double cd3 = CalcHelper.selectedItemAsDouble(digit3Spinner);
					cd3 = Math.pow(10, cd3);
					resultValue = cd1 * cd3;
					// pF is the base unit and needs no scaling; each later unit divides by another
					// 1000, so 4700 pF becomes 4.7 nF, 0.0047 uF, 0.0000047 mF or 0.0000000047 F.
					if (!unitSpinner.getSelectedItem().toString()
							.contentEquals(unitValues[0])) {
						if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[1])) {
							cd1 = Math.pow(10, -3);
							resultValue = resultValue * cd1;
						} else if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[2])) {
							cd1 = Math.pow(10, -6);
							resultValue = resultValue * cd1;
						} else if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[3])) {
							cd1 = Math.pow(10, -9);
							resultValue = resultValue * cd1;
						} 
						else if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[4])) {
							cd1 = Math.pow(10, -12);
							resultValue = resultValue * cd1;
						}
					}
				} else {

					// Four-digit mode: three significant digits, then a power of ten; 4702 gives
					// 4*100+7*10+0 = 470 and 470*10^2 = 47000 pF, which the nF step turns into 47.
					Double cd1 = CalcHelper.selectedItemAsDouble(digit1Spinner);
					cd1 = cd1 * 100;
					Double cd2 =  CalcHelper.selectedItemAsDouble(digit2Spinner);
					cd2 = cd2 * 10;
					cd1 = cd1 + cd2;
					Double cd3 = CalcHelper.selectedItemAsDouble(digit3Spinner);
					cd1 = cd1 + cd3;
					Double cd4 =  CalcHelper.selectedItemAsDouble(multiplierSpinner);
					cd4 = Math.pow(10, cd4);
					resultValue = cd1 * cd4;
					// Same unit scaling as the three-digit branch; cd1 is reused as the factor
					// because its digit value is no longer needed.
					if (!unitSpinner.getSelectedItem().toString()
							.contentEquals(unitValues[0])) {
						if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[1])) {
							cd1 = Math.pow(10, -3);
							resultValue = resultValue * cd1;
						} else if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[2])) {
							cd1 = Math.pow(10, -6);
							resultValue = resultValue * cd1;
						} else if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[3])) {
							cd1 = Math.pow(10, -9);
							resultValue = resultValue * cd1;
						} 
						else if (unitSpinner.getSelectedItem().toString()
								.contentEquals(unitValues[4])) {
							cd1 = Math.pow(10, -12);
							resultValue = resultValue * cd1;
						}
					}
				}
				
				// The pattern has no grouping and drops trailing zeros, so 47000.0 prints as
				// 47000; the space separates the number from what CalcHelper.appendSelectedItem
				// adds from the unit spinner.
				StringBuilder resultValueBuilder = new StringBuilder().append(form.format(resultValue)).append(" ");
				String resultValueString = CalcHelper.appendSelectedItem(unitSpinner, resultValueBuilder);
				resultText.setText(resultValueString);
			}


		});
		
		
		
		
		//Set Spinner Listeners
		
		digit1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){


			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// Repeats the mode listener's rebuild: in mode "0" the three selections go through
				// CalcHelper.concat, otherwise all four are joined directly.
				String codeYaziString = (mode.contentEquals("0"))?CalcHelper.concat(digit1Spinner.getSelectedItem().toString(),
						digit2Spinner.getSelectedItem().toString(),
						digit3Spinner.getSelectedItem().toString()):digit1Spinner.getSelectedItem().toString() + digit2Spinner.getSelectedItem().toString() + 
						digit3Spinner.getSelectedItem().toString() + multiplierSpinner.getSelectedItem().toString();
				codeText.setText(codeYaziString);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
		
		digit2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){


			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// Same rebuild as the first digit, so a change to any digit refreshes the whole
				// code text.
				String codeYaziString = (mode.contentEquals("0"))?CalcHelper.concat(digit1Spinner.getSelectedItem().toString(),
						digit2Spinner.getSelectedItem().toString(),
						digit3Spinner.getSelectedItem().toString()):digit1Spinner.getSelectedItem().toString() + digit2Spinner.getSelectedItem().toString() + 
						digit3Spinner.getSelectedItem().toString() + multiplierSpinner.getSelectedItem().toString();
				codeText.setText(codeYaziString);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
		
		digit3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){


			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				
				// In three-digit mode this digit is the power of ten, but the text still shows it
				// as the last code character.
				String codeYaziString = (mode.contentEquals("0"))?CalcHelper.concat(digit1Spinner.getSelectedItem().toString(),
						digit2Spinner.getSelectedItem().toString(),
						digit3Spinner.getSelectedItem().toString()):digit1Spinner.getSelectedItem().toString() + digit2Spinner.getSelectedItem().toString() + 
						digit3Spinner.getSelectedItem().toString() + multiplierSpinner.getSelectedItem().toString();
				codeText.setText(codeYaziString);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
		
		multiplierSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Fires in both modes, though in mode "0" the multiplier selection is left out of
				// the rebuilt text.
				String codeYaziString = (mode.contentEquals("0"))?CalcHelper.concat(digit1Spinner.getSelectedItem().toString(),
						digit2Spinner.getSelectedItem().toString(),
						digit3Spinner.getSelectedItem().toString()):digit1Spinner.getSelectedItem().toString() + digit2Spinner.getSelectedItem().toString() + 
						digit3Spinner.getSelectedItem().toString() + multiplierSpinner.getSelectedItem().toString();
				codeText.setText(codeYaziString);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});
		
		
		resultText.setOnLongClickListener(new View.OnLongClickListener() {



			@Override
			public boolean onLongClick(View v) {
				// The toast is shown before the copy is made, so it appears even if the copy step
				// fails.
				Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT)
				.show();
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				CalcHelper.copyText(resultText,"",clipboard);
				// Returning false leaves the long click unconsumed, so the view may still run its
				// own long-click handling.
				return false;
			}

		});

	}
}
