/*
 * Grid DAO for LocalTabelaPreco rows shown as TabelaPrecoGeralTO; it adds nothing to SlickGridDAO
 * beyond its constructor.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.griddao;

import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.modulo.logic.slickgrid.command.SlickGridCommand;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.logic.slickgrid.dao.SlickGridDAO;
import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoGeralTO;
import com.dorrotec.util.api.exception.WSException;

/**
 * Tabela de preco geral SlickGridDAO
 * 
 * @see #SlickGridDAO
 */
public class TabelaPrecoGeralGridDAO extends SlickGridDAO<LocalTabelaPreco, TabelaPrecoGeralTO> {

	public TabelaPrecoGeralGridDAO(SlickGridComponent<TabelaPrecoGeralTO> slickGrid) throws WSException {
		// The same grid is both wrapped in a new SlickGridCommand and passed directly to the
		// superclass.
		super(LocalTabelaPreco.class, new SlickGridCommand(slickGrid), slickGrid);
	}
	
}
