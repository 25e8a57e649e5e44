/*
 * Validates a LocacaoEntity with the same not-null checks on data and tipoLocacao as
 * ValidarLocacao, and also requires at least one locatario.
 */
package com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.validacao;

import com.dorrotec.sim3g.modulo.agricola.logic.api.model.projetoagrarealocacao.LocacaoEntity;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.util.ArrayList;

public class ValidarLocacaoComLocatarios extends EntityValidatorTemplate
{
    @Override
    protected void configure(Object entityToBeValidated)
    {
        LocacaoEntity locacaoEntity = (LocacaoEntity) entityToBeValidated;
        this.get("data").add(new NotNullValidator()).value(locacaoEntity.getData());
        this.get("tipoLocacao").add(new NotNullValidator()).value(locacaoEntity.getTipoLocacao());
        // The locatarios are copied into a new ArrayList, so the validators get a list whatever
        // Collection getLocatarios returns; an empty collection fails NotListEmpityValidator.
        this.get("locatarioList").add(new NotNullValidator()).add(new NotListEmpityValidator()).value(new ArrayList<>(locacaoEntity.getLocatarios()));
    }
}
