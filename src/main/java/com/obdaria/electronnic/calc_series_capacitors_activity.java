/*
 * Computes the total capacitance of two to six capacitors in series and shows it in a chosen unit,
 * while cycling a stored counter that decides when an interstitial ad is loaded and shown.
 * onCreate updates the counter, binds the views and unit spinners, and installs listeners. The
 * count spinner shows or hides rows three to six and stores its choice in selectedCount, which the
 * calculate listener reads. On calculate, hidden inputs get "0", empty visible ones are reported,
 * all six fields are parsed, the used ones are scaled to farads, and 1 / (1/C1 + ... + 1/Cn) is
 * rescaled to the result unit, formatted and shown. Clear empties every input; a long press on the
 * result copies it.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import common.app.util.helpers.CommonHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

public class calc_series_capacitors_activity extends Activity {

	/**
	 * Shows the formatted total plus unit; a long press copies its text, and Clear empties it.
	 */
	public TextView resultText;
	public EditText inputCapacitorOne;
	public EditText inputCapacitorTwo;
	public EditText inputCapacitorThree;
	public EditText inputCapacitorFour;
	public EditText inputCapacitorFive;
	public EditText inputCapacitorSix;
	
	public Button calcButton;
	public Button cleanButton;
	public Button backButton;
	
	/**
	 * Per-capacitor values in farads, filled by the calculate listener; for rows beyond the
	 * selected count they keep the parsed filler 0 and never enter the total.
	 */
	public Double capacitanceOneFarads;
	public Double capacitanceTwoFarads;
	public Double capacitanceThreeFarads;
	public Double capacitanceFourFarads;
	public Double capacitanceFiveFarads;
	public Double capacitanceSixFarads;
	
	/**
	 * Raw numbers as typed, before any unit scaling; the Farads fields are derived from these.
	 */
	public Double capacitanceOneValue;
	public Double capacitanceTwoValue;
	public Double capacitanceThreeValue;
	public Double capacitanceFourValue;
	public Double capacitanceFiveValue;
	public Double capacitanceSixValue;
	
	/**
	 * Holds farads right after the series formula, then is rescaled in place to the result unit,
	 * so its unit depends on when it is read.
	 */
	public Double totalCapacitance;
	
	public Spinner unitSpinnerOne;
	public Spinner unitSpinnerTwo;
	public Spinner unitSpinnerThree;
	public Spinner unitSpinnerFour;
	public Spinner unitSpinnerFive;
	public Spinner unitSpinnerSix;
	
	public Spinner resultUnitSpinner;
	
	/**
	 * Each unit spinner gets its own adapter, though all wrap the same unitString array.
	 */
	public ArrayAdapter unitAdapterOne;
	public ArrayAdapter unitAdapterTwo;
	public ArrayAdapter unitAdapterThree;
	public ArrayAdapter unitAdapterFour;
	public ArrayAdapter unitAdapterFive;
	public ArrayAdapter capacitorSixUnitAdapter;
	
	public ArrayAdapter resultUnitAdapter;
	
	public Spinner capacitorCountSpinner;
	public ArrayAdapter capacitorCountAdapter;
	
	/**
	 * Rows three to six are toggled by the count spinner; rows one and two are never hidden.
	 */
	public View layoutCapacitorThree;
	public View layoutCapacitorFour;
	public View layoutCapacitorFive;
	public View layoutCapacitorSix;
	
	/**
	 * Mirrors the count spinner's text, "2" to "6"; it starts at "2", the spinner's first item, so
	 * the calculate listener has a valid count even before any selection callback.
	 */
	public String selectedCount = "2";
	
	/**
	 * Created and loaded only in the onCreate branch where the stored counter was 1; in other
	 * cases it stays null.
	 */
	public InterstitialAd adInterstitial;
	
	// hide keyboard when it's open
	public final void hideKeyboard() {   
	    // With no focused view there is no window token to use, so nothing is done.
	    View view = getCurrentFocus();
	    if (view != null) {  
	        InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	}
	
	// on hardware back button close the activity
	@Override
	public void onBackPressed() {
		
		// Reads the same preference key that onCreate cycles.
		SharedPreferences counter = getSharedPreferences("adcounter", MODE_PRIVATE);
		int advalue = counter.getInt("adcounter", 0);
		
		// In this class the value 2 is written only by the onCreate branch that also creates
		// adInterstitial, so the ad is only shown on the visit that loaded it. The activity
		// finishes whether or not the ad was ready.
		if (advalue == 2){
			if (adInterstitial.isLoaded()) {
				adInterstitial.show();
			}
		}
		
		finish();
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups find
		// nothing.
		setContentView(R.layout.calc_series_capacitors);
		
		// Usually no view has focus this early, in which case hideKeyboard does nothing.
		hideKeyboard();
		
		// counter cycles 0 -> 1 -> 2 -> 0; on reaching 2 an interstitial is loaded for the back press
		SharedPreferences counter = getSharedPreferences("adcounter", MODE_PRIVATE);
		int advalue = counter.getInt("adcounter", 0);
		// commit() writes synchronously, so the next onCreate, here or after a rebuild, sees the
		// new value. A stored value outside 0 to 2 matches no branch and is left as it is.
		SharedPreferences.Editor countereditor = counter.edit();
		
		if (advalue == 0){
			countereditor.putInt("adcounter", 1);
			countereditor.commit();
		}
		
		// Only this step loads an ad, so at most one in three visits has one ready for the back
		// press.
		if (advalue == 1){
			countereditor.putInt("adcounter", 2);
			countereditor.commit();
			
			adInterstitial = new InterstitialAd(this);
			adInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			
			CommonHelpers.loadAd(adInterstitial);
		
		}
		
		if (advalue == 2){
			countereditor.putInt("adcounter", 0);
			countereditor.commit();
		}
		
		resultText = (TextView) findViewById(R.id.result_seriescapacitors_text); 
		inputCapacitorOne = (EditText) findViewById(R.id.edittext_seriescapacitors_one);
		inputCapacitorTwo = (EditText) findViewById(R.id.edittext_seriescapacitors_two);
		inputCapacitorThree = (EditText) findViewById(R.id.edittext_seriescapacitors_three);
		inputCapacitorFour = (EditText) findViewById(R.id.edittext_seriescapacitors_four);
		inputCapacitorFive = (EditText) findViewById(R.id.edittext_seriescapacitors_five);
		inputCapacitorSix = (EditText) findViewById(R.id.edittext_seriescapacitors_6);
		
		calcButton = (Button) findViewById(R.id.button_calc_seriescapacitors);
		cleanButton = (Button) findViewById(R.id.button_clean_seriescapacitors);
		backButton = (Button) findViewById(R.id.button_back_seriescapacitors);
		
		unitSpinnerOne = (Spinner) findViewById(R.id.spinner_seriescapacitors_one);
		unitSpinnerTwo = (Spinner) findViewById(R.id.spinner_seriescapacitors_2);
		unitSpinnerThree = (Spinner) findViewById(R.id.spinner_seriescapacitors_3);
		unitSpinnerFour = (Spinner) findViewById(R.id.spinner_seriescapacitors_4);
		unitSpinnerFive = (Spinner) findViewById(R.id.spinner_seriescapacitors_5);
		unitSpinnerSix = (Spinner) findViewById(R.id.spinner_seriescapacitors_6);
		
		resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_seriescapacitors);
		
		capacitorCountSpinner = (Spinner) findViewById(R.id.spinner_seriescapacitors_0);
		
		// The calculate listener picks exponents by index into this array (0 F, 1 pF, 2 nF, 3 mF,
		// 4 kF, 5 MF, 6 GF). Reordering it would pair units with the wrong powers of ten.
		String[] unitString = new String[] { "F", "pF", "nF", "mF", "kF", "MF", "GF"};
		// These strings must match the literals compared against selectedCount and the spinner in
		// the listeners.
		String[] capacitorCountString = new String[] { "2", "3", "4", "5", "6" };

		unitAdapterOne = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitString);
		unitAdapterTwo = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitString);
		unitAdapterThree = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitString);
		unitAdapterFour = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitString);
		unitAdapterFive = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitString);
		capacitorSixUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitString);
		
		capacitorCountAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, capacitorCountString);
		
		resultUnitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, unitString);
		
		unitAdapterOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitAdapterTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitAdapterThree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitAdapterFour.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitAdapterFive.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		capacitorSixUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		resultUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		capacitorCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		unitSpinnerOne.setAdapter(unitAdapterOne);
		unitSpinnerTwo.setAdapter(unitAdapterTwo);
		unitSpinnerThree.setAdapter(unitAdapterThree);
		unitSpinnerFour.setAdapter(unitAdapterFour);
		unitSpinnerFive.setAdapter(unitAdapterFive);
		unitSpinnerSix.setAdapter(capacitorSixUnitAdapter);
		resultUnitSpinner.setAdapter(resultUnitAdapter);
		capacitorCountSpinner.setAdapter(capacitorCountAdapter);
		
		layoutCapacitorThree = findViewById(R.id.layout3_series_capacitors);
		layoutCapacitorFour = findViewById(R.id.layout4_series_capacitors);
		layoutCapacitorFive = findViewById(R.id.layout5_series_capacitors);
		layoutCapacitorSix = findViewById(R.id.layout6_series_capacitors);

		// The on-screen back button finishes directly, so it never reaches the ad check in
		// onBackPressed.
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				finish();

			}
		}); 
		
		resultText.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
				// The toast appears before the copy is made.
				Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
				
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				
				CommonHelpers.copyToClipboard(resultText, "", clipboard);
				
				// Returning false leaves the long click unconsumed, so the view's own long-click
				// handling can still run.
				return false;
			}
		});
		
		// Android normally calls onItemSelected once when the spinner is first laid out, so the
		// rows are set for "2" at startup too.
		capacitorCountSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				// Stored for the calculate listener, which compares this string rather than
				// querying the spinner again.
				selectedCount = capacitorCountSpinner.getSelectedItem().toString();
				
				// Rows that were shown before this selection keep their text; only the rows it
				// brings into view are emptied. A rebuilt screen starts with every row shown, so
				// turning the device empties none.
				int shownRows = layoutCapacitorSix.getVisibility() == View.VISIBLE ? 6 : layoutCapacitorFive.getVisibility() == View.VISIBLE ? 5
						: layoutCapacitorFour.getVisibility() == View.VISIBLE ? 4 : layoutCapacitorThree.getVisibility() == View.VISIBLE ? 3 : 2;
				// Choosing "2" hides rows three to six without emptying them, so any filler "0"
				// written by a previous calculation stays in the hidden fields.
				if (CommonHelpers.selectedItemEquals(capacitorCountSpinner, "2")){
					layoutCapacitorThree.setVisibility(View.GONE);
					layoutCapacitorFour.setVisibility(View.GONE);
					layoutCapacitorFive.setVisibility(View.GONE);
					layoutCapacitorSix.setVisibility(View.GONE);
				}
				
				else if (CommonHelpers.selectedItemEquals(capacitorCountSpinner, "3")){
					layoutCapacitorThree.setVisibility(View.VISIBLE);
					layoutCapacitorFour.setVisibility(View.GONE);
					layoutCapacitorFive.setVisibility(View.GONE);
					layoutCapacitorSix.setVisibility(View.GONE);
					
					
					// Emptying only the rows that were hidden clears the filler "0" the calculate
					// listener put there. For example, going from 2 to 3 shows C3 empty instead of
					// holding 0.
					if (shownRows < 3) inputCapacitorThree.setText("");
				}
				
				else if (CommonHelpers.selectedItemEquals(capacitorCountSpinner, "4")){
					layoutCapacitorThree.setVisibility(View.VISIBLE);
					layoutCapacitorFour.setVisibility(View.VISIBLE);
					layoutCapacitorFive.setVisibility(View.GONE);
					layoutCapacitorSix.setVisibility(View.GONE);
					
					if (shownRows < 3) inputCapacitorThree.setText("");
					if (shownRows < 4) inputCapacitorFour.setText("");
				}
				
