/*
 * Checks that the report transfer object has a non-empty idProfessional by registering a
 * NotEmptyStringValidator on that field and setting the field's value from the object.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoValidacaoRelatorioTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

public class AtendimentoProfessionalValidacaoLogica extends EntityValidatorTemplate
{

    @Override
    protected void configure(final Object obj)
    {
        final AtendimentoValidacaoRelatorioTO to = (AtendimentoValidacaoRelatorioTO) obj;
        get("idProfessional").add(new NotEmptyStringValidator()).value(to.getIdprofessional());
    }
}
