/*
 * Factory for IProdutoConcorrenteFacade that builds a new ProdutoGrupoUsuarioFacade on each create
 * call, so each caller gets its own grids, listeners and idProduto.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtogrupousuario;

import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade.IProdutoConcorrenteFacade;
import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.facade.IProdutoConcorrenteFacadeFactory;

public class ProdutoGrupoUsuarioFacadeFactory implements IProdutoConcorrenteFacadeFactory {

	@Override
	public IProdutoConcorrenteFacade create() {
		return new ProdutoGrupoUsuarioFacade();
	}

}
