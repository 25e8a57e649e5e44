package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.OfertaVinculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Rules for OfertaVinculo. The id, oferta and idnExportadoErp must be non-null. The flag is boxed
 * into Byte before it is checked.
 */
public class OfertaVinculoValidacao extends EntityValidatorTemplate {

	/**
	 * Este metodo configura a instancia de {@link EntityValidator} associada
	 * a esta instancia de {@link OfertaVinculoValidacao} para realizar a descricao das regras de
	 * negocio a serem  verificadas para a validacao de entidades.   
	 * 
	 * @param object Entidade a ser rezalizar a validacao.
	 */
	protected void configure(Object object) {
		// Other types fail this cast with ClassCastException. A null argument fails with
		// NullPointerException on the first getter.
		OfertaVinculo entity = (OfertaVinculo) object;
		
		get("idOfertaVinculo").add(new NotNullValidator()
		).value(new Long(entity.getIdOfertaVinculo()));
		
		get("oferta").add(new NotNullValidator()
		).value(entity.getOferta());
		
		get("idnExportadoErp").add(new NotNullValidator()
		).value(new Byte(entity.getIdnExportadoErp()));
		
	}
}
