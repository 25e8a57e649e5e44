/*
 * Registers validation rules for a Linha: a non-null id, an IdnValidator on the idnAtivo byte
 * flag, and a descricao that is capped at 80 and must be non-empty. codigo (20) and sglLinha (10)
 * carry only a cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class LinhaValidacao extends EntityValidatorTemplate
{
	
	protected void configure(Object dominio)
	{		
		// Throws ClassCastException unless dominio is a Linha.
		Linha entity = (Linha)dominio;
		get("idLinha").add(new NotNullValidator()).value(new Long(entity.getIdLinha()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
		get("codigo").add(new LengthValidator().max(20L)).value(entity.getCodigo());
		get("sglLinha").add(new LengthValidator().max(10L)).value(entity.getSglLinha());
	}

}
