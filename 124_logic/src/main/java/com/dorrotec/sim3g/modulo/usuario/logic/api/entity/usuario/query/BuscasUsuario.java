/*
 * Static shortcuts that each return a new UsuarioQueryBuilder already holding one search's
 * conditions, so callers can add more before running it: by primary key, or by a user's hierarchy
 * limited to active users.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.query;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

public class BuscasUsuario {

	public static UsuarioQueryBuilder buscarPorPk(final long pk) {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.field("idUsuario",pk);
		return query;
	}
	
	public static UsuarioQueryBuilder buscarPorHierarquiaEAtivos(Identity<UsuarioEntity> usuario) {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.hierarquia(usuario);
		query.somenteAtivos();
		return query;
	}

	/**
	 * Same as buscarPorHierarquiaEAtivos, except the idnEnviaClient flag is passed to the
	 * hierarchy restriction along with the user.
	 */
	public static UsuarioQueryBuilder buscarPorHierarquiaEIdnEnviaClientEAtivos(Identity<UsuarioEntity> usuario, byte idnEnviaClient) {
		UsuarioQueryBuilder query = new UsuarioQueryBuilder();
		query.hierarquia(usuario, idnEnviaClient);
		query.somenteAtivos();
		return query;
	}
	
}
