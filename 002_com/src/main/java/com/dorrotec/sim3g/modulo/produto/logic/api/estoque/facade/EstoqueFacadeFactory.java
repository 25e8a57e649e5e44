/*
 * Builds stock facades in two ways: for a user and a stock-control type, or directly for a single
 * product id. The first way reads the boolean parameter "sim3g.estoque.produto.busca.geral"
 * through the service registry on every call, with false when it is unset.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacadeFactory;
import com.dorrotec.util.api.service.IGetParam;

public class EstoqueFacadeFactory implements IEstoqueFacadeFactory {

	public IEstoqueFacade create(Identity usuario, IEstoqueFacade.TipoControleEstoque tipoControleEstoque) throws Exception {
		Boolean sim3gEstoqueProdutoBuscaGeral = ServiceManager.get(IGetParam.class).getBoolean("sim3g.estoque.produto.busca.geral",false);
		return new EstoqueFacade(usuario, tipoControleEstoque, sim3gEstoqueProdutoBuscaGeral);
	}
	
	public IEstoqueFacade create(long idProduto) {
		return new EstoqueFacade(idProduto);
	}

	
}
