/*
 * Configures checks on a ParceiroImagem: null checks on id and parceiro, and upper length bounds
 * on descricao and imagem. Each check is attached to the property entry fetched by name before its
 * value is supplied.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ParceiroImagemValidacao extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{

		ParceiroImagem parceiroImagem = (ParceiroImagem)entity;
		get("idParceiroImagem").add(new NotNullValidator()).value(new Long(parceiroImagem.getIdParceiroImagem()));
		get("descricao").add(new LengthValidator().max(80L)).value(parceiroImagem.getDescricao());
		get("parceiro").add(new NotNullValidator()).value(parceiroImagem.getParceiro());
		get("imagem").add(new LengthValidator().max(5242880L)).value(parceiroImagem.getImagem());

	}

}
