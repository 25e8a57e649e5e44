/*
 * Wraps a RotaTipoAtendimento row and exposes ids and fields of its related route and attendance
 * type, returning 0 or null when a relation is missing instead of dereferencing it.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.rotav2.model;

import com.dorrotec.model.api.AEntity;
import com.dorrotec.sim3g.entity.api.model.RotaTipoAtendimento;

public class RotaTipoAtendimentoEntity extends AEntity<RotaTipoAtendimento> {
    public RotaTipoAtendimentoEntity(RotaTipoAtendimento dbEntity) {
        super(dbEntity);
    }
    /**
     * The no-argument form wraps a newly built RotaTipoAtendimento instead of leaving the wrapper
     * without one.
     */
    public RotaTipoAtendimentoEntity(){
        super(new RotaTipoAtendimento());
    }

    public Long getIdRota() {
        return super.dbEntity.getRota() != null ? super.dbEntity.getRota().getPK() : 0L;
    }

    public Long getIdTipoAtendimento() {
        return super.dbEntity.getTipoAtendimento() != null ? super.dbEntity.getTipoAtendimento().getPK() : 0L;
    }

    public String getDescricao() {
        return super.dbEntity.getTipoAtendimento() != null ? super.dbEntity.getTipoAtendimento().getDescricao() : null;
    }

    /**
     * Returns 0 as a byte when no attendance type is linked.
     */
    public byte getIdnAutenticarGps() {
        return super.dbEntity.getTipoAtendimento() != null ? super.dbEntity.getTipoAtendimento().getIdnAutenticarGps(): (byte) 0;
    }
}
