/*
 * Declares the rules for a PesquisaPergResultado: configure casts the object and registers each
 * field by name with its validators and current value. Both parent references, pesquisaResultado
 * and pesquisaPergunta, must be non-null, as must the wrapped id and the idnPerguntaPulada and
 * idnRespostaOutro flags. The free-text fields respostaDescricao, observacao and valor are capped
 * at 4000 and sglRespostaDescricao at 80. None of them has an emptiness check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPergResultadoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// Passing anything other than a PesquisaPergResultado throws ClassCastException here,
		// before any rule is registered.
		PesquisaPergResultado pesquisaPergResultado = (PesquisaPergResultado) value;
		
		get("idPesquisaPergResultado").add(new NotNullValidator()).value(new Long(pesquisaPergResultado.getIdPesquisaPergResultado()));
		get("respostaDescricao").add(new LengthValidator().max(4000)).value(pesquisaPergResultado.getRespostaDescricao());
		get("sglRespostaDescricao").add(new LengthValidator().max(80)).value(pesquisaPergResultado.getSglRespostaDescricao());
		get("observacao").add(new LengthValidator().max(4000)).value(pesquisaPergResultado.getObservacao());
		get("valor").add(new LengthValidator().max(4000)).value(pesquisaPergResultado.getValor());
		get("pesquisaResultado").add(new NotNullValidator()).value(pesquisaPergResultado.getPesquisaResultado());
		get("pesquisaPergunta").add(new NotNullValidator()).value(pesquisaPergResultado.getPesquisaPergunta());
		get("idnPerguntaPulada").add(new NotNullValidator()).value(new Byte(pesquisaPergResultado.getIdnPerguntaPulada()));
		get("idnRespostaOutro").add(new NotNullValidator()).value(new Byte(pesquisaPergResultado.getIdnRespostaOutro()));
	}
}
