/*
 * Static shortcuts returning fresh TipoPavimentacaoQueryBuilder instances with preset criteria for
 * the caller to extend or run.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.query;

public class BuscasTipoPavimentacao {

    public static TipoPavimentacaoQueryBuilder buscarAtivos() {
        TipoPavimentacaoQueryBuilder query = new TipoPavimentacaoQueryBuilder();
        query.somenteAtivos();
        return query;
    }

    public static TipoPavimentacaoQueryBuilder buscarPorPadraoEAtivos() {
        TipoPavimentacaoQueryBuilder query = new TipoPavimentacaoQueryBuilder();
        // Sets idnPadrao to byte 1 and then applies somenteAtivos, so both criteria are combined.
        query.idnPadrao( (byte) 1 );
        query.somenteAtivos();
        return query;
    }
}
