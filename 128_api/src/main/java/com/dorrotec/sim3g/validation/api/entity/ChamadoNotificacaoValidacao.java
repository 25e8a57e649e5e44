/*
 * Registers validation rules for a ChamadoNotificacao, chaining get, add and value for each
 * property. Only horaUltimoAcesso has a length cap, 8, paired with a NotEmptyStringValidator. The
 * id, the usuario and chamado links, the idnEnviarEmail and idnNaoLido flags, ultimoAcesso and
 * dataUltimoAcesso each get a NotNullValidator, with the id and flags wrapped in new Long and Byte
 * objects first.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoNotificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoNotificacaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		// Any other type makes this cast throw ClassCastException.
		ChamadoNotificacao chamadoNotificacao = (ChamadoNotificacao) obj;

		get("idChamadoNotificacao").add(new NotNullValidator()).value(
				new Long(chamadoNotificacao.getIdChamadoNotificacao()));

		get("usuario").add(new NotNullValidator()).value(
				chamadoNotificacao.getUsuario());

		get("chamado").add(new NotNullValidator()).value(
				chamadoNotificacao.getChamado());

		get("idnEnviarEmail").add(new NotNullValidator()).value(
				new Byte(chamadoNotificacao.getIdnEnviarEmail()));

		get("idnNaoLido").add(new NotNullValidator()).value(
				new Byte(chamadoNotificacao.getIdnNaoLido()));

		get("ultimoAcesso").add(new NotNullValidator()).value(
				chamadoNotificacao.getUltimoAcesso());

		get("dataUltimoAcesso").add(new NotNullValidator()).value(
				chamadoNotificacao.getDataUltimoAcesso());

		get("horaUltimoAcesso").add(new LengthValidator().max(8)).add(
				new NotEmptyStringValidator()).value(
				chamadoNotificacao.getHoraUltimoAcesso());

	}
}
