/*
 * Queries price-table rows for product grids (produtoGrade). The filter can be an explicit set of
 * grid ids, the active grids of one product, or both. Every query is also limited to prices valid
 * at the moment of the call, the aggregate's price table and its sales branch. The two
 * single-argument overloads pass null for the filter they do not use.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.pedidoproduto.buscas;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.logic.api.pedido.aggregate.ICdaAggregate;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.query.ProdutoGradeQueryBuilder;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class CdaBuscaPrecoProdutoGrade {
	
	private ICdaAggregate aggregate;
	
	public CdaBuscaPrecoProdutoGrade(ICdaAggregate aggregate) {
		this.aggregate = aggregate;
	}
	
	public List<TabelaPrecoProduto> buscarTabelaPrecoProdutoGrade(Set<Long> produtoGradeIds) throws WSException {
		return buscarTabelaPrecoProdutoGrade(produtoGradeIds, null);
	}
	
	public List<TabelaPrecoProduto> buscarTabelaPrecoProdutoGrade(Identity<ProdutoAggregate> produto) throws WSException {
		return buscarTabelaPrecoProdutoGrade(null, produto);
	}
	
	public List<TabelaPrecoProduto> buscarTabelaPrecoProdutoGrade(Set<Long> produtoGradeIds, Identity<ProdutoAggregate> produto) throws WSException {
		TabelaPrecoProdutoQueryBuilder query = TabelaPrecoProdutoQueryBuilder.and();
		// PRODUTO GRADE
		if (produtoGradeIds != null && produtoGradeIds.size() > 0) {
			query.in("produtoGrade.idProdutoGrade", produtoGradeIds);
		}
		// A subquery selects the product's active grids (idnAtivo 1). Because the builder joins
		// conditions with and, giving both filters keeps only grids that match both.
		if (ModelUtil.isNotEmptyAndNotNew(produto)) {
			query.in("produtoGrade.idProdutoGrade", ProdutoGradeQueryBuilder.and()
					.produto(produto)
					.idnAtivo(Byte.valueOf((byte) 1))
					.getQueryObject());
		}
		// Validity is checked against the current time of each call.
		query.vigencia(new Date());
		query.tabelaPreco(aggregate.getIdTabelaPreco());
		query.filial(aggregate.getIdFilialVenda());
		return query.getLista();
	}
}
