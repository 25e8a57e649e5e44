/*
 * Declares the commission lookups: Comissao records as a plain list, optionally limited to a set
 * of product ids, as percentage TOs, or grouped into maps keyed by product id.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.comissao;

import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigComissaoTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IPedidoConfigComissaoLogic {

	public List<PedidoConfigComissaoTO> buscarListPercentualComissao();
	
	public List<Comissao> buscarComissaoList(Set<Long> idProdutos);
	
	public List<Comissao> buscarComissaoList();

	public Map<Long, List<PedidoConfigComissaoTO>> buscarComissaoMap(Set<Long> idProdutos);
	
	public Map<Long, List<Comissao>> buscarComissaoPorProdutoMap(Set<Long> idProdutos);
}
