/*
 * Static factories that return TipoViagemQueryBuilder instances already set up: one limited to
 * active records, the other also requiring idnPadrao to be 1.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.query;

public class BuscasTipoViagem {

	public static TipoViagemQueryBuilder buscarAtivos() {
		TipoViagemQueryBuilder query = new TipoViagemQueryBuilder();
		query.somenteAtivos();
		return query;
	}

	public static TipoViagemQueryBuilder buscarPorPadraoEAtivos() {
		TipoViagemQueryBuilder query = new TipoViagemQueryBuilder();
		query.idnPadrao((byte) 1);
		query.somenteAtivos();
		return query;
	}

}
