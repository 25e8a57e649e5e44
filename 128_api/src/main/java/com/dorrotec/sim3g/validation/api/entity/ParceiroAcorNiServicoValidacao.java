/*
 * Registers NotNullValidator checks for a ParceiroAcorNiServico on its id and on the
 * acordoNivelServico and parceiro references. Each is bound by property name to the entity's
 * value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ParceiroAcorNiServico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validacao de padrao de dados
 * 
 */
public class ParceiroAcorNiServicoValidacao
	
	extends
		
		EntityValidatorTemplate {
	
	@Override
	protected void configure(Object object) {
		// Other argument types throw ClassCastException here.
		final ParceiroAcorNiServico root = (ParceiroAcorNiServico) object;
		
		get("idParceiroAcorNiServico").add(new NotNullValidator()).value(
			new Long(root.getIdParceiroAcorNiServico()));
		
		get("acordoNivelServico").add(new NotNullValidator()).value(
			 root.getAcordoNivelServico());
		
		get("parceiro").add(new NotNullValidator()).value(
			 root.getParceiro());
		
	}
}