else if (CommonHelpers.selectedItemEquals(capacitorCountSpinner, "5")){
	layoutCapacitorThree.setVisibility(View.VISIBLE);
	layoutCapacitorFour.setVisibility(View.VISIBLE);
	layoutCapacitorFive.setVisibility(View.VISIBLE);
	layoutCapacitorSix.setVisibility(View.GONE);
					
					if (shownRows < 3) inputCapacitorThree.setText("");
					if (shownRows < 4) inputCapacitorFour.setText("");
					if (shownRows < 5) inputCapacitorFive.setText("");
				}

				
else if (CommonHelpers.selectedItemEquals(capacitorCountSpinner, "6")){
	layoutCapacitorThree.setVisibility(View.VISIBLE);
	layoutCapacitorFour.setVisibility(View.VISIBLE);
	layoutCapacitorFive.setVisibility(View.VISIBLE);
	layoutCapacitorSix.setVisibility(View.VISIBLE);
					
					if (shownRows < 3) inputCapacitorThree.setText("");
					if (shownRows < 4) inputCapacitorFour.setText("");
					if (shownRows < 5) inputCapacitorFive.setText("");
					if (shownRows < 6) inputCapacitorSix.setText("");
				}

				// Picking from the spinner ends any edit in progress, so the keyboard is
				// dismissed.
				hideKeyboard();				
			}
		
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
			
		});
		
		// Clears all six inputs, including hidden ones, but leaves the count and unit selections
		// as they are; the next calculation rewrites the filler zeros.
		cleanButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				inputCapacitorOne.setText("");
				inputCapacitorTwo.setText("");
				inputCapacitorThree.setText("");
				inputCapacitorFour.setText("");
				inputCapacitorFive.setText("");
				inputCapacitorSix.setText("");
				resultText.setText("");
			
				hideKeyboard();

			}
			
		});
		
		// Every step runs inside the try, so a bad number at any parse jumps to the toast in the
		// catch without changing the result text.
		calcButton.setOnClickListener(new OnClickListener() {

		    @Override
		    public void onClick(View view) {
		    	// A field holding only a decimal point is not empty but is no number: its parse
		    	// throws, and the catch below shows a toast in place of a crash.
		    	try {
		    	
		    	// inputs of unused capacitors are filled with 0
		    	if (selectedCount.equals("2")){
		    		// All six fields are parsed below whatever the count, so an empty hidden field
		    		// would throw. The filler 0 never enters the total, because each formula uses
		    		// only the selected capacitors.
		    		inputCapacitorThree.setText("0");
		    		inputCapacitorFour.setText("0");
		    		inputCapacitorFive.setText("0");
		    		inputCapacitorSix.setText("0");
		    	}
		    	else if (selectedCount.equals("3")){
		    		inputCapacitorFour.setText("0");
		    		inputCapacitorFive.setText("0");
		    		inputCapacitorSix.setText("0");
		    	}
								else if (selectedCount.equals("4")){
	    		inputCapacitorFive.setText("0");
	    		inputCapacitorSix.setText("0");
	    	}
								else if (selectedCount.equals("5")){
									inputCapacitorSix.setText("0");
								}
								else if (selectedCount.equals("6")){
								}
								
								
		    	// Checks run in a fixed order, and only the first match shows a toast. C1 and C2
		    	// are checked first; for count 4, C4 is checked before C3; for 5, C3, C4, C5; for
		    	// 6, C6 down to C3. Fields beyond the count already hold "0".
		    	if (CommonHelpers.textEquals(inputCapacitorOne, "")) {
					Toast.makeText(getApplicationContext(), "Please enter C1 value!", Toast.LENGTH_SHORT).show();
		    	}
															else if (CommonHelpers.textEquals(inputCapacitorTwo, "")) {
																Toast.makeText(getApplicationContext(), "Please enter C2 value!", Toast.LENGTH_SHORT).show();
													    	}
				else if (selectedCount.equals("3") && CommonHelpers.textEquals(inputCapacitorThree, "")) {
		Toast.makeText(getApplicationContext(), "Please enter C3 value!", Toast.LENGTH_SHORT).show();
	}
	
	else if (selectedCount.equals("4") && CommonHelpers.textEquals(inputCapacitorFour, "")) {
		Toast.makeText(getApplicationContext(), "Please enter C4 value!", Toast.LENGTH_SHORT).show();
		}
	
	else if ((selectedCount.equals("4") && CommonHelpers.textEquals(inputCapacitorThree, "") )|| (selectedCount.equals("5") && CommonHelpers.textEquals(inputCapacitorThree, ""))) {
		Toast.makeText(getApplicationContext(), "Please enter C3 value!", Toast.LENGTH_SHORT).show();
		}
	
	else if (selectedCount.equals("5") && CommonHelpers.textEquals(inputCapacitorFour, "")) {
		Toast.makeText(getApplicationContext(), "Please enter C4 value!", Toast.LENGTH_SHORT).show();
		}
	
	else if (selectedCount.equals("5") && CommonHelpers.textEquals(inputCapacitorFive, "")) {
		Toast.makeText(getApplicationContext(), "Please enter C5 value!", Toast.LENGTH_SHORT).show();
		}
	
	else if ((selectedCount.equals("6") && CommonHelpers.textEquals(inputCapacitorSix, ""))) {
		Toast.makeText(getApplicationContext(), "Please enter C6 value!", Toast.LENGTH_SHORT).show();
		}
	
	else if ( (selectedCount.equals("6") && CommonHelpers.textEquals(inputCapacitorFive, ""))) {
		Toast.makeText(getApplicationContext(), "Please enter C5 value!", Toast.LENGTH_SHORT).show();
		}
	
	else if (selectedCount.equals("6") && CommonHelpers.textEquals(inputCapacitorFour, "")) {
		Toast.makeText(getApplicationContext(), "Please enter C4 value!", Toast.LENGTH_SHORT).show();
		}
	
	else if (selectedCount.equals("6") && CommonHelpers.textEquals(inputCapacitorThree, "")) {
		Toast.makeText(getApplicationContext(), "Please enter C3 value!", Toast.LENGTH_SHORT).show();
		}

	else {

						// Reached only when every field within the count has text; the text can
						// still fail to parse.
						Editable inputCapacitorOneVar = inputCapacitorOne.getText();
						Editable inputCapacitorTwoVar = inputCapacitorTwo.getText();
						Editable inputCapacitorThreeVar = inputCapacitorThree.getText();
						Editable inputCapacitorFourVar = inputCapacitorFour.getText();
						Editable inputCapacitorFiveVar = inputCapacitorFive.getText();
						Editable inputCapacitorSixVar = inputCapacitorSix.getText();
						
						String unitVarOne = unitSpinnerOne.getSelectedItem().toString();
						String unitVarTwo = unitSpinnerTwo.getSelectedItem().toString();
						String unitVarThree = unitSpinnerThree.getSelectedItem().toString();
						String unitVarFour = unitSpinnerFour.getSelectedItem().toString();
						String unitVarFive = unitSpinnerFive.getSelectedItem().toString();
						String unitVarSix = unitSpinnerSix.getSelectedItem().toString();
						
						String unitVarResult = resultUnitSpinner.getSelectedItem().toString();
						
						// Each field is parsed twice: Farads starts as the raw number, then the
						// unit branches below overwrite it with the scaled value.
						capacitanceOneFarads = CommonHelpers.parseDouble(inputCapacitorOneVar);
						capacitanceTwoFarads = CommonHelpers.parseDouble(inputCapacitorTwoVar);
						capacitanceThreeFarads = CommonHelpers.parseDouble(inputCapacitorThreeVar);
						capacitanceFourFarads = CommonHelpers.parseDouble(inputCapacitorFourVar);
						capacitanceFiveFarads = CommonHelpers.parseDouble(inputCapacitorFiveVar);
						capacitanceSixFarads = CommonHelpers.parseDouble(inputCapacitorSixVar);
						
						capacitanceOneValue = CommonHelpers.parseDouble(inputCapacitorOneVar);
						capacitanceTwoValue = CommonHelpers.parseDouble(inputCapacitorTwoVar);
						capacitanceThreeValue = CommonHelpers.parseDouble(inputCapacitorThreeVar);
						capacitanceFourValue = CommonHelpers.parseDouble(inputCapacitorFourVar);
						capacitanceFiveValue = CommonHelpers.parseDouble(inputCapacitorFiveVar);
						capacitanceSixValue = CommonHelpers.parseDouble(inputCapacitorSixVar);
						
						
						// Units are matched by position in unitString. With "F" selected, no
						// scaling is applied.
						if (unitVarOne.contentEquals(unitString[0])) {
							capacitanceOneFarads = capacitanceOneValue;
							}
						else if (unitVarOne.contentEquals(unitString[1])) {
														// For example, 47 pF becomes 47 × 10^-12 = 4.7e-11
														// F.
														capacitanceOneFarads = (capacitanceOneValue * Math.pow(10, -12)); 
						
													} else if (unitVarOne.contentEquals(unitString[2])) {
														capacitanceOneFarads = (capacitanceOneValue * Math.pow(10, -9));
						
						
						} else if (unitVarOne.contentEquals(unitString[3])) {
// Each unit branch for this row and the rows below passes base 10 and the same exponent the
// Math.pow branches of C1 use for that unit.
capacitanceOneFarads = CommonHelpers.scaleByPower(10, -3, capacitanceOneValue);
						
													} else if (unitVarOne.contentEquals(unitString[4])) {
														capacitanceOneFarads = (capacitanceOneValue * Math.pow(10, 3));
						
						
													} else if (unitVarOne.contentEquals(unitString[5])) {
														capacitanceOneFarads = (capacitanceOneValue * Math.pow(10, 6));
						
						
													} else if (unitVarOne.contentEquals(unitString[6])) {
														capacitanceOneFarads = (capacitanceOneValue * Math.pow(10, 9));
						
						}
						
						

												// C2 is always within the count, so it is converted
												// without a count check.
												if (unitVarTwo.contentEquals(unitString[0])) {
													capacitanceTwoFarads = capacitanceTwoValue;
													}
												else if (unitVarTwo.contentEquals(unitString[1])) {
																				capacitanceTwoFarads = CommonHelpers.scaleByPower(10, -12, capacitanceTwoValue);
													} else if (unitVarTwo.contentEquals(unitString[2])) {
														capacitanceTwoFarads = CommonHelpers.scaleByPower(10, -9, capacitanceTwoValue);
													} else if (unitVarTwo.contentEquals(unitString[3])) {
																			capacitanceTwoFarads = CommonHelpers.scaleByPower(10, -3, capacitanceTwoValue);
													}
													
																				else if (unitVarTwo.contentEquals(unitString[4])) {
																										 capacitanceTwoFarads = CommonHelpers.scaleByPower(10, 3, capacitanceTwoValue);
													}
													
																				else if (unitVarTwo.contentEquals(unitString[5])) {
																														capacitanceTwoFarads = CommonHelpers.scaleByPower(10, 6, capacitanceTwoValue);
													}
													
																				else if (unitVarTwo.contentEquals(unitString[6])) {
																														capacitanceTwoFarads = CommonHelpers.scaleByPower(10, 9, capacitanceTwoValue);
													
													

												
												}
												
												// Only rows within the count are converted; an
												// unused row keeps the parsed filler 0, which the
												// selected formula ignores.
												if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4")|| selectedCount.equals("3"))
												{
												if (unitVarThree.contentEquals(unitString[0])) {
													capacitanceThreeFarads = capacitanceThreeValue;
													}
												else if (unitVarThree.contentEquals(unitString[1])) {
																				capacitanceThreeFarads = CommonHelpers.scaleByPower(10, -12, capacitanceThreeValue);
													} else if (unitVarThree.contentEquals(unitString[2])) {
														capacitanceThreeFarads = CommonHelpers.scaleByPower(10, -9, capacitanceThreeValue);
													} else if (unitVarThree.contentEquals(unitString[3])) {
																			capacitanceThreeFarads = CommonHelpers.scaleByPower(10, -3, capacitanceThreeValue);
													}
													
																				else if (unitVarThree.contentEquals(unitString[4])) {
																										 capacitanceThreeFarads = CommonHelpers.scaleByPower(10, 3, capacitanceThreeValue);
													}
													
																				else if (unitVarThree.contentEquals(unitString[5])) {
																														capacitanceThreeFarads = CommonHelpers.scaleByPower(10, 6, capacitanceThreeValue);
													}
													
																				else if (unitVarThree.contentEquals(unitString[6])) {
																														capacitanceThreeFarads = CommonHelpers.scaleByPower(10, 9, capacitanceThreeValue);
													
													

												
												}}
												
												if (selectedCount.equals("6") || selectedCount.equals("5") || selectedCount.equals("4"))
												{
												if (unitVarFour.contentEquals(unitString[0])) {
													capacitanceFourFarads = capacitanceFourValue;
													}
												else if (unitVarFour.contentEquals(unitString[1])) {
																				capacitanceFourFarads = CommonHelpers.scaleByPower(10, -12, capacitanceFourValue);
													} else if (unitVarFour.contentEquals(unitString[2])) {
														capacitanceFourFarads = CommonHelpers.scaleByPower(10, -9, capacitanceFourValue);
													} else if (unitVarFour.contentEquals(unitString[3])) {
																			capacitanceFourFarads = CommonHelpers.scaleByPower(10, -3, capacitanceFourValue);
													}
													
																				else if (unitVarFour.contentEquals(unitString[4])) {
																										 capacitanceFourFarads = CommonHelpers.scaleByPower(10, 3, capacitanceFourValue);
													}
													
																				else if (unitVarFour.contentEquals(unitString[5])) {
																														capacitanceFourFarads = CommonHelpers.scaleByPower(10, 6, capacitanceFourValue);
													}
													
																				else if (unitVarFour.contentEquals(unitString[6])) {
																														capacitanceFourFarads = CommonHelpers.scaleByPower(10, 9, capacitanceFourValue);
													
													

												
												}}
												
												if (selectedCount.equals("6") || selectedCount.equals("5"))
												{
												if (unitVarFive.contentEquals(unitString[0])) {
													capacitanceFiveFarads = capacitanceFiveValue;
													}
												else if (unitVarFive.contentEquals(unitString[1])) {
																				capacitanceFiveFarads = CommonHelpers.scaleByPower(10, -12, capacitanceFiveValue);
													} else if (unitVarFive.contentEquals(unitString[2])) {
														capacitanceFiveFarads = CommonHelpers.scaleByPower(10, -9, capacitanceFiveValue);
													} else if (unitVarFive.contentEquals(unitString[3])) {
																			capacitanceFiveFarads = CommonHelpers.scaleByPower(10, -3, capacitanceFiveValue);
													}
													
																				else if (unitVarFive.contentEquals(unitString[4])) {
																										 capacitanceFiveFarads = CommonHelpers.scaleByPower(10, 3, capacitanceFiveValue);
													}
													
																				else if (unitVarFive.contentEquals(unitString[5])) {
																														capacitanceFiveFarads = CommonHelpers.scaleByPower(10, 6, capacitanceFiveValue);
													}
													
																				else if (unitVarFive.contentEquals(unitString[6])) {
																														capacitanceFiveFarads = CommonHelpers.scaleByPower(10, 9, capacitanceFiveValue);
													
													

												
												}}
												
												
												if (selectedCount.equals("6") )
												{
												if (unitVarSix.contentEquals(unitString[0])) {
													capacitanceSixFarads = capacitanceSixValue;
													}
												else if (unitVarSix.contentEquals(unitString[1])) {
																				capacitanceSixFarads = CommonHelpers.scaleByPower(10, -12, capacitanceSixValue);
													} else if (unitVarSix.contentEquals(unitString[2])) {
														capacitanceSixFarads = CommonHelpers.scaleByPower(10, -9, capacitanceSixValue);
													} else if (unitVarSix.contentEquals(unitString[3])) {
																			capacitanceSixFarads = CommonHelpers.scaleByPower(10, -3, capacitanceSixValue);
													}
													
																				else if (unitVarSix.contentEquals(unitString[4])) {
																										 capacitanceSixFarads = CommonHelpers.scaleByPower(10, 3, capacitanceSixValue);
													}
													
																				else if (unitVarSix.contentEquals(unitString[5])) {
																														capacitanceSixFarads = CommonHelpers.scaleByPower(10, 6, capacitanceSixValue);
													}
													
																				else if (unitVarSix.contentEquals(unitString[6])) {
																														capacitanceSixFarads = CommonHelpers.scaleByPower(10, 9, capacitanceSixValue);
													
													

												
												}}
												
												
												// Series rule: the reciprocal of the sum of
												// reciprocals. For example, 2 F and 2 F give 1 /
												// (0.5 + 0.5) = 1 F.
												if (selectedCount.contentEquals("2"))
												{
													
													// In double arithmetic, a 0 F capacitor gives 1/0 =
													// Infinity, the sum becomes Infinity, and the total
													// comes out as 0.
													totalCapacitance = 1 / (
															(1 / capacitanceOneFarads) + (1 / capacitanceTwoFarads) );

												}
									else if (selectedCount.contentEquals("3"))
									{
										// For example, three 3 F capacitors give 1 / (1/3 + 1/3 +
										// 1/3) = 1 F.
										totalCapacitance = 1 / ( (1 / capacitanceOneFarads) + (1 / capacitanceTwoFarads) + (1 / capacitanceThreeFarads) );
									}
									
									else if (selectedCount.contentEquals("4"))
									{
										totalCapacitance = 1 / ( (1 / capacitanceOneFarads) +  (1 / capacitanceTwoFarads) + (1 / capacitanceThreeFarads) + (1 / capacitanceFourFarads) );
									}
									else if (selectedCount.contentEquals("5"))
									{
										totalCapacitance = 1 / ( (1 / capacitanceOneFarads) +  (1 / capacitanceTwoFarads) + (1 / capacitanceThreeFarads) + (1 / capacitanceFourFarads) + (1 / capacitanceFiveFarads) );
									}
									
									else if (selectedCount.contentEquals("6"))
									{
										totalCapacitance = 1 / ( (1 / capacitanceOneFarads) +  (1 / capacitanceTwoFarads) + (1 / capacitanceThreeFarads) + (1 / capacitanceFourFarads) + (1 / capacitanceFiveFarads) + (1 / capacitanceSixFarads) );
									}
									

										// Is Result Unit F?
										if (!unitVarResult.contentEquals(unitString[0])) {

									// Is Result Unit pF?
									if (unitVarResult.contentEquals(unitString[1])) {
										
										// Output exponents are the negatives of the input ones: a
										// total of 5e-9 F shown in nF uses exponent 9, against -9
										// for an nF input.
										totalCapacitance = CommonHelpers.scaleByPower(10, 12, totalCapacitance);

									// Is Result Unit nF?
									} else if (unitVarResult.contentEquals(unitString[2])) {
										
										totalCapacitance = CommonHelpers.scaleByPower(10, 9, totalCapacitance);

									// Is Result Unit mF?
									} else if (unitVarResult.contentEquals(unitString[3])) {
										
										totalCapacitance = CommonHelpers.scaleByPower(10, 3, totalCapacitance);
										
									// Is Result Unit kF?		
									} else if (unitVarResult.contentEquals(unitString[4])) {
										
										totalCapacitance = CommonHelpers.scaleByPower(10, -3, totalCapacitance);
										
									// Is Result Unit MF?	
									} else if (unitVarResult.contentEquals(unitString[5])) {

										totalCapacitance = CommonHelpers.scaleByPower(10, -6, totalCapacitance);
										
									// Is Result Unit GF?	
									} else if (unitVarResult.contentEquals(unitString[6])) {

										totalCapacitance = CommonHelpers.scaleByPower(10, -9, totalCapacitance);

										}
									}

						// display result
						DecimalFormat precision = new DecimalFormat("#.####");
						// "#.####" keeps at most four decimals and drops trailing zeros. 0.33333
						// shows as 0.3333, and a total smaller than 0.00005 in the chosen unit
						// shows as 0, so small totals need a smaller result unit.
						String resultString;

										resultString = precision
												.format(totalCapacitance);
							
						// The formatted number, a " " string and the result spinner are passed to
						// the helpers to build the displayed text.
						resultString = CommonHelpers.appendSelectedItem(resultUnitSpinner,
								CommonHelpers.newBuilder(resultString, " "));

						resultText.setText(resultString);
						hideKeyboard();

					}
		    	} catch (NumberFormatException e) {
		    		// Only NumberFormatException is caught. The earlier result text stays, and any
		    		// filler zeros already written remain in the hidden fields.
		    		Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
		    	}

		    }

		});
	}
}
