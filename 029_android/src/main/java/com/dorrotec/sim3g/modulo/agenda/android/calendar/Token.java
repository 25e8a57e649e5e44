/*
 * Holds integer request token constants; GET_SCHEDULE has value 1.
 */
package com.dorrotec.sim3g.modulo.agenda.android.calendar;

public class Token {
    public final static int	GET_SCHEDULE		= 1;
}
