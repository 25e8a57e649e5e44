package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OcorrenciaIdentificada. The id, projetoAgricolaArea and ocorrenciaDegenerativa must be
 * non-null. observacaoIntegracao is limited to 80, observacao to 4000 and hora to 8 in length.
 */
public class OcorrenciaIdentificadaValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OcorrenciaIdentificadaValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// The argument must be an OcorrenciaIdentificada, or this cast throws ClassCastException.
		// A null argument throws NullPointerException at the first getter call.
		OcorrenciaIdentificada entity = (OcorrenciaIdentificada) object;
		
		get("idOcorrenciaIdentificada").add(new NotNullValidator()
		).value(new Long(entity.getIdOcorrenciaIdentificada()));
		
		get("observacaoIntegracao").add(new LengthValidator().max(80)
		).value(entity.getObservacaoIntegracao());
		
		get("observacao").add(new LengthValidator().max(4000)
		).value(entity.getObservacao());
		
		get("projetoAgricolaArea").add(new NotNullValidator()
		).value(entity.getProjetoAgricolaArea());
		
		get("ocorrenciaDegenerativa").add(new NotNullValidator()
		).value(entity.getOcorrenciaDegenerativa());
		
		get("hora").add(new LengthValidator().max(8)
		).value(entity.getHora());
		
	}
}
