/*
 * Syncs a Local's tipologias: it loads the Local, saves its current tipologias as the old list,
 * loads the ids in IDTIPOLOGIAARRAY as the new list, and then lets GravaLocalTipologiaListBO apply
 * the difference.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipologia;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.Local;

public class GravaLocalTipologiaBOChain extends ACommandChain {

    protected void prepare() {
        this.add(new BuscaEntidadePorClasseEIdBO(null, Local.class, "LOCAL"));
        this.add(new BuscaTipologiaListPorLocalBO());
        // Copies TIPOLOGIALIST to TIPOLOGIALISTANTIGAS before the next step overwrites that key.
        this.add(new ConversorBO().add("TIPOLOGIALIST", "TIPOLOGIALISTANTIGAS", true));
        this.add(new BuscaTipologiaListPorIdsBO());
        // Saves the freshly loaded selection under the key the final step reads.
        this.add(new ConversorBO().add("TIPOLOGIALIST", "TIPOLOGIALISTATUAIS"));
        this.add(new GravaLocalTipologiaListBO());
    }
}
