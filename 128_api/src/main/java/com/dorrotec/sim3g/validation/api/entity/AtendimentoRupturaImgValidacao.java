/*
 * Holds the rules for an AtendimentoRupturaImg, which check only the id and the image.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.AtendimentoRupturaImg;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AtendimentoRupturaImgValidacao extends EntityValidatorTemplate
{
	protected void configure(Object object)
	{
		AtendimentoRupturaImg entity = (AtendimentoRupturaImg)object;
		get("idAtendimentoRupturaImg").add(new NotNullValidator()).value(new Long(entity.getIdAtendimentoRupturaImg()));
		get("imagem").add(new LengthValidator().max(5*1024*1024)).value(entity.getImagem());
	}
}
