/*
 * Builds GrupoParceiroEntity objects, either a blank one (id 0, active, no description) or one
 * copied from a GrupoParceiro, where idnAtivo equal to 1 becomes true.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;

public class GrupoParceiroEntityFactory implements IFactory<GrupoParceiro> {

    public GrupoParceiroEntity createNew() {
        return new GrupoParceiroEntity(0, true, null);
    }

    @Override
    public GrupoParceiroEntity createFrom(GrupoParceiro grupo) {
        return new GrupoParceiroEntity(grupo.getPK(), // IdGrupoParceiro
                grupo.getIdnAtivo() == 1, // Ativo
                grupo.getDescricao()); // Descricao
    }

}
