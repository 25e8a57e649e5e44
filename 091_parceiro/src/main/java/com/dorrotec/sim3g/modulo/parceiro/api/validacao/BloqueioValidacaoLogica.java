/*
 * Registers the check on a BloqueioTO's block type.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class BloqueioValidacaoLogica extends EntityValidatorTemplate
{

    /**
     * Validates the id of the block type rather than the type object. When no type is set it
     * passes null, so the NotNull check reports the missing type instead of the getter chain
     * throwing.
     */
    @Override
    protected void configure(Object entity)
    {
        get("tipoBloqueio").add(new NotNullValidator()).add(new NotEmptyStringValidator())
                .value(((BloqueioTO) entity).getTipoBloqueio() != null ? ((BloqueioTO) entity).getTipoBloqueio().getId() : null);
    }
}
