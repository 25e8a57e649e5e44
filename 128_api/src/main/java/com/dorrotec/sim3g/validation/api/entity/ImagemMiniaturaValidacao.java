/*
 * Sets up validation for an ImagemMiniatura. The id gets a non-null check and the image gets a
 * length cap, each bound to the field name used as the key.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ImagemMiniatura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ImagemMiniaturaValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object target) {
		
		// The cap on imagem is 5*1024L*1024L = 5,242,880. The L suffixes keep that product in long
		// arithmetic.
		ImagemMiniatura validado = (ImagemMiniatura) target;
		
		get("idImagemMiniatura").add(new NotNullValidator()).value(new Long(validado.getIdImagemMiniatura()));
		
		get("imagem").add(new LengthValidator().max(5*1024L*1024L)).value(validado.getImagem());
		
	}

}
