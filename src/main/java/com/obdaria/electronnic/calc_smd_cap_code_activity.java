/*
 * Decodes a two-, three- or four-character SMD capacitor marking, picked one character per
 * spinner, into a capacitance in a chosen unit and, for three- and four-character codes, a rated
 * voltage. The code-length spinner sets the shared field selectedLength, shows or hides the extra
 * rows and swaps the lists behind the character spinners. Every character spinner then rebuilds
 * the displayed code, and the calculate button reads that same field to pick its decoding branch.
 * An ad counter kept in SharedPreferences is advanced in onCreate and read again in onBackPressed,
 * so the two must agree on its values. Long-pressing either result text copies it to the
 * clipboard.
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

import common.app.shared.util.Helpers;
import com.google.android.gms.ads.InterstitialAd;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;

/**
 * Widgets and adapters are fields so that the anonymous listeners created in onCreate can reach
 * them; selectedLength is the one piece of mode state those listeners share.
 */
public class calc_smd_cap_code_activity extends Activity {
	/**
	 * The four character spinners are reused across code lengths, and what each one means depends
	 * on selectedLength, because the length listener replaces their adapters.
	 */
	public Spinner lengthSpinner,firstCharSpinner,secondCharSpinner,thirdCharSpinner,
	fourthCharSpinner,unitSpinner,voltageSpinner;
	public TextView resultText,resultVoltageText,resultCodeText,labelText;
	/**
	 * Each adapter is built once in onCreate and then shared, so the same digit0To7Adapter sits on
	 * the second, third or fourth spinner depending on the code length.
	 */
	public ArrayAdapter codeLengthAdapter,digit0To9Adapter,digit0To7Adapter,digit1To9Adapter,
	capacitanceLetterAdapter,voltageCodeAdapter,voltageUnitAdapter,unitAdapter;
	/**
	 * Rows that only the three- and four-character modes show; the length listener toggles them
	 * between GONE and VISIBLE.
	 */
	public View layoutThird,layoutFourth,resultVoltageLayout;
	public Button calcButton,backButton;
	/**
	 * Holds "2", "3" or "4", written only by the length spinner listener; the character listeners
	 * and the calculate button branch on it and do nothing for any other value.
	 */
	public String selectedLength;
	/**
	 * Assigned only in onCreate on a visit where the stored counter was 1, so on other visits it
	 * stays null.
	 */
	public InterstitialAd adInterstitial;
	

	/**
	 * Shows the interstitial only when the stored counter is 2, which is the value onCreate writes
	 * on the same visit it creates the ad; it checks isLoaded() before calling show(), so an ad that has not
	 * finished loading is skipped and the activity still finishes.
	 */
	public void onBackPressed() {

	  // Uses the same preferences file and key that onCreate writes, so both methods see one
	  // shared counter.
	  SharedPreferences prefs = this.getSharedPreferences(
				"adcounter", Context.MODE_PRIVATE);
	  // Read fresh from storage rather than cached, so it reflects the value onCreate committed on
	  // this visit; an absent key counts as 0.
	  int adCounter = prefs.getInt("adcounter", 0);
	  
	  
	  
	  // If the counter is 2 here but onCreate did not create the ad on this visit, adInterstitial
	  // is null and isLoaded() would throw; keep the counter writes in onCreate in step with this check.
	  if (adCounter == 2){
	   if (adInterstitial.isLoaded()) {
		    adInterstitial.show();
			}
	   
	  }
	  
	  
	  // Calls finish directly instead of the superclass method, so the activity closes whether or
	  // not an ad was shown.
	  finish();
	 }	

 
 
	    /**
	     * Everything below depends on the layout being set first; the ad counter is advanced
	     * before any views are wired.
	     */
	    @Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must come before the findViewById calls below, which look views up in this layout.
	    setContentView(R.layout.calc_smd_capacitor);
	    
	    
	    
	    
	    
	    SharedPreferences prefs = this.getSharedPreferences(
			      "adcounter", Context.MODE_PRIVATE);
			    
			  
			   int adcounter = prefs.getInt("adcounter", 0);
			    
			    
			   SharedPreferences.Editor editor = prefs.edit();
			   
