/*
 * An empty activity whose onCreate only calls the superclass and sets no content view.
 */
package com.obdaria.electronnic;

import android.app.Activity;
import android.os.Bundle;

public class feedback extends Activity{

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
}

}
