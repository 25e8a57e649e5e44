package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OfertaGrupoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OfertaGrupoParceiro. The id and both references, oferta and grupoParceiro, must be
 * non-null. No length limits apply.
 */
public class OfertaGrupoParceiroValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaGrupoParceiroValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OfertaGrupoParceiro entity = (OfertaGrupoParceiro) object;
		
		get("idOfertaGrupoParceiro").add(new NotNullValidator()
		).value(new Long(entity.getIdOfertaGrupoParceiro()));
		
		get("oferta").add(new NotNullValidator()
		).value(entity.getOferta());
		
		get("grupoParceiro").add(new NotNullValidator()
		).value(entity.getGrupoParceiro());
		
	}
}
