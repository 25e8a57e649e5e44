/*
 * Copies a persisted TipoSituacaoSemente into a new SituacaoSementeEntity, setting fields directly
 * within the package. Only an idnAtivo of exactly 1 makes it active; any other value leaves it
 * inactive.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tiposituacaosemente;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;

public class SituacaoSementeEntityFactory implements IFactory<TipoSituacaoSemente> {

    @Override
    public SituacaoSementeEntity createFrom(TipoSituacaoSemente tipo) {
        SituacaoSementeEntity entity = new SituacaoSementeEntity();
        entity.ativo = tipo.getIdnAtivo() == 1;
        entity.descricao = tipo.getDescricao();
        entity.pk = tipo.getPK();
        entity.sglTipoSituacaoSemente = tipo.getSglTipoSituacaoSemente();
        return entity;
    }
}
