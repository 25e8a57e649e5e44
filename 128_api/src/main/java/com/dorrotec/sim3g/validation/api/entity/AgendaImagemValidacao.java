/*
 * Sets the rules for an AgendaImagem bean: id and agenda must not be null, descricao has a length
 * limit of 80, and imagem must not be null and has its own length limit.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AgendaImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaImagemValidacao extends EntityValidatorTemplate {


	/**
	 * The imagem limit is 5 * 1024 * 1024 = 5,242,880.
	 */
	@Override
	protected void configure(Object obj) {
        AgendaImagem bean = (AgendaImagem) obj;
        
		get("idAgendaImagem").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgendaImagem()));
		get("descricao").add(new LengthValidator().max(80)).value(bean.getDescricao());
		
		get("imagem").add(new LengthValidator().max(5 * 1024 * 1024)).add(new NotNullValidator()).value(bean.getImagem());
		get("agenda").add(new NotNullValidator()).value(bean.getAgenda());
	}

	
}
