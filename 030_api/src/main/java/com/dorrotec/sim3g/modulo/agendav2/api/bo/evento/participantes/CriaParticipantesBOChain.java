/*
 * Registers the three participant-list builders as one command chain, starting with
 * CriaParticipanteTerceiroListBO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.ACommandChain;

public class CriaParticipantesBOChain extends ACommandChain {

	protected void prepare() {
		add(new CriaParticipanteTerceiroListBO());
		add(new CriaParticipanteClienteListBO());
		add(new CriaParticipanteListBO());
	}

}
