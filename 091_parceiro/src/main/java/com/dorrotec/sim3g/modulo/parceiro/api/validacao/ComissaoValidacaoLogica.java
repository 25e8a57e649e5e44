/*
 * Registers the field checks for a Comissao: a required id, plus length limits on the
 * calculation-type code, the integration note and the description.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.validacao;

import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ComissaoValidacaoLogica extends EntityValidatorTemplate
{

	@Override
	protected void configure(Object entity)
	{
		Comissao comissao = (Comissao) entity;
		// The id is boxed into a Long, so the value given to NotNull is never null once the getter
		// returns.
		this.get("idComissao").add(new NotNullValidator()).value(new Long(comissao.getIdComissao()));
		this.get("sglTipoCalculoComissao").add(new LengthValidator().max(10l)).value(comissao.getSglTipoCalculoComissao());
		this.get("observacaoIntegracao").add(new LengthValidator().max(4000l)).value(comissao.getObservacaoIntegracao());
		// The description must be non-empty and at most 80 characters. The other text fields have
		// only upper limits, for example 10 for the calculation code.
		this.get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(comissao.getDescricao());
	}

}
