/*
 * An activity that only inflates the menu_changes layout on creation, with no views wired and no
 * listeners set.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.os.Bundle;

public class menu_changes extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_changes);
	}
}
