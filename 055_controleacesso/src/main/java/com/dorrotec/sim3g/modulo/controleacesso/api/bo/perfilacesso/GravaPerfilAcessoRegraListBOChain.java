/*
 * Chains the steps that save a profile's rule selection: load the profile, fetch its current
 * rules, fetch the rules whose ids the caller put under IDREGRAARRAY, and apply the difference.
 * Both lookups write REGRALIST, so each converter step must run right after its lookup to keep the
 * old list before the second lookup overwrites it.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.perfilacesso;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class GravaPerfilAcessoRegraListBOChain extends ACommandChain {

    protected void prepare() {
        add(new BuscaEntidadePorClasseEIdBO(null, PerfilAcesso.class, "PERFILACESSO"));
        add(new BuscaRegraListPorPerfilAcessoBO());
        add(new ConversorBO().add("REGRALIST", "REGRALISTANTIGAS", true));
        add(new BuscaRegraListPorIdsBO());
        add(new ConversorBO().add("REGRALIST", "REGRALISTATUAIS"));
        add(new GravaPerfilAcessoRegraListBO());
    }

}
