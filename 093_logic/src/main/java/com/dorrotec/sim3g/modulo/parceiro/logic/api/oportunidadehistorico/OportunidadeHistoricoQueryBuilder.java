package com.dorrotec.sim3g.modulo.parceiro.logic.api.oportunidadehistorico;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.sim3g.entity.api.model.OportunidadeHistorico;

/**
 * Classe QueryBuilder da entity Oportunidade Historico.
 */
public class OportunidadeHistoricoQueryBuilder extends QueryBuilder<OportunidadeHistoricoQueryBuilder> {

	/**
	 * The no-argument form uses the AND group, the same as and().
	 */
	public OportunidadeHistoricoQueryBuilder() {
		super(OportunidadeHistorico.class, IRestriction.AND);
	}

	public OportunidadeHistoricoQueryBuilder(int restricao) {
		super(OportunidadeHistorico.class, restricao);
	}

	/**
	 * and() and or() differ only in the group type they pass, AND versus OR.
	 */
	public static OportunidadeHistoricoQueryBuilder and(){
		return new OportunidadeHistoricoQueryBuilder(IRestriction.AND);
	}

	public static OportunidadeHistoricoQueryBuilder or(){
		return new OportunidadeHistoricoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Monta filtro pela oportunidade
	 */
	public OportunidadeHistoricoQueryBuilder oportunidade(Long idOportunidade) {
		// A null id adds a restriction on "oportunidade" with a null value instead of
		// matching the oportunidade key.
		if (idOportunidade == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "oportunidade", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "oportunidade.idOportunidade", idOportunidade));
		}
		return this;
	}

}
