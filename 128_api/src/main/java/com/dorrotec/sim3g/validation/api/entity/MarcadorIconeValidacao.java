/*
 * Sets the rules for a MarcadorIcone entity: the id must be present, descricao must be non-empty
 * and at most 80 long, a linked marcadorCategoria is required, and the image is both required and
 * size-capped.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.MarcadorIcone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validador de entidade.
 */
public class MarcadorIconeValidacao extends EntityValidatorTemplate {

	/* (non-Javadoc)
	 * @see com.dorrotec.validation.api.EntityValidatorTemplate#configure(java.lang.Object)
	 */
	@Override
	protected void configure(Object object) {
		MarcadorIcone entity = (MarcadorIcone)object;

		this.get("idMarcadorIcone")
			.add(new NotNullValidator())
			.value(new Long(entity.getIdMarcadorIcone()));

		this.get("descricao")
			.add(new LengthValidator().max(80))
			.add(new NotEmptyStringValidator())
			.value(entity.getDescricao());

		// Only the presence of the linked category is checked, not its own fields.
		this.get("marcadorCategoria")
			.add(new NotNullValidator())
			.value(entity.getMarcadorCategoria());

		// The cap is 5 × 1024 × 1024 = 5242880, computed as a long. The image must also be
		// present, unlike the Logotipo image, which has only a length limit.
		this.get("imagem")
			.add(new LengthValidator().max(5 * 1024 * 1024L)) // 5 MB
			.add(new NotNullValidator())
			.value(entity.getImagem());

	}

}
