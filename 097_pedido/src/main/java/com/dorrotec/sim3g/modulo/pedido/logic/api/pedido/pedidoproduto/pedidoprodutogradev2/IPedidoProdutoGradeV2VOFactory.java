/*
 * Builds grade item VOs in one of two ways: from an order with product, grade, price table and
 * package identities, or from a persisted PedidoProdutoGradeV2 row with its product. The
 * component's static builders call create or cloneFrom once per row, each time with a freshly
 * sequenced key, and skip any null result; every method may throw WSException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pedidoprodutogradev2;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.PedidoProdutoGradeV2;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoProdutoGradeV2VOFactory<T extends IPedidoProdutoGradeV2VO<?>>{

	
	public T create(String chave, IPedidoAggregate pedido, Identity<ProdutoAggregate> produtoIdentity,
			Identity<ProdutoGradeAggregate> produtoGradeIdentity, Identity<TabelaPrecoEntity> tabelaPrecoIdentity,
			Identity<PacoteEntity> pacoteIdentity) throws WSException;
	
	/**
	 * Used by the component's cloneFrom builders, while its createFrom builders use the
	 * entity-based create.
	 */
	public T cloneFrom(String chave, Produto produto, PedidoProdutoGradeV2 entity) throws WSException;
	
	public T create(String chave, Produto produto, PedidoProdutoGradeV2 entity) throws WSException;
}
