/*
 * Configures checks for a ControleFlex. idnAtivo goes through IdnValidator, and descricao has a
 * length limit of 80 with no emptiness check. The balances saldoDisponivel and saldoFlex and the
 * flex reference must be non-null. The id is converted with new Long before registration.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleFlexValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ControleFlex entidade = (ControleFlex) entity;
		get("idControleFlex").add(new NotNullValidator()).value(new Long(entidade.getIdControleFlex()));
		get("idnAtivo").add(new IdnValidator()).value(new Byte(entidade.getIdnAtivo()));
		get("descricao").add(new LengthValidator().max(new Long(80))).value(entidade.getDescricao());
		get("saldoDisponivel").add(new NotNullValidator()).value(entidade.getSaldoDisponivel());
		get("saldoFlex").add(new NotNullValidator()).value(entidade.getSaldoFlex());
		get("flex").add(new NotNullValidator()).value(entidade.getFlex());
	} 

}
