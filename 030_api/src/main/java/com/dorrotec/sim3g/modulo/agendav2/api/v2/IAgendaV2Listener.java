/*
 * A single no-argument callback a screen implements to hear about appointment changes.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

public interface IAgendaV2Listener {

	void atualizarAgendamentos();


}
