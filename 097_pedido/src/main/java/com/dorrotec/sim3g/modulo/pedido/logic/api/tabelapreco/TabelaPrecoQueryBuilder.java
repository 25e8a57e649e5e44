/*
 * Builds the restriction tree for a query over TabelaPreco. Each fluent method adds one
 * restriction or nested group to the inherited group and returns this, so calls chain. The group's
 * combine mode is fixed when the builder is created: AND by default, or chosen through and() and
 * or(). The same chain therefore yields either a conjunction or a disjunction. Most filters on
 * related data are subqueries over a link entity such as LocalTabelaPreco, TabelaPrecoProduto or
 * TipoPedidoTabelaPreco; each projects its tabelaPreco column and feeds an IN on idTabelaPreco. A
 * null or new identity usually becomes an IS NULL test on the link column instead of an equality.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.TabelaPreClasParceiro;
import com.dorrotec.sim3g.entity.api.model.TabelaPreProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoTipologia;
import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioQueryBuilder;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.Set;

public class TabelaPrecoQueryBuilder extends QueryBuilder<TabelaPrecoQueryBuilder> {

	public TabelaPrecoQueryBuilder() {
		// With no argument the builder uses AND, so its restrictions combine with AND.
		this(IRestriction.AND);
	}

	/**
	 * @param groupType
	 *            Tipo da restricao: AND ou OR
	 */
	public TabelaPrecoQueryBuilder(int groupType) {
		// TabelaPreco.class names the root entity, and every property path used below, such as
		// idTabelaPreco or tabelaPrecoProdutoList.dataInicioVigencia, starts from it.
		super(TabelaPreco.class, groupType);
	}

	/**
	 * 
	 * @param pk
	 *            Chave primaria a ser usada em uma busca
	 * @return Restricao que seja igual a chave primaria que nós informamos
	 */
	public TabelaPrecoQueryBuilder pk(long pk) {
		// Calling pk twice on an AND builder adds two equalities, which match nothing unless both
		// keys are equal; on an OR builder the same calls match either key.
		group.add(new Restriction(IRestriction.EQ, "idTabelaPreco", pk));
		return this;
	}

	/**
	 * 
	 * @return Restricao que seja igual a 1 no campo Ativo da tabela de Tabela de Preco
	 */
	@Override
	public TabelaPrecoQueryBuilder somenteAtivos() {
		// The flag is compared with a byte 1 rather than an int, the same form used for every idn
		// flag in this builder.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	public TabelaPrecoQueryBuilder somenteListaPedidoAtivo() {
		// Same byte-flag test as somenteAtivos, but on idnListaPedido; it does not imply the
		// active flag, so a caller wanting both must call both.
		group.add(new Restriction(IRestriction.EQ, "idnListaPedido", (byte) 1));
		return this;
	}

	/**
	 * 
	 * @return Nova restricao "and"
	 */
	public static TabelaPrecoQueryBuilder and() {
		return new TabelaPrecoQueryBuilder(IRestriction.AND);
	}

	/**
	 * 
	 * @return Nova restricao "or"
	 */
	public static TabelaPrecoQueryBuilder or() {
		// A builder from or() turns its restrictions into alternatives; nest it into an AND
		// builder with add(TabelaPrecoQueryBuilder) to mix both modes.
		return new TabelaPrecoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Grupo de campos para montar uma query
	 * 
	 * @param query
	 *            Tabela de preco
	 * @return Restricao query
	 */
	public TabelaPrecoQueryBuilder add(TabelaPrecoQueryBuilder query) {
		// The other builder's whole group is added as one child and keeps its own AND/OR mode. For
		// example, and().somenteAtivos().add(or().tipoTabela(a).tipoTabela(b)) reads as active AND
		// (type a OR type b).
		group.add(query.group);
		return this;
	}

	public TabelaPrecoQueryBuilder add(LocalTabelaPrecoQueryBuilder query) {
		// The caller's LocalTabelaPreco query becomes a subquery. Projecting tabelaPreco makes it
		// return price-table keys, which the IN on idTabelaPreco needs.
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));
		return this;
	}

	public TabelaPrecoQueryBuilder add(TabelaPrecoProdutoQueryBuilder query) {
		// Same subquery pattern as the LocalTabelaPreco overload; it keeps tables that have at
		// least one TabelaPrecoProduto row matching the caller's query.
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));
		return this;
	}

	/**
	 * 
	 * @param condicaoPagamento
	 *            Condicao de pagamento
	 * @return Restricao "IN"
	 */
	public TabelaPrecoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> condicaoPagamento) {

		// query interna
		QueryObject subQuery = new QueryObject(TabelaPrecoCondicaoPagto.class);
		// The inner query keeps only the payment-condition links for the given id. longValue is
		// called without a null check, so condicaoPagamento must be non-null.
		subQuery.getGroup().add(new Restriction(IRestriction.EQ,
				"condicaoPagamento.idCondicaoPagamento", condicaoPagamento.longValue()));
		subQuery.addProjection("tabelaPreco");

		// The IN only tests membership, so a table with several links to the condition still
		// appears once.
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	public TabelaPrecoQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		QueryObject query = new QueryObject(LocalTabelaPreco.class);
		// A null user, or one whose isNew is true, has no id to compare, so this branch selects
		// links that have no user instead.
		if (usuario != null && !usuario.isNew()) {
			query.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			query.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		query.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", query));
		return this;
	}

	public TabelaPrecoQueryBuilder usuarioELocalTabelaPrecoPadrao(Identity<UsuarioEntity> usuario, boolean idnPadrao) {
		QueryObject query = new QueryObject(LocalTabelaPreco.class);
		if (usuario != null && !usuario.isNew()) {
			query.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			query.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		// true maps to byte 1 and false to byte 0. false therefore does not mean "any"; it selects
		// only the non-default links.
		query.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao ? (byte) 1 : (byte) 0));

		query.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", query));
		return this;
	}

	public TabelaPrecoQueryBuilder parceiro(Identity<ClienteEntity> cliente) {
		QueryObject query = new QueryObject(LocalTabelaPreco.class);
		// Unlike usuario, only null is checked here, not isNew, so a new client's longValue goes
		// straight into the equality.
		if (cliente != null) {
			query.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		} else {
			query.getGroup().add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		query.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", query));
		return this;
	}

	public TabelaPrecoQueryBuilder usuario(Identity<UsuarioEntity> idUsuario, boolean hierarquia) {
		QueryObject subQuery = new QueryObject(LocalTabelaPreco.class);

		// With hierarquia true and a user given, links for every user returned by
		// UsuarioQueryBuilder.hierarquia qualify, not only that user. When the user is null the
		// flag is ignored and the IS NULL branch runs.
		if (hierarquia && idUsuario != null) {
			// usuarios da hierarquia do usuario informado
			QueryObject subQueryUsuario = new UsuarioQueryBuilder().hierarquia(idUsuario).getQueryObject();
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "usuario.idUsuario", subQueryUsuario));
		} else {
			// Without hierarchy this works like usuario(Identity), except that isNew is not
			// checked.
			if (idUsuario != null) {
				subQuery.getGroup().add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario.longValue()));
			} else {
				subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "usuario", null));
			}
		}
		subQuery.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	/**
	 * Restringe as tabelas de preco que possuem o produto informado
	 * 
	 * @param produto
	 *            Produto
	 * @return Restricao
	 */
	public TabelaPrecoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		// and() gives a fresh builder, and produto limits its TabelaPrecoProduto rows to the
		// product. The projection below then turns those rows into table keys.
		TabelaPrecoProdutoQueryBuilder queryTPP = TabelaPrecoProdutoQueryBuilder.and().produto(produto);
		QueryObject subQuery = queryTPP.getQueryObject();

		subQuery.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	public TabelaPrecoQueryBuilder indexador(Identity<IndexadorEntity> indexador) {
		// indexador is a direct association of TabelaPreco, so no subquery is needed. A null or
		// new indexador selects tables that have none.
		if (indexador != null && !indexador.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "indexador.idIndexador", indexador.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "indexador", null));
		}
		return this;
	}

	/**
	 * Restringe as tabelas de preco pela vigencia na data informada
	 * 
	 * @param data
	 *            Data do pedido
	 * @return Restricao de tabela de preco e sua validade
	 */
	public TabelaPrecoQueryBuilder vigencia(Date data) {
		// Both bounds are inclusive: with a period from day 1 to day 10, dates on day 1 and day 10
		// match, while day 11 does not. A comparison against a null column is not true in SQL, so
		// tables with a missing bound are left out; vigenciaOuSemVigencia keeps them.
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPrecoProdutoVigente(Date data) {
		// The path goes through tabelaPrecoProdutoList, so the dates tested belong to the table's
		// joined product rows, not to the table's own vigencia columns.
		group.add(new Restriction(IRestriction.LE, "tabelaPrecoProdutoList.dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "tabelaPrecoProdutoList.dataFimVigencia", data));
		return this;
	}

	public TabelaPrecoQueryBuilder dataVigencia(Date data) {
		// Only the end is compared with data; the start just has to be filled. A table starting
		// after data still matches, as long as it ends on or after data.
		group.add(new Restriction(IRestriction.IS_NOT_NULL, "dataInicioVigencia", null));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}

	public TabelaPrecoQueryBuilder vigenciaOuSemVigencia(Date data) {
		// (dataInicioVigencia is null or dataFimVigencia is null) or (vigencia comparada com a data)
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));

		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));

		or.add(and);
		group.add(or);
		return this;
	}

	public TabelaPrecoQueryBuilder dataBaseTabela(Date data) {
		// dataBaseTabela is null or (dataBaseTabela comparada com a data)
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataBaseTabela", null));

		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		and.add(new Restriction(IRestriction.GE, "dataBaseTabela", data));

		or.add(and);
		group.add(or);
		return this;
	}

	public TabelaPrecoQueryBuilder vigenciaOuSemVigencia(Date dataInicio, Date dataFim) {
		// (dataInicioVigencia is null or dataFimVigencia is null) or (vigencia comparada com o periodo),
		// o periodo so entra quando as duas datas sao informadas
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));

		RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
		// Each bound is added only when given. dataInicio requires the table to start on or after
		// it, and dataFim requires it to end on or before it, so the table's period must lie
		// inside the interval.
		if (dataInicio != null) {
			and.add(new Restriction(IRestriction.GE, "dataInicioVigencia", dataInicio));
		}
		if (dataFim != null) {
			and.add(new Restriction(IRestriction.LE, "dataFimVigencia", dataFim));
		}


		// The dated branch joins the OR only when both dates are set. With one date or none, only
		// tables with a null bound pass, and the partly built AND is dropped.
		if (dataInicio != null && dataFim != null) {
			or.add(and);
		}

		group.add(or);
		return this;
	}

	public TabelaPrecoQueryBuilder local(Identity<LocalAggregate> local) {
		QueryObject query = new QueryObject(LocalTabelaPreco.class);
		// Same rule as usuario: a null or new local selects links that have no local.
		if (local != null && !local.isNew()) {
			query.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		} else {
			query.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		query.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", query));
		return this;
	}

	public TabelaPrecoQueryBuilder localELocalTabelaPrecoPadrao(Identity<LocalAggregate> local, boolean idnPadrao) {
		QueryObject query = new QueryObject(LocalTabelaPreco.class);
		if (local != null && !local.isNew()) {
			query.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		} else {
			query.getGroup().add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		// This test sits in the same inner AND as the local test, so one link must both belong to
		// the local and carry the requested default flag.
		query.getGroup().add(new Restriction(IRestriction.EQ, "idnPadrao", idnPadrao ? (byte) 1 : (byte) 0));
		query.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", query));
		return this;
	}

	public TabelaPrecoQueryBuilder filial(Identity<FilialEntity> filial) {

		QueryObject subQuery = new QueryObject(LocalTabelaPreco.class);
		// This compares localFilial, not local. filial must be non-null because longValue is
		// called on it directly.
		subQuery.getGroup().add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		subQuery.addProjection("tabelaPreco");

		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	public TabelaPrecoQueryBuilder notIN(QueryObject query) {
		// Excludes tables whose key appears in query. No projection is added here, so the passed
		// QueryObject must already yield price-table keys.
		group.add(new Restriction(IRestriction.NOT_IN, "idTabelaPreco", query));
		return this;
	}

	public TabelaPrecoQueryBuilder filialNull() {

		QueryObject subQuery = new QueryObject(LocalTabelaPreco.class);
		// Keeps tables with at least one link that has no filial. A table with links of both kinds
		// therefore matches here and in filial too.
		subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		subQuery.addProjection("tabelaPreco");

		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPrecoGeral(Identity<TabelaPrecoEntity> tabelaPrecoGeral) {
		// tabelaPrecoGeral must be non-null; this selects tables whose general table has its id.
		group.add(new Restriction(IRestriction.EQ, "tabelaPrecoGeral.idTabelaPreco", tabelaPrecoGeral.longValue()));
		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPrecoGeralNull() {
		group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoGeral", null));
		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPrecoGeral(QueryObject tabelaPrecoQB) {
		// Unlike notIN, the IN targets the tabelaPrecoGeral association rather than idTabelaPreco.
		// The subquery's result is therefore matched against each row's general table.
		group.add(new Restriction(IRestriction.IN, "tabelaPrecoGeral", tabelaPrecoQB));
		return this;
	}

	public TabelaPrecoQueryBuilder tipoTabela(String sigla) {
		// A null sigla selects tables with no type instead of being ignored; sglTipoTabela,
		// further down, only does the equality.
		if (sigla == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "sglTipoTabela", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "sglTipoTabela", sigla));
		}
		return this;
	}

	public TabelaPrecoQueryBuilder descricao(String descricao) {
		if (descricao == null) {
			group.add(new Restriction(IRestriction.IS_NULL, "descricao", null));
		} else {
			// CONTAINS is a substring match on descricao, while null selects tables with no
			// description.
			group.add(new Restriction(IRestriction.CONTAINS, "descricao", descricao));
		}
		return this;
	}

	public TabelaPrecoQueryBuilder classificacaoCliente(Identity<ClienteEntity> cliente) {

		QueryObject subQuery = new QueryObject(TabelaPreClasParceiro.class);
		// The path walks from classificacaoParceiro to its parceiroList, so a link qualifies when
		// the client belongs to the partner classification attached to it.
		subQuery.getGroup().add(new Restriction(IRestriction.EQ,
				"classificacaoParceiro.parceiroList.idParceiro", cliente.longValue()));
		subQuery.addProjection("tabelaPreco");

		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	public TabelaPrecoQueryBuilder produtoGrade(Identity<ProdutoGradeAggregate> produtoGrade) {

		// query interna
		QueryObject subQueryPrecoGrade = new QueryObject(TabelaPreProdutoGrade.class);
		// Two nested subqueries are used. Grade links for the product grade yield
		// TabelaPrecoProduto rows, those rows yield table keys, and the outer IN keeps those
		// tables.
		subQueryPrecoGrade.getGroup().add(new Restriction(IRestriction.EQ,
				"produtoGrade.idProdutoGrade", produtoGrade.longValue()));
		subQueryPrecoGrade.addProjection("tabelaPrecoProduto");

		QueryObject subQueryPreco = new QueryObject(TabelaPrecoProduto.class);
		subQueryPreco.getGroup().add(new Restriction(IRestriction.IN,
				"idTabelaPrecoProduto", subQueryPrecoGrade));
		subQueryPreco.addProjection("tabelaPreco");

		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQueryPreco));

		return this;
	}

	public TabelaPrecoQueryBuilder vinculadoLocalOuUsuario(Identity<LocalAggregate> local, Identity<UsuarioEntity> usuario) {
		// No projection is added to these two queries, unlike the subqueries built above; they are
		// compared directly with the link's local and usuario associations.
		QueryObject localQuery = LocalQueryBuilder.and()
				.local(local)
				.getQueryObject();

		QueryObject usuarioQuery = UsuarioQueryBuilder.and()
				.hierarquia(usuario)
				.getQueryObject();

		// A table matches if any of its LocalTabelaPreco links has a user in the given user's
		// hierarchy, or a local matched by the local query.
		RestrictionGroup restrictionGroup = new RestrictionGroup(IRestriction.OR);
		restrictionGroup.add(new Restriction(IRestriction.IN,
				"localTabelaPrecoList.usuario", usuarioQuery));
		restrictionGroup.add(new Restriction(IRestriction.IN,
				"localTabelaPrecoList.local", localQuery));
		group.add(restrictionGroup);

		return this;
	}

	public TabelaPrecoQueryBuilder localTipologia(Identity<LocalAggregate> localTipologia) {
		// The innermost query finds the tipologias of the given local, the middle one finds the
		// tables linked to those tipologias, and the outer IN keeps those tables.
		QueryObject subQueryLT = new QueryObject(LocalTipologia.class);
		subQueryLT.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", localTipologia.longValue()));
		subQueryLT.addProjection("tipologia");

		QueryObject subQuery = new QueryObject(TabelaPrecoTipologia.class);
		subQuery.getGroup().add(new Restriction(IRestriction.IN, "tipologia", subQueryLT));
		subQuery.addProjection("tabelaPreco");

		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	public TabelaPrecoQueryBuilder vinculadoLocalOuTipologia(
			Identity<LocalAggregate> local,
			Identity<LocalAggregate> localTipoLogia) {
		QueryObject lQuery = LocalQueryBuilder.and()
				.local(local)
				.getQueryObject();

		QueryObject ltQuery = LocalQueryBuilder.and()
				.tipologiaPorLocal(localTipoLogia)
				.getQueryObject();

		// A table matches if one of its links names the local, or if one of its tipologias is
		// attached to a local found by tipologiaPorLocal for the second argument.
		RestrictionGroup restrictionGroup = new RestrictionGroup(IRestriction.OR);
		restrictionGroup.add(new Restriction(IRestriction.IN,
				"localTabelaPrecoList.local", lQuery));

		restrictionGroup.add(new Restriction(IRestriction.IN,
				"tipologiaList.localTipologiaList.local", ltQuery));
		group.add(restrictionGroup);


		return this;
	}

	public TabelaPrecoQueryBuilder vinculadoMix(MixQueryBuilder query) {
		// The mix builder's query limits the product rows, which are then projected to table keys
		// as in produto.
		TabelaPrecoProdutoQueryBuilder queryTPP = TabelaPrecoProdutoQueryBuilder.and().mix(query);
		QueryObject subQuery = queryTPP.getQueryObject();

		subQuery.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));
		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> tabelaPreco) {
		// Same equality as pk, but it takes an Identity, which must be non-null.
		group.add(new Restriction(IRestriction.EQ, "idTabelaPreco", tabelaPreco.longValue()));
		return this;
	}

	public TabelaPrecoQueryBuilder sglTipoTabela(String sglTipoTabela) {
		// Unlike tipoTabela, a null sglTipoTabela goes straight into the equality rather than
		// becoming IS NULL; sglTipoTabelaIsNull gives the IS NULL form.
		group.add(new Restriction(IRestriction.EQ, "sglTipoTabela", sglTipoTabela));
		return this;
	}

	public TabelaPrecoQueryBuilder sglTipoTabelaIsNull() {
		group.add(new Restriction(IRestriction.IS_NULL, "sglTipoTabela", null));
		return this;
	}

	public TabelaPrecoQueryBuilder notEqualsSglTipoTabela(String sglTipoTabela) {
		// The IS NULL branch is needed because a not-equal test is not true for a null column in
		// SQL; without it, tables with no type would be dropped.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		or.add(new Restriction(IRestriction.NE, "sglTipoTabela", sglTipoTabela));
		or.add(new Restriction(IRestriction.IS_NULL, "sglTipoTabela", null));
		group.add(or);
		return this;
	}

	public TabelaPrecoQueryBuilder tipoPedido(Identity<TipoPedidoEntity> tipoPedido) {

		QueryObject subQuery = new QueryObject(TipoPedidoTabelaPreco.class);
		// Same null-or-new rule as usuario: without a saved tipo de pedido, only links with no
		// tipoPedido qualify.
		if (tipoPedido != null && !tipoPedido.isNew()) {
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", tipoPedido.longValue()));
		} else {
			subQuery.getGroup().add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		}
		subQuery.addProjection("tabelaPreco");

		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	/**
	 * Restringe as tabelas de preco que possuem o produto vigente na data atual
	 * 
	 * @param produto
	 *            Produto
	 * @return Restricao
	 */
	public TabelaPrecoQueryBuilder produtoVigente(Identity<ProdutoAggregate> produto) {
		// DateUtil.newDate is read when this method runs, so the query holds that moment. Product
		// rows must belong to the product and pass vigenciaOuSemVigenciaAnd for that date.
		TabelaPrecoProdutoQueryBuilder queryTPP = TabelaPrecoProdutoQueryBuilder.and()
				.produto(produto)
				.vigenciaOuSemVigenciaAnd(DateUtil.newDate());
		QueryObject subQuery = queryTPP.getQueryObject();

		subQuery.addProjection("tabelaPreco");
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", subQuery));

		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPrecoProduto(Long idTabelaPrecoProduto) {
		// The test goes through the product collection, so it selects the table that owns the
		// given product row.
		group.add(new Restriction(
				IRestriction.EQ,
				"tabelaPrecoProdutoList.idTabelaPrecoProduto",
				idTabelaPrecoProduto));
		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPrecoProdutoList(Set<Long> ids) {
		// The ids are compared with idTabelaPreco itself, so they must be price-table keys, not
		// product-row keys.
		group.add(new Restriction(IRestriction.IN, "idTabelaPreco", ids));
		return this;
	}

	public TabelaPrecoQueryBuilder tipoFretePorSgl(String sglTipoFrete) {
		// Filters on the freight type's sigla through the tipoFrete association; a null sigla
		// selects tables with no freight type.
		if (sglTipoFrete != null) group.add(new Restriction(IRestriction.EQ, "tipoFrete.sglTipoFrete", sglTipoFrete));
		else group.add(new Restriction(IRestriction.IS_NULL, "tipoFrete", null));
		return this;
	}

	public TabelaPrecoQueryBuilder tipoFrete(Identity<TipoFreteEntity> idTipoFrete) {
		// Same as tipoFretePorSgl but by id. Only null switches to IS NULL; isNew is not checked.
		if (idTipoFrete != null) group.add(new Restriction(IRestriction.EQ, "tipoFrete.idTipoFrete", idTipoFrete.longValue()));
		else group.add(new Restriction(IRestriction.IS_NULL, "tipoFrete", null));
		return this;
	}

	public TabelaPrecoQueryBuilder tabelaPrecoGeralIsNull(boolean isNull) {
		// true keeps tables with no general table, and false keeps only tables linked to one.
		if (isNull) group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoGeral", null));
		else group.add(new Restriction(IRestriction.IS_NOT_NULL, "tabelaPrecoGeral", null));
		return this;
	}

	public TabelaPrecoQueryBuilder idnDispPrimeiroPedido(boolean primeiroPedido) {
		// Both values are tested explicitly: false selects tables flagged 0 and leaves out any
		// table whose flag is null.
		if(primeiroPedido) group.add(new Restriction(IRestriction.EQ, "idnDispPrimeiroPedido", (byte) 1));
		else group.add(new Restriction(IRestriction.EQ, "idnDispPrimeiroPedido", (byte) 0));
		return this;
	}


}
