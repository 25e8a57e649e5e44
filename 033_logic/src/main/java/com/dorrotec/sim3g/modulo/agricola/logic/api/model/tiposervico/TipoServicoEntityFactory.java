/*
 * Copies a persisted TipoServico into a new TipoServicoEntity, field by field. Only an idnAtivo of
 * exactly 1 makes the entity active; every other value leaves it inactive.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposervico;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

public class TipoServicoEntityFactory implements IFactory<TipoServico> {

    @Override
    public TipoServicoEntity createFrom(TipoServico tipo) {
        TipoServicoEntity entity = new TipoServicoEntity();
        entity.pk = tipo.getPK();
        entity.ativo = tipo.getIdnAtivo() == 1;
        entity.codigo = tipo.getCodigo();
        entity.descricao = tipo.getDescricao();
        entity.sglTipoServico = tipo.getSglTipoServico();
        return entity;
    }
}
