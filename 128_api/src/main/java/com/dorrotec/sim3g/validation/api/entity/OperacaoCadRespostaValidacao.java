package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoCadResposta. operacaoCadastro, usuario, dataResposta and idnExportadoErp must
 * be non-null. sglAmbienteResposta is limited to 45 and must not be empty, while descricao has
 * only its 4000 limit.
 */
public class OperacaoCadRespostaValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoCadRespostaValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoCadResposta entity = (OperacaoCadResposta) object;
		
		get("idOperacaoCadResposta").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoCadResposta()));
		
		get("operacaoCadastro").add(new NotNullValidator()
		).value(entity.getOperacaoCadastro());
		
		get("usuario").add(new NotNullValidator()
		).value(entity.getUsuario());
		
		get("dataResposta").add(new NotNullValidator()
		).value(entity.getDataResposta());
		
		get("sglAmbienteResposta").add(new LengthValidator().max(45)).add(new NotEmptyStringValidator()
		).value(entity.getSglAmbienteResposta());
		
		get("descricao").add(new LengthValidator().max(4000)
		).value(entity.getDescricao());
		
		get("idnExportadoErp").add(new NotNullValidator()
		).value(new Byte(entity.getIdnExportadoErp()));
		
	}
}
