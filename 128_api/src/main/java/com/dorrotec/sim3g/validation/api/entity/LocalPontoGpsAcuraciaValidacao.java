/*
 * Sets up validation for a LocalPontoGpsAcuracia. configure casts the object and registers rules
 * by property name: a NotNullValidator for the id, local and tipoAcuracia, and a LengthValidator
 * for valor (max 80) and endereco (max 255).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.LocalPontoGpsAcuracia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalPontoGpsAcuracia
 * 
 *
 */
public class LocalPontoGpsAcuraciaValidacao extends EntityValidatorTemplate {

	/**
	 * valor and endereco get only a LengthValidator and no NotNullValidator, so LengthValidator
	 * alone decides whether a null value is accepted for them.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		LocalPontoGpsAcuracia entidade = (LocalPontoGpsAcuracia)objeto;

		// propriedade idLocalPontoGpsAcuracia
		get("idLocalPontoGpsAcuracia").add(new NotNullValidator()).value(entidade.getIdLocalPontoGpsAcuracia());
		
		// propriedade local
		get("local").add(new NotNullValidator()).value(entidade.getLocal());
		
		// propriedade tipoAcuracia
		get("tipoAcuracia").add(new NotNullValidator()).value(entidade.getTipoAcuracia());
		
		// propriedade valor
		get("valor").add(new LengthValidator().max(80L)).value(entidade.getValor());
		
		// propriedade endereco
		get("endereco").add(new LengthValidator().max(255L)).value(entidade.getEndereco());
	}
}
