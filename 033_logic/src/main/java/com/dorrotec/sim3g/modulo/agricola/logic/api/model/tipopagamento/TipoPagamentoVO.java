/*
 * Describes a payment type as a code, a description, a decimal value and a unit of measure. The
 * three-argument constructor builds the description from the code through AppMessages, and
 * buscarTodos uses that constructor to list the four known codes. No method here changes fields
 * after construction: every alterar method and setSglTipoPagamento return a modified copy.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipopagamento;

import com.dorrotec.util.api.AppMessages;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TipoPagamentoVO {

    protected String sglTipoPagamento;
    protected String descricao;
    protected BigDecimal valorPagamento;
    protected String unidadeMedida;

    public TipoPagamentoVO(String sglTipoPagamento, String descricao, BigDecimal valuePagamento,
                           String unidadeMedida) {
        this.sglTipoPagamento = sglTipoPagamento;
        this.descricao = descricao;
        this.valorPagamento = valuePagamento;
        this.unidadeMedida = unidadeMedida;
    }

    /**
     * Looks up the description by code; for example "TQ" selects the key
     * standard.agricola.quantidadeporarea. Any other code, null included, matches no branch and
     * leaves the description null, because the constant-first equals calls never throw.
     */
    public TipoPagamentoVO(String sglTipoPagamento, BigDecimal valuePagamento, String unidadeMedida) {
        this.sglTipoPagamento = sglTipoPagamento;
        this.valorPagamento = valuePagamento;
        this.unidadeMedida = unidadeMedida;
        String descricao = null;
        if ("TC".equals(sglTipoPagamento))
            descricao = AppMessages.get("standard.agricola.comodato");
        else if ("TV".equals(sglTipoPagamento))
            descricao = AppMessages.get("standard.agricola.valorporarea");
        else if ("TQ".equals(sglTipoPagamento))
            descricao = AppMessages.get("standard.agricola.quantidadeporarea");
        else if ("TP".equals(sglTipoPagamento))
            descricao = AppMessages.get("standard.agricola.percentualporarea");
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public BigDecimal getValue() {
        return valorPagamento;
    }

    public String getUnidadeMedida() {
        return unidadeMedida;
    }

    public String getSglTipoPagamento() {
        return sglTipoPagamento;
    }

    public TipoPagamentoVO alterarDescricao(String descricao) {
        return new TipoPagamentoVO(this.sglTipoPagamento, descricao, this.valorPagamento, this.unidadeMedida);
    }

    public TipoPagamentoVO alterarValue(BigDecimal value) {
        return new TipoPagamentoVO(this.sglTipoPagamento, this.descricao, value, this.unidadeMedida);
    }

    public TipoPagamentoVO alterarUnidadeMedida(String unidadeMedida) {
        return new TipoPagamentoVO(this.sglTipoPagamento, this.descricao, this.valorPagamento, unidadeMedida);
    }

    /**
     * Returns a new instance with the new code and leaves this one unchanged. The old description
     * is copied rather than derived again from the new code.
     */
    public TipoPagamentoVO setSglTipoPagamento(String sglTipoPagamento) {
        return new TipoPagamentoVO(sglTipoPagamento, this.descricao, this.valorPagamento, this.unidadeMedida);
    }

    /**
     * Yields the code, not the description, or null when no code was given.
     */
    @Override
    public String toString() {
        return sglTipoPagamento;
    }

    /**
     * Builds a new list on each call, in the order TC, TV, TQ, TP. Each entry has a zero value, a
     * null unit and a description looked up at call time.
     */
    public static List<TipoPagamentoVO> buscarTodos() {
        final BigDecimal valor = BigDecimal.ZERO;
        final List<TipoPagamentoVO> tipos = new ArrayList<>(4);

        tipos.add(new TipoPagamentoVO("TC", valor, null));
        tipos.add(new TipoPagamentoVO("TV", valor, null));
        tipos.add(new TipoPagamentoVO("TQ", valor, null));
        tipos.add(new TipoPagamentoVO("TP", valor, null));
        return tipos;
    }
}
