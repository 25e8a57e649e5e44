package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Field rules for OcorrenciaIdentImagem. The id must be set, descricao may be at most 80 long, and
 * imagem at most 5242880, which is 5 × 1024 × 1024.
 */
public class OcorrenciaIdentImagemValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OcorrenciaIdentImagemValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Any other type fails this cast with ClassCastException. A null argument passes the cast
		// and fails with NullPointerException at the first getter.
		OcorrenciaIdentImagem entity = (OcorrenciaIdentImagem) object;
		
		get("idOcorrenciaIdentImagem").add(new NotNullValidator()
		).value(new Long(entity.getIdOcorrenciaIdentImagem()));
		
		get("descricao").add(new LengthValidator().max(80)
		).value(entity.getDescricao());
		
		get("imagem").add(new LengthValidator().max(5242880)
		).value(entity.getImagem());
		
	}
}
