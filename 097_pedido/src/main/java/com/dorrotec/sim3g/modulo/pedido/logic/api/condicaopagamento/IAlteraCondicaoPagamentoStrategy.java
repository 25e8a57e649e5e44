/*
 * Declares a service operation that changes an order's payment condition. It takes the new
 * condition, the acting user, the order aggregate, the component holding the order's products with
 * their price tables, and an indexer. Callers must handle LogicException,
 * IndexadorDiferenteException and any other Exception it declares.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorDiferenteException;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.IPedidoProdutoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.PedidoProdutoComTabelaPrecoComponent;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public interface IAlteraCondicaoPagamentoStrategy extends IService{
	
	  void alteraCondicaoPagamento(
			final Identity<CondicaoPagamentoEntity> condicaoPagamento, 
			final Identity<UsuarioEntity> usuario, 
			final IPedidoAggregate pedidoAggregate,
	        final PedidoProdutoComTabelaPrecoComponent<? extends IPedidoProdutoVO> pedidoProdutoComponent,
	        final IndexadorEntity indexador) throws LogicException, IndexadorDiferenteException, Exception ;  

}
