/*
 * Builds restriction trees over NotaFiscal for the DAO layer: each filter method appends a
 * Restriction or a nested group to the inherited group, so the group type chosen at construction
 * decides how the filters combine. Several filters (usuario with hierarquia, locaisDoUsuario,
 * numeroPedido, notaFiscalProduto) add an IN restriction against a subquery QueryObject on another
 * entity that projects the linking field. The Set-based filters skip empty sets, so an empty set
 * leaves the query unchanged instead of matching nothing. The finished tree is read through
 * getQueryObject(), as NotaFiscalRepository does before executing it.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controller;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.UsuarioLocal;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal.TipoNotaFiscalEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

import java.util.Date;
import java.util.Set;

/**
 * Builds restrictions on NotaFiscal. The group type passed to the constructor is AND for and() and
 * OR for or(). Every filter method except data() returns this so calls can be chained.
 */
public class NotaFiscalQueryBuilder extends QueryBuilder<NotaFiscalQueryBuilder>
{

	public NotaFiscalQueryBuilder()
	{
		super(NotaFiscal.class);
	}

	public NotaFiscalQueryBuilder(int groupType)
	{
		super(NotaFiscal.class, groupType);
	}

	/**
	 * Nests the other builder's whole group as a single child, so combining builders of different
	 * types mixes operators: an or() builder holding filters x and y, added to an and() builder
	 * holding filter a, gives a AND (x OR y).
	 */
	public NotaFiscalQueryBuilder add(NotaFiscalQueryBuilder filtroOR)
	{
		this.group.add(filtroOR.group);
		return this;
	}

	public static NotaFiscalQueryBuilder or()
	{
		return new NotaFiscalQueryBuilder(IRestriction.OR);
	}

	public static NotaFiscalQueryBuilder and()
	{
		return new NotaFiscalQueryBuilder(IRestriction.AND);
	}

	/**
	 * Returns void, so it cannot be chained. Both bounds go into one nested AND group, so
	 * they always apply together. Null dates are passed through unchanged.
	 */
	public void data(Date inicio, Date fim)
	{
		// Because the two bounds sit in their own AND group, calling data() on an or() builder
		// still requires both bounds to hold, rather than matching notes that satisfy either bound
		// alone.
		RestrictionGroup groupData = new RestrictionGroup(IRestriction.AND);
		groupData.add(new Restriction(IRestriction.GE, "dataEmissao", inicio));
		groupData.add(new Restriction(IRestriction.LE, "dataEmissao", fim));
		this.group.add(groupData);
	}

	public NotaFiscalQueryBuilder tipoNotaFiscal(Identity<TipoNotaFiscalEntity> tipoNF)
	{
		// longValue() is called on the identity immediately, so a null tipoNF throws
		// NullPointerException here instead of adding no filter.
		this.group.add(new Restriction(IRestriction.EQ, "tipoNotaFiscal.idTipoNotaFiscal", tipoNF.longValue()));

		return this;
	}

	/**
	 * Uses the same restriction code as the id filters. The two-argument overload below uses
	 * CONTAINS and START_WITH instead.
	 */
	public NotaFiscalQueryBuilder numeroNotaFiscal(String queryString)
	{
		this.group.add(new Restriction(IRestriction.EQ, "numeroNotaFiscal", queryString));
		return this;
	}

