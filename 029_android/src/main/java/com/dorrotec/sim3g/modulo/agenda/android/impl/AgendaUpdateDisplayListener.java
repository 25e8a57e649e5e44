/*
 * Callback with a single method, asking an implementer to reload its display.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl;

public interface AgendaUpdateDisplayListener {

	public void reloadDisplay();

}
