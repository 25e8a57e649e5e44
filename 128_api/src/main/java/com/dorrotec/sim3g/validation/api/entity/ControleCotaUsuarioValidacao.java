/*
 * Builds the rule set for a ControleCotaUsuario. All four registered properties use
 * NotNullValidator only, so no length bound applies. The identifier is wrapped with new Long
 * before it is handed to value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ControleCotaUsuarioValidacao extends EntityValidatorTemplate {

	protected void configure(Object entity) {
		final ControleCotaUsuario entidade = (ControleCotaUsuario) entity;
		get("idControleCotaUsuario").add(new NotNullValidator()).value(new Long(entidade.getIdControleCotaUsuario()));
		get("quantidadeDisponivel").add(new NotNullValidator()).value(entidade.getQuantidadeDisponivel());
		get("dataCadastro").add(new NotNullValidator()).value(entidade.getDataCadastro());
		get("controleCotaSupervisor").add(new NotNullValidator()).value(entidade.getControleCotaSupervisor());
	} 

}
