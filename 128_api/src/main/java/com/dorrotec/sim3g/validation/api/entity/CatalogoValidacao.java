/*
 * Sets up validation for a Catalogo. The id is the only property under a not-null rule. codigo,
 * titulo, descricao, capa and linkVideo carry length caps alone, with no emptiness rule. The
 * idnAtivo flag is boxed into a Byte and checked by an IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CatalogoValidacao extends EntityValidatorTemplate {
	protected void configure(Object entity) {
		// capa below gets by far the largest length cap in this class, so values much longer than
		// the 4000 allowed for descricao and linkVideo still pass its length check.
		Catalogo catalogo = (Catalogo) entity;
		get("idCatalogo")
			.add(new NotNullValidator())
			.value(new Long(catalogo.getIdCatalogo()));
		get("codigo")
			.add(new LengthValidator().max(20L))
			.value(catalogo.getCodigo());
		get("titulo")
			.add(new LengthValidator().max(80L))
			.value(catalogo.getTitulo());
		get("descricao")
			.add(new LengthValidator().max(4000L))
			.value(catalogo.getDescricao());
		get("capa")
			.add(new LengthValidator().max(5242880L))
			.value(catalogo.getCapa());
		get("linkVideo")
			.add(new LengthValidator().max(4000L))
			.value(catalogo.getLinkVideo());
		get("idnAtivo")
			.add(new IdnValidator())
			.value(new Byte(catalogo.getIdnAtivo()));
		
		
	}
}
