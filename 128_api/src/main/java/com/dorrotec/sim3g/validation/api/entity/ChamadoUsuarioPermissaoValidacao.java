/*
 * Registers two NotNullValidator rules for a ChamadoUsuarioPermissao, one for its id, wrapped in a
 * new Long, and one for its grupoUsuario link. Each goes through get, add and value in that order.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoUsuarioPermissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ChamadoUsuarioPermissaoValidacao extends EntityValidatorTemplate {

	protected void configure(Object obj) {

		// The cast requires a ChamadoUsuarioPermissao.
		ChamadoUsuarioPermissao chamadoUsuPermissao = (ChamadoUsuarioPermissao) obj;

		get("idChamadoUsuarioPermissao").add(new NotNullValidator()).value(
				new Long(chamadoUsuPermissao.getIdChamadoUsuarioPermissao()));

		get("grupoUsuario").add(new NotNullValidator()).value(
				chamadoUsuPermissao.getGrupoUsuario());

	}
}
