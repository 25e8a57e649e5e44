/*
 * Wraps a fixed-option record's primary key as a domain entity. getId wraps pk in an Identity, and
 * toCampoResposta copies the key onto a CampoOpcaoFixo model. It also copies a field reference,
 * converted by ModelUtil into a Campo model.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.campoopcao.logic;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoOpcaoFixo;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.campo.logic.CampoEntity;

public class CampoOpcaoFixoEntity implements IEntity<CampoOpcaoFixoEntity> {

    Identity<CampoEntity> campo;
    long pk;

    @Override
    public Identity<CampoOpcaoFixoEntity> getId() {
        return new Identity<>(pk);
    }

    public CampoOpcaoFixoEntity(long pk) {
        this.pk = pk;
    }

    public long getPk() {
        return pk;
    }

    /**
     * Writes the campo argument, not the campo field, so the caller decides which field reference
     * ends up on the model.
     */
    protected void toCampoResposta(CampoOpcaoFixo campoOpcaoFixo, Identity<CampoEntity> campo) {
        campoOpcaoFixo.setIdCampoOpcaoFixo(this.pk);
        campoOpcaoFixo.setCampo(ModelUtil.fromIdentity(campo, Campo.class));
    }

}
