/*
 * Declares the field rules for a PesquisaPergunta. configure casts the target, then for each named
 * property looks up an entry with get, attaches one or more validators and passes in the
 * property's current value. The identifier, ordem, pesquisa and five idn bytes get presence
 * checks, and the text properties get upper length limits. titulo and sglComponente must also be
 * non-empty. Only idnAtivo goes through IdnValidator. The inherited template decides when and how
 * these registered rules are evaluated.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaPerguntaValidacao extends EntityValidatorTemplate{
	/**
	 * Receives the object to check. A target that is not a PesquisaPergunta makes the cast below
	 * throw ClassCastException before any rule is registered.
	 */
	@Override
	protected void configure(Object target) {
		// Every rule below reads its value from this one reference through a getter, so each value
		// is taken as it stands while configure runs.
		PesquisaPergunta pesquisaPergunta = (PesquisaPergunta) target;
		get("idPesquisaPergunta").add(new NotNullValidator()).value(new Long(pesquisaPergunta.getIdPesquisaPergunta()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(pesquisaPergunta.getIdnAtivo()));
		get("idnObrigatorio").add(new NotNullValidator()).value(new Byte(pesquisaPergunta.getIdnObrigatorio()));
		get("descricao").add(new LengthValidator().max(255l)).value(pesquisaPergunta.getDescricao());
		get("titulo").add(new LengthValidator().max(255l)).add(new NotEmptyStringValidator()).value(pesquisaPergunta.getTitulo());
		get("idnExibeAjuda").add(new NotNullValidator()).value(new Byte(pesquisaPergunta.getIdnExibeAjuda()));
		get("idnVariasResp").add(new NotNullValidator()).value(new Byte(pesquisaPergunta.getIdnVariasResp()));
		get("idnAdicionarOutro").add(new NotNullValidator()).value(new Byte(pesquisaPergunta.getIdnAdicionarOutro()));
		get("textoAjuda").add(new LengthValidator().max(4000l)).value(pesquisaPergunta.getTextoAjuda());
		get("sglTipoDado").add(new LengthValidator().max(10l)).value(pesquisaPergunta.getSglTipoDado());
		get("sglComponente").add(new LengthValidator().max(10l)).add(new NotEmptyStringValidator()).value(pesquisaPergunta.getSglComponente());
		get("ordem").add(new NotNullValidator()).value(new Long(pesquisaPergunta.getOrdem()));
		get("nomeTabelaOrigem").add(new LengthValidator().max(80l)).value(pesquisaPergunta.getNomeTabelaOrigem());
		get("nomeColunaOrigem").add(new LengthValidator().max(80l)).value(pesquisaPergunta.getNomeColunaOrigem());
		get("pesquisa").add(new NotNullValidator()).value(pesquisaPergunta.getPesquisa());
	}
}
