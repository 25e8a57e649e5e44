/*
 * Holds one justification row of the same report: a description, a count and a percentage. The
 * constructor leaves the percentage null until setPercentJustificativa is called. Rows sort by
 * description, the same way as APJTipoAtendimentoReportTO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif;

import java.math.BigDecimal;

public class APJTipoJustificativaReportTO implements Comparable<APJTipoJustificativaReportTO> {
    private String descricao;
    private BigDecimal quantidadeJustificativa;
    private BigDecimal percentJustificativa;

    public APJTipoJustificativaReportTO(String descricao, BigDecimal quantidadeJustificativa) {
        this.descricao = descricao;
        this.quantidadeJustificativa = quantidadeJustificativa;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public BigDecimal getQuantidadeJustificativa() {
        return quantidadeJustificativa;
    }

    public void setQuantidadeJustificativa(BigDecimal quantidadeJustificativa) {
        this.quantidadeJustificativa = quantidadeJustificativa;
    }

    public BigDecimal getPercentJustificativa() {
        return percentJustificativa;
    }

    public void setPercentJustificativa(BigDecimal percentJustificativa) {
        this.percentJustificativa = percentJustificativa;
    }

    /**
     * Ordering is case-sensitive String order on descricao. This side must not have a null
     * descricao, and rows with equal text compare as 0.
     */
    @Override
    public int compareTo(APJTipoJustificativaReportTO o) {
        return this.descricao.compareTo(o.getDescricao());
    }

    public void add(BigDecimal totalJustificativa) {

    }

}
