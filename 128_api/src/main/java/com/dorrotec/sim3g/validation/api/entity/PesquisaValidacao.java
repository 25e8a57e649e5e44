/*
 * Registers the rules for a Pesquisa. The identifier, dataCadastro, usuario and six idn bytes need
 * values, while idnAtivo goes through IdnValidator instead of a plain presence check. Text
 * properties get maximum lengths: 10 for the three sgl codes, 80 for titulo, descricao and
 * dispararAutomatico, 8 for horaCadastro, and 4000 for observacao and observacaoAprovacao. titulo
 * and horaCadastro are the only strings that must also be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class PesquisaValidacao extends EntityValidatorTemplate{
	@Override
	protected void configure(Object target) {
		// Each getter is read once through this reference. The identifier is wrapped in a Long and
		// the idn properties in Byte before being handed to value, while text, date and usuario
		// values are passed as returned.
		Pesquisa pesquisa = (Pesquisa) target;
		get("idPesquisa").add(new NotNullValidator()).value(new Long(pesquisa.getIdPesquisa()));
		get("titulo").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(pesquisa.getTitulo());
		get("descricao").add(new LengthValidator().max(80l)).value(pesquisa.getDescricao());
		get("dispararAutomatico").add(new LengthValidator().max(80l)).value(pesquisa.getDispararAutomatico());
		get("sglModeloPesquisa").add(new LengthValidator().max(10l)).value(pesquisa.getSglModeloPesquisa());
		get("idnPermiteVariasResp").add(new NotNullValidator()).value(new Byte(pesquisa.getIdnPermiteVariasResp()));
		get("idnFormularioAnonimo").add(new NotNullValidator()).value(new Byte(pesquisa.getIdnFormularioAnonimo()));
		get("idnEnumerarPergunta").add(new NotNullValidator()).value(new Byte(pesquisa.getIdnEnumerarPergunta()));
		get("idnOrdenarAleatorio").add(new NotNullValidator()).value(new Byte(pesquisa.getIdnOrdenarAleatorio()));
		get("idnCertificarGps").add(new NotNullValidator()).value(new Byte(pesquisa.getIdnCertificarGps()));
		get("sglTipoCampoObsAprovacao").add(new LengthValidator().max(10l)).value(pesquisa.getSglTipoCampoObsAprovacao());
		get("sglTipoCampoObsAprovacao2").add(new LengthValidator().max(10l)).value(pesquisa.getSglTipoCampoObsAprovacao2());
		get("observacao").add(new LengthValidator().max(4000l)).value(pesquisa.getObservacao());
		get("dataCadastro").add(new NotNullValidator()).value(pesquisa.getDataCadastro());
		get("horaCadastro").add(new LengthValidator().max(8l)).add(new NotEmptyStringValidator()).value(pesquisa.getHoraCadastro());
		get("usuario").add(new NotNullValidator()).value(pesquisa.getUsuario());
		get("observacaoAprovacao").add(new LengthValidator().max(4000l)).value(pesquisa.getObservacaoAprovacao());
		get("idnCadastroFinalizado").add(new NotNullValidator()).value(new Byte(pesquisa.getIdnCadastroFinalizado()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(pesquisa.getIdnAtivo()));
	}
}
