/*
 * Sets up validation for a LocalTipoRelUsuario. configure casts the object, then for each of four
 * properties (the id, tipoVinculoCliente, local and usuario) it fetches the named entry with get,
 * attaches a NotNullValidator and passes the getter's value, so every rule here is a non-null
 * requirement.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.LocalTipoRelUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação dos dados da entidade LocalTipoRelUsuario
 * 
 *
 */
public class LocalTipoRelUsuarioValidacao extends EntityValidatorTemplate {

	@Override
	@SuppressWarnings("unchecked")
	protected void configure(Object objeto) {
		// Any other type throws ClassCastException at this cast, and a null argument throws
		// NullPointerException at the first getter call.
		LocalTipoRelUsuario entidade = (LocalTipoRelUsuario)objeto;

		// propriedade idLocalTipoRelUsuario
		get("idLocalTipoRelUsuario").add(new NotNullValidator()).value(entidade.getIdLocalTipoRelUsuario());
		
		// propriedade tipoVinculoCliente
		get("tipoVinculoCliente").add(new NotNullValidator()).value(entidade.getTipoVinculoCliente());
		
		// propriedade local
		get("local").add(new NotNullValidator()).value(entidade.getLocal());

		// propriedade usuario
		get("usuario").add(new NotNullValidator()).value(entidade.getUsuario());
	}

}
