/*
 * Chains the commands that build the third-party and client participant lists, attach them to the
 * event and finally run GravaEventoBO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.GravaEventoBO;

public class VinculaParticipantesBOChain extends ACommandChain {

	protected void prepare() {
		add(new CriaParticipanteTerceiroListBO());
		add(new CriaParticipanteClienteListBO());
		add(new VinculaParticipantesClientesEventoBO());
		// This command reads PARTICIPANTETERCLIST, which CriaParticipanteTerceiroListBO sets, so
		// it must stay after that command.
		add(new VinculaParticipantesTerceirosEventoBO());
		add(new GravaEventoBO());
	}
}
