/*
 * Configures validation for a ControleCota. idnAtivo is checked with IdnValidator rather than
 * NotNullValidator. The three balances saldoCota, saldoDisponivel and saldoInicio and the cota
 * reference must be present. No bound or relation between the balances is checked here.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleCotaValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ControleCota entidade = (ControleCota) entity;
		get("idControleCota").add(new NotNullValidator()).value(new Long(entidade.getIdControleCota()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entidade.getIdnAtivo()));
		get("saldoCota").add(new NotNullValidator()).value(entidade.getSaldoCota());
		get("saldoDisponivel").add(new NotNullValidator()).value(entidade.getSaldoDisponivel());
		get("cota").add(new NotNullValidator()).value(entidade.getCota());
		get("saldoInicio").add(new NotNullValidator()).value(entidade.getSaldoInicio());
	} 

}
