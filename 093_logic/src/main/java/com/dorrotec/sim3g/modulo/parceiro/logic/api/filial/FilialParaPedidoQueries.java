/*
 * Picks a branch query per constant through createQuery. Only USFI builds one: active locals of
 * the given type that are linked through UsuarioFilial to the user, with the flag set to true. The
 * other three constants return null, so callers of buscaFilialFaturamento get null for them.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.filial;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

public enum FilialParaPedidoQueries {
	UELF {
		@Override
		protected QueryObject createQuery(String sglTipoLocal, Identity<UsuarioEntity> usuario,
				Identity<LocalAggregate> local) {
			return null;
		}
	},
	USFI {
		@Override
		protected QueryObject createQuery(String sglTipoLocal, Identity<UsuarioEntity> usuario,
				Identity<LocalAggregate> local) {
			LocalQueryBuilder queryLocal = LocalQueryBuilder.and();
			queryLocal
				.somenteAtivos()
				.tipoLocal(sglTipoLocal)
				.usuarioFilial(usuario.longValue(), true);
				
			return queryLocal.getQueryObject();
		}		
	},
	LOFI {
		@Override
		protected QueryObject createQuery(String sglTipoLocal, Identity<UsuarioEntity> usuario,
				Identity<LocalAggregate> local) {
			return null;
		}		
	},
	UOLF {
		@Override
		protected QueryObject createQuery(String sglTipoLocal, Identity<UsuarioEntity> usuario,
				Identity<LocalAggregate> local) {
			return null;
		}
	};
	
	/**
	 * Every call passes the same fixed type code and forwards the user and local; USFI ignores the
	 * local.
	 */
	public QueryObject buscaFilialFaturamento(Identity<UsuarioEntity> usuario, Identity<LocalAggregate> local) {
		return createQuery("", usuario, local);
	};
	
	protected abstract QueryObject createQuery(String sglTipoLocal, Identity<UsuarioEntity> usuario, Identity<LocalAggregate> local);
}
