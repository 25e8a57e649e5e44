/*
 * Validates an entity by registering a not-null check under the field name produtoPacote and
 * giving it the entity itself as the value.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produto.facade.pacote.validacao;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProdutoPacoteValidacaoLogica extends EntityValidatorTemplate{

    @Override
    protected void configure(Object entity) {
        get("produtoPacote").add(new NotNullValidator()).value(entity);
    }

}
