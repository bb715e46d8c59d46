/*
 * Works out the width of a copper PCB trace from a current, an allowed temperature rise, a copper
 * thickness and a layer type, and shows it in mil, mm or um. onCreate wires the spinners, buttons
 * and text fields. The calculate click checks that all three inputs are filled, scales the current
 * to amps, applies the power-law formula for the chosen layer, converts the width to the chosen
 * unit and prints it. A shared-preferences counter is stepped on each creation and decides when an
 * interstitial ad is loaded here and then shown on hardware back.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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

import app.shared.calc.helpers.CalcHelpers;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;

/**
 * Holds the views and working values as fields, so the click listeners created in onCreate can
 * read and overwrite them between clicks.
 */
public class calc_pcb_trace_width_activity extends Activity{
	
	public Spinner currentSpinner, tempRiseSpinner, thicknessSpinner, layerSpinner, resultUnitSpinner;
	
    /**
     * Scratch values for one calculation; each calculate click overwrites them, so nothing from an
     * earlier run is used.
     */
    public Double currentValue, tempRiseValue, thicknessValue, crossSection, traceWidth;
    
    public EditText thicknessInput, currentInput, tempRiseInput;
    
    public TextView resultView;
    
    public Button backButton, calcButton, cleanButton;
    
    public String layerSelection;
    
    public ArrayAdapter lengthUnitAdapter, tempRiseUnitAdapter, thicknessUnitAdapter, layerAdapter, currentUnitAdapter, resultUnitAdapter;

    /**
     * Running total of weights for the filled inputs. It must be zeroed after every click (result,
     * toast or parse error), or the next click would add to the old total.
     */
    public int filledCount = 0;
    
    /**
     * Built only in onCreate, when the stored counter was 1.
     */
    public InterstitialAd interstitialAd; //AD
    
	  @Override
	    public void onBackPressed(){ //for ad
			  
			  // The counter is shared with onCreate. In this class the counter becomes 2 only in
			  // the branch that also builds and loads the ad, so show runs only on that cycle and
			  // only once loading has finished.
			  SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
			  int adCount = prefs.getInt("adcounter", 0);
			  
			  if (adCount == 2){
				  if (interstitialAd.isLoaded()) {
				   interstitialAd.show();
				  }
			  }
			  
			  // Closes the activity whether or not an ad was shown.
			  finish();

	  
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calc_pcb_trace_width); 
		
	    //BEGIN AD CODE 
		SharedPreferences prefs = getSharedPreferences("adcounter", MODE_PRIVATE);
	    // The counter cycles 0 → 1 → 2 → 0, one step per creation, so the ad is prepared on every
	    // third opening. The three ifs all test the unchanged local adCount, so only one branch
	    // runs per call; a stored value outside 0..2 is left as it is.
	    int adCount = prefs.getInt("adcounter", 0);
	    
	    SharedPreferences.Editor editor= prefs.edit();

