/*
 * Order matters here: ValidaViagemBO checks the trip before GravaAdiantamentoBO validates and
 * persists the advance.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.adiantamento;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.ValidaViagemBO;

/**
 * Valida a viagem e grava o adiantamento.
 */
public class GravaAdiantamentoBOChain extends ACommandChain {

    protected void prepare() {
        add(new ValidaViagemBO());
        add(new GravaAdiantamentoBO());
    }
}
