/*
 * Casts the object to TipoAgendaTO and requires a non-empty descricao, which is the only check.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.validacao;

import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoAgendaTO;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;

public class TipoAgendaValidacaoLogica extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        TipoAgendaTO to = (TipoAgendaTO) obj;
        get("descricao").add(new NotEmptyStringValidator()).value(to.getDescricao());
    }

}
