/*
 * Carries one row of a report that groups attendances by type. Each row holds a description, a
 * count, a percentage, time figures and its own nested list of APJTipoJustificativaReportTO rows.
 * The constructor fills the description, count, percentage and nested list. The two time strings
 * and valorTotalTempoPorTO stay null until their setters run. Rows order themselves by description
 * alone, so a sorted collection lists them by that text.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.relatoriotpatendxtpjustif;

import java.math.BigDecimal;
import java.util.List;

public class APJTipoAtendimentoReportTO implements Comparable<APJTipoAtendimentoReportTO> {

    private String descricao;
    private String mediaTempoPorTA;
    private String totalTempoPorTA;
    private BigDecimal valorTotalTempoPorTO;
    private BigDecimal quantidadeAtendimento;
    private BigDecimal pencentAtendimento;
    private List<APJTipoJustificativaReportTO> justificativas;

    /**
     * The list is kept as the same reference the caller passed in, so later changes the caller
     * makes to that list show up here.
     */
    public APJTipoAtendimentoReportTO(String descricao, BigDecimal quantidadeAtendimento, BigDecimal pencentAtendimento, List<APJTipoJustificativaReportTO> justificativas) {
        this.descricao = descricao;
        this.quantidadeAtendimento = quantidadeAtendimento;
        this.pencentAtendimento = pencentAtendimento;
        this.justificativas = justificativas;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getMediaTempoPorTA() {
        return mediaTempoPorTA;
    }

    public void setMediaTempoPorTA(String mediaTempoPorTA) {
        this.mediaTempoPorTA = mediaTempoPorTA;
    }

    public String getTotalTempoPorTA() {
        return totalTempoPorTA;
    }

    public void setTotalTempoPorTA(String totalTempoPorTA) {
        this.totalTempoPorTA = totalTempoPorTA;
    }

    public BigDecimal getValorTotalTempoPorTO() {
        return valorTotalTempoPorTO;
    }

    public void setValorTotalTempoPorTO(BigDecimal valorTotalTempoPorTO) {
        this.valorTotalTempoPorTO = valorTotalTempoPorTO;
    }

    public BigDecimal getQuantidadeAtendimento() {
        return quantidadeAtendimento;
    }

    public void setQuantidadeAtendimento(BigDecimal quantidadeAtendimento) {
        this.quantidadeAtendimento = quantidadeAtendimento;
    }

    public BigDecimal getPencentAtendimento() {
        return pencentAtendimento;
    }

    public void setPencentAtendimento(BigDecimal pencentAtendimento) {
        this.pencentAtendimento = pencentAtendimento;
    }

    public List<APJTipoJustificativaReportTO> getJustificativas() {
        return justificativas;
    }

    public void setJustificativas(List<APJTipoJustificativaReportTO> justificativas) {
        this.justificativas = justificativas;
    }


    /**
     * Compares descricao with String.compareTo, which is case-sensitive by UTF-16 code: "Zeta" (Z
     * = 90) sorts before "alfa" (a = 97). A null descricao on this object throws
     * NullPointerException. Equal descriptions give 0, so a TreeSet keeps only one of those rows.
     */
    @Override
    public int compareTo(APJTipoAtendimentoReportTO o) {
        return this.descricao.compareTo(o.getDescricao());
    }
}
