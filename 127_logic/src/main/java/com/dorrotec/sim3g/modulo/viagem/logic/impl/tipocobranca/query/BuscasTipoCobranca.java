package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipocobranca.query;

public class BuscasTipoCobranca {
	
	/**
	 * Buscar todos os tipos de cobrança ativos.
	 */
	public static TipoCobrancaQueryBuilder buscarAtivos(){
		
		// Only the active restriction is applied; nothing else narrows the result.
		TipoCobrancaQueryBuilder query = new TipoCobrancaQueryBuilder();
		query.somenteAtivos();
		
		return query;
	}
}
