/*
 * Sets up validation for a ContatoPessoa: configure casts the model, then for each property calls
 * get with its name, adds checks and passes in the entity's value. nome is the only text property
 * with a NotEmptyStringValidator; the others get only a LengthValidator. idnPadrao and
 * idnExportadoERP are boxed to Byte with a NotNullValidator, while idnAtivo uses IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
* ContatoPessoa Entity validation class
*/
public class ContatoPessoaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object model) {
		ContatoPessoa entity = (ContatoPessoa) model;
		this.get("idContatoPessoa").add(new NotNullValidator()).value(new Long(entity.getIdContatoPessoa()));
		this.get("nome").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getNome());
		// cargo and departamento share a 30 bound, narrower than the 80 used for nome.
		this.get("cargo").add(new LengthValidator().max(30L)).value(entity.getCargo());
		this.get("departamento").add(new LengthValidator().max(30L)).value(entity.getDepartamento());
		this.get("observacao").add(new LengthValidator().max(4000L)).value(entity.getObservacao());
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(entity.getIdnPadrao()));
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
		this.get("documentoIdentificacao").add(new LengthValidator().max(80L)).value(entity.getDocumentoIdentificacao());
		this.get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(entity.getIdnExportadoERP()));
		// horaAnonimizacao has the smallest bound in this class, 8.
		this.get("horaAnonimizacao").add(new LengthValidator().max(8L)).value(entity.getHoraAnonimizacao());
	}
}
