/*
 * Validates a trip advance: its date must be non-null, and its amount must be both non-null and
 * non-zero, with each rule registered under the named field, data or valor.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class ViagemAdiantamentoValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Implemente nesse metodo as validacoes a serem executadas
     */
    protected void configure(Object obj) {
        ViagemAdiantamento ent = (ViagemAdiantamento) obj;
        get("data").add(new NotNullValidator()).value(ent.getData());
        get("valor").add(new NotNullValidator()).add(new NotZeroValidator()).value(ent.getValor());
    }
}
