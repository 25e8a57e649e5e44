/*
 * Builds query filters on ColecaoVinculo, the link between a coleção and a segmento. Each method
 * adds one equality restriction on a linked id to the inherited group and returns the builder for
 * chaining. The group type given at construction, AND or OR, decides how the added filters
 * combine.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.colecaovinculo.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.ColecaoVinculo;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.colecao.model.ColecaoEntity;

/**
 * Classe para construir Query do vínculo de Coleção, filtrando por coleção e por segmento.
 * */
public class ColecaoVinculoQueryBuilder extends QueryBuilder<ColecaoVinculoQueryBuilder> {

	/**
	 * Without an argument the filters are combined with AND, as in and().
	 */
	public ColecaoVinculoQueryBuilder() {this(IRestriction.AND);}
	public ColecaoVinculoQueryBuilder(int groupType) {
		super(ColecaoVinculo.class, groupType);
	}
	
	public static ColecaoVinculoQueryBuilder and(){return new ColecaoVinculoQueryBuilder(IRestriction.AND);}
	public static ColecaoVinculoQueryBuilder or(){return new ColecaoVinculoQueryBuilder(IRestriction.OR);}
	
	/**
	 * Matches through the colecao association path, using the Identity's long value.
	 */
	public ColecaoVinculoQueryBuilder colecao(Identity<ColecaoEntity> idColecao) {
		group.add(new Restriction(IRestriction.EQ, "colecao.idColecao", idColecao.longValue()));
		return this;
	}

	public ColecaoVinculoQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) {
		group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", idSegmento.longValue()));
		return this;
	}
	
}
