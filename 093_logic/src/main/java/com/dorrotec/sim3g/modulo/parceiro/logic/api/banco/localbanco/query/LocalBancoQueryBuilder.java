package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalBanco;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.ParceiroLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model.LocalBancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.parceirobanco.model.BancoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;

/**
 * Each filter adds one restriction to the group, and the group's type decides whether they combine
 * by AND or OR.
 */
public class LocalBancoQueryBuilder extends QueryBuilder<LocalBancoQueryBuilder> {

	/**
	 * Construtor padrao
	 */
	public LocalBancoQueryBuilder() {
		// The default groups restrictions like and(), with AND.
		this(IRestriction.AND);
	}

	/**
	 * Construtor passando o agrupamento das restricoes (AND ou OR)
	 * 
	 * @param groupType
	 */
	public LocalBancoQueryBuilder(int groupType) {
		super(Local.class, groupType);
	}

	/**
	 * Obtem um local a partir de seu identificador
	 * 
	 * @param localBanco
	 * @return builder
	 */
	public LocalBancoQueryBuilder localBanco(Identity<LocalBancoEntity> localBanco) {
		// localBanco must not be null because longValue is called on it.
		group.add(new Restriction(IRestriction.EQ, "idLocal", localBanco.longValue()));
		return this;
	}

	/**
	 * Obtem um local a partir de seu identificador
	 * 
	 * @param local
	 * @return builder
	 */
	public LocalBancoQueryBuilder local(Identity<LocalAggregate> local) {
		group.add(new Restriction(IRestriction.EQ, "localBancoList.local.idLocal", local.longValue()));
		return this;
	}

	/**
	 * Obtem um banco a partir do cliente e local passado
	 * 
	 * @param cliente
	 * @param local
	 * @return builder
	 */
	public LocalBancoQueryBuilder bancoPorParceiroELocal(Identity<ClienteEntity> cliente, Identity<LocalAggregate> local) {
		// Selects the bank of the LocalBanco rows for this partner and local, and then matches
		// idLocal against that projected bank.
		QueryObject subQuery = new QueryObject(LocalBanco.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		subQuery.addProjection("banco");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
		return this;
	}

	/**
	 * Filtra apenas os locais ativos
	 * 
	 * @return builder
	 */
	@Override
	public LocalBancoQueryBuilder somenteAtivos() {
		// Ativos
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte)1));
		return this;
	}

	/**
	 * Filtra pela Sigla
	 * 
	 * @param sigla
	 * @return builder
	 */
	public LocalBancoQueryBuilder sigla(String sigla) {
		// Matches locals whose LocalTipoLocal entry has this tipo sigla.
		QueryObject subQuery = new QueryObject(LocalTipoLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoLocal.sglTipoLocal", sigla));
		subQuery.addProjection("local");
		group.add(new Restriction(IRestriction.IN, "idLocal", subQuery));
		return this;
	}

	/**
	 * Obtem todos os locais de um determinado parceiro
	 * 
	 * @param idParceiro
	 * @return builder
	 */
	public LocalBancoQueryBuilder parceiro(Identity<BancoEntity> idParceiro) {
		QueryObject subQuery = new QueryObject(ParceiroLocal.class);
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", idParceiro.longValue()));
		subQuery.addProjection("local");
		group.add(new Restriction(IRestriction.IN, "localBancoList.local.idLocal", subQuery));
		return this;
	}

	/**
	 * Adiciona uma restricao ao query builder
	 * 
	 * @param b
	 * @return builder
	 */
	public LocalBancoQueryBuilder add(LocalBancoQueryBuilder b) {
		// The other builder's group is nested as a single unit, so its own AND or OR is kept. For
		// example, and().somenteAtivos().add(or().sigla(a).sigla(b)) means active AND (a OR b).
		group.add(b.group);
		return this;
	}

	/**
	 * Obtem um and query builder
	 * 
	 * @return builder
	 */
	public static LocalBancoQueryBuilder and() {
		return new LocalBancoQueryBuilder(IRestriction.AND);
	}

	/**
	 * Obtem um or query builder
	 * 
	 * @return builder
	 */
	public static LocalBancoQueryBuilder or() {
		return new LocalBancoQueryBuilder(IRestriction.OR);
	}

}
