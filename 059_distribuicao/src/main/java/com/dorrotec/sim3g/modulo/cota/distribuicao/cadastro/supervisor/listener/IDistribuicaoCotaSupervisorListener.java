/*
 * Defines the callbacks that the supervisor facade's event delegator can deliver to the view.
 * These cover search results for the grid and for the shortcut, plus keyed updates of flags, ids,
 * combo lists and values. Values arrive either as a String or as a BigDecimal, through the two
 * atualizarValor overloads.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.listener;

import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Grid callbacks for supervisor rows. Each update is addressed to the view by a String key.
 */
public interface IDistribuicaoCotaSupervisorListener extends ISlickGridListener<DistribuicaoCotaSupervisorTO> {

	/**
	 * lista is a raw List, so its element type is not checked. total is passed apart from it and
	 * need not equal lista.size().
	 */
	void serializeSearchGrid(List<TableTO> tabelas, List lista, int total) throws Exception;

	void serializeSearchShortcut(List<TableTO> list) throws Exception;

	void atualizarFlag(String chave, boolean valor);

	void atualizarId(String chave, String valor);

	void atualizarList(String chave, List<ComboTO> list);

	void atualizarValor(String chave, String valor);

	void atualizarValor(String chave, BigDecimal value);

}
