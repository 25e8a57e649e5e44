/*
 * Builds queries on TipoPedido through chained calls. Every filter method adds at most one entry
 * to the inherited group and returns this builder, and the group's AND or OR type, fixed at
 * construction, joins those entries. Filters on related data become IN or NOT_IN subqueries. Each
 * subquery projects the tipoPedido of a link entity (LocalTipoPedido, TipoPedidoTipologia,
 * TipoPedidoTabelaPreco, or a query the caller supplies) and compares it with idTipoPedido.
 * Builders of opposite group types can be nested through add.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTipoPedido;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipologia;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.localtipopedido.query.LocalTipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.produtotipopedido.ProdutoTipoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;

public class TipoPedidoQueryBuilder extends QueryBuilder<TipoPedidoQueryBuilder> {

	/**
	 * Uses the AND group, the same as and().
	 */
	public TipoPedidoQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * Inserts the other builder's whole group as one member of this group, so its own AND/OR type
	 * applies inside it. For example,
	 * and().somenteAtivos().add(or().sglTipoPedido("A").sglTipoPedido("B")) keeps active types
	 * whose sigla is A or B.
	 */
	public TipoPedidoQueryBuilder add(TipoPedidoQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}

	/**
	 * groupType decides how the restrictions added later are joined, and TipoPedido.class fixes
	 * the entity being queried.
	 */
	public TipoPedidoQueryBuilder(int groupType) {
		super(TipoPedido.class,groupType);
	}

	public static TipoPedidoQueryBuilder and() {
		return new TipoPedidoQueryBuilder(IRestriction.AND);
	}

	public static TipoPedidoQueryBuilder or() {
		return new TipoPedidoQueryBuilder(IRestriction.OR);
	}

	public TipoPedidoQueryBuilder disponiveisParaPedido() {
		// The flag is compared with a boxed Byte 1, not an Integer, the same way as the idnAtivo
		// and idnPadrao flags.
		this.group.add(new Restriction(IRestriction.EQ, "idnDisponivelParaPedido",
				(byte) 1));
		return this;
	}

	@Override
	public TipoPedidoQueryBuilder somenteAtivos() {
		this.group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public TipoPedidoQueryBuilder sglTipoPedido(String sglTipoPedido) {
		this.group
				.add(new Restriction(IRestriction.EQ, "sglTipoPedido", sglTipoPedido));
		return this;
	}

	public TipoPedidoQueryBuilder tipoPedido(Long idTipoPedido) {
		this.group.add(new Restriction(IRestriction.EQ, "idTipoPedido", idTipoPedido));
		return this;
	}

	public TipoPedidoQueryBuilder sglTipoPedidoDiferente(String sglTipoPedido) {
		this.group.add(new Restriction(IRestriction.NE, "sglTipoPedido", sglTipoPedido));
		return this;
	}

	public TipoPedidoQueryBuilder sglTipoPedidoDiferenteNull() {

		this.group
				.add(new Restriction(IRestriction.IS_NOT_NULL, "sglTipoPedido",null));
		return this;
	}

	/**
	 * inicia chooses START_WITH over CONTAINS on descricao. codigoIniciaCom uses the same pair on
	 * codigo.
	 */
	public TipoPedidoQueryBuilder descricao(String termo, boolean inicia) {
		if(inicia){
			this.group.add(new Restriction(IRestriction.START_WITH, "descricao", termo));

		}else{
			this.group.add(new Restriction(IRestriction.CONTAINS, "descricao", termo));

		}
		return this;
	}

	public TipoPedidoQueryBuilder usuario(Identity<UsuarioEntity> idUsuario) {

		// The subquery selects the tipoPedido of each LocalTipoPedido link of the user, and the
		// outer IN keeps types whose id is among them. idUsuario must be non-null because
		// longValue is called on it.
		QueryObject subQuery = new QueryObject(LocalTipoPedido.class);
		subQuery.getGroup().add(
				new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario
						.longValue()));
		subQuery.addProjection("tipoPedido");

		this.group.add(new Restriction(IRestriction.IN, "idTipoPedido", subQuery));
		return this;
	}

	public TipoPedidoQueryBuilder usuarioPorLocalTipoPedido(Identity<UsuarioEntity> idUsuario,
			boolean hierarquia) {
		QueryObject subQuery = new QueryObject(LocalTipoPedido.class);
		// With hierarquia, the user condition becomes an IN over the UsuarioQueryBuilder hierarchy
		// query instead of equality with one id.
		if (hierarquia) {
			// includes the users below the given one in the hierarchy
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(idUsuario).getQueryObject();
			subQuery.getGroup().add(
					new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));

		} else {
			subQuery.getGroup().add(
					new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario
							.longValue()));
		}
		subQuery.addProjection("tipoPedido");
		this.group.add(new Restriction(IRestriction.IN, "idTipoPedido", subQuery));
		return this;
	}


	/**
	 * For the same arguments, this builds the same LocalTipoPedido subquery as
	 * usuarioPorLocalTipoPedido.
	 */
	public TipoPedidoQueryBuilder usuario(Identity<UsuarioEntity> idUsuario, boolean hierarquia) {
		QueryObject subQuery = new QueryObject(LocalTipoPedido.class);

		if (hierarquia) {
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(idUsuario).getQueryObject();
			subQuery.getGroup().add(
					new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));

		} else {
			subQuery.getGroup().add(
					new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario
							.longValue()));
		}
		subQuery.addProjection("tipoPedido");
		this.group.add(new Restriction(IRestriction.IN, "idTipoPedido", subQuery));
		return this;
	}

	public TipoPedidoQueryBuilder local(long idLocal) {
		// The path runs through the localList collection, so it matches types linked to at least
		// one location with this id.
		this.group.add(new Restriction(IRestriction.EQ, "localList.idLocal", idLocal));
		return this;
	}

	public TipoPedidoQueryBuilder padrao() {
		this.group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		return this;
	}

	public TipoPedidoQueryBuilder localPorTipoPedidoTipologia(Identity<LocalAggregate> idLocal) {

		// Uses two nested subqueries: first the tipologias linked to the location, then the
		// tipoPedido of each TipoPedidoTipologia whose tipologia is in that set. For example,
		// location 7 with tipologias 3 and 4 keeps every type linked to 3 or 4.
		QueryObject subQuery1 = new QueryObject(LocalTipologia.class);
		subQuery1.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", idLocal.longValue()));
		subQuery1.addProjection("tipologia");
		
		QueryObject subQuery2 = new QueryObject(TipoPedidoTipologia.class);
		subQuery2.getGroup().add(new Restriction(IRestriction.IN, "tipologia", subQuery1));
		subQuery2.addProjection("tipoPedido");
		
		this.group.add(new Restriction(IRestriction.IN, "idTipoPedido", subQuery2));
		return this;
	}

	public TipoPedidoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {

		QueryObject subQuery = new QueryObject(LocalTipoPedido.class);
		// A null or new segment does not drop the filter. It switches to links whose segmento is
		// null, so types tied only to specific segments are left out.
		if(segmento != null && !segmento.isNew()){
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		}else{
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		}
		subQuery.addProjection("tipoPedido");

		this.group.add(new Restriction(IRestriction.IN, "idTipoPedido", subQuery));
		return this;
	}
		public TipoPedidoQueryBuilder localTipoPedido(LocalTipoPedidoQueryBuilder query) {
			// Projects tipoPedido from the caller's LocalTipoPedido query so the outer IN compares
			// type ids. All link conditions come from the caller.
			QueryObject queryObject = query.getQueryObject();
			queryObject.addProjection("tipoPedido");
			this.group.add(new Restriction(IRestriction.IN, "idTipoPedido", queryObject));
			return this;
	}
	
	public TipoPedidoQueryBuilder tipoPedido(Identity<TipoPedidoEntity> tipoPedido) {
		// A null or new identity adds nothing, which leaves the query unfiltered by id. segmento
		// handles the same case by turning it into IS_NULL.
		if(tipoPedido != null && !tipoPedido.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "idTipoPedido", tipoPedido.longValue()));
		}
		return this;
	}
	
	public TipoPedidoQueryBuilder tipoPedidoSuperior(Identity<TipoPedidoEntity> tipoPedidoSuperior) {
		// Null asks for types whose tipoPedidoSuperior is unset. A non-null identity is used by
		// its id without an isNew check.
		if(tipoPedidoSuperior != null) {
			this.group.add(new Restriction(IRestriction.EQ, "tipoPedidoSuperior.idTipoPedido", tipoPedidoSuperior.longValue()));
		}else {
			this.group.add(new Restriction(IRestriction.IS_NULL, "tipoPedidoSuperior", null));
		}
		return this;
	}

	
	public TipoPedidoQueryBuilder parceiro(Identity<ClienteEntity> parceiro) {
		// parceiro must be non-null, because longValue is called on it without a check.
		this.group.add(new Restriction(IRestriction.EQ,"idParceiro",parceiro.longValue()));

		return this;
	}

	public TipoPedidoQueryBuilder codigoIniciaCom(String codigo,boolean iniciaCom){
		int tipo;
		if(iniciaCom){
			tipo = 6;
		}else{
			tipo = 5;
		}
		this.group.add(new Restriction(tipo, "codigo", codigo));
		return this;
	}

	/**
	 * Adds the tipoPedido projection to the given query object before using it with NOT_IN,
	 * the code naoVinculadosTabelaPreco also uses.
	 */
	public TipoPedidoQueryBuilder notInTipoPedidoTabelaPreco(QueryObject queryObject) {
		// Changes the caller's query object, so it keeps this projection after the call returns.
		queryObject.addProjection("tipoPedido");

		this.group.add(new Restriction(IRestriction.NOT_IN, "idTipoPedido", queryObject));
		return this;
	}

	public TipoPedidoQueryBuilder notInSglTipoPedido(String sgl){
		// Adds the same NE restriction on sglTipoPedido as sglTipoPedidoDiferente.
		this.group.add(new Restriction(IRestriction.NE, "sglTipoPedido", sgl));
		return this;
	}
	
	public TipoPedidoQueryBuilder vinculadosTabelaPreco(long idTabelaPreco) {
		// The path runs through tabelaPrecoList, so it matches types linked to this price table.
		// naoVinculadosTabelaPreco asks the opposite question.
		this.group
				.add(new Restriction(IRestriction.EQ, "tabelaPrecoList.idTabelaPreco",
						idTabelaPreco));
		return this;
	}

	public TipoPedidoQueryBuilder naoVinculadosTabelaPreco(long idTabelaPreco) {
		// Builds a subquery on the link entity TipoPedidoTabelaPreco, restricted through field to
		// the table id. NOT_IN then keeps types with no link row for that table, including types
		// with no links at all.
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(
				TipoPedidoTabelaPreco.class);
		subQuery.field("tabelaPreco.idTabelaPreco", idTabelaPreco);
		subQuery.addProjection("tipoPedido");
		this.group
				.add(new Restriction(IRestriction.NOT_IN, "idTipoPedido", subQuery
						.getQueryObject()));
		return this;
	}

	public TipoPedidoQueryBuilder produtoTipoPedido(ProdutoTipoPedidoQueryBuilder ptpQuery) {
		// The projection is added to the object that the caller's builder returns from
		// getQueryObject.
		QueryObject queryObject = ptpQuery.getQueryObject();
		queryObject.addProjection("tipoPedido");

		this.group.add(new Restriction(IRestriction.IN, "idTipoPedido", queryObject));
		return this;
	}

	public TipoPedidoQueryBuilder sglTipoTes(String sglTipoPedido) {
		// The argument is matched against the sglTipoTes field.
		this.group.add(new Restriction(IRestriction.EQ, "sglTipoTes", sglTipoPedido));
		return this;
	}


	
}
