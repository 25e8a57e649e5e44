/*
 * Registers the checks for a TipoEmail entity: a not-null id, a non-empty descricao of at most 80
 * characters, a codigo of at most 45, and four flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoEmail;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * idnAtivo is the only flag under IdnValidator; idnPadrao, idnDisponivelCadastro and
 * idnExportadoERP are checked only for null, each boxed in a Byte first. The codigo limit of 45 is
 * wider than the 20 used for codigo in TipoCobrancaValidacao and TipoDescontoValidacao.
 */
public class TipoEmailValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        TipoEmail entity = (TipoEmail) instance;

        get("idTipoEmail")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoEmail()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("codigo")
            .add(new LengthValidator().max(45))
            .value(entity.getCodigo());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("idnPadrao")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnPadrao()));

        get("idnDisponivelCadastro")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnDisponivelCadastro()));

        get("idnExportadoERP")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnExportadoERP()));
	}
}
