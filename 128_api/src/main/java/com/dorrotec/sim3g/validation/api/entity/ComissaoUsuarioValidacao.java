/*
 * Checks a ComissaoUsuario by giving NotNullValidator to idComissaoUsuario, the sole rule
 * declared.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ComissaoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ComissaoUsuario}.
 */
public class ComissaoUsuarioValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Any other type throws ClassCastException, and null fails at the getter.
        ComissaoUsuario entity = (ComissaoUsuario) object;

        //Validação de todos atributos
        get("idComissaoUsuario").add(new NotNullValidator()).value(entity.getIdComissaoUsuario());
    }
}
