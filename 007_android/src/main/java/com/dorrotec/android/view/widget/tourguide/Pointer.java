/*
 * Holds a gravity and a color in public, mutable fields; setters return the same instance for
 * chaining, and the no-argument constructor gives centered white.
 */
package com.dorrotec.android.view.widget.tourguide;

import android.graphics.Color;
import android.view.Gravity;

public class Pointer {
	public int mGravity = Gravity.CENTER;
	public int mColor = Color.WHITE;

	public Pointer(int gravity, int color) {
		mGravity = gravity;
		mColor = color;
	}

	public Pointer() {
		this(Gravity.CENTER, Color.parseColor("#FFFFFF"));
	}

	public Pointer setColor(int color) {
		this.mColor = color;
		return this;
	}

	public Pointer setGravity(int gravity) {
		this.mGravity = gravity;
		return this;
	}
}
