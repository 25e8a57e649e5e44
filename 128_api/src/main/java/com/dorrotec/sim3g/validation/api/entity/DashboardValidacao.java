/*
 * Builds the validation rules for a Dashboard by pairing each field name with one or more
 * validators and the value read from the entity. Numeric and flag fields get NotNullValidator, and
 * text and icone fields get length caps. descricao also gets a non-empty check, and idnAtivo uses
 * IdnValidator instead of NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Dashboard;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class DashboardValidacao extends EntityValidatorTemplate {

	@Override
	protected void configure(Object entity) {

		Dashboard entityValue = (Dashboard) entity;

		// Numeric getters are wrapped in Long and flag getters in Byte, so each value reaches its
		// validators as an object, like the dashboard date below.
		this.get("idDashboard").add(new NotNullValidator()).value(new Long(entityValue.getIdDashboard()));
		this.get("sglModulo").add(new LengthValidator().max(10)).value(entityValue.getSglModulo());
		this.get("tempoParaAtualizacao").add(new NotNullValidator()).value(new Long(entityValue.getTempoParaAtualizacao()));
		this.get("tempoTrocaSlide").add(new NotNullValidator()).value(new Long(entityValue.getTempoTrocaSlide()));
		this.get("quantidadeVisoes").add(new NotNullValidator()).value(new Long(entityValue.getQuantidadeVisoes()));
		this.get("dataUltimaModificacao").add(new NotNullValidator()).value(entityValue.getDataUltimaModificacao());
		this.get("idnTrocaManual").add(new NotNullValidator()).value(new Byte(entityValue.getIdnTrocaManual()));
		// Two validators are chained on descricao in the order added: LengthValidator with a
		// maximum of 80, then NotEmptyStringValidator.
		this.get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entityValue.getDescricao());
		this.get("idnTelaInicial").add(new NotNullValidator()).value(new Byte(entityValue.getIdnTelaInicial()));
		this.get("idnPadrao").add(new NotNullValidator()).value(new Byte(entityValue.getIdnPadrao()));
		// idnAtivo is the one flag here checked by IdnValidator; the other idn flags only get
		// NotNullValidator.
		this.get("idnAtivo").add(new IdnValidator()).value(new Byte(entityValue.getIdnAtivo()));
		this.get("idnBloqueado").add(new NotNullValidator()).value(new Byte(entityValue.getIdnBloqueado()));
		this.get("nivel").add(new NotNullValidator()).value(new Long(entityValue.getNivel()));
		this.get("idnInconsistente").add(new NotNullValidator()).value(new Byte(entityValue.getIdnInconsistente()));
		// The cap is 5 * 1024 * 1024 = 5,242,880, the same bound given to filtroJson and anexo in
		// the other validators.
		this.get("icone").add(new LengthValidator().max(5 * 1024 * 1024)).value(entityValue.getIcone());
	}
}
