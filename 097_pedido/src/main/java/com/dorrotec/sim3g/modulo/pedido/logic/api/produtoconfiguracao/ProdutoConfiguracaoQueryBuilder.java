package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfiguracao;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfiguracao;

import java.util.Set;

public class ProdutoConfiguracaoQueryBuilder extends QueryBuilder<ProdutoConfiguracaoQueryBuilder> {

	public ProdutoConfiguracaoQueryBuilder() {
		// Defaults to the AND group, so restrictions added to this builder are joined with AND.
		this( IRestriction.AND );
	}
	
	public ProdutoConfiguracaoQueryBuilder(int groupType) {
		super( ProdutoConfiguracao.class, groupType );
	}

	// the AND group: restrictions joined with AND
	public static ProdutoConfiguracaoQueryBuilder and() {
		return new ProdutoConfiguracaoQueryBuilder( IRestriction.AND );
	}

	// the OR group: restrictions joined with OR
	public static ProdutoConfiguracaoQueryBuilder or() {
		return new ProdutoConfiguracaoQueryBuilder( IRestriction.OR );
	}
	
	public ProdutoConfiguracaoQueryBuilder produtos(Set<Long> idsProdutos) {
		// Restricts on produto.idProduto; each call adds a further restriction, joined by this
		// builder's group type.
		group.add( new Restriction( IRestriction.IN , "produto.idProduto", idsProdutos ) );
		return this;
	}
	
}