	public NotaFiscalQueryBuilder local(Identity<LocalAggregate> idLocal)
	{
		this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal.longValue()));
		return this;
	}

	public NotaFiscalQueryBuilder cliente(Identity<ClienteEntity> cliente)
	{
		this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		return this;
	}

	public NotaFiscalQueryBuilder usuario(Identity<UsuarioEntity> usuario, boolean hierarquia)
	{
		// With hierarquia set, the user id goes to UsuarioQueryBuilder.hierarquia and the note's
		// user must appear in that subquery's result; without it, only notes of exactly this user
		// match.
		if (hierarquia)
		{
			QueryObject subQuery = new UsuarioQueryBuilder().hierarquia(usuario.longValue()).getQueryObject();
			this.group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQuery));
		}
		else
		{
			this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		}
		return this;
	}

	public NotaFiscalQueryBuilder locaisDoUsuario(Identity<UsuarioEntity> usuario, boolean hierarquia)
	{
		// Subquery over UsuarioLocal that projects "local", so the outer IN keeps notes whose
		// local is linked to the user (or to the users of the user's hierarchy) rather than notes
		// issued by that user.
		QueryObject subQueryUL = new QueryObject(UsuarioLocal.class);

		if (hierarquia)
		{
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(usuario).getQueryObject();
			subQueryUL.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
		}
		else
		{
			subQueryUL.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		}

		// The projection makes the subquery return locals rather than UsuarioLocal rows, which is
		// what the IN on "local" compares against.
		subQueryUL.addProjection("local");

		this.group.add(new Restriction(IRestriction.IN, "local", subQueryUL));
		return this;
	}

	public NotaFiscalQueryBuilder nomeCliente(String nome, boolean iniciaCom)
	{
		int tipo;
		// The raw restriction code is picked by iniciaCom: 6 when true, 5 when false, and passed
		// to Restriction unchanged.
		if (iniciaCom)
		{
			tipo = 6;
		}
		else
		{

			tipo = 5;
		}
		this.group.add(new Restriction(tipo, "parceiro.nomeParceiro", nome));
		return this;
	}

	public NotaFiscalQueryBuilder numeroNotaFiscal(String numNota, boolean iniciaCom)
	{
		int tipo;
		// Same choice as in nomeCliente: code 6 when iniciaCom is true, 5 otherwise, applied to
		// numeroNotaFiscal directly on the note.
		if (iniciaCom)
		{
			tipo = 6;
		}
		else
		{

			tipo = 5;
		}
		this.group.add(new Restriction(tipo, "numeroNotaFiscal", numNota));
		return this;
	}

	public NotaFiscalQueryBuilder cliente(Set<Long> cliente)
	{
		// An empty set adds nothing, so the query is not narrowed at all; a null set throws
		// NullPointerException on size().
		if (cliente.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", cliente));
		return this;
	}

	public NotaFiscalQueryBuilder segmento(Set<Long> segmento)
	{
		if (segmento.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "segmento.idSegmento", segmento));
		return this;
	}

	public NotaFiscalQueryBuilder tipo(Set<Long> tipo)
	{
		if (tipo.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "tipoNotaFiscal.idTipoNotaFiscal", tipo));
		return this;
	}

	public NotaFiscalQueryBuilder centroCusto(Set<Long> centroCusto)
	{
		if (centroCusto.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "centroCusto.idCentroCusto", centroCusto));
		return this;
	}

	public NotaFiscalQueryBuilder unidadeVenda(Set<Long> unidadeVenda)
	{
		if (unidadeVenda.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "localFilialVenda.idLocal", unidadeVenda));
		return this;
	}

	public NotaFiscalQueryBuilder unidadeFaturamento(Set<Long> unidadeFaturamento)
	{
		if (unidadeFaturamento.size() > 0)
			this.group.add(new Restriction(IRestriction.IN, "localFilialFaturamento.idLocal", unidadeFaturamento));
		return this;
	}

	public NotaFiscalQueryBuilder numeroPedido(String numeroPedido)
	{
		// Matches a note when any of its product rows belongs to an order whose number contains
		// the text; the subquery projects notaFiscal so the outer IN compares note identifiers.
		QueryObject subQuery = new QueryObject(NotaFiscalProduto.class);
		subQuery.getGroup().add(new Restriction(IRestriction.CONTAINS, "pedido.numeroPedido", numeroPedido));
		subQuery.addProjection("notaFiscal");

		this.group.add(new Restriction(IRestriction.IN, "idNotaFiscal", subQuery));

		return this;
	}

	public NotaFiscalQueryBuilder notaFiscalProduto(String numeroNota, boolean iniciaCom)
	{
		// Unlike numeroNotaFiscal, this reaches the note number through NotaFiscalProduto, so a
		// note with no product rows never matches either branch.
		if (iniciaCom)
		{
			QueryObject subQuery = new QueryObject(NotaFiscalProduto.class);
			subQuery.getGroup()
					.add(new Restriction(IRestriction.START_WITH, "notaFiscal.numeroNotaFiscal", numeroNota));
			subQuery.addProjection("notaFiscal");

			this.group.add(new Restriction(IRestriction.IN, "idNotaFiscal", subQuery));
		}
		else
		{

			QueryObject subQuery = new QueryObject(NotaFiscalProduto.class);
			subQuery.getGroup().add(new Restriction(IRestriction.CONTAINS, "notaFiscal.numeroNotaFiscal", numeroNota));
			subQuery.addProjection("notaFiscal");

			this.group.add(new Restriction(IRestriction.IN, "idNotaFiscal", subQuery));
		}

		return this;
	}

	public NotaFiscalQueryBuilder sglTipoNotaFiscal(String sglTipoNotaFiscal)
	{
		this.group.add(new Restriction(IRestriction.EQ, "tipoNotaFiscal.sglTipoNotaFiscal", sglTipoNotaFiscal));
		return this;
	}
}
