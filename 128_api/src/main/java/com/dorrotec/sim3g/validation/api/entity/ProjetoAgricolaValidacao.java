/*
 * Sets up the checks for a ProjetoAgricola. The id and five associations (usuario, cultura, local,
 * parceiro, safra) each take a NotNullValidator, and only observacaoIntegracao gets a length
 * limit, of 80.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ProjetoAgricolaValidacao extends EntityValidatorTemplate
{
	protected void configure(Object entityObject) 
	{
		// The cast throws ClassCastException if configure receives any other entity type, so this
		// class works only with ProjetoAgricola objects.
		ProjetoAgricola entity = (ProjetoAgricola)entityObject;
		
		this.get("idProjetoAgricola").add(new NotNullValidator()).value(new Long(entity.getIdProjetoAgricola()));
		this.get("usuario").add(new NotNullValidator()).value(entity.getUsuario());
		this.get("cultura").add(new NotNullValidator()).value(entity.getCultura());
		this.get("local").add(new NotNullValidator()).value(entity.getLocal());
		this.get("parceiro").add(new NotNullValidator()).value(entity.getParceiro());
		this.get("safra").add(new NotNullValidator()).value(entity.getSafra());
		this.get("observacaoIntegracao").add(new LengthValidator().max(80)).value(entity.getObservacaoIntegracao());
	}
}