	    if (adCount == 0){
	     editor.putInt("adcounter", 1);
	     editor.commit();
	    }
	    if (adCount == 1){
	     editor.putInt("adcounter", 2);
	     editor.commit();
	     
	    	//INTERSTITIAL AD
	    	interstitialAd = new InterstitialAd(this);
	    	interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    	CalcHelpers.loadAd(interstitialAd);
	    }
	    if (adCount == 2){
	     editor.putInt("adcounter", 0);
	     editor.commit();
	      }
	    //END AD CODE
	    
		
	    String[] currentUnit = new String [] {"A","pA","nA","uA","mA","kA","MA","GA"};	    
	    // The layer names are compared again in the calculate handler to pick the formula, so
	    // their order and text must stay in step with those checks.
	    String[] layerTypes = new String [] {"Internal Layers","External Layers(Air)"};	    	    
	    String[] thicknessUnit = new String [] {"oz/ft^2"};	    
	    String[] tempRiseUnit = new String [] {"C"};	    
	    String[] lengthUnit = new String [] {"Meter","pm", "nm", "um", "mm", "km","Inch","Feet","Yard"};
	    // Index 0, mil, is the unit the formula gives directly; the other entries are converted
	    // from it below.
	    String[] resultLengthUnit = new String[] { "mil","mm", "um"};
	    
	    
		//SPİNNER ADAPTERS
	    currentUnitAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, currentUnit);
	    layerAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, layerTypes);
	    thicknessUnitAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, thicknessUnit);
	    tempRiseUnitAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, tempRiseUnit);
	    lengthUnitAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, lengthUnit);
	    resultUnitAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, resultLengthUnit);
	    
	    //SPINNER ADAPTERS VISUAL
	    lengthUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    tempRiseUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    thicknessUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    layerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    currentUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    resultUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    
		  backButton = (Button) findViewById(R.id.button_back_pcbtrace);
		  calcButton = (Button) findViewById(R.id.button_calc_pcbtrace);
		  cleanButton = (Button) findViewById(R.id.button_clean_pcbtrace);
		  
		  currentInput = (EditText) findViewById(R.id.edittext_pcbtrace_current); 
		  thicknessInput = (EditText) findViewById(R.id.edittext_pcbtrace_thickness); 
		  tempRiseInput = (EditText) findViewById(R.id.edittext_pcbtrace_temprise); 
		  
		  resultView = (TextView) findViewById(R.id.result_pcbtrace_tracewidth);
		  
		  resultUnitSpinner = (Spinner) findViewById(R.id.spinner_result_pcbtrace);
		  tempRiseSpinner = (Spinner) findViewById(R.id.spinner_pcbtrace_temprise);
		  thicknessSpinner = (Spinner) findViewById(R.id.spinner_pcbtrace_thickness);
		  currentSpinner = (Spinner) findViewById(R.id.spinner_pcbtrace_current);
		  layerSpinner = (Spinner) findViewById(R.id.spinner_pcbtrace_0);
		  
		  resultUnitSpinner.setAdapter(resultUnitAdapter);
		  layerSpinner.setAdapter(layerAdapter);
		  tempRiseSpinner.setAdapter(tempRiseUnitAdapter);
		  thicknessSpinner.setAdapter(thicknessUnitAdapter);
		  currentSpinner.setAdapter(currentUnitAdapter);
		  
		  //ACTİONS FOR BUTTONS
		  
			  backButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
			          	// Finishes directly and does not go through onBackPressed, so the ad check
			          	// is skipped on this path.
			          	finish();
						
					}
			      });
			  
			  cleanButton.setOnClickListener(new View.OnClickListener()

				{

					@Override
					public void onClick(View v) {

			          	// Clears only the text fields; the spinner choices stay as they were.
			          	currentInput.setText("");
			          	tempRiseInput.setText("");
			          	thicknessInput.setText("");
			          	resultView.setText("");
						
					}
				});
			  
  		     resultView.setOnLongClickListener(new View.OnLongClickListener() {
  			    public boolean onLongClick(View v) { // START long click
  			    	
  			    	// The toast is shown before the copy is attempted.
  			    	Toast.makeText(getApplicationContext(), "Result copied to clipboard!", Toast.LENGTH_SHORT).show();
  					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
  					
  					CalcHelpers.copyToClipboard(resultView, "", clipboard);
  			    	
  					// Returning false reports the long click as not consumed.
  					return false;
  					
  			    } // END long click
  			    
  		     });
		  
		             layerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			 					@Override
			 					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			 						
			 				        // Stores position 0 or 1 as the text "0" or "1"; the
			 				        // calculation below reads the spinner itself, not this field.
			 				        switch (position) {
			 				           case 0:
			 				             layerSelection = "0";
			 				             break;
			 				           case 1:
			 				             layerSelection = "1";
			 				             break;
			 				            }	 					
			 				        }

			 					@Override
			 					public void onNothingSelected(AdapterView<?> parent) {
			 						
			 						
			 					}		    		  
			    	  
			     });      
		   
		  calcButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A field holding only a decimal point is not empty but is no number: its parse
					// throws, and the catch below shows a toast in place of a crash.
					try {
					
		  			// Prints up to six decimals and drops trailing zeros, so 11.826000 shows as
		  			// 11.826.
		  			DecimalFormat df = new DecimalFormat("#.######");

	                // Weights 1, 5 and 10 give sums 0, 1, 5, 6, 10, 11, 15 and 16 for the eight
	                // fill patterns, all different, so 16 means that all three fields hold text.
	                if (CalcHelpers.textEquals(currentInput,""))
	                    ;
	                else
	                	filledCount = filledCount + 1; // count reaches 16 if all filled
	                
	                if (CalcHelpers.textEquals(thicknessInput,""))
	                    ;
	                else
	                	filledCount = filledCount + 5;// count reaches 16 if all filled
	                
	                if (CalcHelpers.textEquals(tempRiseInput,""))
	                    ;
	                else
	                	filledCount = filledCount + 10;// count reaches 16 if all filled
	                
	                if (filledCount == 16) {
	                
	                // All three values are parsed before any conversion, so one bad field stops
	                // the whole calculation in the catch.
	                currentValue = CalcHelpers.readDouble(currentInput);
	                tempRiseValue = CalcHelpers.readDouble(tempRiseInput);
	                thicknessValue = CalcHelpers.readDouble(thicknessInput);
	                
	                //Current CONVERSION
	    		      if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[0])) {
	    		    	  currentValue = currentValue;

	    		    	} else if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[1])) {
	    		    		  
	    		    		// Each prefix passes base 10 and its SI exponent (p = -12 up to G = 9)
	    		    		// to CalcHelpers.scaleByPower, which leaves the current in amps for
	    		    		// the formula; "A" at index 0 is used unchanged.
	    		    		currentValue = CalcHelpers.scaleByPower(10, -12, currentValue);

	    		    	} else if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[2])) {
	    		    		  
	    		    		currentValue = CalcHelpers.scaleByPower(10, -9, currentValue);

	    		    	} else if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[3])) {
		    		    		  
	    		    		currentValue = CalcHelpers.scaleByPower(10, -6, currentValue);
	    		    		
	    		    	} else if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[4])) {
	    		    		  
	    		    		currentValue = CalcHelpers.scaleByPower(10, -3, currentValue);
	    		    		
	    		    	} else if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[5])) {
	    		    		  
	    		    		currentValue = CalcHelpers.scaleByPower(10, 3, currentValue);
	    		    		
	    		    	} else if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[6])) {
	    		    		  
	    		    		currentValue = CalcHelpers.scaleByPower(10, 6, currentValue);
	    		    		
	    		    	} else if (currentSpinner.getSelectedItem().toString().contentEquals(currentUnit[7])) {
	    		    		  
	    		    		currentValue = CalcHelpers.scaleByPower(10, 9, currentValue);
	    		    		
	    		    	}
	                
	                
	                //TEMP RISE CONVERSION 	    
	    		      if (tempRiseSpinner.getSelectedItem().toString().contentEquals(tempRiseUnit[0])) {
	    		    	  // The adapter holds only "C", so the selection matches index 0 and the
	    		    	  // value passes through unchanged.
	    		    	  tempRiseValue = tempRiseValue;

	    		    	} else if (tempRiseSpinner.getSelectedItem().toString().contentEquals(tempRiseUnit[1])) {
	    		    		  
	    		    		tempRiseValue = tempRiseValue * -32.0 / 18000.0;

	    		    	} 
	    		      
	    		      
	    		      //THICKNESS CONVERISON
	    		      if (thicknessSpinner.getSelectedItem().toString().contentEquals(thicknessUnit[0])) {
	    		    	  // Only "oz/ft^2" is offered, so this first test matches and the
	    		    	  // thickness is used as entered.
	    		    	  thicknessValue = thicknessValue;

	    		    	} else if (thicknessSpinner.getSelectedItem().toString().contentEquals(thicknessUnit[1])) {
	    		    		  
	    		    		thicknessValue = 0.797922078 * thicknessValue;

	    		    	} else if (thicknessSpinner.getSelectedItem().toString().contentEquals(thicknessUnit[2])) {
	    		    		  
	    		    		thicknessValue = 0.318326823 * thicknessValue;

	    		    	} else if (thicknessSpinner.getSelectedItem().toString().contentEquals(thicknessUnit[3])) {
		    		    		  
	    		    		thicknessValue = 35000 * thicknessValue;
	    		    		
	    		    	}
	    		      
	    		      
	    		      // Both layer tests are evaluated, but the two names differ, so at most one
	    		      // branch writes the result.
	    		      if (CalcHelpers.selectionEquals(layerSpinner, layerTypes[0])) {
	    		    	  
	    		    	  // Area = (I / (0.024 · ΔT^0.44))^(1/0.725); 1.3793103448275863 is
	    		    	  // 1/0.725. Example, 1 A, 10 C, 1 oz/ft^2: 10^0.44 ≈ 2.754, × 0.024 =
	    		    	  // 0.0661, 1/0.0661 ≈ 15.13, raised to 1.3793 ≈ 42.4, so width ≈ 42.4 /
	    		    	  // 1.378 ≈ 30.8 mil. A rise of 0 or a thickness of 0 divides by zero in
	    		    	  // doubles and gives Infinity, not an exception.
	    		    	  crossSection = Math.pow(currentValue /  ( Math.pow(tempRiseValue, 0.44) * 0.024) , 1.3793103448275863);
		    	  			traceWidth = crossSection / (1.378*thicknessValue);
		    	  			
		    	  			//LENGTH CONVERISON 	    
		    			      if (resultUnitSpinner.getSelectedItem().toString().contentEquals(resultLengthUnit[0])) {
		    			    	  
		    			    	  // The formula's width is kept as mil; mm multiplies by 0.0254
		    			    	  // and um by 25.4 (1 mil = 0.0254 mm = 25.4 um).
		    			    	  traceWidth = traceWidth;
		    
		    			    	} else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(resultLengthUnit[1])) {
		    			    		  
		    			    		traceWidth = 0.0254 * traceWidth;
		    
		    			    	} else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(resultLengthUnit[2])) {
		    			    		  
		    			    		traceWidth = 25.4 * traceWidth;
		    
		    			    	}  
		    			
		    	  				//RESULT VIEW
		                  		String fixedString = df.format (traceWidth);
		                        // The unit label comes from the spinner at display time, so it
		                        // always matches the conversion just applied.
		                        String resultUnit = resultUnitSpinner.getSelectedItem().toString();
		                  		resultView.setText(fixedString + " " + resultUnit);
	    		    	  }
	    		      
	    		      
	    		      if (CalcHelpers.selectionEquals(layerSpinner, layerTypes[1])) {
	    		    	  
	    		    	  // Same formula with 0.048, twice the internal value, so the base halves
	    		    	  // and the area shrinks by 2^1.3793 ≈ 2.6. With the same example, area ≈
	    		    	  // 16.3 and width ≈ 11.8 mil, or about 0.300 mm.
	    		    	  crossSection = Math.pow(currentValue /  ( Math.pow(tempRiseValue, 0.44) * 0.048) , 1.3793103448275863);
		    	  			traceWidth = crossSection / (1.378*thicknessValue);
		    	  	          			
		    	  			//LENGTH CONVERISON 	    
		    			      if (resultUnitSpinner.getSelectedItem().toString().contentEquals(resultLengthUnit[0])) {
		    			    	  
		    			    	  traceWidth = traceWidth;
		    
		    			    	} else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(resultLengthUnit[1])) {
		    			    		  
		    			    		traceWidth = 0.0254 * traceWidth;
		    
		    			    	} else if (resultUnitSpinner.getSelectedItem().toString().contentEquals(resultLengthUnit[2])) {
		    			    		  
		    			    		traceWidth = 25.4 * traceWidth;
		    
		    			    	}  
		    			
		    	  				//RESULT VIEW
		    	  				StringBuilder resultBuilder = CalcHelpers.startBuilder(df.format (traceWidth), " ");
		                          String resultPlus = CalcHelpers.appendSelection(resultUnitSpinner, resultBuilder);
		                     		resultView.setText(resultPlus);	    		    		    		
		                     		
	    		    		    		  
	    		    	  }
	    		      
	                    // Reset only after both layer branches have run, so a new click starts
	                    // counting from zero.
	                    filledCount = 0;
	                    // getCurrentFocus returns null when no view has focus, so the null check
	                    // avoids a crash before the keyboard is hidden.
	                    View view = getCurrentFocus(); //Hide Keyboard Start
	                    if (view != null) {
	                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);} //Hide Keyboard End
	                    
	                } else {
				          // Shown whenever the weight sum is below 16, meaning one or more fields
				          // were left empty.
				          Toast.makeText(getApplicationContext(), "Please fill required fields!", Toast.LENGTH_SHORT).show();
				          filledCount = 0;
				          View view = getCurrentFocus(); //Hide Keyboard Start
				          if (view != null) {
				              InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				              imm.hideSoftInputFromWindow(view.getWindowToken(), 0);} //Hide Keyboard End
				          
				        }
	    		      
				
					} catch (NumberFormatException e) {
						Toast.makeText(getApplicationContext(), "Please enter a valid number!", Toast.LENGTH_SHORT).show();
						// Resets the counter here too, since the exception skips both resets in
						// the try block.
						filledCount = 0;
					}
				}});
		
		           
	}
}
