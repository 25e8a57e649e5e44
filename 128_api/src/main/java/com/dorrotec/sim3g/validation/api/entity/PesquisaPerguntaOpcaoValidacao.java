/*
 * Declares the rules for a PesquisaPerguntaOpcao: configure casts the object, then wraps the id
 * and the four numeric fields posicaoLinha, posicaoColuna, pularParaPergunta and ordem each in a
 * new Long and marks them NotNull. descricao must be a non-empty string within 80, and the
 * pesquisaPergunta reference must be non-null.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaOpcao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPerguntaOpcaoValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object value) {
		// Each wrapper made with new Long is never null, since a constructor either returns an
		// object or throws. A non-matching argument throws ClassCastException at this cast.
		PesquisaPerguntaOpcao pesquisaPerguntaOpcao = (PesquisaPerguntaOpcao) value;
		
		get("idPesquisaPerguntaOpcao").add(new NotNullValidator()).value(new Long(pesquisaPerguntaOpcao.getIdPesquisaPerguntaOpcao()));
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(pesquisaPerguntaOpcao.getDescricao());
		get("pesquisaPergunta").add(new NotNullValidator()).value(pesquisaPerguntaOpcao.getPesquisaPergunta());
		get("posicaoLinha").add(new NotNullValidator()).value(new Long(pesquisaPerguntaOpcao.getPosicaoLinha()));
		get("posicaoColuna").add(new NotNullValidator()).value(new Long(pesquisaPerguntaOpcao.getPosicaoColuna()));
		get("pularParaPergunta").add(new NotNullValidator()).value(new Long(pesquisaPerguntaOpcao.getPularParaPergunta()));
		get("ordem").add(new NotNullValidator()).value(new Long(pesquisaPerguntaOpcao.getOrdem()));
	}
}
