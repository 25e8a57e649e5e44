/*
 * Entity that carries only a field id. toCampoResposta writes that id into a Campo model and
 * nothing else.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.logic;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Campo;

public class CampoEntity implements IEntity<CampoEntity> {

    @Override
    public Identity<CampoEntity> getId() {
        return new Identity<>(pk);
    }

    long pk;

    public CampoEntity(long pk) {
        this.pk = pk;
    }

    public long getPk() {
        return pk;
    }

    protected void toCampoResposta(Campo campo) {
        campo.setIdCampo(pk);
    }

}
