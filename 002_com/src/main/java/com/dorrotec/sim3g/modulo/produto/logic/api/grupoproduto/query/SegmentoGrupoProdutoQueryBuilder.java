/*
 * Builds queries over SegmentoGrupoProduto, the links between segments and product groups. The
 * static and() and or() factories pick the restriction type. segmento() adds a chainable equality
 * filter on the linked segment's id.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.SegmentoGrupoProduto;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;

public class SegmentoGrupoProdutoQueryBuilder extends QueryBuilder<SegmentoGrupoProdutoQueryBuilder> {

	public SegmentoGrupoProdutoQueryBuilder() {
		this(IRestriction.AND);
	}
	
	public SegmentoGrupoProdutoQueryBuilder(int type){
		super(SegmentoGrupoProduto.class, type);
	}

	public static SegmentoGrupoProdutoQueryBuilder and(){
		return new SegmentoGrupoProdutoQueryBuilder(IRestriction.AND);
	}
	
	public static SegmentoGrupoProdutoQueryBuilder or(){
		return new SegmentoGrupoProdutoQueryBuilder(IRestriction.OR);
	}
	
	public SegmentoGrupoProdutoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		// segmento must not be null, because longValue is called on it without a check.
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		return this;
	}
	
}
