/*
 * Prepares the appointment form by running, in order, default entry creation, combo option setup,
 * the active classification lookup and the user's branch location lookup. Creation runs first, so
 * an entry is in place before the other steps run.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.compromissos;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.BuscaAgendaClassificacaoListAtivasBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.CriaOpcoesComboAgendaBO;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListTipoFilialPorUsuarioBO;

public class InicializaFormularioCompromissosBOChain extends ACommandChain {

	@Override
	protected void prepare() {
		add(new CriaNovoCompromissoBO());
		add(new CriaOpcoesComboAgendaBO());
		add(new BuscaAgendaClassificacaoListAtivasBO());
		add(new BuscaLocalListTipoFilialPorUsuarioBO());
		
	}

}
