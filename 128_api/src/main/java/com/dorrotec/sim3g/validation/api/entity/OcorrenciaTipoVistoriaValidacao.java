package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaTipoVistoria;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Only one rule is declared for OcorrenciaTipoVistoria: its id must not be null.
 */
public class OcorrenciaTipoVistoriaValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OcorrenciaTipoVistoriaValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// A non-OcorrenciaTipoVistoria argument throws ClassCastException here. A null one throws
		// NullPointerException in the id getter.
		OcorrenciaTipoVistoria entity = (OcorrenciaTipoVistoria) object;
		
		get("idOcorrenciaTipoVistoria").add(new NotNullValidator()
		).value(new Long(entity.getIdOcorrenciaTipoVistoria()));
		
	}
}
