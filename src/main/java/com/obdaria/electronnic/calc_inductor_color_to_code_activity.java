/*
 * Converts a four-band inductor colour code into an inductance value and a tolerance, shown in a
 * chosen unit, and paces an interstitial ad by a counter kept in shared preferences. Each band
 * spinner's listener paints its band view and, for the first three bands, stores a numeric value
 * in a field. The calculate button later reads those fields, the tolerance label and the unit
 * spinner to build the two result texts. The ad counter advances once per onCreate, and
 * closeWithAd reads it again when the screen is left by either back path.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import core.app.shared.helpers.AppHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;

public class calc_inductor_color_to_code_activity extends Activity {
	
	public Spinner band1Spinner;
	public Spinner band2Spinner;
	public Spinner band3Spinner;
	public Spinner band4Spinner;
	public Spinner resultSpinner;
	/**
	 * Holds the digit 0 to 9 of the first band; it and band2Value are set only by the band
	 * listeners from the spinner position, so they stay null until a selection event has fired.
	 */
	public Double band1Value;
	public Double band2Value;
	/**
	 * Holds the power-of-ten factor from band 3, from 1 for Black up to 10000 for Yellow, or 0.1
	 * for Gold and 0.01 for Silver.
	 */
	public Double multiplier;
	public Double result;
	/**
	 * Keeps the calculated value in uH so each unit conversion starts from the same number, while
	 * result is overwritten with the converted value.
	 */
	public Double baseResult;
	public Button backButton;
	public Button calcButton; 
	public TextView resultText;
	public TextView toleranceText;
	public ImageView band1View;
	public ImageView band2View;
	public ImageView band3View;
	public ImageView band4View;
	public ArrayAdapter digitAdapter;
	public ArrayAdapter multiplierAdapter;
	public ArrayAdapter unitAdapter;
	public ArrayAdapter toleranceAdapter;
	/**
	 * Assigned only in onCreate's counter-1 branch, so on other openings of the screen this field
	 * stays null.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed() {
		// Show Google | AdMob Interstitial Ad
		// before returning to previous screen
		closeWithAd();			
	}
	
	/**
	 * Reads the counter again rather than using onCreate's copy; a value of 2 is what onCreate
	 * writes in the branch that creates and loads the ad, so the check matches on the same
	 * opening.
	 */
	public void closeWithAd(){
		SharedPreferences pref = this.getSharedPreferences("adcounter", MODE_PRIVATE);
		int adCounter = pref.getInt("adcounter", 0);		
		if(adCounter == 2){
		// The ad is shown only when the counter is 2 and interstitialAd.isLoaded() returns true. In every
		// case the activity still closes below.
		if(interstitialAd.isLoaded()) { 
			interstitialAd.show();
	    } 
	}
	// Runs on every path, whether or not an ad was shown, so leaving the screen never depends on
	// the ad.
	finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_inductorcolor_tocode);		
		
		// String array of Inductor color code
		String[] digit = { "Black", "Brown", "Red", "Orange", "Yellow", "Green", "Blue", "Violet", "Grey", "White" };
		String[] multiplierBands = {"Black","Brown", "Red", "Orange", "Yellow", "Gold","Silver"};
		String[] unit = {"uH","pH","nH", "mH", "Henry","kH","MH","GH"};
		String[] tolerance = {"Black","Brown", "Red", "Orange", "Yellow", "None","Gold","Silver"};
		
		
		// The stored counter steps 0 to 1 to 2 and back to 0, one step per creation of this
		// activity, so the ad is built on one opening in three.
		SharedPreferences pref = this.getSharedPreferences("adcounter", MODE_PRIVATE);
		int adCounter = pref.getInt("adcounter", 0);
		SharedPreferences.Editor editor = pref.edit();
		
		// Every check compares the local adCounter read before any write, so exactly one branch
		// runs even though the checks are not chained with else. A stored value other than 0, 1 or
		// 2 matches no branch, stays unchanged and never creates an ad.
		if(adCounter == 0){
			// If Counter = 0, Set Counter to 1			
			editor.putInt("adcounter", 1);
			editor.commit();
		}
		
		if(adCounter == 1){
			// If Counter = 1, Set Counter to 2
			editor.putInt("adcounter", 2);
			editor.commit();
			
			// Create Interstitial Ad 
			interstitialAd = new InterstitialAd(this);
		    interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		    // Begin loading the interstitial ad.
		    AppHelpers.loadInterstitial(interstitialAd);
		}
		
		if(adCounter == 2){
			// If Counter = 2, Set Counter to 0
			editor.putInt("adcounter", 0);
			editor.commit();
		}
		
		
		// Find View by Id
		band1View = (ImageView) findViewById(R.id.inductorcolorcode_band_1);
		band2View = (ImageView) findViewById(R.id.inductorcolorcode_band_2);
		band3View = (ImageView) findViewById(R.id.inductorcolorcode_band_3);
		band4View = (ImageView) findViewById(R.id.inductorcolorcode_band_4);
		backButton = (Button) findViewById(R.id.button_back_inductorcolortocode);
		calcButton = (Button) findViewById(R.id.button_calc_inductorcolorcode);
		resultText = (TextView) findViewById(R.id.result_inductorcolorcode_text);
		toleranceText = (TextView) findViewById(R.id.result_inductorcolorcode_text_2);
		resultSpinner = (Spinner) findViewById(R.id.spinner_result_inductorcolorcode);
		band1Spinner = (Spinner) findViewById(R.id.spinner_inductorcolorcode_1);
		band2Spinner = (Spinner) findViewById(R.id.spinner_inductorcolorcode_2);
		band3Spinner = (Spinner) findViewById(R.id.spinner_inductorcolorcode_3);	
		band4Spinner = (Spinner) findViewById(R.id.spinner_inductorcolorcode_4);	

		// Create an ArrayAdapter using the string array and a default spinner
		digitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
		digit);
		multiplierAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
		multiplierBands);
		unitAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
		unit);
		toleranceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,
		tolerance);

		// Specify the layout to use when the list of choices appears
		unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		multiplierAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		digitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		toleranceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Set ArrayAdapter to Spinner Dropdown
		resultSpinner.setAdapter(unitAdapter);
		band1Spinner.setAdapter(digitAdapter);
		band2Spinner.setAdapter(digitAdapter);
		band3Spinner.setAdapter(multiplierAdapter);
		band4Spinner.setAdapter(toleranceAdapter);
		
		// Back button back to main screen
		this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Show Google | AdMob Interstitial Ad
            	// before returning to previous screen
            	closeWithAd();
			}
		});

		// Set on Long Click Listener -> Copying Result and Showing Toast
		resultText.setOnLongClickListener(new View.OnLongClickListener() {

			// Returning false leaves the long click unconsumed, so other long-click handling on
			// the view can still run after the copy.
			public boolean onLongClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Result copied to clipboard!", Toast.LENGTH_SHORT)
						.show();
				
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
				AppHelpers.copyTextToClipboard(resultText, "", clipboard); 
				
				return false;
			}});
		
		// Set on Long Click Listener -> Copying Result and Showing Toast
		toleranceText.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				Toast.makeText(getApplicationContext(),
						"Result copied to clipboard!", Toast.LENGTH_SHORT)
						.show();
				
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
				AppHelpers.copyTextToClipboard(toleranceText, "", clipboard); 
				
				return false;
			}});
		
		// Set onItemSelectedListener for Spinner Band 1
		band1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// The value is taken from the position, so it relies on the digit array keeping Black
			// to White in order; position 3 (Orange) gives 3.0, for example.
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				
				// Change View Color based on Spinner Selection
				if(pos==0){
					band1View.setBackgroundColor(Color.parseColor("#000000"));
					band1Value = 0.0;
				}
				if(pos==1){
					band1View.setBackgroundColor(Color.parseColor("#AF4600"));
					band1Value = 1.0;
				}
				if(pos==2){
					band1View.setBackgroundColor(Color.parseColor("#FF0000"));
					band1Value = 2.0;
				}
				if(pos==3){
					band1View.setBackgroundColor(Color.parseColor("#FF6A00"));
					band1Value = 3.0;
				}
				if(pos==4){
					band1View.setBackgroundColor(Color.parseColor("#FFD800"));
					band1Value = 4.0;
				}
				if(pos==5){
					band1View.setBackgroundColor(Color.parseColor("#3AC100"));
					band1Value = 5.0;
				}
				if(pos==6){
					band1View.setBackgroundColor(Color.parseColor("#006DFF"));
					band1Value = 6.0;
				}
				if(pos==7){
					band1View.setBackgroundColor(Color.parseColor("#7F006E"));
					band1Value = 7.0;
				}
				if(pos==8){
					band1View.setBackgroundColor(Color.parseColor("#7F7F7F"));
					band1Value = 8.0;
				}
				if(pos==9){
					band1View.setBackgroundColor(Color.parseColor("#EFEFEF"));
					band1Value = 9.0;
				}
				
			}

			// Left empty, so the band keeps its last colour and value when nothing is selected.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}});
		
		
		// Set onItemSelectedListener for Spinner Band 2
		band2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				
				// Change View Color based on Spinner Selection
				if(pos==0){
					band2View.setBackgroundColor(Color.parseColor("#000000"));
					band2Value = 0.0;
				}
				if(pos==1){
					band2View.setBackgroundColor(Color.parseColor("#AF4600"));
					band2Value = 1.0;
				}
				if(pos==2){
					band2View.setBackgroundColor(Color.parseColor("#FF0000"));
					band2Value = 2.0;
				}
				if(pos==3){
					band2View.setBackgroundColor(Color.parseColor("#FF6A00"));
					band2Value = 3.0;
				}
				if(pos==4){
					band2View.setBackgroundColor(Color.parseColor("#FFD800"));
					band2Value = 4.0;
				}
				if(pos==5){
					band2View.setBackgroundColor(Color.parseColor("#3AC100"));
					band2Value = 5.0;
				}
				if(pos==6){
					band2View.setBackgroundColor(Color.parseColor("#006DFF"));
					band2Value = 6.0;
				}
				if(pos==7){
					band2View.setBackgroundColor(Color.parseColor("#7F006E"));
					band2Value = 7.0;
				}
				if(pos==8){
					band2View.setBackgroundColor(Color.parseColor("#7F7F7F"));
					band2Value = 8.0;
				}
				if(pos==9){
					band2View.setBackgroundColor(Color.parseColor("#EFEFEF"));
					band2Value = 9.0;
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}});
		
		// Set onItemSelectedListener for Spinner Band 3
		band3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Positions 5 and 6 are Gold and Silver in multiplierBands; reordering that array
			// would silently change which factor each colour gives.
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				
				// Change View Color based on Spinner Selection
				if(pos==0){
					band3View.setBackgroundColor(Color.parseColor("#000000"));
					multiplier = 1.0;
				}
				if(pos==1){
					band3View.setBackgroundColor(Color.parseColor("#AF4600"));
					multiplier = 10.0;
				}
				if(pos==2){
					band3View.setBackgroundColor(Color.parseColor("#FF0000"));
					multiplier = 100.0;
				}
				if(pos==3){
					band3View.setBackgroundColor(Color.parseColor("#FF6A00"));
					multiplier = 1000.0;
				}
				if(pos==4){
					band3View.setBackgroundColor(Color.parseColor("#FFD800"));
					multiplier = 10000.0;
				}
				if(pos==5){
					band3View.setBackgroundColor(Color.parseColor("#CEAC00"));
					multiplier = 0.1;
				}
				if(pos==6){
					band3View.setBackgroundColor(Color.parseColor("#898989"));
					multiplier = 0.01;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}});
		
		// Set onItemSelectedListener for Spinner Band 4
		band4Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Only the band colour is set here; the tolerance text is derived later from the
			// selected label when the calculate button is pressed.
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				
				// Change View Color based on Spinner Selection
				if(pos==0){
					band4View.setBackgroundColor(Color.parseColor("#000000"));
				}
				if(pos==1){
					band4View.setBackgroundColor(Color.parseColor("#AF4600"));
				}
				if(pos==2){
					band4View.setBackgroundColor(Color.parseColor("#FF0000"));
				}
				if(pos==3){
					band4View.setBackgroundColor(Color.parseColor("#FF6A00"));
				}
				if(pos==4){
					band4View.setBackgroundColor(Color.parseColor("#FFD800"));
				}
				if(pos==5){
					band4View.setBackgroundColor(Color.parseColor("#389B7F"));
				}
				if(pos==6){
					band4View.setBackgroundColor(Color.parseColor("#CEAC00"));
				}
				if(pos==7){
					band4View.setBackgroundColor(Color.parseColor("#898989"));
				}			
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}});
		
		// Set on Click Listener on Calculate Button
		this.calcButton.setOnClickListener(new View.OnClickListener() {
            // Sets the tolerance text, builds the value in uH from the two digits and the
            // multiplier, converts it to the selected unit and writes it with the unit label
            // appended.
            public void onClick(View v) { 
            	
            	// Formatting The Output
            	// Seventeen decimals show the smallest result, 0.01 uH, in GH as
            	// 0.00000000000000001. The result is first rounded to seven significant digits, so
            	// the binary error of 0.1 and 0.01 does not show as trailing digits.
            	DecimalFormat df = new DecimalFormat("#.#################");
             	
            	
    			// Tolerance is looked up by the selected label, not the position. Black and None
    			// both map to 20%. If no label matches, toleranceText keeps its previous text.
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"Black")){ toleranceText.setText("20%");}
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"Brown")){ toleranceText.setText("1%");}
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"Red")){ toleranceText.setText("2%");}
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"Orange")){ toleranceText.setText("3%");}
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"Yellow")){ toleranceText.setText("4%");}
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"None")){ toleranceText.setText("20%");}
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"Gold")){ toleranceText.setText("5%");}
    			if(AppHelpers.isSpinnerSelection(band4Spinner,"Silver")){ toleranceText.setText("10%");}
            	
                // Worked trace: Yellow, Violet, Red gives 4 * 10 + 7 = 47, and with the multiplier
                // 100 passed to AppHelpers.multiply this is the value 4700 in uH.
                double twoDigitValue;
                twoDigitValue=band1Value*10;
                twoDigitValue=(twoDigitValue+band2Value);            	
            	result =AppHelpers.multiply(multiplier, twoDigitValue);
            	
            	// Convert base result
            	baseResult = result;
            	
            	// The unit is matched by label against the same unit array that filled
            	// resultSpinner. The exponent passed is the power of ten per microhenry, such as 6
            	// for picohenry or -3 for millihenry. If no label matches, result keeps the uH
            	// value.
            	if(resultSpinner.getSelectedItem().toString().contentEquals(unit[0]) ){
            		// Microhenry
            		result = baseResult;
            	} else if(resultSpinner.getSelectedItem().toString().contentEquals(unit[1]) ){
            		// Picohenry
            		result = AppHelpers.multiplyByPower(10.0,6.0,baseResult);
            	} else if(resultSpinner.getSelectedItem().toString().contentEquals(unit[2]) ){
            		// Nanohenry
                	result = AppHelpers.multiplyByPower(10.0,3.0,baseResult);
            	} else if(resultSpinner.getSelectedItem().toString().contentEquals(unit[3]) ){
            		// Millihenry
            		result = AppHelpers.multiplyByPower(10.0,-3.0,baseResult);
            	} else if(resultSpinner.getSelectedItem().toString().contentEquals(unit[4]) ){
            		// Henry
            		result = AppHelpers.multiplyByPower(10.0,-6.0,baseResult);
            	} else if(resultSpinner.getSelectedItem().toString().contentEquals(unit[5]) ){
            		// Kilohenry
            		result = AppHelpers.multiplyByPower(10.0,-9.0,baseResult);
            	} else if(resultSpinner.getSelectedItem().toString().contentEquals(unit[6]) ){
            		// Megahenry
            		result = AppHelpers.multiplyByPower(10.0,-12.0,baseResult);
            	} else if(resultSpinner.getSelectedItem().toString().contentEquals(unit[7]) ){
            		// Gigahenry
            		result = AppHelpers.multiplyByPower(10.0,-15.0,baseResult);
            	}
            	
            	// Checking Result for Zero Decimal
            	if(result % 1 == 0 && result < Integer.MAX_VALUE){
            		// Whole values below Integer.MAX_VALUE are printed through intValue without a
            		// decimal point, so 4700 uH shows as "4700 uH"; the upper bound keeps intValue
            		// from clamping larger values.
            		resultText.setText(AppHelpers.appendSelectedItem(resultSpinner, new StringBuilder().append(result.intValue()).append(" ")));
            	} else {
            		// Fractions and values too large for an int take this path; 47 times 0.1 gives
            		// a double near 4.7, which DECIMAL32 rounds to 4.700000 and the pattern prints
            		// as "4.7". A large whole value such as 990000 uH in pH, 990000000000, also
            		// lands here and prints without grouping separators.
            		resultText.setText(AppHelpers.appendSelectedItem(resultSpinner, new StringBuilder().append(df.format(new BigDecimal(result, MathContext.DECIMAL32))).append(" ")));
            	}
            	            	
            }	
		});
         
	}
}
