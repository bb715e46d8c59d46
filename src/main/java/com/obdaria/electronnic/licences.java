/*
 * An Activity subclass with no members, so it inherits all Activity behavior unchanged.
 */
package com.obdaria.electronnic;

import android.app.Activity;

public class licences extends Activity{

}
