/*
 * Registers the checks for a ServicoImagem: the id and the servicoRealizado reference get a
 * NotNullValidator, while descricao and imagem carry only length caps and no null check of their
 * own. Each rule is bound to the value read from the entity when configure runs.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ServicoImagemValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		ServicoImagem target = (ServicoImagem) entity;
		this.get("idServicoImagem")
				.add(new NotNullValidator())
				.value(new Long(target.getIdServicoImagem()));
		this.get("descricao")
				.add(new LengthValidator().max(80))
				.value(target.getDescricao());
		this.get("servicoRealizado").add(new NotNullValidator()).value(target.getServicoRealizado());
		this.get("imagem").add(new LengthValidator().max(5242880)).value(target.getImagem());
	}
}
