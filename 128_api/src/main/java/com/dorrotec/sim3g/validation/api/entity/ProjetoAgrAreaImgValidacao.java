/*
 * Sets rules for a ProjetoAgrAreaImg: a non-null identifier and a length cap on the image.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgrAreaImgValidacao extends EntityValidatorTemplate {
@Override
	protected void configure(Object target) {
	com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg 	entity = (com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaImg)target;

		get ("idProjetoAgrAreaImg")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdProjetoAgrAreaImg()));
			
		get ("imagem")
			.add(new LengthValidator()
				.max(5242880) )
			.value(entity.getImagem());
			
	}

}
