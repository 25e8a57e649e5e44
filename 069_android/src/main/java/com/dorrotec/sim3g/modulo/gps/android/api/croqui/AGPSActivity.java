/*
 * Abstract activity base that declares two hooks for subclasses to implement: saving an edited GPS
 * point and adding a new GPS point.
 */
package com.dorrotec.sim3g.modulo.gps.android.api.croqui;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;

public abstract class AGPSActivity extends ActionBarActivity {
	
	public abstract void salvaPontoEdicao(PontoGPSTOParcelable edicao);
	
	public abstract void addPontoGPS(PontoGPSTOParcelable pontoGPS);

}
