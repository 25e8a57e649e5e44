/*
 * Declares an empty public class with no members in this query package.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.query;

public class BuscasHorarioLaboral {

}
