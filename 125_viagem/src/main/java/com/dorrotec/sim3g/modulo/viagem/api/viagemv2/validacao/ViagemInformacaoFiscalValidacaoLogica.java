/*
 * Validates a fiscal note on a trip: the note number must be non-null and non-empty, and both the
 * emission and due dates are required.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemNotaFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

/**
 * Handles the validation of the Informacao Fiscal data
 */

public class ViagemInformacaoFiscalValidacaoLogica extends EntityValidatorTemplate{

    @Override
    protected void configure(Object obj) {
        // The due date chain adds a second value call after the range rule, so the same due date
        // is also checked against a minimum set to the emission date.
        ViagemNotaFiscal ent = (ViagemNotaFiscal) obj;
        
        get("numeroNota")
        .add(new NotNullValidator())
        .add(new NotEmptyStringValidator())
        .value(ent.getNumeroNota());
        
        get("dataEmissao")
        .add(new NotNullValidator())
        .value(ent.getDataEmissao());
        
        get("dataVencimento")
        .add(new NotNullValidator())
        .value(ent.getDataVencimento())
        .add(new RangeDateValidator().min(ent.getDataEmissao()))
        .value(ent.getDataVencimento());
    }

}
