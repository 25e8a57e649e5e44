/*
 * Validates a trip expense: date, expense type and billing type must be non-null, quantity and
 * amount must be non-null and non-zero, and the refundable flag goes through IdnValidator.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.validacao;

import com.dorrotec.sim3g.entity.api.model.ViagemDespesa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;

public class ViagemDespesaValidacaoLogica extends EntityValidatorTemplate {

    /**
     * Implemente nesse metodo as validacoes a serem executadas
     */
    protected void configure(Object obj) {
        // The amount read by getValor is checked under the field name valorUnitario, and the
        // refundable byte is boxed into a Byte before IdnValidator sees it.
        ViagemDespesa ent = (ViagemDespesa) obj;
        get("data").add(new NotNullValidator()).value(ent.getData());
        get("tipoDespesa").add(new NotNullValidator()).value(ent.getTipoDespesa());
        get("tipoCobranca").add(new NotNullValidator()).value(ent.getTipoCobranca());
        get("idnReembolsavel").add(new IdnValidator()).value(new Byte(ent.getIdnReembolsavel()));
        get("quantidade").add(new NotNullValidator()).add(new NotZeroValidator()).value(ent.getQuantidade());
        get("valorUnitario").add(new NotNullValidator()).add(new NotZeroValidator()).value(ent.getValor());
    }
}
