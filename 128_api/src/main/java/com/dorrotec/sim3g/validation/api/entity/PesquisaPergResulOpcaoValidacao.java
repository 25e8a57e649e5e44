/*
 * Registers rules for a PesquisaPergResulOpcao. The wrapped id and the pesquisaPergResultado
 * reference are NotNull. respostaDescricao is capped at 4000 and respostaHora at 8, the same cap
 * PedidoValidacao uses for its hora fields. Neither text field is required.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPergResulOpcaoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// The cast throws ClassCastException for any object of another type.
		PesquisaPergResulOpcao pesquisaPergResulOpcao = (PesquisaPergResulOpcao) value;
		
		get("idPesquisaPergResulOpcao").add(new NotNullValidator()).value(new Long(pesquisaPergResulOpcao.getIdPesquisaPergResulOpcao()));
		get("pesquisaPergResultado").add(new NotNullValidator()).value(pesquisaPergResulOpcao.getPesquisaPergResultado());
		get("respostaDescricao").add(new LengthValidator().max(4000)).value(pesquisaPergResulOpcao.getRespostaDescricao());
		get("respostaHora").add(new LengthValidator().max(8)).value(pesquisaPergResulOpcao.getRespostaHora());
	}
}
