/*
 * Receives stock facade results: one callback takes stock entries, ComboTO filial options and
 * BigDecimal quantities keyed by String; the other takes a lot list on its own.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.facade;

import com.dorrotec.sim3g.modulo.produto.api.estoque.to.EstoqueTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IEstoqueFacadeListener {

	void updateEstoqueList(List<EstoqueTO> estoques, List<ComboTO> filiais, Map<String, BigDecimal> mapQtdTipoEstoque);

	void updateLoteList(List<LoteTO> loteList);

}
