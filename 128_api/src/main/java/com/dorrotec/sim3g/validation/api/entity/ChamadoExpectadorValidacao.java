/*
 * Registers NotNullValidator rules for the three properties of a ChamadoExpectador that it checks:
 * the id, wrapped in a new Long, and the usuario and chamado links. Each goes through get, add and
 * value in that order.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoExpectador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoExpectadorValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		ChamadoExpectador chamadoExpectador = (ChamadoExpectador) obj;

		get("idChamadoExpectador").add(new NotNullValidator()).value(
				new Long(chamadoExpectador.getIdChamadoExpectador()));

		get("usuario").add(new NotNullValidator()).value(
				chamadoExpectador.getUsuario());

		get("chamado").add(new NotNullValidator()).value(
				chamadoExpectador.getChamado());

	}

}
