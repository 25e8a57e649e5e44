/*
 * Declares the rules for a Servico: id and tipoServico must be non-null, idnAtivo goes through
 * IdnValidator, descricao is both capped at 80 and required non-empty, and codigo and
 * tempoMinimoHoraInteira carry only caps of 20 and 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ServicoValidacao
		extends
		EntityValidatorTemplate
{

	@Override
	protected void configure(
			Object entity)
	{
		Servico target = (Servico) entity;
		this.get("idServico")
				.add(new NotNullValidator())
				.value(new Long(target.getIdServico()));
		// The flag is boxed as a Byte and checked by IdnValidator rather than NotNullValidator,
		// which the id and tipoServico use.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(target.getIdnAtivo()));
		this.get("descricao")
				.add(new LengthValidator().max(80))
				.add(new NotEmptyStringValidator())
				.value(target.getDescricao());
		this.get("codigo").add(new LengthValidator().max(20)).value(target.getCodigo());
		this.get("tempoMinimoHoraInteira")
				.add(new LengthValidator().max(8))
				.value(target.getTempoMinimoHoraInteira());
		this.get("tipoServico").add(new NotNullValidator()).value(target.getTipoServico());
	}
}
