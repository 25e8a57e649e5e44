/*
 * Builds the command chain that prepares the event form. It starts with CriaNovoEventoBO so that
 * AGENDA and EVENTO are in the context before the later steps add the combo options, the active
 * classifications, the promoting branch and the computed duration.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.BuscaAgendaClassificacaoListAtivasBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.BuscaFilialPromotoraBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.CalculaDuracaoAgendaBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.CriaOpcoesComboAgendaBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.OnBeforeGravaAgendaBO;

public class InicializaFormularioEventoBOChain extends ACommandChain {


	protected void prepare() {
		// Must stay first: every later command runs on the context this one fills.
		add(new CriaNovoEventoBO());
		add(new OnBeforeGravaAgendaBO());
		add(new CriaOpcoesComboAgendaBO());
		add(new BuscaAgendaClassificacaoListAtivasBO());
		add(new BuscaFilialPromotoraBO());
		add(new CalculaDuracaoAgendaBO());
	}

}
