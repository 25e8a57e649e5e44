/*
 * Grid DAO for OperacaoTabPreProduto rows shown as TabelaPrecoProdutoOperacaoTO; it only passes
 * the entity class, a new SlickGridCommand over the grid, and the grid itself to SlickGridDAO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoOperacaoTO;
import com.dorrotec.util.api.exception.WSException;

/**
 * Operacao Tabela de preco Produto SlickGridDAO
 * 
 * @see #SlickGridDAO
 */
public class TabelaPrecoProdutoOperacaoGridDAO extends SlickGridDAO<OperacaoTabPreProduto, TabelaPrecoProdutoOperacaoTO> {

	public TabelaPrecoProdutoOperacaoGridDAO(SlickGridComponent<TabelaPrecoProdutoOperacaoTO> slickGrid) throws WSException {
		super(OperacaoTabPreProduto.class, new SlickGridCommand(slickGrid), slickGrid);
	}

}