			   // the counter cycles 0 -> 1 -> 2 -> 0; the interstitial is loaded when it moves to 2
			   if (adcounter == 0){
			   // All three tests compare the local value read above, not the stored one, so
			   // exactly one branch runs per visit even though each branch writes the next value;
			   // a stored value other than 0, 1 or 2 matches no branch and stays as it is.
			   editor.putInt("adcounter", 1);
			   editor.commit();
			   }
			   
			   if (adcounter == 1){
			    editor.putInt("adcounter", 2);
			    editor.commit();
			    
			    
			    // The only place the ad is created, on the visit that moves the counter to 2;
			    // loading is started here, and onBackPressed shows the ad only if loading has
			    // finished by then.
			    adInterstitial = new InterstitialAd(this);
		        adInterstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		        Helpers.loadAd(adInterstitial);
		        
		        
		        
			  
			   }
			   // Resets the cycle without creating an ad; the stored value is now 0, so
			   // onBackPressed on this visit skips the ad.
			   if (adcounter == 2){
			    editor.putInt("adcounter", 0);
			    editor.commit();
			   }
	    
	    
	    
	    
	    
	    
	    
   
	 // Order matters: the length listener maps position 0, 1 and 2 to "2", "3" and "4".
	 String[] codeLengthList = {"2 Chars", "3 Chars", "4 Chars"};  
	 // The calculation compares the selected string, not its position, mapping A=1.0, E=1.5,
	 // J=2.2, N=3.3, S=4.7 and W=6.8, so reordering this list changes only the display order.
	 String[] capacitanceLetterList = { "A", "E","J","N","S","W"};
	 // Lowercase "e" and uppercase "E" are separate entries; the calculation gives them different
	 // voltages (2.5 and 25).
	 String[] voltageCodeList = {"e","G","J","A","C","D","E","V","H"};
	 // Exponent digits: the chosen digit becomes a power of ten, from 10^0 to 10^7.
	 String[] digit0To7List = {"0","1","2","3","4","5","6","7"}; 
	 // First significant digit of a four-character code, which cannot be 0.
	 String[] digit1To9List = {"1","2","3","4","5","6","7","8","9"}; 
	 String[] digit0To9List = {"0","1","2","3","4","5","6","7","8","9"}; 
	 // Order matters: the calculation compares the selection against indexes 0 to 4 and applies
	 // factors 10^0, 10^-3, 10^-6, 10^-9 and 10^-12 by index, so moving an entry would give it the
	 // wrong factor.
	 String[] capacityUnitList = {"pF", "nF","uF","mF","F"};
	 // The only voltage unit; it is appended after the decoded voltage.
	 String[] voltageUnitList = {"V"};
	 
	 
	 lengthSpinner = (Spinner) findViewById(R.id.spinner_smdcapacitor_0);
	 firstCharSpinner = (Spinner) findViewById(R.id.spinner_smdcapacitor_1);
	 secondCharSpinner = (Spinner) findViewById(R.id.spinner_smdcapacitor_2);
	 thirdCharSpinner = (Spinner) findViewById(R.id.spinner_smdcapacitor_3);
	 unitSpinner = (Spinner) findViewById(R.id.spinner_result_smdcapacitor);
	 voltageSpinner = (Spinner) findViewById(R.id.spinner_result2_smdcapacitor);
	 fourthCharSpinner = (Spinner) findViewById(R.id.spinner_smdcapacitor_4);
	 resultVoltageLayout = findViewById(R.id.layout_result2_spinner_smd);
	 resultCodeText = (TextView) findViewById(R.id.smdcapacitor_asilyazibudur);
	 labelText = (TextView) findViewById(R.id.text_smdcapacitor_1);
	 resultVoltageText = (TextView) findViewById(R.id.result_smdcapacitor_text_volt);
	 resultText =  (TextView)findViewById(R.id.result_smdcapacitor_text);
	 
