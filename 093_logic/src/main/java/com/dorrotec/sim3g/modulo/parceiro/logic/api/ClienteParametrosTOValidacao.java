/*
 * Sets the validation rules for ClienteParametrosTO. configure casts its argument, so any other
 * type throws ClassCastException, and it requires the cliente value to be non-null.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api;

import com.dorrotec.sim3g.modulo.parceiro.api.to.ClienteParametrosTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ClienteParametrosTOValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
	ClienteParametrosTO to = (ClienteParametrosTO) obj;
	get("cliente").add(new NotNullValidator()).value(to.getCliente());
    }
}
