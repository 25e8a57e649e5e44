/*
 * Returns a new TipoDespesaQueryBuilder with somenteAtivos already applied, ready for further
 * criteria.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipodespesa.query;

public class BuscasTipoDespesa {

    public static TipoDespesaQueryBuilder buscarAtivos() {
        TipoDespesaQueryBuilder query = new TipoDespesaQueryBuilder();
        query.somenteAtivos();
        return query;
    }
}
