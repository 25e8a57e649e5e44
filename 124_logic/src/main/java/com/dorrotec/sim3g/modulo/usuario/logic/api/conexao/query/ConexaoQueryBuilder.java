/*
 * Builds queries over Conexao, with static factories for an AND or OR restriction group and a
 * filter that reaches Conexao through Indicador.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.Indicador;

/**
 * Classe para definir uma query de Conexao
 * 
 */
public class ConexaoQueryBuilder extends QueryBuilder<ConexaoQueryBuilder> {

	public ConexaoQueryBuilder() {
		super(Conexao.class);
	}

	public ConexaoQueryBuilder(int typeGroup) {
		super(Conexao.class, typeGroup);
	}

	public static ConexaoQueryBuilder and() {
		return new ConexaoQueryBuilder(IRestriction.AND);
	}

	public static ConexaoQueryBuilder or() {
		return new ConexaoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Matches a Conexao when its idConexao is among the conexao values projected from Indicador
	 * rows with the given idIndicador. For example, indicador(5) keeps only connections referenced
	 * by an Indicador with id 5.
	 */
	public ConexaoQueryBuilder indicador(long idIndicador) {
		QueryObject subQuery = new QueryObject(Indicador.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idIndicador", idIndicador));
		subQuery.addProjection("conexao");

		group.add(new Restriction(IRestriction.IN, "idConexao", subQuery));
		return this;
	}
}
