/*
 * Builds the query filters for Mix rows. Most filters do not test Mix columns directly: they build
 * a subquery over a link entity (MixLocal, MixUsuario, MixProduto, MixTipologia or OperacaoMix),
 * project its "mix" field and add "idMix IN subquery" to the group. Each method returns this so
 * calls chain, and the group type set at construction joins the restrictions. MixQueries combines
 * these methods into its named search rules.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.MixLocal;
import com.dorrotec.sim3g.entity.api.model.MixProduto;
import com.dorrotec.sim3g.entity.api.model.MixTipologia;
import com.dorrotec.sim3g.entity.api.model.MixUsuario;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.operacaomix.query.OperacaoMixQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class MixQueryBuilder extends QueryBuilder<MixQueryBuilder> {

	public MixQueryBuilder() {
		this(IRestriction.AND);
	}

	public MixQueryBuilder(int groupType) {
		super(Mix.class, groupType);
	}

	/**
	 * Adds two restrictions, start of validity at or before the date and end of validity at or
	 * after it, so both ends are inclusive. A mix valid from day 1 to day 31 matches on day 1, on
	 * day 10 and on day 31, but not on day 32.
	 */
	public MixQueryBuilder vigencia(Date data) {
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}

	/**
	 * The partner link is read from MixLocal, the same entity that local() queries, so parceiro()
	 * and local() together require two separate MixLocal rows to exist, which may or may not be
	 * one row.
	 */
	public MixQueryBuilder parceiro(long pk) {
		QueryObject subQuery = new QueryObject(MixLocal.class);
		
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", pk));
		subQuery.addProjection("mix");

		group.add(new Restriction(IRestriction.IN, "idMix", subQuery));
		return this;
	}

	/**
	 * With hierarquia true, the user ids come from the query object of
	 * UsuarioQueryBuilder.hierarquia(pk), so the match is not limited to pk itself; with false,
	 * only MixUsuario rows for exactly pk count.
	 */
	public MixQueryBuilder usuario(long pk, boolean hierarquia) {
		if (hierarquia) {
			QueryObject subQueryHierarquia = new UsuarioQueryBuilder().hierarquia(pk).getQueryObject();

			QueryObject subQuery = new QueryObject(MixUsuario.class);

			subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryHierarquia));
			subQuery.addProjection("mix");

			group.add(new Restriction(IRestriction.IN, "idMix", subQuery));
		} else {
			QueryObject subQuery = new QueryObject(MixUsuario.class);

			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", pk));
			subQuery.addProjection("mix");

			group.add(new Restriction(IRestriction.IN, "idMix", subQuery));
		}

		return this;
	}

	public MixQueryBuilder local(long pk) {
		QueryObject subQuery = new QueryObject(MixLocal.class);
		
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", pk));
		subQuery.addProjection("mix");

		group.add(new Restriction(IRestriction.IN, "idMix", subQuery));
		return this;
	}

	/**
	 * Adds the projection "mix" to the query object taken from the given builder, so that the
	 * object yields mix ids for the IN test.
	 */
	public MixQueryBuilder operacaoMix(OperacaoMixQueryBuilder queryOperacaoMix) {
		QueryObject subQuery = queryOperacaoMix.getQueryObject();
		
		subQuery.addProjection("mix");

		group.add(new Restriction(IRestriction.IN, "idMix", subQuery));
		return this;
	}

	/**
	 * Uses two nested subqueries: the local's typologies come from LocalTipologia, then
	 * MixTipologia gives the mixes of those typologies. A mix matches if it shares any one
	 * typology with the local. A null idLocal throws at longValue().
	 */
	public MixQueryBuilder tipologia(Identity<LocalAggregate> idLocal) {

		QueryObject subQueryLocal = new QueryObject(LocalTipologia.class);		
		subQueryLocal.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal.longValue()));
		subQueryLocal.addProjection("tipologia");
		
		QueryObject subQueryTipologia = new QueryObject(MixTipologia.class);		
		subQueryTipologia.getGroup().add(new Restriction(IRestriction.IN, "tipologia", subQueryLocal));
		subQueryTipologia.addProjection("mix");

		group.add(new Restriction(IRestriction.IN, "idMix", subQueryTipologia));

		return this;
	}

	/**
	 * Adds idMix NE pk.
	 */
	public MixQueryBuilder diferenteDoMix(long pk) {
		group.add(new Restriction(IRestriction.NE, "idMix", pk));
		return this;
	}
	
	public MixQueryBuilder mix(long pk) {
		group.add(new Restriction(IRestriction.EQ, "idMix", pk));
		return this;
	}

	public static MixQueryBuilder and() {
		return new MixQueryBuilder(IRestriction.AND);
	}

	public static MixQueryBuilder or() {
		return new MixQueryBuilder(IRestriction.OR);
	}

	public MixQueryBuilder add(MixQueryBuilder query) {
		group.add(query.group);
		return this;
	}

	/**
	 * Unlike produtos(), it has no null guard, so a null identity throws at longValue().
	 */
	public MixQueryBuilder produto(Identity<ProdutoAggregate> idProduto) {
		QueryObject query = new QueryObject(MixProduto.class);
		
		query.getGroup().add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto.longValue()));
		query.addProjection("mix");

		group.add(new Restriction(IRestriction.IN, "idMix", query));

		return this;
	}

	public MixQueryBuilder produtos(List<Identity<ProdutoAggregate>> produtos) {
		// A null or empty list adds no restriction, so every mix passes; otherwise a mix matches
		// if it holds at least one of the listed products.
		if (produtos != null && produtos.size() > 0) {

			Set<Long> produtoArray = ModelUtil.identityListToLongSet(produtos);

			QueryObject query = new QueryObject(MixProduto.class);
			
			query.getGroup().add(new Restriction(IRestriction.IN, "produto.idProduto", produtoArray));
			query.addProjection("mix");

			group.add(new Restriction(IRestriction.IN, "idMix", query));
			
		}

		return this;
	}
}
