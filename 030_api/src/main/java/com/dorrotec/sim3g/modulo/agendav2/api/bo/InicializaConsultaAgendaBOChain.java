/*
 * Prepares the agenda query by running, in order, the hierarchy user lookup, the default date
 * range setup and the active classification lookup.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

public class InicializaConsultaAgendaBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new BuscaUsuariosPorHierarquiaBO());
		add(new InicializaDataAgendaBO());
		add(new BuscaAgendaClassificacaoListAtivasBO());
	}

}
