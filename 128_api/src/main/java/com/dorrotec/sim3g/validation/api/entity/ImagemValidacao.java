/*
 * Sets up validation for an Imagem under its field names. The id gets a non-null check, and the
 * full image and the thumbnail each get the same length cap.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Imagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ImagemValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// Both caps are written out separately as 5*1024*1024 = 5,242,880, so changing one leaves
		// the other unchanged.
		Imagem validado = (Imagem) target;
		
		get("idImagem").add(new NotNullValidator()).value(new Long(validado.getIdImagem()));
		
		get("imagem").add(new LengthValidator().max(5*1024L*1024L)).value(validado.getImagem());
		
		get("miniatura").add(new LengthValidator().max(5*1024L*1024L)).value(validado.getMiniatura());
		
	}

}
