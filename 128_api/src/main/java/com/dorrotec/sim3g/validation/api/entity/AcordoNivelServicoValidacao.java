/*
 * Sets the rules for an AcordoNivelServico bean: id, tipoChamado, prioridade and both fator fields
 * must not be null, descricao must be non-empty with length up to 80, and tempo and observacao
 * only carry length limits of 14 and 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.AcordoNivelServico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * AcordoNivelServicoValidacaoLogica extends this class and calls this configure first, so any
 * change to these rules also applies there.
 */
public class AcordoNivelServicoValidacao extends EntityValidatorTemplate {


	@Override
	protected void configure(Object obj) {
        AcordoNivelServico bean = (AcordoNivelServico) obj;
        
		get("idAcordoNivelServico").add(new NotNullValidator()).value(Long.valueOf(bean.getIdAcordoNivelServico()));
		get("tipoChamado").add(new NotNullValidator()).value(bean.getTipoChamado());
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(bean.getDescricao());
		get("prioridade").add(new NotNullValidator()).value(Long.valueOf(bean.getPrioridade()));
		get("tempo").add(new LengthValidator().max(14)).value(bean.getTempo());
		get("fatorQuantidadeChamado").add(new NotNullValidator()).value(bean.getFatorQuantidadeChamado());
		get("fatorSomaTempo").add(new NotNullValidator()).value(bean.getFatorSomaTempo());
		get("observacao").add(new LengthValidator().max(4000)).value(bean.getObservacao());
				
		
		
	}

}
