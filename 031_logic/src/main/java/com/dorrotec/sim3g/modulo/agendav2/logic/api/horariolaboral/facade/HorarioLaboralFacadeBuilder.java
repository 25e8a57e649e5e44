/*
 * Declares a public class in the facade package with no members.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.horariolaboral.facade;

public class HorarioLaboralFacadeBuilder {

}
