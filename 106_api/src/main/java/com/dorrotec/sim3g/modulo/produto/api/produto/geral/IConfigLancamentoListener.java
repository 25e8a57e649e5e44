/*
 * Receives updates for the entry-configuration grid of ConfigLancamentoTO rows: a success notice
 * after an action, and fresh option lists for the local, branch, partner, partner-group and
 * order-type combos.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.geral;

import com.dorrotec.sim3g.modulo.produto.api.produto.geral.to.ConfigLancamentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IConfigLancamentoListener extends ISlickGridListener<ConfigLancamentoTO> {
	
	public void addMensagemSucesso();

	void atualizaComboLocal(List<ComboTO> locais);

	void atualizaComboLocalFilial(List<ComboTO> locaisFilial);

	void atualizaComboParceiro(List<ComboTO> parceiros);

	void atualizaComboGrupoParceiro(List<ComboTO> grupoParceiros);

	void atualizaComboTipoPedido(List<ComboTO> tiposPedido);
	
}
