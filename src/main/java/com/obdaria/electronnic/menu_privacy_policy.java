/*
 * An activity that only inflates the menu_privacy_pol layout on creation, with no further setup or
 * listeners.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.os.Bundle;

public class menu_privacy_policy extends Activity{

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.menu_privacy_pol);
}

}