	 codeLengthAdapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, codeLengthList);
	 codeLengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 digit0To9Adapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, digit0To9List);
	 digit0To9Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 digit1To9Adapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, digit1To9List);
	 digit1To9Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 digit0To7Adapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, digit0To7List);
	 digit0To7Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 capacitanceLetterAdapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, capacitanceLetterList);
	 capacitanceLetterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 voltageUnitAdapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, voltageUnitList);
	 voltageUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 unitAdapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, capacityUnitList);
	 unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 voltageCodeAdapter = new ArrayAdapter(getApplicationContext(), 
			 android.R.layout.simple_spinner_item, voltageCodeList);
	 voltageCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	   
	  
	  // The spinner's initial selection of position 0 is normally reported to the listener set
	  // below, and that callback is what first sets selectedLength and fills the character
	  // spinners.
	  lengthSpinner.setAdapter(codeLengthAdapter);
	  layoutThird = findViewById(R.id.layout3_smdcapacitor);
	  layoutFourth = findViewById(R.id.layout4_smdcapacitor);
	  
	  calcButton =  (Button) findViewById(R.id.button_calc_smdcapacitor);
	  backButton =  (Button) findViewById(R.id.button_back_smdcapacitor);
	  // Finishes directly and skips onBackPressed, so leaving through this button never checks for
	  // the interstitial.
	  backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	finish();
            }
           });
	  
	  lengthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

       
			public void onItemSelected(AdapterView<?> parent, View v,
        	      int position, long id) {
        	  // Two characters: a capacitance letter followed by an exponent digit; the third and
        	  // fourth rows and all voltage views are hidden.
        	  if (position == 0){
        		  layoutThird.setVisibility(View.GONE);
        		  layoutFourth.setVisibility(View.GONE);
        		  labelText.setVisibility(View.GONE);
        		  resultVoltageText.setVisibility(View.GONE);
        		  resultVoltageLayout.setVisibility(View.GONE);
        		  
        		  selectedLength = "2";
        		  // Setting an adapter resets the spinner to its first entry, so earlier character
        		  // choices are lost whenever the length changes.
        		  firstCharSpinner.setAdapter(capacitanceLetterAdapter);
        		  secondCharSpinner.setAdapter(digit0To7Adapter);
        		  unitSpinner.setAdapter(unitAdapter);
        		  
        		  // Clears any result left from another length, since that result would no longer
        		  // match the inputs.
        		  resultText.setText("");
        		  
        		  
        	  }
        	  else if (position == 1){
        		  // Three characters: a voltage letter, a capacitance letter, then an exponent
        		  // digit.
        		  layoutThird.setVisibility(View.VISIBLE);
        		  layoutFourth.setVisibility(View.GONE);
        		  labelText.setVisibility(View.VISIBLE);
        		  resultVoltageText.setVisibility(View.VISIBLE);
        		  resultVoltageLayout.setVisibility(View.VISIBLE);
              
              selectedLength = "3";
              firstCharSpinner.setAdapter(voltageCodeAdapter);
              secondCharSpinner.setAdapter(capacitanceLetterAdapter);
              thirdCharSpinner.setAdapter(digit0To7Adapter);
              unitSpinner.setAdapter(unitAdapter);
              voltageSpinner.setAdapter(voltageUnitAdapter);
              
              resultText.setText("");
              resultVoltageText.setText("");
              
        	  }    	
              else if (position == 2){
            	  // Four characters: a voltage letter, two significant digits (1-9, then 0-9),
            	  // then an exponent digit.
            	  layoutThird.setVisibility(View.VISIBLE);
        		  layoutFourth.setVisibility(View.VISIBLE);
        		  labelText.setVisibility(View.VISIBLE);
        		  resultVoltageText.setVisibility(View.VISIBLE);
        		  resultVoltageLayout.setVisibility(View.VISIBLE);
        		  
            
              
        		  selectedLength = "4";
              firstCharSpinner.setAdapter(voltageCodeAdapter);
              secondCharSpinner.setAdapter(digit1To9Adapter);
              thirdCharSpinner.setAdapter(digit0To9Adapter);
              fourthCharSpinner.setAdapter(digit0To7Adapter);
              unitSpinner.setAdapter(unitAdapter);
              voltageSpinner.setAdapter(voltageUnitAdapter);
              
              
              resultText.setText("");
              resultVoltageText.setText("");
        	  }
         }
        
			public void onNothingSelected(AdapterView<?> parent) {
        	 
         }

      });
	  
	  // The four character listeners share one body: each rebuilds the displayed code from the
	  // current selection of every relevant spinner, not just the one that changed.
	  firstCharSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	       
			public void onItemSelected(AdapterView<?> parent, View v,
	        	      int position, long id) {
	        	  
	        	  
	        	  String resultCodeStringResult = null;
	        	  
	        	  // Only the first two spinners are read here; the hidden third and fourth
	        	  // spinners keep their stale adapters and are ignored.
	        	  if (selectedLength.contentEquals("2")){
	        		  resultCodeStringResult = Helpers.concatTwo(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString());
	   	        	 
	        	  }
	        	  else if (selectedLength.contentEquals("3")){
	        		  resultCodeStringResult = Helpers.concatThree(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString(), thirdCharSpinner.getSelectedItem().toString());
	        	  }
	        	  else if (selectedLength.contentEquals("4")){
	        		  // Joined directly with +; for example, A, 4, 7 and 2 give "A472".
	        		  resultCodeStringResult = firstCharSpinner.getSelectedItem().toString()+secondCharSpinner.getSelectedItem().toString()+thirdCharSpinner.getSelectedItem().toString()+fourthCharSpinner.getSelectedItem().toString();
	        	  }
	        	  else return;
	        	
	        	  resultCodeText.setText(resultCodeStringResult);
	        	 
	         }
	        
				public void onNothingSelected(AdapterView<?> parent) {
	        	 
	         }

	      });
	  
	  // Same rebuild as the first-character listener; only the four-character mode shows this
	  // spinner.
	  fourthCharSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	       
			public void onItemSelected(AdapterView<?> parent, View v,
	        	      int position, long id) {
	        	  
	        	  
	        	  String resultCodeStringResult = null;
	        	  
	        	  if (selectedLength.contentEquals("2")){
	        		  resultCodeStringResult = Helpers.concatTwo(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString());
	   	        	 
	        	  }
	        	  else if (selectedLength.contentEquals("3")){
	        		  resultCodeStringResult = Helpers.concatThree(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString(), thirdCharSpinner.getSelectedItem().toString());
	        	  }
	        	  else if (selectedLength.contentEquals("4")){
	        		  resultCodeStringResult = firstCharSpinner.getSelectedItem().toString()+secondCharSpinner.getSelectedItem().toString()+thirdCharSpinner.getSelectedItem().toString()+fourthCharSpinner.getSelectedItem().toString();
	        	  }
	        	  else return;
	        	
	        	  resultCodeText.setText(resultCodeStringResult);
	        	 
	         }
	        
				public void onNothingSelected(AdapterView<?> parent) {
	        	 
	         }

	      });
	  
	  // Same rebuild; this spinner holds the exponent digit in the two-character mode and the
	  // capacitance letter or first digit in the longer ones.
	  secondCharSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	       
			public void onItemSelected(AdapterView<?> parent, View v,
	        	      int position, long id) {
	        	  
	        	  
	        	  String resultCodeStringResult = null;
	        	  
	        	  if (selectedLength.contentEquals("2")){
	        		  resultCodeStringResult = Helpers.concatTwo(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString());
	   	        	 
	        	  }
	        	  else if (selectedLength.contentEquals("3")){
	        		  resultCodeStringResult = Helpers.concatThree(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString(), thirdCharSpinner.getSelectedItem().toString());
	        	  }
	        	  else if (selectedLength.contentEquals("4")){
	        		  resultCodeStringResult = firstCharSpinner.getSelectedItem().toString()+secondCharSpinner.getSelectedItem().toString()+thirdCharSpinner.getSelectedItem().toString()+fourthCharSpinner.getSelectedItem().toString();
	        	  }
	        	  else return;
	        	
	        	  resultCodeText.setText(resultCodeStringResult);
	        	 
	         }
	        
				public void onNothingSelected(AdapterView<?> parent) {
	        	 
	         }

	      });
	  
	  // Same rebuild; used by the three- and four-character modes.
	  thirdCharSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	       
			public void onItemSelected(AdapterView<?> parent, View v,
	        	      int position, long id) {
	        	  
	        	  
	        	  String resultCodeStringResult = null;
	        	  
	        	  if (selectedLength.contentEquals("2")){
	        		  resultCodeStringResult = Helpers.concatTwo(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString());
	   	        	 
	        	  }
	        	  else if (selectedLength.contentEquals("3")){
	        		  resultCodeStringResult = Helpers.concatThree(firstCharSpinner.getSelectedItem().toString(), secondCharSpinner.getSelectedItem().toString(), thirdCharSpinner.getSelectedItem().toString());
	        	  }
	        	  else if (selectedLength.contentEquals("4")){
	        		  resultCodeStringResult = firstCharSpinner.getSelectedItem().toString()+secondCharSpinner.getSelectedItem().toString()+thirdCharSpinner.getSelectedItem().toString()+fourthCharSpinner.getSelectedItem().toString();
	        	  }
	        	  else return;
	        	
	        	  resultCodeText.setText(resultCodeStringResult);
	        	 
	         }

				public void onNothingSelected(AdapterView<?> parent) {
	      }

	      });
		
	  
	  calcButton.setOnClickListener(new View.OnClickListener() {					
			public void onClick(View v) {
				
				// Up to thirteen decimal places with no trailing zeros, so the smallest code, 1.0 or
				// 1.5 pF, still shows in F. The capacitance is first rounded to seven significant
				// digits, so the binary error of the scaling does not show as trailing digits.
				final DecimalFormat formatter = new DecimalFormat("#.#############");
				
				String resultInString;
				// Boxed, and still null if no unit branch below matches.
				Double resultValue = null;
				
				if (selectedLength.contentEquals("2")){
					
					
					Double selectedFirstCode = null;
					Double selectedSecondCode = null;
					
					if(Helpers.selectedEquals(firstCharSpinner,"A"))
						selectedFirstCode = 1.0D;
					else if(Helpers.selectedEquals(firstCharSpinner,"E"))
						selectedFirstCode = 1.5D;
					else if(Helpers.selectedEquals(firstCharSpinner,"J"))
						selectedFirstCode = 2.2D;
					else if(Helpers.selectedEquals(firstCharSpinner,"N"))
						selectedFirstCode = 3.3D;
					else if(Helpers.selectedEquals(firstCharSpinner,"S"))
						selectedFirstCode = 4.7D;
					else if(Helpers.selectedEquals(firstCharSpinner,"W"))
						selectedFirstCode = 6.8D;
					else
						selectedFirstCode = 0.0D;
					
					// The digit is the power of ten; for example, digit 3 gives 1000.0.
					selectedSecondCode = (Math.pow(10,Double.parseDouble(secondCharSpinner.getSelectedItem().toString())));
					// The pF branch below uses this value unchanged as picofarads; for example, N
					// with digit 3 corresponds to 3.3 × 1000 = 3300 pF.
					selectedSecondCode = Helpers.multiply(selectedSecondCode,selectedFirstCode);
					
					// If no unit branch matches, resultValue stays null and formatting would throw;
					// the unit list and these comparisons must cover the same strings.
					if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[0])){
						resultValue = selectedSecondCode;
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[1])){
						// Picofarads to nanofarads; for example, 3300 × 10^-3 = 3.3 nF.
						resultValue =selectedSecondCode*(Math.pow(10,-3));
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[2])){
						resultValue =selectedSecondCode*(Math.pow(10,-6));
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[3])){
						resultValue =selectedSecondCode*(Math.pow(10,-9));
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[4])){
						resultValue =selectedSecondCode*(Math.pow(10,-12));
					}
						
					// DecimalFormat accepts the BigDecimal directly; for example, 3300 pF shown in
					// uF is 0.0033.
					resultInString = formatter.format(new BigDecimal(resultValue, MathContext.DECIMAL32));	
					
				}
				else if (selectedLength.contentEquals("3")){
					
					Double selectedFirstCode = null;
					Double selectedSecondCode = null;
					Double selectedThirdCode = null;
					
					// Voltage letter table for the longer codes; an unmatched selection falls back
					// to 0.
					if(Helpers.selectedEquals(firstCharSpinner,"e"))
						selectedFirstCode = 2.5D;
					else if(Helpers.selectedEquals(firstCharSpinner,"G"))
						selectedFirstCode = 4D;
					else if(Helpers.selectedEquals(firstCharSpinner,"J"))
						selectedFirstCode = 6.3D;
					else if(Helpers.selectedEquals(firstCharSpinner,"A"))
						selectedFirstCode = 10D;
					else if(Helpers.selectedEquals(firstCharSpinner,"C"))
						selectedFirstCode = 16D;
					else if(Helpers.selectedEquals(firstCharSpinner,"D"))
						selectedFirstCode = 20D;
					else if(Helpers.selectedEquals(firstCharSpinner,"E"))
						selectedFirstCode = 25D;
					else if(Helpers.selectedEquals(firstCharSpinner,"V"))
						selectedFirstCode = 35D;
					else if(Helpers.selectedEquals(firstCharSpinner,"H"))
						selectedFirstCode = 50D;
					else
						selectedFirstCode = 0D;
					
					// The formatter drops trailing zeros, so 4.0 shows as "4" and 6.3 as "6.3".
					resultInString = formatter.format(selectedFirstCode);
					
					// Voltage text is the number, a space and the selected voltage unit, for
					// example "6.3 V".
					StringBuilder voltageBuilder = Helpers.startBuilder(resultInString, " ");
					resultInString = Helpers.appendSelected(voltageSpinner,voltageBuilder);
					
					// The voltage is shown before and apart from the capacitance, which is
					// computed next.
					resultVoltageText.setText(resultInString);
					
					// In this mode the second character is the capacitance letter, using the same
					// table as the first character of the two-character code.
					if(Helpers.selectedEquals(secondCharSpinner,"A"))
						selectedSecondCode = 1.0D;
					else if(Helpers.selectedEquals(secondCharSpinner,"E"))
						selectedSecondCode = 1.5D;
					else if(Helpers.selectedEquals(secondCharSpinner,"J"))
						selectedSecondCode = 2.2D;
					else if(Helpers.selectedEquals(secondCharSpinner,"N"))
						selectedSecondCode = 3.3D;
					else if(Helpers.selectedEquals(secondCharSpinner,"S"))
						selectedSecondCode = 4.7D;
					else if(Helpers.selectedEquals(secondCharSpinner,"W"))
						selectedSecondCode = 6.8D;
					else
						selectedSecondCode = 0.0D;
					
					selectedThirdCode = (Math.pow(10,Double.parseDouble(thirdCharSpinner.getSelectedItem().toString())));
					
					selectedThirdCode = Helpers.multiply(selectedThirdCode,selectedSecondCode);
					
					
					if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[0])){
						resultValue = selectedThirdCode;
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[1])){
						// The same per-index factors as the two-character branch, applied here
						// through a helper instead of inline Math.pow.
						resultValue = Helpers.multiplyByPower(10,-3,selectedThirdCode);
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[2])){
						resultValue = Helpers.multiplyByPower(10,-6,selectedThirdCode);
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[3])){
						resultValue = Helpers.multiplyByPower(10,-9,selectedThirdCode);
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[4])){
						resultValue = Helpers.multiplyByPower(10,-12,selectedThirdCode);
					}
						
					resultInString = formatter.format(new BigDecimal(resultValue, MathContext.DECIMAL32));	
					
				}
				else if (selectedLength.contentEquals("4")){
					
					Double selectedFirstCode = null;
					Double selectedSecondCode = null;
					Double selectedThirdCode = null;
					
					if(Helpers.selectedEquals(firstCharSpinner,"e"))
						selectedFirstCode = 2.5D;
					else if(Helpers.selectedEquals(firstCharSpinner,"G"))
						selectedFirstCode = 4D;
					else if(Helpers.selectedEquals(firstCharSpinner,"J"))
						selectedFirstCode = 6.3D;
					else if(Helpers.selectedEquals(firstCharSpinner,"A"))
						selectedFirstCode = 10D;
					else if(Helpers.selectedEquals(firstCharSpinner,"C"))
						selectedFirstCode = 16D;
					else if(Helpers.selectedEquals(firstCharSpinner,"D"))
						selectedFirstCode = 20D;
					else if(Helpers.selectedEquals(firstCharSpinner,"E"))
						selectedFirstCode = 25D;
					else if(Helpers.selectedEquals(firstCharSpinner,"V"))
						selectedFirstCode = 35D;
					else if(Helpers.selectedEquals(firstCharSpinner,"H"))
						selectedFirstCode = 50D;
					else
						selectedFirstCode = 0.0D;
					
					resultInString = formatter.format(selectedFirstCode);
					
					StringBuilder voltageBuilder = Helpers.startBuilder(resultInString, " ");
					resultInString = Helpers.appendSelected(voltageSpinner,voltageBuilder);
					
					resultVoltageText.setText(resultInString);
					
					// The two significant digits are read as numbers and combined below as tens
					// and units.
					selectedSecondCode = Helpers.selectedValue(secondCharSpinner);
					selectedThirdCode = Helpers.selectedValue(thirdCharSpinner);
					
					// Reusing selectedFirstCode for the power of ten works because the voltage was
					// already turned into text above.
					selectedFirstCode = (Math.pow(10,Double.parseDouble(fourthCharSpinner.getSelectedItem().toString())));
					// The digits form 10 × tens + units; for example, 4 and 7 give 47, and
					// exponent 2 scales that by 100 for 4700 in pF.
					selectedSecondCode = Helpers.multiply(selectedFirstCode,10*selectedSecondCode+selectedThirdCode);
					
					
					if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[0])){
						resultValue = selectedSecondCode;
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[1])){
						resultValue = Helpers.multiplyByPower(10,-3,selectedSecondCode);
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[2])){
						resultValue = Helpers.multiplyByPower(10,-6,selectedSecondCode);
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[3])){
						resultValue = Helpers.multiplyByPower(10,-9,selectedSecondCode);
					}
					else if (unitSpinner.getSelectedItem().toString().contentEquals(capacityUnitList[4])){
						resultValue = Helpers.multiplyByPower(10,-12,selectedSecondCode);
					}
						
					resultInString = formatter.format(new BigDecimal(resultValue, MathContext.DECIMAL32));	
					
				}
				else return;
				
				// Final text is the number, a space and the unit name, for example "4.7 nF".
				StringBuilder resultBuilder = new StringBuilder().append(resultInString).append(" ");
				resultInString = Helpers.appendSelected(unitSpinner,resultBuilder);
				
				resultText.setText(resultInString);
				
			}
	  });
	  
	  
	 // The toast appears before the copy runs; returning false leaves the long click unconsumed,
	 // so the view's default long-click handling can still run.
	 resultText.setOnLongClickListener(new View.OnLongClickListener() {			
		 public boolean onLongClick(View v) {
				
			 Context context = getApplicationContext();
			 CharSequence text = "Result copied to clipboard!";

			 int duration = Toast.LENGTH_SHORT;
			 Toast toast = Toast.makeText(context, text, duration);
			 toast.show();
					
			 ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	       
			 Helpers.copyToClipboard(resultText,"",clipboard);
			 
			 return false;
			}
		});	
	 
	 // Same copy pattern as the capacitance text, applied to the voltage text.
	 resultVoltageText.setOnLongClickListener(new View.OnLongClickListener() {			
		 @SuppressWarnings("deprecation")
		public boolean onLongClick(View v) {
				
			 Context context = getApplicationContext();
			 CharSequence text = "Result copied to clipboard!";

			 int duration = Toast.LENGTH_SHORT;
			 Toast toast = Toast.makeText(context, text, duration);
			 toast.show();
					
			   
			 ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		     
			 Helpers.copyToClipboard(resultVoltageText,"",clipboard);
			 
			 return false;
			}
		});	
	 
	 
	}	

	}
