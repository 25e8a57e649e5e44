/*
 * Validates a LocacaoEntity by registering not-null checks for its data and tipoLocacao under
 * those field names; configure casts its argument, so any other type throws ClassCastException.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValidarLocacao extends EntityValidatorTemplate
{
    @Override
    protected void configure(Object entityToBeValidated)
    {
        LocacaoEntity locacaoEntity = (LocacaoEntity) entityToBeValidated;
        this.get("data").add(new NotNullValidator()).value(locacaoEntity.getData());
        this.get("tipoLocacao").add(new NotNullValidator()).value(locacaoEntity.getTipoLocacao());
    }
}
