/*
 * Pairs a Cidade with a count. Both are set only in the constructor, because there are no setters.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.vo;

import com.dorrotec.sim3g.entity.api.model.Cidade;

public class LocaisPorCidadeVO {

    private Cidade cidade;
    /**
     * Typed as Number, so callers read it as Long, Integer or another numeric type.
     */
    private Number quantidade;

    public LocaisPorCidadeVO(Cidade cidade, Number quantidade) {
        this.cidade = cidade;
        this.quantidade = quantidade;
    }

    public Cidade getCidade() {
        return cidade;
    }

    public Number getQuantidade() {
        return quantidade;
    }

}
