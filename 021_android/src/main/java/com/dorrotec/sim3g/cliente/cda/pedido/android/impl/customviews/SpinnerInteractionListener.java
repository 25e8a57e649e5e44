package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.dorrotec.android.view.widget.WsSpinner;

/**
 * Reports to the listener only the selections of the spinner that follow a touch, with the id of
 * the selected item. Selections made in code, and the one the spinner fires when it gets its
 * items, do not reach the listener.
 */
public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

	private boolean userSelect = false;
	private final WsSpinner spinner;
	private final WsCombo.OnComboSelectedListener listener;

	public SpinnerInteractionListener(WsSpinner spinner, WsCombo.OnComboSelectedListener listener) {
		this.spinner = spinner;
		this.listener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		userSelect = true;
		// Returns false so the spinner still handles the touch and opens its list.
		return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		if (userSelect) {
			// Cleared first so that one touch reports at most one selection.
			userSelect = false;
			if (listener != null) {
				listener.onItemSelected(view, pos, spinner.getSelectedId());
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
