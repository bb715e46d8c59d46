/*
 * A stepper-motor calculator screen reads supply voltage, maximum current, inductance in mH and
 * steps per revolution. On Calc it writes the maximum speed in rev/sec, the minimum step time in
 * ms and the power in a unit picked from a spinner. onCreate wires all views, adapters and
 * listeners in one pass, so every field is set before any listener can run. The calc listener
 * keeps its parsed inputs and results in the Double fields and writes formatted text to the result
 * views, and a long click on a result copies it to the clipboard. A counter in the "adcounter"
 * preferences cycles 0, 1, 2 over launches: onCreate loads an interstitial ad on one step, and
 * onBackPressed shows it on that step before finishing.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.calc.util.CalcHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * The class saves no state of its own, so the Double fields start again as null whenever the
 * activity is recreated.
 */
public class calc_stepper_motor_activity extends Activity{
	
	//init buttons
	public Button backButton;
	public Button cleanButton;
	public Button calcButton;
	
	//init edittext
	public EditText voltageInput;
	public EditText imaxInput;
	public EditText inductanceInput;
	public EditText stepsInput;
	
	//init spinner
	public Spinner voltageSpinner;
	public Spinner imaxSpinner;
	public Spinner inductanceSpinner;
	public Spinner stepsSpinner;
	public Spinner maxSpeedSpinner;
	public Spinner minTimeStepSpinner;
	public Spinner maxPowerSpinner;
	
	//init textview
	public TextView maxSpeedText;
	public TextView maxPowerText;
	public TextView minTimeStepText;
	
	//init array adapter
	public ArrayAdapter voltageAdapter;
	public ArrayAdapter currentAdapter;
	public ArrayAdapter inductanceAdapter;
	public ArrayAdapter stepsAdapter;
	public ArrayAdapter speedAdapter;
	public ArrayAdapter timeStepAdapter;
	public ArrayAdapter powerAdapter;
	
	//init double
	public Double voltage;
	public Double imax;
	public Double inductance;
	public Double steps;
	public Double maxSpeed; //rev/sec
	/**
	 * Given in milliseconds because inductance is entered in mH.
	 */
	public Double minTimeStep;
	public Double maxPower;
	/**
	 * Power in watts before unit scaling; maxPower starts from the same product and is then
	 * replaced by the scaled value.
	 */
	public Double basePower;
	
