package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagemusuarioassinatura.query;

public class BuscasMensagemUsuarioAssinatura {

	/**
	 * Busca pela pk, somente registros ativos
	 * @param pk pk da assinatura
	 * @return o query builder da busca
	 */
	public static MensagemUsuarioAssinaturaQueryBuilder buscarPorPkEAtivos(long pk ) {
		MensagemUsuarioAssinaturaQueryBuilder query = new MensagemUsuarioAssinaturaQueryBuilder();
		query.field("idMensagemUsuarioAssinatura", pk);
		query.somenteAtivos();
		return query;
	}

}
