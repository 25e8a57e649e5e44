/*
 * Sets up validation of a UsuarioGrupoProduto; its only entry is the id, boxed into a Long and
 * checked with NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioGrupoProdutoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioGrupoProduto entity = (UsuarioGrupoProduto) obj;
        this.get("idUsuarioGrupoProduto").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioGrupoProduto()));
    }
}
