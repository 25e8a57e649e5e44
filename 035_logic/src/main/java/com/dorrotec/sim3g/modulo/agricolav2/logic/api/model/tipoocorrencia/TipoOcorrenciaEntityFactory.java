/*
 * Maps a persisted TipoOcorrencia onto a new entity, copying the active flag, code, description,
 * pk and abbreviation. The occurrence identities are not copied and stay null on the result.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoocorrencia;

import com.dorrotec.model.api.IFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;

public class TipoOcorrenciaEntityFactory implements IFactory<TipoOcorrencia> {

    @Override
    public TipoOcorrenciaEntity createFrom(TipoOcorrencia tipo) {
        TipoOcorrenciaEntity entity = new TipoOcorrenciaEntity();

        // Only a stored 1 maps to active, which matches the 1 or 0 written by toTipoOcorrencia.
        entity.ativo = tipo.getIdnAtivo() == 1;
        entity.codigo = tipo.getCodigo();
        entity.descricao = tipo.getDescricao();
        entity.pk = tipo.getPK();
        entity.sglTipoOcorrencia = tipo.getSglTipoOcorrencia();
        return entity;
    }
    
}
