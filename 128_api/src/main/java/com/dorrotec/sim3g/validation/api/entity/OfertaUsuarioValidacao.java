package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OfertaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OfertaUsuario. The id and both references, oferta and usuario, must be non-null. No
 * length limits apply.
 */
public class OfertaUsuarioValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaUsuarioValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OfertaUsuario entity = (OfertaUsuario) object;
		
		get("idOfertaUsuario").add(new NotNullValidator()
		).value(new Long(entity.getIdOfertaUsuario()));
		
		get("oferta").add(new NotNullValidator()
		).value(entity.getOferta());
		
		get("usuario").add(new NotNullValidator()
		).value(entity.getUsuario());
		
	}
}
