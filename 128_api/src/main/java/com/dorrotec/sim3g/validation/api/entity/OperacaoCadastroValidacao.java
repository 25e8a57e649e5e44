package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * The four text fields descricao, sglTipoComponente, sglLocalExibicao and sglAmbienteExibicao
 * share the same pair of rules: at most 80 long and not empty. idnAtivo uses IdnValidator;
 * idnObrigatorio, idnExportadoErp and ordem only need a value.
 */
public class OperacaoCadastroValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OperacaoCadastroValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OperacaoCadastro entity = (OperacaoCadastro) object;
		
		get("idOperacaoCadastro").add(new NotNullValidator()
		).value(new Long(entity.getIdOperacaoCadastro()));
		
		get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()
		).value(entity.getDescricao());
		
		get("sglTipoComponente").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()
		).value(entity.getSglTipoComponente());
		
		get("sglLocalExibicao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()
		).value(entity.getSglLocalExibicao());
		
		get("sglAmbienteExibicao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()
		).value(entity.getSglAmbienteExibicao());
		
		get("idnObrigatorio").add(new NotNullValidator()
		).value(new Byte(entity.getIdnObrigatorio()));
		
		get("idnAtivo").add(new IdnValidator()
		).value(new Byte(entity.getIdnAtivo()));
		
		get("idnExportadoErp").add(new NotNullValidator()
		).value(new Byte(entity.getIdnExportadoErp()));
		
		get("ordem").add(new NotNullValidator()
		).value(new Long(entity.getOrdem()));
		
	}
}
