/*
 * Copies a persisted TipoPlantio into a new TipoPlantioEntity. Only an idnAtivo of exactly 1 makes
 * the entity active; any other value leaves it inactive.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.tipoplantio;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;

public class TipoPlantioEntityFactory implements IFactory<TipoPlantio> {

    @Override
    public TipoPlantioEntity createFrom(TipoPlantio tipoPlantio) {
        TipoPlantioEntity entity = new TipoPlantioEntity();
        entity.ativo = tipoPlantio.getIdnAtivo() == 1;
        entity.codigo = tipoPlantio.getCodigo();
        entity.descricao = tipoPlantio.getDescricao();
        entity.pk = tipoPlantio.getPK();
        return entity;
    }
}
