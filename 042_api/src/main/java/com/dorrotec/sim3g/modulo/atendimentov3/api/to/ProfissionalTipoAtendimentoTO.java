/*
 * Pairs a tipo de atendimento label with two BigDecimal totals, one counted with repetition and
 * one without; all three are set once by the constructor and read through getters, and there is no
 * no-arg constructor or setter.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import java.math.BigDecimal;

public class ProfissionalTipoAtendimentoTO {

    String tipoAtendimento;
    /**
     * The totals arrive already computed; nothing here relates the two or validates them.
     */
    BigDecimal totalTipoAtendimentoComRepeticao;
    BigDecimal totalTipoAtendimentoSemRepeticao;

    public ProfissionalTipoAtendimentoTO(String tipoAtendimento, BigDecimal totalTipoAtendimentoComRepeticao,
            BigDecimal totalTipoAtendimentoSemRepeticao) {
        super();
        this.tipoAtendimento = tipoAtendimento;
        this.totalTipoAtendimentoComRepeticao = totalTipoAtendimentoComRepeticao;
        this.totalTipoAtendimentoSemRepeticao = totalTipoAtendimentoSemRepeticao;
    }

    public String getTipoAtendimento() {
        return tipoAtendimento;
    }

    public BigDecimal getTotalTipoAtendimentoComRepeticao() {
        return totalTipoAtendimentoComRepeticao;
    }

    public BigDecimal getTotalTipoAtendimentoSemRepeticao() {
        return totalTipoAtendimentoSemRepeticao;
    }

}
