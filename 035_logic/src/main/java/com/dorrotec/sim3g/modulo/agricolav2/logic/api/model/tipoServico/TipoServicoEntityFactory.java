/*
 * Builds a TipoServicoEntity from a persisted TipoServico and copies its pk, active flag and
 * description.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoServico;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

public class TipoServicoEntityFactory implements IFactory<TipoServico> {

    @Override
    public TipoServicoEntity createFrom(TipoServico from) {
        // A null source yields null rather than an empty entity.
        TipoServicoEntity entity = from == null ? null : new TipoServicoEntity();

        if (entity != null) {
            entity.pk = from.getPK();
            // Only the value 1 counts as active; 0 or any other byte gives false.
            entity.ativo = from.getIdnAtivo() == 1;
            entity.descricao = from.getDescricao();
        }

        return entity;
    }
}
