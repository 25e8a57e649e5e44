package com.dorrotec.sim3g.modulo.atendimento;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's spinner calls onItemSelected on every setSelection, even of the item already
 * selected; a device's calls it only when the selection changes (AdapterView's old position). The
 * screens that select the item again from their own listener (the client's local combo) need the
 * device's behaviour.
 */
@Implements(AbsSpinner.class)
public class ShadowSpinnerComoNoAparelho extends ShadowAbsSpinner {

	@RealObject
	private AbsSpinner real;
	private int posicaoAvisada = -1;

	@Implementation
	@Override
	protected void setSelection(int position) {
		reflector(SpinnerReflector.class, real).setSelection(position);
		if (position != posicaoAvisada && real.getOnItemSelectedListener() != null && real.getAdapter() != null) {
			posicaoAvisada = position;
			real.getOnItemSelectedListener().onItemSelected(real, null, position, real.getAdapter().getItemId(position));
		}
	}

	@ForType(AbsSpinner.class)
	interface SpinnerReflector {
		@Direct
		void setSelection(int position);
	}
}
