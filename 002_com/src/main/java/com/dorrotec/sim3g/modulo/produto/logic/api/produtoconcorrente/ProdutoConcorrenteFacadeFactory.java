/*
 * Creates a new ProdutoConcorrenteFacade on each create() call, so each caller gets its own grids,
 * delegators and product id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoconcorrente;

import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade.IProdutoConcorrenteFacade;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade.IProdutoConcorrenteFacadeFactory;

public class ProdutoConcorrenteFacadeFactory implements IProdutoConcorrenteFacadeFactory {

	@Override
	public IProdutoConcorrenteFacade create() {
		return new ProdutoConcorrenteFacade();
	}
}
