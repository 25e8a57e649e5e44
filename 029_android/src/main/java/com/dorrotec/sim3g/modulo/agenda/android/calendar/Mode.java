/*
 * Calendar display modes; the list fragment keeps one, starting at List.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

public  enum Mode {
	Day, Week, Month, List
}
