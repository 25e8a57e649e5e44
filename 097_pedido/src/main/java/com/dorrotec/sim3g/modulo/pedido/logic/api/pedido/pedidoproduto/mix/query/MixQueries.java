/*
 * Names the ways a mix search can be scoped: by date only, by user, by client plus location, by
 * both, by either, or by the location's typology. Each constant's createQuery builds a
 * MixQueryBuilder in which every branch keeps only mixes vigente on the date from
 * DateUtil.newDate(). Each createQueryObject just runs createQuery and returns its
 * getQueryObject(). Callers pick a constant, possibly by name after checking contains, and pass
 * the user, client and location it needs; arguments a constant does not use may be null.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.mix.query;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import org.apache.commons.lang.Validate;

public enum MixQueries {

	/**
	 * Retorna todas as queries vigentes até a data atual.
	 */
	PROD{
		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			// All three arguments are ignored; the only filter is vigência on today's date.
			MixQueryBuilder query = MixQueryBuilder.and().vigencia(DateUtil.newDate());
			return query;
		}
		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}
	},
	
	/**
	 * Retorna as queries por somente rota e somente vigentes até a data atual.
	 */
	PRUS {
		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			// Validate.notNull throws IllegalArgumentException with this message when usuario is
			// null, before any builder is created.
			Validate.notNull(usuario, "Usuário informado para a pesquisa de Mix não pode ser null.");
			MixQueryBuilder query = MixQueryBuilder.and().usuario(usuario.longValue(), true).vigencia(DateUtil.newDate());
			return query;
		}
		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}
	},
	
	/**
	 * Retorna as queries por parceiro(cliente + local)e somente vigentes até a data atual.
	 */
	PRLO {
		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			// Client and location are both required because the filter pairs local with parceiro;
			// location is checked second, so a null client is reported first.
			Validate.notNull(cliente, "O Cliente informado para a pesquisa de Mix não pode ser null.");
			Validate.notNull(local, "O Local informado para a pesquisa de Mix não pode ser null.");
			// local and parceiro sit in the same AND group, so a mix must match both ids.
			MixQueryBuilder query = MixQueryBuilder.and().local(local.longValue()).parceiro(cliente.longValue()).vigencia(DateUtil.newDate());
			return query;
		}
		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}
	},
	
	/**
	 * Retorna as queries por parceiro(cliente + local), usuário(Rota) e somente vigentes até a data atual.
	 */
	PUEL {
		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			Validate.notNull(cliente, "O Cliente informado para a pesquisa de Mix não pode ser null.");
			Validate.notNull(local, "O Local informado para a pesquisa de Mix não pode ser null.");
			Validate.notNull(usuario, "Usuário informado para a pesquisa de Mix não pode ser null.");
			// Combines the client-and-location filter of PRLO with the user filter of PRUS in a
			// single AND group.
			MixQueryBuilder query = MixQueryBuilder.and().local(local.longValue()).parceiro(cliente.longValue()).usuario(usuario.longValue(), true).vigencia(DateUtil.newDate());
			return query;
		}
		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}
	},
	
	/**
	 * Retorna a query de mix por usuário ou por parceiro(cliente + local), somente vigentes até a data atual.
	 */
	PUOL{
		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			// Vigência is repeated inside each branch because the top-level group below is OR; a
			// date filter added there would only be one more alternative.
			MixQueryBuilder subQueryUsuario = MixQueryBuilder.and().usuario(usuario.longValue(), true).vigencia(DateUtil.newDate());
			MixQueryBuilder subQueryCliente = MixQueryBuilder.and().local(local.longValue()).parceiro(cliente.longValue()).vigencia(DateUtil.newDate());
			
			// The result matches mixes of the user or of the client-and-location pair; each
			// subquery is added as one nested group.
			MixQueryBuilder query = MixQueryBuilder.or();
			query.add(subQueryUsuario);
			query.add(subQueryCliente);
			
			return query;
		}
		
		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}
	},
	
	/**
	 * Retorna a query de mix pela tipologia do local, somente vigentes até a data atual.
	 */
	TPLO {
		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			Validate.notNull(local, "O Local informado para a pesquisa de Mix não pode ser null.");
			// tipologia receives the location identity itself, not its long value.
			MixQueryBuilder query = MixQueryBuilder.and().tipologia(local).vigencia(DateUtil.newDate());
			return query;
		}
		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}
	};
	
	/**
	 * Implementations validate only the arguments they use, and the query is rebuilt on each call,
	 * so the current date is read each time.
	 */
	public abstract MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local);
	public abstract QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local);
	
	/**
	 * Compares the exact, case-sensitive constant name; a null or unknown name gives false,
	 * whereas valueOf would throw.
	 */
	public static boolean contains(String predicate) {
		MixQueries[] queries = MixQueries.values();
		boolean result = false;
		for(MixQueries par : queries) {
			if (par.name().equals(predicate)) {
				result = true;
				break;
			}
		}
		return result;
	}
}
