/*
 * Sets up null checks on the id, parceiro and tipoUsuario of a ParceiroTipoUsuServico, a type from
 * the chamado model package. Each entry is fetched by property name, given a NotNullValidator,
 * then given its value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ParceiroTipoUsuServico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroTipoUsuServicoValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroTipoUsuServico parceiroTipoUsuServico = (ParceiroTipoUsuServico)entity;
		get("idParceiroTipoUsuServico").add(new NotNullValidator()).value(new Long(parceiroTipoUsuServico.getIdParceiroTipoUsuServico()));
		get("parceiro").add(new NotNullValidator()).value(parceiroTipoUsuServico.getParceiro());
		get("tipoUsuario").add(new NotNullValidator()).value(parceiroTipoUsuServico.getTipoUsuario());

	}

}
