/*
 * Callbacks that each receive a list of ComboTO entries for one combo box. IAgendamentoFacade
 * hands out a delegator of this listener type through getEventDelegatorPrincipal.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IAgendaCadastroPrincipalListener {

	public void carregaComboSituacao(List<ComboTO> comboList);

	public void carregaComboPrioridade(List<ComboTO> comboList);

	public void carregaComboClassificacao(List<ComboTO> comboList);

	public void carregaComboUnidadePromotora(List<ComboTO> comboList);

	public void carregaComboClientes(List<ComboTO> comboList);

	public void carregaComboProfissional(List<ComboTO> comboList);

	public void carregaComboContatos(List<ComboTO> comboList);

}
