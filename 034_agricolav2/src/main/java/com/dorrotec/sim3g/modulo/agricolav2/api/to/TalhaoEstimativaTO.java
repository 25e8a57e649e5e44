/*
 * Carries one estimate for a plot: the date and stage already as display text, plus an estimated
 * amount as a BigDecimal. Nothing is parsed or validated here.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import java.math.BigDecimal;

/**
 * Bean para facilitar a transferencia de valores de estimativa do talhão.
 * 
 */
public class TalhaoEstimativaTO {

    private String dataEstimativa;

    private String estagio;

    private BigDecimal estimativaHA;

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
}
