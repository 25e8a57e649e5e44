/*
 * Grid listener for IndicadorAgrupamentoTO rows that adds three callbacks: two receive lists of
 * ComboTO entries and one receives a boolean.
 * IIndicadorFacade.getIndicadorAgrupamentoEventDelegator is typed to it.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorAgrupamentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IIndicadorAgrupamentoListener extends ISlickGridListener<IndicadorAgrupamentoTO> {
	void retrieveColunaListContext(List<ComboTO> colunaList);

	void atualizaComboColunas(List<ComboTO> colunaList);
	
	void isVariasSeries(boolean encontrou);
}
