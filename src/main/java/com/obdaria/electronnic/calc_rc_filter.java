/*
 * Screen that solves f = 1/(2πRC) for whichever of frequency, resistance or capacitance the topic
 * spinner picks, using the other two typed values and their unit prefixes. onCreate builds the
 * unit adapters, binds the views and attaches the listeners. The topic listener sets the shared
 * mode string, shows the two needed input rows and swaps the result spinner's unit list. The
 * calculate listener reads mode to choose which inputs to check, scale to base units, combine and
 * rescale into the chosen result unit. A counter in shared preferences cycles 0, 1, 2 across
 * screen creations; the interstitial is built only on the pass that finds 1, and onBackPressed
 * shows it when the stored value is 2.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.calc.util.CalcHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Fields are public and hold the views plus the last calculation's intermediate numbers, shared by
 * all the anonymous listeners created in onCreate.
 */
public class calc_rc_filter extends Activity {
	/**
	 * Assigned only in onCreate's counter==1 branch; on other creations it stays null.
	 */
	public InterstitialAd interstitialAd;
	public Button  calcButton,cleanButton,backButton;
	/**
	 * resultUnitSpinner is rebound by the topic listener to the unit list of the quantity being
	 * solved for; topicSpinner drives mode; passTypeSpinner only changes the picture.
	 */
	public Spinner resistorUnitSpinner,frequencyUnitSpinner,capacitorUnitSpinner,resultUnitSpinner,topicSpinner ,passTypeSpinner;
	public ImageView filterImage;
	public TextView resultText,resultTopic;
	public EditText  resistorInput,capacitorInput,frequencyInput;
	/**
	 * Row containers for each input; the topic listener hides the row of the quantity being solved
	 * for and shows the two rows the formula needs.
	 */
	public View resistorLayout,frequencyLayout,capacitorLayout;
	public ArrayAdapter topicAdapter,passTypeAdapter,frequencyUnitsAdapter, capacitanceUnitsAdapter,resistanceUnitsAdapter;
	/**
	 * Holds "0", "1" or "2" for frequency, resistance or capacitance; the topic listener writes it
	 * and the calculate listener compares it with contentEquals. It is null until the topic
	 * spinner reports a selection.
	 */
	public String mode;
	/**
	 * Boxed doubles rewritten on each calculate click. primaryValue and secondaryValue end up in
	 * base units, the raw fields keep the typed numbers, and unscaledResult keeps the base-unit
	 * result while resultValue is rescaled.
	 */
	public Double resultValue,primaryValue,secondaryValue,firstRawValue,secondRawValue,unscaledResult ;
	/**
	 * Hides the soft keyboard through the window token of the focused view; with no focused view
	 * there is no token to pass, so nothing is done.
	 */
	public static void hideKeyboard(calc_rc_filter activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					view.getWindowToken(), 0);
		}
	}

	@Override
	public void onBackPressed(){
        // Reads the counter that onCreate advanced; it is not changed here.
        SharedPreferences preferences=getSharedPreferences("adcounter",MODE_PRIVATE);
        int counter=preferences.getInt("adcounter",0);
       // In this class, 2 is stored only by the onCreate branch that also builds and loads the ad.
       // isLoaded keeps an ad that is still loading from being shown.
       if(counter==2&&interstitialAd.isLoaded()){
			interstitialAd.show();
		}
		// finish runs whether or not the ad was shown and closes the screen; super.onBackPressed
		// is not called.
		finish();
	}
	/**
	 * Set-up order is counter, adapters, view lookups and then listeners; the listeners use the
	 * views found by the lookups.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below, or those lookups find
		// nothing.
		setContentView(R.layout.calc_rc_filter);

		//SUPPORT FOR ADS WITH COUNTER
       SharedPreferences preferences=getSharedPreferences("adcounter",MODE_PRIVATE);  
      // The counter is read once into a local, so at most one of the three separate ifs below
      // runs. A stored value outside 0 to 2 matches none of them and is never reset.
      int counterNumber=preferences.getInt("adcounter",0);  
      SharedPreferences.Editor counterEditor=preferences.edit(); 
      
      if(counterNumber==0) { 
        counterEditor.putInt("adcounter",1);    
        // commit writes synchronously, so the new value is stored before onBackPressed can read
        // it.
        counterEditor.commit();    
	} 
	// Example: three openings in a row read 0, 1, 2 and store 1, 2, 0. Only the second builds an
	// ad, and a back press on that screen finds 2 and may show it.
	if(counterNumber==1) {    
        counterEditor.putInt("adcounter",2);    
        counterEditor.commit(); 

		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		CalcHelpers.loadAd(interstitialAd);
	}
	if(counterNumber==2) { 
        counterEditor.putInt("adcounter",0);  
        counterEditor.commit();   
	

	}


                    // Spinner initialization
                    String[]
                            resistorUnits = {"Ohm",    "pOhm", "nOhm",  "uOhm"  , "mOhm", "kOhm",   "MOhm"},            
                            capacitorUnits = {"F"    ,"pF"   ,"nF"   ,"uF"    ,"mF"   ,"kF"   ,"MF" },
                            frequencyUnits={"Hz"    ,"pHz"  ,"nHz"  ,"uHz"   ,"mHz"  , "kHz" ,"MHz" },
                            topic={"Frequency"  ,"Resistance" , "Capacitance"},
                            passType={"Low Pass" , "High Pass" }; 

                    // Each adapter wraps a local array, and the calculate listener compares
                    // spinner text against those same arrays. The entry order therefore fixes the
                    // exponent each unit gets: index 0 is the base unit, followed by the p, n, u,
                    // m, k and M entries.
                    resistanceUnitsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, resistorUnits);
                    capacitanceUnitsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, capacitorUnits);
                    frequencyUnitsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, frequencyUnits);
		
			topicAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, topic);
                    passTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, passType);
	
                    frequencyUnitSpinner = (Spinner) findViewById(R.id.spinner_rcfilter_frequency);
			capacitorUnitSpinner = (Spinner) findViewById(R.id.spinner_rcfilter_capacitor);
 resistorUnitSpinner = (Spinner) findViewById(R.id.spinner_rcfilter_resistor);
			resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_rcfilter);
			topicSpinner = (Spinner) findViewById(R.id.spinner_rcfilter_0);
			resistorInput = (EditText) findViewById(R.id.edittext_rcfilter_resistor);
			capacitorInput = (EditText) findViewById(R.id.edittext_rcfilter_capacitor);
			frequencyInput = (EditText) findViewById(R.id.edittext_rcfilter_frequency);
			passTypeSpinner = (Spinner) findViewById(R.id.spinner_rcfilter_pass);

			cleanButton = (Button) findViewById(R.id.button_clean_rcfilter);
			calcButton = (Button) findViewById(R.id.button_calc_rcfilter);
			backButton = (Button) findViewById(R.id.button_back_rcfilter);

			 resultTopic=(TextView) findViewById(R.id.text_rcfilter_result_topic);
			resultText = (TextView) findViewById(R.id.result_rcfilter_text);

			resistorLayout = findViewById(R.id.layout_resistor_rcfilter);
			frequencyLayout = findViewById(R.id.layout_frequency_rcfilter);
			capacitorLayout  = findViewById(R.id.layout_capacitor_rcfilter);

					resistanceUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		capacitanceUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					frequencyUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		topicAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		passTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		frequencyUnitSpinner.setAdapter(frequencyUnitsAdapter);
		capacitorUnitSpinner.setAdapter(capacitanceUnitsAdapter);
		resistorUnitSpinner.setAdapter(resistanceUnitsAdapter);
		// frequencyUnitsAdapter backs both the frequency input spinner and the starting result
		// spinner, which matches topic 0; the two spinners keep separate selections.
		resultUnitSpinner.setAdapter(frequencyUnitsAdapter);
		topicSpinner.setAdapter(topicAdapter);
		passTypeSpinner.setAdapter(passTypeAdapter);

		filterImage = (ImageView) findViewById(R.id.img_rcfilter);
		
		//Section passtype Selector
		passTypeSpinner.setOnItemSelectedListener( new Spinner.OnItemSelectedListener() { 
					// Only the picture changes with the pass type; the calculate listener never
					// reads this spinner, because the cutoff formula is the same for both.
					public void onItemSelected(AdapterView<?> a, View v, int position, long id) {

						if (position == 0) {
							// Position 0 is Low Pass and 1 is High Pass, following the passType
							// array order.
							filterImage.setImageResource(R.drawable.img_rcfilter_lowpass);
						}
						else if (position == 1) {
							filterImage.setImageResource(R.drawable.img_rcfilter_highpass);
						}
					}
					public void onNothingSelected(AdapterView<?> a) {
					}
				});		

		
		
	//Section: Long Click to copy Result
			resultText.setOnLongClickListener(new View.OnLongClickListener() { 
		// Shows the toast first, then copies the result text through CalcHelpers with the
		// clipboard service.
		public boolean onLongClick(View v) {

			Toast.makeText(getApplicationContext(),
						   "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
			ClipboardManager clb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            CalcHelpers.copyToClipboard(resultText, "", clb);
			// Returning false leaves the long click unconsumed, so the view may still run its
			// other long-press handling.
			return false;


		}
		});
		
		//Section: Spinner topic Selector
		
		backButton.setOnClickListener(new View.OnClickListener()  {  
					public void onClick(View v) {
						
											// Closes the screen directly, so unlike onBackPressed
											// this path never shows the interstitial.
											finish();		
												}   
												});      
		
		cleanButton.setOnClickListener(new View.OnClickListener()  {  
					// Clears the three inputs and the result but leaves mode and every unit
					// spinner selection unchanged.
					public void onClick(View v) {

											resistorInput.setText("");
											capacitorInput.setText("");
											frequencyInput.setText("");
											resultText.setText("");
					}   
				});      
		topicSpinner.setOnItemSelectedListener(
			new Spinner.OnItemSelectedListener() { 
			// Each branch hides the row for the solved quantity and clears all fields so numbers
			// typed for another mode are not reused. It then rebinds the result spinner to that
			// quantity's unit list.
			public void onItemSelected(AdapterView<?> a, View v, int position, long id){

				if (position == 0) { 
					resultTopic.setText("Frequency");
					resistorLayout.setVisibility(View.VISIBLE);
					capacitorLayout.setVisibility(View.VISIBLE);
					frequencyLayout.setVisibility(View.GONE);
 		            mode = "0";
					resistorInput.setText("");
					capacitorInput.setText("");
					frequencyInput.setText("");
					resultText.setText("");
					// Result units follow the solved quantity: frequency units here, resistance
					// units for position 1, capacitance units for position 2.
					resultUnitSpinner.setAdapter(frequencyUnitsAdapter);
				}   
				
                if (position == 1) {

                    resultTopic.setText("Resistance");
                    resistorLayout.setVisibility(View.GONE);
                    capacitorLayout.setVisibility(View.VISIBLE);
                    frequencyLayout.setVisibility(View.VISIBLE);
                    mode = "1";
					resistorInput.setText("");
					capacitorInput.setText("");
					frequencyInput.setText("");
					resultText.setText("");
					resultUnitSpinner.setAdapter(resistanceUnitsAdapter);
                }
                
                if (position == 2) {

                    resultTopic.setText("Capacitance");
                    resistorLayout.setVisibility(View.VISIBLE);
                    capacitorLayout.setVisibility(View.GONE);
                    frequencyLayout.setVisibility(View.VISIBLE);
                    mode = "2";
					resistorInput.setText("");
					capacitorInput.setText("");
					frequencyInput.setText("");
					resultText.setText("");
					resultUnitSpinner.setAdapter(capacitanceUnitsAdapter);
                }
				
			}

			public void onNothingSelected(AdapterView<?> a) {
			}
		});

		calcButton.setOnClickListener(new View.OnClickListener() {
			//Calculate Button Section
			public void onClick(View v) {
			// A field holding only a decimal point is not empty but is no number: its parse
			// throws, and the catch below shows a toast in place of a crash.
			try {

			// "#.####" keeps at most four decimals and drops trailing zeros, so 159.15494… shows
			// as 159.1549. A result far below 0.0001 shows as 0, so a smaller result unit is
			// needed to see its digits.
			DecimalFormat df = new DecimalFormat("#.####");
            String resultUnitString,
                   capacitorUnitString,
                   frequencyUnitString,
                   resistorUnitString;
			// Each mode checks its own two inputs for empty text before parsing them.
			if (mode.contentEquals("0")) {  

				// An empty field returns before any parsing, so the keyboard stays open and the
				// result keeps its old text.
				if (CalcHelpers.textEquals(resistorInput, "")) {


						Toast.makeText(getApplicationContext(),
									   "Please enter Resistance!", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CalcHelpers.textEquals(capacitorInput, "")) {
					Toast.makeText(getApplicationContext(),
								   "Please enter Capacitance!", Toast.LENGTH_SHORT).show();
					return;
				}

			// In mode 0 the resistance is the first operand and the capacitance the second.
			Editable
			firstText = resistorInput.getText(),
			secondText = capacitorInput.getText();


			// Unit texts are read from the spinners at click time, so changing a unit and pressing
			// calculate again rescales without retyping.
			resistorUnitString = resistorUnitSpinner.getSelectedItem().toString();
			capacitorUnitString = capacitorUnitSpinner.getSelectedItem().toString();
			resultUnitString = resultUnitSpinner.getSelectedItem().toString();
			primaryValue = CalcHelpers.toDouble(firstText);
			secondaryValue = CalcHelpers.toDouble(secondText);

			// The raw fields keep the typed numbers, so the chains below can scale from them while
			// primaryValue and secondaryValue take the base-unit values.
			firstRawValue = CalcHelpers.toDouble(firstText);
			secondRawValue = CalcHelpers.toDouble(secondText);

					// The chain matches the selected text against the array entries in order. Ohm
					// is used as typed, and each prefixed unit passes its power of ten to
					// scaleByPower: -12 for pOhm, 3 for kOhm.
					if(resistorUnitString.contentEquals(resistorUnits[0])){
						primaryValue = firstRawValue;

					}else
					if(resistorUnitString.contentEquals(resistorUnits[1])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-12.0,firstRawValue);

					}else
					if(resistorUnitString.contentEquals(resistorUnits[2])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-9.0,firstRawValue);

					}else
					if(resistorUnitString.contentEquals(resistorUnits[3])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-6.0,firstRawValue);

					}else
					if(resistorUnitString.contentEquals(resistorUnits[4])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-3.0,firstRawValue);

					}else
					if(resistorUnitString.contentEquals(resistorUnits[5])){
						primaryValue = CalcHelpers.scaleByPower(10.0,3.0,firstRawValue);

					}else
					if(resistorUnitString.contentEquals(resistorUnits[6])){
						primaryValue = CalcHelpers.scaleByPower(10.0,6.0,firstRawValue);

					}else
					if(resistorUnitString.contentEquals(resistorUnits[7])){
						primaryValue = CalcHelpers.scaleByPower(10.0,9.0,firstRawValue);
					}
					
					
					// Capacitance units are scaled the same way, with F taken as typed.
					if(capacitorUnitString.contentEquals(capacitorUnits[0])){
						secondaryValue = secondRawValue;
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[1])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-12.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[2])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-9.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[3])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-6.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[4])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-3.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[5])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,3.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[6])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,6.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[7])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,9.0,secondRawValue);
					}
 		// Example in base units: 1000 Ohm and 0.000001 F give 1/(2π·1000·0.000001) = 159.1549… Hz.
 		// A zero input makes the double division yield Infinity rather than throw, so the catch
 		// does not fire and the infinity value is formatted.
 		resultValue=1/(((2*Math.PI*primaryValue)*secondaryValue));
				// The base-unit result is kept so each output branch rescales from it, with
				// exponents opposite to the input chains: pHz uses 12 and kHz uses -3.
				unscaledResult = resultValue;
					if(resultUnitString.contentEquals(frequencyUnits[0])){
						resultValue = unscaledResult;
					}else
					if(resultUnitString.contentEquals(frequencyUnits[1])){
						resultValue = CalcHelpers.scaleByPower(10.0,12.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(frequencyUnits[2])){
						resultValue = CalcHelpers.scaleByPower(10.0,9.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(frequencyUnits[3])){
						resultValue = CalcHelpers.scaleByPower(10.0,6.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(frequencyUnits[4])){
						resultValue = CalcHelpers.scaleByPower(10.0,3.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(frequencyUnits[5])){
						resultValue = CalcHelpers.scaleByPower(10.0,-3.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(frequencyUnits[6])){
						resultValue = CalcHelpers.scaleByPower(10.0,-6.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(frequencyUnits[7])){
						resultValue = CalcHelpers.scaleByPower(10.0,-9.0,unscaledResult);
					}

                // The unit text is appended to the formatted number, so a long-press copy includes
                // the unit.
                resultText.setText(df.format(resultValue) + " " + resultUnitString);

			}//Section: Resistance
			else if (mode.contentEquals("1")) {
				// Mode 1 checks frequency first, then capacitance, so the toast names the first
				// empty field; the resistance input is never read.
				if (CalcHelpers.textEquals(frequencyInput, "")) {
					Toast.makeText(getApplicationContext(),
								   "Please enter Frequency!", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CalcHelpers.textEquals(capacitorInput, "")) {
					Toast.makeText(getApplicationContext(),
								   "Please enter Capacitance!", Toast.LENGTH_SHORT).show();
					return;
				}

					// In mode 1, primaryValue holds the frequency in Hz and secondaryValue holds
					// farads. R = 1/(2πfC) has the same form as the frequency formula.
					Editable firstText = frequencyInput.getText();
			Editable secondText = capacitorInput.getText();

			// The frequency spinner is read here because frequency takes the place of resistance
			// as the first operand.
			frequencyUnitString = frequencyUnitSpinner.getSelectedItem().toString();
			capacitorUnitString = capacitorUnitSpinner.getSelectedItem().toString();
			resultUnitString = resultUnitSpinner.getSelectedItem().toString();
			primaryValue = CalcHelpers.toDouble(firstText);
			secondaryValue = CalcHelpers.toDouble(secondText);

			firstRawValue = CalcHelpers.toDouble(firstText);
			secondRawValue = CalcHelpers.toDouble(secondText);

					// Frequency prefixes get the same exponents as the resistance chain in mode 0.
					if(frequencyUnitString.contentEquals(frequencyUnits[0])){
						primaryValue = firstRawValue;

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[1])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-12.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[2])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-9.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[3])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-6.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[4])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-3.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[5])){
						primaryValue = CalcHelpers.scaleByPower(10.0,3.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[6])){
						primaryValue = CalcHelpers.scaleByPower(10.0,6.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[7])){
						primaryValue = CalcHelpers.scaleByPower(10.0,9.0,firstRawValue);
					}
					
					
					if(capacitorUnitString.contentEquals(capacitorUnits[0])){
						secondaryValue = secondRawValue;
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[1])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-12.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[2])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-9.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[3])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-6.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[4])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-3.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[5])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,3.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[6])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,6.0,secondRawValue);
					}else
					if(capacitorUnitString.contentEquals(capacitorUnits[7])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,9.0,secondRawValue);
					}
 		// Example: 159.1549 Hz with 0.000001 F gives about 1000 Ohm, reversing the mode 0 example.
 		resultValue=1/(((2*Math.PI*primaryValue)*secondaryValue));
				unscaledResult = resultValue;
					// Output scaling walks resistorUnits, matching the adapter the topic listener
					// set on the result spinner for mode 1.
					if(resultUnitString.contentEquals(resistorUnits[0])){
						resultValue = unscaledResult;
					}else
					if(resultUnitString.contentEquals(resistorUnits[1])){
						resultValue = CalcHelpers.scaleByPower(10.0,12.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(resistorUnits[2])){
						resultValue = CalcHelpers.scaleByPower(10.0,9.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(resistorUnits[3])){
						resultValue = CalcHelpers.scaleByPower(10.0,6.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(resistorUnits[4])){
						resultValue = CalcHelpers.scaleByPower(10.0,3.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(resistorUnits[5])){
						resultValue = CalcHelpers.scaleByPower(10.0,-3.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(resistorUnits[6])){
						resultValue = CalcHelpers.scaleByPower(10.0,-6.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(resistorUnits[7])){
						resultValue = CalcHelpers.scaleByPower(10.0,-9.0,unscaledResult);
					}

                resultText.setText(df.format(resultValue) + " " + resultUnitString);
                
			}//Section: Capacitance
			else if(mode.contentEquals("2")) {
				// Mode 2 needs frequency and resistance; the capacitance input is not read because
				// capacitance is the solved quantity.
				if (CalcHelpers.textEquals(frequencyInput, "")) {
					Toast.makeText(getApplicationContext(),
								   "Please enter Frequency!", Toast.LENGTH_SHORT).show();
					return;
				}
				if (CalcHelpers.textEquals(resistorInput, "")) {
					Toast.makeText(getApplicationContext(),
								   "Please enter Resistance!", Toast.LENGTH_SHORT).show();
					return;
				}

					// In mode 2, secondaryValue holds the resistance in ohms, scaled by resistor
					// prefixes below. The formula C = 1/(2πfR) is symmetric, so only the unit
					// scaling differs.
					Editable firstText = frequencyInput.getText();
			Editable secondText = resistorInput.getText();

			// The resistance unit here scales the second operand, whereas in mode 0 it scales the
			// first.
			frequencyUnitString = frequencyUnitSpinner.getSelectedItem().toString();
			resistorUnitString  = resistorUnitSpinner.getSelectedItem().toString();
			resultUnitString = resultUnitSpinner.getSelectedItem().toString();
			primaryValue = CalcHelpers.toDouble(firstText);
			secondaryValue = CalcHelpers.toDouble(secondText);


			firstRawValue = CalcHelpers.toDouble(firstText);
			secondRawValue = CalcHelpers.toDouble(secondText);

					if(frequencyUnitString.contentEquals(frequencyUnits[0])){
						primaryValue = firstRawValue;

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[1])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-12.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[2])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-9.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[3])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-6.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[4])){
						primaryValue = CalcHelpers.scaleByPower(10.0,-3.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[5])){
						primaryValue = CalcHelpers.scaleByPower(10.0,3.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[6])){
						primaryValue = CalcHelpers.scaleByPower(10.0,6.0,firstRawValue);

					}else
					if(frequencyUnitString.contentEquals(frequencyUnits[7])){
						primaryValue = CalcHelpers.scaleByPower(10.0,9.0,firstRawValue);
					}
					
					
					if(resistorUnitString.contentEquals(resistorUnits[0])){
						secondaryValue = secondRawValue;
					}else
					if(resistorUnitString.contentEquals(resistorUnits[1])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-12.0,secondRawValue);
					}else
					if(resistorUnitString.contentEquals(resistorUnits[2])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-9.0,secondRawValue);
					}else
					if(resistorUnitString.contentEquals(resistorUnits[3])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-6.0,secondRawValue);
					}else
					if(resistorUnitString.contentEquals(resistorUnits[4])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,-3.0,secondRawValue);
					}else
					if(resistorUnitString.contentEquals(resistorUnits[5])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,3.0,secondRawValue);
					}else
					if(resistorUnitString.contentEquals(resistorUnits[6])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,6.0,secondRawValue);
					}else
					if(resistorUnitString.contentEquals(resistorUnits[7])){
						secondaryValue = CalcHelpers.scaleByPower(10.0,9.0,secondRawValue);
					}
 		// Example: 159.1549 Hz with 1000 Ohm gives about 0.000001 F. In F that formats as 0 under
 		// "#.####", so a smaller unit from the chain below is needed to show the digits.
 		resultValue=1/(((2*Math.PI*primaryValue)*secondaryValue));
				unscaledResult = resultValue;
					// Capacitance output walks capacitorUnits, matching the result spinner's
					// adapter for this mode.
					if(resultUnitString.contentEquals(capacitorUnits[0])){
						resultValue = unscaledResult;
					}else
					if(resultUnitString.contentEquals(capacitorUnits[1])){
						resultValue = CalcHelpers.scaleByPower(10.0,12.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(capacitorUnits[2])){
						resultValue = CalcHelpers.scaleByPower(10.0,9.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(capacitorUnits[3])){
						resultValue = CalcHelpers.scaleByPower(10.0,6.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(capacitorUnits[4])){
						resultValue = CalcHelpers.scaleByPower(10.0,3.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(capacitorUnits[5])){
						resultValue = CalcHelpers.scaleByPower(10.0,-3.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(capacitorUnits[6])){
						resultValue = CalcHelpers.scaleByPower(10.0,-6.0,unscaledResult);
					}else
					if(resultUnitString.contentEquals(capacitorUnits[7])){
						resultValue = CalcHelpers.scaleByPower(10.0,-9.0,unscaledResult);
					}

                resultText.setText(df.format(resultValue) + " " + resultUnitString);

				
			}
			else {
				// Any other mode string leaves without calculating or hiding the keyboard.
				return;
			}
                // Reached only after one of the three branches has written a result; the early
                // returns and the catch skip it.
                hideKeyboard(calc_rc_filter.this);
			} catch (NumberFormatException e) {
				// The previous result text stays in place when parsing fails.
				Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
			}
			}
		});
	}
}