	/**
	 * Assigned only in onCreate when the stored counter read 1; otherwise it stays null.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.calc_stepper_motor);
	    
	    // The counter lives in a private preferences file and is read with 0 as the default, so
	    // the first launch takes the 0 branch.
	    SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
    	int passCount = prefs.getInt("adcounter", 0);
    	SharedPreferences.Editor editor = prefs.edit();
	            
	    //add to counter +1
	    if(passCount == 0){
	    	editor.putInt("adcounter", 1);
	    	// commit writes synchronously, so the counter is already stored when onBackPressed
	    	// reads it again.
	    	editor.commit();
	    }
	    if(passCount == 1){
	    	editor.putInt("adcounter", 2);
	    	editor.commit();
	    	//load interstitial ad, show after back pressed
	    	interstitialAd = new InterstitialAd(this);
	    	interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
    		CalcHelpers.loadAd(interstitialAd);
	    }
	    if(passCount == 2){
	    	editor.putInt("adcounter", 0);
	    	editor.commit();
	    }
	    
        //init units
        String[] voltageData = {
  	    "Volt"
          };
        String[] currentData = {
      	    "A"
            };
        String[] inductanceData = {
      	    "mH"
            };
        String[] stepsData = {
      	    "Steps"
            };
        String[] speedData = {
      	    "rev/sec"
            };
        // Index 0 is watts, 1 to 4 are smaller units and 5 to 7 larger ones; the calc listener
        // picks its scale exponent by this order.
        String[] powerData = {
      	    "W",
      	    "pW",
      	    "nW",
      	    "uW",
      	    "mW",
      	    "kW",
      	    "MW",
      	    "GW"
            };
        String[] minTimeStepData = {
      	    "ms"
            };
        
        //init buttons
        backButton = (Button) this.findViewById(R.id.button_back_steppermotor);
        cleanButton = (Button) this.findViewById(R.id.button_clean_steppermotor);
        calcButton = (Button) this.findViewById(R.id.button_calc_steppermotor);
        
        //init edittexts
        inductanceInput = (EditText) this.findViewById(R.id.edittext_inductance_steppermotor);
        imaxInput = (EditText) this.findViewById(R.id.edittext_imax_steppermotor);
        stepsInput = (EditText) this.findViewById(R.id.edittext_steps_steppermotor);
        voltageInput = (EditText) this.findViewById(R.id.edittext_voltage_steppermotor);
        
        //init spinners
        voltageSpinner = (Spinner) this.findViewById(R.id.spinner_voltage_steppermotor);
        imaxSpinner = (Spinner) this.findViewById(R.id.spinner_imax_steppermotor);
        inductanceSpinner = (Spinner) this.findViewById(R.id.spinner_inductance_steppermotor);
        stepsSpinner = (Spinner) this.findViewById(R.id.spinner_steps_steppermotor);
        maxSpeedSpinner = (Spinner) this.findViewById(R.id.spinner_result_steppermotor);
        maxPowerSpinner = (Spinner) this.findViewById(R.id.spinner_result_steppermotor_maxpower);
        minTimeStepSpinner = (Spinner) this.findViewById(R.id.spinner_result_steppermotor_mintimestep);
        
        //init textviews
        maxSpeedText = (TextView) this.findViewById(R.id.result_steppermotor_text_maxspeed);
        maxPowerText = (TextView) this.findViewById(R.id.result_steppermotor_text_maxpower);
        minTimeStepText = (TextView) this.findViewById(R.id.result_steppermotor_text_mintimestep);
        
     	//init array adapters
        voltageAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, voltageData);
        currentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, currentData);
        inductanceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, inductanceData);
        stepsAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stepsData);
        speedAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, speedData);
        powerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, powerData);
        timeStepAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, minTimeStepData);
        
        //set dropdown layouts
        voltageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inductanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stepsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        speedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        powerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeStepAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //attach adapters to spinners
        voltageSpinner.setAdapter(voltageAdapter);
        imaxSpinner.setAdapter(currentAdapter);
        inductanceSpinner.setAdapter(inductanceAdapter);
        maxSpeedSpinner.setAdapter(speedAdapter);
        stepsSpinner.setAdapter(stepsAdapter);
        minTimeStepSpinner.setAdapter(timeStepAdapter);
        maxPowerSpinner.setAdapter(powerAdapter);
        
        //long click listeners
        maxPowerText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
    			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
    			CalcHelpers.copyToClipboard(maxPowerText, "", clipboard);
    			// Returning false leaves the long click unconsumed, so the view may still run its
    			// own long-click handling.
    			return false;
			}
		});
        maxSpeedText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
    			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
    			CalcHelpers.copyToClipboard(maxSpeedText, "", clipboard);
    			return false;
			}
		});
        minTimeStepText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
    			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
    			CalcHelpers.copyToClipboard(minTimeStepText, "", clipboard);
    			return false;
			}
		});
        
        //buttons on click listeners
        backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calling finish() here skips onBackPressed, so this button never shows the
				// interstitial.
				finish();
			}
		});
        cleanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears only the four inputs; the result texts keep their last values until the
				// next calculation.
				inductanceInput.setText("");
				imaxInput.setText("");
				stepsInput.setText("");
				voltageInput.setText("");
			}
		});
        calcButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A field holding only a decimal point is not empty but is no number: its parse
				// throws, and the catch below shows a toast in place of a crash.
				try {
				//init decimal formatter
		        DecimalFormat df = new DecimalFormat("#.####");
			
		        //check inputs empty or not
		        if((CalcHelpers.textEquals(inductanceInput,""))||(CalcHelpers.textEquals(imaxInput,""))||(CalcHelpers.textEquals(stepsInput,""))||(CalcHelpers.textEquals(voltageInput,""))){
		        	Toast.makeText(getApplicationContext(), "Please fill every input!", Toast.LENGTH_SHORT).show();
		        }else{
		        	//calculate
		        	imax = CalcHelpers.readDouble(imaxInput);
		        	inductance = CalcHelpers.readDouble(inductanceInput);
		 	 	 	steps = CalcHelpers.readDouble(stepsInput);
		 	 	 	voltage = CalcHelpers.readDouble(voltageInput);
		 			
		 			// Example: 12 V, 2 mH, 1.5 A and 200 steps give 2*(2*1.5)*200 = 1200, then
		 			// 12/1200 = 0.01, times 1000 = 10 rev/sec; the factor 1000 turns the mH-based
		 			// time into seconds. Zero inputs do not throw, because double division by zero
		 			// yields Infinity or NaN, and that value goes on to the formatter.
		 			maxSpeed = (voltage/(2*(inductance*imax)*steps))*1000;             //in rev/second
		 			// With the same example, 2*2*1.5/12 = 0.5 ms; maxSpeed always equals
		 			// 1000/(minTimeStep*steps), here 1000/(0.5*200) = 10.
		 			minTimeStep = ((2*inductance*imax))/(voltage);                     //in miliseconds
		 			maxPower = CalcHelpers.multiply(voltage, imax);
		 			// Both start from the same product; basePower stays unscaled so that each
		 			// branch below scales from watts.
		 			basePower = CalcHelpers.multiply(voltage, imax);
		 			
		 			//calc maxPower by power spinner
		 			if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[0])){
		 	 			maxPower = basePower;
		 	 		}else if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[1])){
		 	 			maxPower = CalcHelpers.scaleByPower(10.0, 12.0, basePower);
		 	 		}else if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[2])){
		 	 			maxPower = CalcHelpers.scaleByPower(10.0, 9.0, basePower);
		 	 		}else if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[3])){
		 	 			maxPower = CalcHelpers.scaleByPower(10.0, 6.0, basePower);
		 	 		}else if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[4])){
		 	 			maxPower = CalcHelpers.scaleByPower(10.0, 3.0, basePower);
		 	 		}else if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[5])){
		 	 			maxPower = CalcHelpers.scaleByPower(10.0, -3.0, basePower);
		 	 		}else if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[6])){
		 	 			maxPower = CalcHelpers.scaleByPower(10.0, -6.0, basePower);
		 	 		}else if(maxPowerSpinner.getSelectedItem().toString().contentEquals(powerData[7])){
		 	 			maxPower = CalcHelpers.scaleByPower(10.0, -9.0, basePower);
		 	 		}
		 	 	 
		 	 	 	//get calc results
		 	 	 	String maxSpeedString = df.format(maxSpeed);
		 	 	 	String minTimeStepString = df.format(minTimeStep);
		 	 	 	String maxPowerString = df.format(maxPower);
		 	 	 	// Only the power text gets the selected spinner label added after a space; the
		 	 	 	// speed and time texts hold the bare number.
		 	 	 	maxPowerString = CalcHelpers.appendSelectedItem(maxPowerSpinner, CalcHelpers.newBuilder(maxPowerString, " "));
		 	 	 	
		 	 	 	//set textViews
		 	 	 	maxSpeedText.setText(maxSpeedString);
		 	 	 	minTimeStepText.setText(minTimeStepString);
		 	 	 	maxPowerText.setText(maxPowerString);
		 	 	 	
		 			//hide keyboard
		 	 	 	Activity act = calc_stepper_motor_activity.this;
		    		// getCurrentFocus can be null when no view has focus, so the keyboard is
		    		// hidden only when a focused view exists.
		    		View view = act.getCurrentFocus();
		            if (view != null) {
		                InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		            }
		        }
				} catch (NumberFormatException e) {
				    Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	@Override
	public void onBackPressed() {
	   	SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
	   	int passCount = prefs.getInt("adcounter", 0);
	   	// The && checks the counter first, so isLoaded is called only on the launch where onCreate
	   	// set the counter to 2 and created the ad.
	   	if(passCount == 2 && interstitialAd.isLoaded()){
	   		interstitialAd.show();
	   	}
		// finish() follows show() at once, so the activity closes whether or not an ad was shown.
		finish();
	}
}
