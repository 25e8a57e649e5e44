/*
 * Static factories that return preset AtendimentoQueryBuilder instances, so callers can add more
 * restrictions or run the query themselves.
 */
package com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query;

import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.util.Date;

public class BuscasAtendimento {

	/**
	 * Matches the single Atendimento whose idAtendimento equals pk.
	 */
	public static AtendimentoQueryBuilder buscarPorPk(long pk) {
		AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
		query.field("idAtendimento", pk);
		return query;
	}
	/**
	 * A null viagem adds no restriction, so the returned builder matches every Atendimento.
	 */
	public static AtendimentoQueryBuilder buscarPorViagem(Identity viagem) {
		AtendimentoQueryBuilder query = new AtendimentoQueryBuilder();
		if (viagem != null) {
			query.viagem(viagem);
		}
		return query;
	}
	/**
	 * Result is viagem(viagem) OR (profissional AND periodo(dataSaida, dataChegada) AND
	 * viagem(null)). The profissional term is left out when usuario is null, and query.viagem is
	 * called even when viagem is null.
	 */
	public static AtendimentoQueryBuilder buscarPorUsuarioEPeriodoEViagemOuViagemNula(Identity<UsuarioEntity> usuario, Identity viagem, Date dataSaida, Date dataChegada) {
		// The outer builder uses the OR group and holds the trip restriction plus the nested
		// AND subquery.
		AtendimentoQueryBuilder query = new AtendimentoQueryBuilder(IRestriction.OR);
		AtendimentoQueryBuilder subQuery = new AtendimentoQueryBuilder(IRestriction.AND);
		if (usuario != null) {
			subQuery.profissional(usuario.longValue());
		}
		subQuery.periodo(dataSaida, dataChegada).viagem(null);
		query.viagem(viagem);
		query.addQuery(subQuery);
		return query;
	}
}
