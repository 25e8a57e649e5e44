package com.dorrotec.sim3g.modulo.agricolav2.logic.api.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;

public class ProdutoReOIdentificadaQueryBuilder extends QueryBuilder<ProdutoReOIdentificadaQueryBuilder>{

	/**
	 * Build with and() for group type 1 or or() for group type 2.
	 */
	public ProdutoReOIdentificadaQueryBuilder(int tipoGroup) {
		super(ProdutoReOIdentificada.class, tipoGroup);
	}

	public static ProdutoReOIdentificadaQueryBuilder and(){
		return new ProdutoReOIdentificadaQueryBuilder(1);
	}
	
	public static ProdutoReOIdentificadaQueryBuilder or(){
		return new ProdutoReOIdentificadaQueryBuilder(2);
	}
	
	/**
	 * A null id adds no restriction.
	 */
	public ProdutoReOIdentificadaQueryBuilder idProdutoRecomendado(Long idProdutoRecomendado) {
		if (idProdutoRecomendado != null) {
			group.add(new Restriction(3, "produtoRecomendado.idProdutoRecomendado", idProdutoRecomendado));
		}
		return this;
	}
}
