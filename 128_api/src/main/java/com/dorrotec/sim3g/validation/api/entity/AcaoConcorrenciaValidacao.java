/*
 * Sets the rules for an AcaoConcorrencia bean: id and ordem must not be null, descricao must be a
 * non-empty string with length up to 80, and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AcaoConcorrenciaValidacao extends EntityValidatorTemplate {


	/**
	 * Each get(...) chain names the field, attaches its validators in the written order and then
	 * supplies the value read from the bean.
	 */
	@Override
	protected void configure(Object obj) {
         AcaoConcorrencia bean = (AcaoConcorrencia) obj;
         
		get("idAcaoConcorrencia").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAcaoConcorrencia()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		get("ordem").add(new NotNullValidator()).value(Long.valueOf(bean.getOrdem()));
		get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(bean.getIdnAtivo()));
		
		
	}

	
}
