/*
 * Contract for the user field of an order configuration. It extends the shared search contract
 * with the selected user's identity, access profile, group, name, department and ERP code, and
 * with a hook that receives a newly selected user.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.IPedidoConfigBusca;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.perfilacesso.PerfilAcessoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.facade.GrupoUsuarioEntity;
import com.dorrotec.util.api.exception.WSException;

public interface IPedidoConfigUsuarioLogic extends IPedidoConfigBusca
{

	Identity<UsuarioEntity> getIdUsuario();

	String getSglPerfilAcesso();

	Identity<PerfilAcessoAggregate> getIdPerfilAcesso();

	@Deprecated
	Identity<GrupoUsuario> getIdGrupoUsuario();

	Identity<GrupoUsuarioEntity> getIdGrupoUsuarioEntity();

	String getNome();

	String getDepartamento();

	/**
	 * Called with the newly chosen user; implementations refresh the user-derived values that the
	 * getters return.
	 */
	void onValueChanged(Identity<UsuarioEntity> id) throws WSException;

	String getCodigoERP();

}
