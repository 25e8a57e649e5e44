/*
 * Registers the checks for a LocalReferencia: a required description of up to 80 characters, upper
 * length limits on several text fields, and checks on the active and ERP-export flags.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.LocalReferencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LocalReferenciaValidacaoLogica extends EntityValidatorTemplate
{

    @Override
    protected void configure(Object entity)
    {
        LocalReferencia localReferencia = (LocalReferencia) entity;
        this.get("idLocalReferencia").add(new NotNullValidator()).value(new Long(localReferencia.getIdLocalReferencia()));
        this.get("descricao").add(new NotEmptyStringValidator()).add(new LengthValidator().max(80l)).value(localReferencia.getDescricao());
        this.get("observacao").add(new LengthValidator().max(4000l)).value(localReferencia.getObservacao());
        // Only the active flag gets IdnValidator. The export flag only has to be present, and
        // boxing it into a Byte already gives a non-null value.
        this.get("idnAtivo").add(new IdnValidator()).value(new Byte(localReferencia.getIdnAtivo()));
        this.get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(localReferencia.getIdnExportadoErp()));
        this.get("observacaoIntegracao").add(new LengthValidator().max(4000l)).value(localReferencia.getObservacaoIntegracao());
        // The telephone is capped at 40 characters, and the email and the responsible person's
        // name at 80 each. Only length is checked for these, so an empty value passes.
        this.get("telefone").add(new LengthValidator().max(40l)).value(localReferencia.getTelefone());
        this.get("email").add(new LengthValidator().max(80l)).value(localReferencia.getEmail());
        this.get("responsavel").add(new LengthValidator().max(80l)).value(localReferencia.getResponsavel());

    }
}
