package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * descricao (up to 100) and sglOpcaoCampoTipo (up to 10) each get two chained validators, a length
 * limit and a non-empty check. observacao has only its 500 limit.
 */
public class OpcaoCampoTipoValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OpcaoCampoTipoValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OpcaoCampoTipo entity = (OpcaoCampoTipo) object;
		
		get("idOpcaoCampoTipo").add(new NotNullValidator()
		).value(new Long(entity.getIdOpcaoCampoTipo()));
		
		get("descricao").add(new LengthValidator().max(100)).add(new NotEmptyStringValidator()
		).value(entity.getDescricao());
		
		get("observacao").add(new LengthValidator().max(500)
		).value(entity.getObservacao());
		
		get("sglOpcaoCampoTipo").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()
		).value(entity.getSglOpcaoCampoTipo());
		
	}
}
