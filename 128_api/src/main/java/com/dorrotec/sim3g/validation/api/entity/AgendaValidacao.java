/*
 * Sets the field rules for an Agenda bean, the largest rule set here: descricao must be non-empty
 * with length up to 140, while usuarioGerador, usuarioResponsavel, tipoAgenda, dataInicio, dataFim
 * and the idnCancelado, idnImportante and idnEnviadoOutlook flags must not be null, and horaInicio
 * and horaFim must be non-empty with length up to 8.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class AgendaValidacao extends EntityValidatorTemplate {


	/**
	 * Every hour field, including hora, horaConclusao and horaAtualizacao, is capped at length 8,
	 * but only horaInicio and horaFim must also be non-empty; the sgl fields are capped at 10, and
	 * chaveOutlook and changeKey at 255.
	 */
	@Override
	protected void configure(Object obj) {
        // The remaining text fields, observacao (4000), localRealizacao (80) and contaOutlook
        // (80), carry length limits only, with no not-null or non-empty rule.
        Agenda bean = (Agenda) obj;
        		
		get("idAgenda").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAgenda()));
		get("descricao").add(new LengthValidator().max(140)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		get("observacao").add(new LengthValidator().max(4000)).value(bean.getObservacao());
		get("hora").add(new LengthValidator().max(8)).value(bean.getHora());
		get("sglPrioridade").add(new LengthValidator().max(10)).value(bean.getSglPrioridade());
		get("horaConclusao").add(new LengthValidator().max(8)).value(bean.getHoraConclusao());
		get("sglStatus").add(new LengthValidator().max(10)).value(bean.getSglStatus());
		get("sglTipoAgendamento").add(new LengthValidator().max(10)).value(bean.getSglTipoAgendamento());
		
		
		get("usuarioGerador").add(new NotNullValidator()).value(bean.getUsuarioGerador());
		get("usuarioResponsavel").add(new NotNullValidator()).value(bean.getUsuarioResponsavel());
		get("tipoAgenda").add(new NotNullValidator()).value(bean.getTipoAgenda());
		
		get("dataInicio").add(new NotNullValidator()).value(bean.getDataInicio());
		get("horaInicio").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(bean.getHoraInicio());
		get("dataFim").add(new NotNullValidator()).value(bean.getDataFim());
		get("horaFim").add(new LengthValidator().max(8)).add(new NotEmptyStringValidator()).value(bean.getHoraFim());

		get("localRealizacao").add(new LengthValidator().max(80)).value(bean.getLocalRealizacao());
		get("sglOrigem").add(new LengthValidator().max(10)).value(bean.getSglOrigem());
		
		get("idnCancelado").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnCancelado()));
		get("idnImportante").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnImportante()));
		
		get("chaveOutlook").add(new LengthValidator().max(255)).value(bean.getChaveOutlook());
		get("changeKey").add(new LengthValidator().max(255)).value(bean.getChangeKey());	
		get("horaAtualizacao").add(new LengthValidator().max(8)).value(bean.getHoraAtualizacao());
		get("idnEnviadoOutlook").add(new NotNullValidator()).value(Byte.valueOf(bean.getIdnEnviadoOutlook()));
		get("contaOutlook").add(new LengthValidator().max(80)).value(bean.getContaOutlook());
				
		
	}

	
}
