/*
 * Registers the rules for a PesquisaPreco. The identifier, atendimento, data and usuario must each
 * be non-null. descricao is limited to 80 in length, and hora and horaFim to 8 each. Only hora
 * must also be a non-empty string, so horaFim may be left blank.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPreco;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPrecoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		// The cast fixes the accepted type: passing any other entity throws before a single rule
		// is set.
		PesquisaPreco pesquisaPreco = (PesquisaPreco) target;
		get("idPesquisaPreco").add(new NotNullValidator()).value(new Long(pesquisaPreco.getIdPesquisaPreco()));
		get("descricao").add(new LengthValidator().max(80l)).value(pesquisaPreco.getDescricao());
		get("atendimento").add(new NotNullValidator()).value(pesquisaPreco.getAtendimento());
		get("horaFim").add(new LengthValidator().max(8l)).value(pesquisaPreco.getHoraFim());
		get("data").add(new NotNullValidator()).value(pesquisaPreco.getData());
		get("hora").add(new LengthValidator().max(8l)).add(new NotEmptyStringValidator()).value(pesquisaPreco.getHora());
		get("usuario").add(new NotNullValidator()).value(pesquisaPreco.getUsuario());
	}
}
