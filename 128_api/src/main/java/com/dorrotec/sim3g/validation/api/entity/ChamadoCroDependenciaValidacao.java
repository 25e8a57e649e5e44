/*
 * Registers three NotNullValidator rules for a ChamadoCroDependencia: its id, wrapped in a new
 * Long, and its chamadoCronograma and chamadoCronograDepende properties. Each rule is built by get
 * with the property name, add with the validator and value with the entity's current value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoCroDependencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoCroDependenciaValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {
		ChamadoCroDependencia chamadoCronogramaDependencia = (ChamadoCroDependencia) obj;


		get("idChamadoCroDependencia").add(new NotNullValidator()).value(
				new Long(chamadoCronogramaDependencia.getIdChamadoCroDependencia()));


		get("chamadoCronograma").add(new NotNullValidator()).value(
				chamadoCronogramaDependencia.getChamadoCronograma());


		get("chamadoCronograDepende").add(new NotNullValidator()).value(
				chamadoCronogramaDependencia.getChamadoCronograDepende());

	}
}
