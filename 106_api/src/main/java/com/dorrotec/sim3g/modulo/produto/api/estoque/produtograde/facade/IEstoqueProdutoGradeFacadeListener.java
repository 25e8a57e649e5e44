/*
 * Callbacks for graded stock results: one receives the whole EstoqueGradeTO list, the other the
 * whole LoteTO list, with no combo options or quantity map as in IEstoqueFacadeListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.facade;

import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;

import java.util.List;

public interface IEstoqueProdutoGradeFacadeListener {
	
	void atualizarEstoqueList(List<EstoqueGradeTO> estoqueGradeList);

	void atualizarLoteList(List<LoteTO> loteList);
	
}
