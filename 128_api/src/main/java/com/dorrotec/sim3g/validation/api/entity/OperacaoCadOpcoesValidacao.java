package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OperacaoCadOpcoes. nomeOpcao takes both an 80 limit and a non-empty check. idnAtivo is
 * checked with IdnValidator, while idnOpcaoPadrao and idnExportadoErp only need to be non-null.
 */
public class OperacaoCadOpcoesValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoCadOpcoesValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter. ordem is boxed into Long.
		OperacaoCadOpcoes entity = (OperacaoCadOpcoes) object;
		
		get("idOperacaoCadOpcoes").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoCadOpcoes()));
		
		get("operacaoCadastro").add(new NotNullValidator()
		).value(entity.getOperacaoCadastro());
		
		get("nomeOpcao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()
		).value(entity.getNomeOpcao());
		
		get("idnAtivo").add(new IdnValidator()
		).value(new Byte(entity.getIdnAtivo()));
		
		get("idnOpcaoPadrao").add(new NotNullValidator()
		).value(new Byte(entity.getIdnOpcaoPadrao()));
		
		get("idnExportadoErp").add(new NotNullValidator()
		).value(new Byte(entity.getIdnExportadoErp()));
		
		get("ordem").add(new NotNullValidator()
		).value(new Long(entity.getOrdem()));
		
	}
}
