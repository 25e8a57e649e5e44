/*
 * Names the ways a search can pick the mixes that apply. Each constant builds a MixQueryBuilder
 * from a user, a client and a local, and uses only the arguments its rule needs. Every rule also
 * adds vigencia() with the current date, so only mixes valid at the moment of the call match.
 * createQueryObject() in every constant just calls createQuery() and returns its query object, so
 * a rule is changed in createQuery() alone. contains() lets callers check a code string before
 * looking a constant up by name.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.query;

import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.date.DateUtil;

import org.apache.commons.lang.Validate;

public enum MixQueries {
	PROD {

		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}

		// Ignores all three arguments, so they may be null; it matches every mix valid today.
		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = MixQueryBuilder.and().vigencia(DateUtil.newDate());
			return query;
		}

	},
	/*
	 * Não possui cliente.
	 */
	PRUS {

		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}

		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			Validate.notNull(usuario, "Usuário informado para a pesquisa de Mix não pode ser null.");
			MixQueryBuilder query = MixQueryBuilder.and().usuario(usuario.longValue(), true).vigencia(DateUtil.newDate());
			return query;
		}
	},
	PRLO {

		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}

		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			Validate.notNull(cliente, "O Cliente informado para a pesquisa de Mix não pode ser null.");
			Validate.notNull(local, "O Local informado para a pesquisa de Mix não pode ser null.");
			MixQueryBuilder query = MixQueryBuilder.and().local(local.longValue()).parceiro(cliente.longValue()).vigencia(DateUtil.newDate());
			return query;
		}

	},
	PUEL {

		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
            MixQueryBuilder query = createQuery(usuario, cliente, local);
            return query.getQueryObject();
		}

		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			Validate.notNull(cliente, "O Cliente informado para a pesquisa de Mix não pode ser null.");
			Validate.notNull(local, "O Local informado para a pesquisa de Mix não pode ser null.");
			Validate.notNull(usuario, "Usuário informado para a pesquisa de Mix não pode ser null.");
			MixQueryBuilder query = MixQueryBuilder.and().local(local.longValue()).parceiro(cliente.longValue()).usuario(usuario.longValue(), true).vigencia(DateUtil.newDate());
			return query;
		}
	},
	PUOL {

		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);

			return query.getQueryObject();
		}

		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder subQueryUsuario = MixQueryBuilder.and().usuario(usuario.longValue(), true).vigencia(DateUtil.newDate());
			MixQueryBuilder subQueryCliente = MixQueryBuilder.and().local(local.longValue()).parceiro(cliente.longValue()).vigencia(DateUtil.newDate());
			MixQueryBuilder query = MixQueryBuilder.or();
			query.add(subQueryUsuario);
			query.add(subQueryCliente);
			return query;
		}

	},
	TPLO {

		@Override
		public QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			MixQueryBuilder query = createQuery(usuario, cliente, local);
			return query.getQueryObject();
		}

		@Override
		public MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
			Validate.notNull(local, "O Local informado para a pesquisa de Mix não pode ser null.");
			MixQueryBuilder query = MixQueryBuilder.and().tipologia(local).vigencia(DateUtil.newDate());
			return query;
		}

	};

	/**
	 * Scans every constant and compares names exactly and with case, so "prod" and null both give
	 * false while "PROD" gives true.
	 */
	public static boolean contains(String s) {
		boolean contains = false;

        for (MixQueries par : MixQueries.values()) {
			if (par.name().equals(s)) {
				contains = true;
				break;
			}
		}

		return contains;
	}

	/**
	 * Must give the same filter as createQuery() with the same arguments; every constant meets
	 * this by delegating.
	 */
	public abstract QueryObject createQueryObject(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local);

	public abstract MixQueryBuilder createQuery(Identity<UsuarioEntity> usuario, Identity<ClienteEntity> cliente, Identity<LocalAggregate> local);

}
