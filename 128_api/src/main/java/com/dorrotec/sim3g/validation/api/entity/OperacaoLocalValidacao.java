package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoLocal. The id, operacao and valor must be non-null. observacao is limited to
 * 4000 and codigo to 20 in length.
 */
public class OperacaoLocalValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoLocalValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoLocal entity = (OperacaoLocal) object;
		
		get("idOperacaoLocal").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoLocal()));
		
		get("operacao").add(new NotNullValidator()
		).value(entity.getOperacao());
		
		get("valor").add(new NotNullValidator()
		).value(entity.getValor());
		
		get("observacao").add(new LengthValidator().max(4000)
		).value(entity.getObservacao());
		
		get("codigo").add(new LengthValidator().max(20)
		).value(entity.getCodigo());
		
	}
}
