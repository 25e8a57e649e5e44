package com.dorrotec.sim3g.entity.api.model;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;

import org.hibernate.envers.Audited;

/**
 * This is one installment row of a CondicaoPagamento. Each row holds its own order, spacing,
 * limits and share.
 */
@Audited
public class CondicaoPagtoParcela implements IPrimaryKey {

    private static final long serialVersionUID = 1L;

    private long idCondicaoPagtoParcela;
    private CondicaoPagamento condicaoPagamento;
    /**
     * Nothing here makes ordemParcela unique within a condition, so two rows can share an order
     * value.
     */
    private long ordemParcela;
    private long diasProximaParcela;
    /**
     * prazoMinimo and prazoMaximo are longs that read 0 when unset, and no check keeps prazoMinimo
     * at or below prazoMaximo. CondicaoPagamento keeps its own prazoMaximo as a BigDecimal.
     */
    private long prazoMinimo;
    private long prazoMaximo;
    /**
     * percentualParcela is null until set. Nothing in this class checks that the installment
     * percentages of a condition add up to a whole.
     */
    private BigDecimal percentualParcela;
    private BigDecimal valorMinimo;

    private String codigoERP;
    private long wsVersao;

    /**
     * This reads the field directly instead of calling getIdCondicaoPagtoParcela.
     */
    @Override
    public long getPK() {
        return idCondicaoPagtoParcela;
    }

    /**
     * This writes the field directly and bypasses setIdCondicaoPagtoParcela, so an override of
     * that setter is not reached by setPK.
     */
    @Override
    public void setPK( final long pkValue ) {
        idCondicaoPagtoParcela = pkValue;
    }

    public long getIdCondicaoPagtoParcela() {
        return this.idCondicaoPagtoParcela;
    }

    public void setIdCondicaoPagtoParcela( final long idCondicaoPagtoParcela ) {
        this.idCondicaoPagtoParcela = idCondicaoPagtoParcela;
    }

    /**
     * @return O valor do atributo ordemParcela.
     */
    public long getOrdemParcela() {
        return ordemParcela;
    }

    /**
     * Seta o valor do atributo ordemParcela.
     *
     * @param ordemParcela      Valor do atributo.
     */
    public void setOrdemParcela( final long ordemParcela ) {
        this.ordemParcela = ordemParcela;
    }

    /**
     * @return O valor do atributo diasProximaParcela.
     */
    public long getDiasProximaParcela() {
        return diasProximaParcela;
    }

    /**
     * Seta o valor do atributo diasProximaParcela.
     *
     * @param diasProximaParcela      Valor do atributo.
     */
    public void setDiasProximaParcela( final long diasProximaParcela ) {
        this.diasProximaParcela = diasProximaParcela;
    }

    /**
     * @return O valor do atributo prazoMinimo.
     */
    public long getPrazoMinimo() {
        return prazoMinimo;
    }

    /**
     * Seta o valor do atributo prazoMinimo.
     *
     * @param prazoMinimo      Valor do atributo.
     */
    public void setPrazoMinimo( final long prazoMinimo ) {
        this.prazoMinimo = prazoMinimo;
    }

    /**
     * @return O valor do atributo prazoMaximo.
     */
    public long getPrazoMaximo() {
        return prazoMaximo;
    }

    /**
     * Seta o valor do atributo prazoMaximo.
     *
     * @param prazoMaximo      Valor do atributo.
     */
    public void setPrazoMaximo( final long prazoMaximo ) {
        this.prazoMaximo = prazoMaximo;
    }

    /**
     * @return O valor do atributo percentualParcela.
     */
    public BigDecimal getPercentualParcela() {
        return percentualParcela;
    }

    /**
     * Seta o valor do atributo percentualParcela.
     *
     * @param percentualParcela      Valor do atributo.
     */
    public void setPercentualParcela( final BigDecimal percentualParcela ) {
        this.percentualParcela = percentualParcela;
    }

    /**
     * @return O valor do atributo valorMinimo.
     */
    public BigDecimal getValorMinimo() {
        return valorMinimo;
    }

    /**
     * Seta o valor do atributo valorMinimo.
     *
     * @param valorMinimo      Valor do atributo.
     */
    public void setValorMinimo( final BigDecimal valorMinimo ) {
        this.valorMinimo = valorMinimo;
    }

    /**
     * @return O valor do atributo codigoERP.
     */
    public String getCodigoERP() {
        return codigoERP;
    }

    /**
     * Seta o valor do atributo codigoERP.
     *
     * @param codigoERP      Valor do atributo.
     */
    public void setCodigoERP( final String codigoERP ) {
        this.codigoERP = codigoERP;
    }

    /**
     * @return O valor do atributo condicaoPagamento.
     */
    public CondicaoPagamento getCondicaoPagamento() {
        return condicaoPagamento;
    }

    /**
     * Seta o valor do atributo condicaoPagamento.
     *
     * @param condicaoPagamento      Valor do atributo.
     */
    public void setCondicaoPagamento( final CondicaoPagamento condicaoPagamento ) {
        this.condicaoPagamento = condicaoPagamento;
    }

    /**
     * @return O valor do atributo wsVersao.
     */
    public long getWsVersao() {
        return wsVersao;
    }

    /**
     * Seta o valor do atributo wsVersao.
     *
     * @param wsVersao      Valor do atributo.
     */
    public void setWsVersao(long wsVersao) {
        this.wsVersao = wsVersao;
    }
}
