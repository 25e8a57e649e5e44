/*
 * Carries a plot's name with a dated estimate and stage as text, plus a numeric id. It is filled
 * either through setters or through the three-argument constructor.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.math.BigDecimal;

/**
 * Bean para facilitar a transferencia dos valores obtidos de um talhão.
 * 
 */
public class TalhaoObtidaTO {

    private long id;

    private String nomeTalhao;

    private String dataEstimativa;

    private String estagio;

    private BigDecimal estimativaHA;

    public TalhaoObtidaTO() {

    }

    /**
     * The data argument is stored as dataEstimativa. This constructor leaves id at 0 and estagio
     * null until their setters are called.
     */
    public TalhaoObtidaTO(String nomeTalhao, String data, BigDecimal estimativaHA) {
        this.nomeTalhao = nomeTalhao;
        this.dataEstimativa = data;
        this.estimativaHA = estimativaHA;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDataEstimativa() {
        return this.dataEstimativa;
    }

    public void setDataEstimativa(String dataEstimativa) {
        this.dataEstimativa = dataEstimativa;
    }

    public String getEstagio() {
        return this.estagio;
    }

    public void setEstagio(String estagio) {
        this.estagio = estagio;
    }

    public BigDecimal getEstimativaHA() {
        return this.estimativaHA;
    }

    public void setEstimativaHA(BigDecimal estimativaHA) {
        this.estimativaHA = estimativaHA;
    }

    public String getNomeTalhao() {
        return this.nomeTalhao;
    }

    public void setNomeTalhao(String nomeTalhao) {
        this.nomeTalhao = nomeTalhao;
    }
}
