/*
 * Checks a CustoUsuario by giving a NotNullValidator to each of three fields: the id boxed with
 * new Long, and valor and usuario as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CustoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class CustoUsuarioValidacao extends EntityValidatorTemplate {

	protected void configure(Object arg) {
		// The cast rejects any other type with ClassCastException.
		CustoUsuario entidade = (CustoUsuario) arg;
		// IdCustoUsuario
		get("idCustoUsuario")
			.add(new NotNullValidator())
			.value(new Long(entidade.getIdCustoUsuario()));
		
		// Valor
		get("valor")
			.add(new NotNullValidator())
			.value(entidade.getValor());
		
		// Usuario
		get("usuario")
			.add(new NotNullValidator())
			.value(entidade.getUsuario());
	}

}
