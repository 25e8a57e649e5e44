/*
 * Builds a chain that loads TipoLocal entities, narrows TIPOLOCALLIST by the access rule for
 * GRUPO1, then marks which of the remaining types the LOCAL in context already has.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.tipolocal;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.BuscaListPorClasseBO;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.FiltraEntidadeListPorGrupoERegraBO;

public class BuscaTipoLocalBOChain extends ACommandChain {

    protected void prepare() {
        this.add(new BuscaListPorClasseBO(TipoLocal.class, true));
        this.add(new FiltraEntidadeListPorGrupoERegraBO("TIPOLOCALLIST",
                        "regra.grupo.acesso.tipolocal.grupo1", "GRUPO1"));
        // Must come last, since it reads the filtered TIPOLOCALLIST.
        this.add(new BuscaTipoLocalMapSelecionadoPorLocalBO());

    }
}
