/*
 * Builds criteria for querying CondicaoPagamento records by appending restrictions to the
 * inherited group. Each method returns the builder, so calls chain. Direct filters compare a
 * column of the condition itself. Link filters build a subquery on a link entity such as
 * LocalCondicaoPagamento, TabelaPrecoCondicaoPagto, SegmentoCondPagamento or
 * TipoCobraCondPagamento, project its condicaoPagamento column, and require idCondicaoPagamento to
 * be IN, or NOT_IN, that projection. The group type chosen at construction decides whether all
 * appended restrictions must hold or any one may. Several id-based filters treat 0 as the absent
 * link and switch to an IS_NULL test.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento;

import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.SegmentoCondPagamento;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoCondicaoPagto;
import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.query.ProdutoCondicaoPagtoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecocondicaopagto.query.TabelaPrecoCondicaoPagtoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Restriction types used here: EQ, IS_NULL, GE, LE, IN and NOT_IN.
 */
public class CondicaoPagamentoQueryBuilder extends
		QueryBuilder<CondicaoPagamentoQueryBuilder> {

	/**
	 * Defaults to the AND group, the same type and() uses; or() passes OR.
	 */
	public CondicaoPagamentoQueryBuilder() {
		this(IRestriction.AND);
	}

	/**
	 * groupType, IRestriction.AND or IRestriction.OR, is passed to the base class along with the
	 * entity class being queried, and decides how the restrictions in this builder's group
	 * combine.
	 */
	public CondicaoPagamentoQueryBuilder(int groupType) {
		super(CondicaoPagamento.class, groupType);
	}

	public CondicaoPagamentoQueryBuilder pk(long pk) {
		group.add(new Restriction(IRestriction.EQ, "idCondicaoPagamento", pk));
		return this;
	}

	/**
	 * Restricts to conditions linked to the given local through LocalCondicaoPagamento. A pk of 0
	 * instead keeps conditions that have a link row with no local, so local(0) yields
	 * idCondicaoPagamento IN (select condicaoPagamento from LocalCondicaoPagamento where local is
	 * null).
	 */
	public CondicaoPagamentoQueryBuilder local(long pk) {
		QueryObject subQuery = new QueryObject(LocalCondicaoPagamento.class);
		if(pk != 0){
			subQuery.getGroup().add(
					new Restriction(IRestriction.EQ, "local.idLocal", pk));
		}else{
			subQuery.getGroup().add(
					new Restriction(IRestriction.IS_NULL, "local", null));
		}
		// The subquery must project condicaoPagamento so that the IN compares ids with ids; every
		// link filter below repeats this step.
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	/**
	 * Follows the same pattern as local() but on the parceiro link. Each call adds its own
	 * subquery, so under AND, local(5).parceiro(7) can be met by two different link rows rather
	 * than one row holding both.
	 */
	public CondicaoPagamentoQueryBuilder parceiro(long pk) {
		QueryObject subQuery = new QueryObject(LocalCondicaoPagamento.class);
		if(pk != 0){
			subQuery.getGroup().add(
					new Restriction(IRestriction.EQ, "parceiro.idParceiro", pk));
		}else{
			subQuery.getGroup().add(
					new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	public CondicaoPagamentoQueryBuilder localCondicaoPagamento(
			QueryObject localCondicaoPagamentoQB) {
		// The caller's QueryObject gains the projection in place before it is used as the IN
		// subquery, so its entity must have a condicaoPagamento column.
		localCondicaoPagamentoQB.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				localCondicaoPagamentoQB));
		return this;
	}

	public CondicaoPagamentoQueryBuilder localTabelaPreco(
			QueryObject localTabelaPrecoQB) {
		// Works like localCondicaoPagamento(): the given query gets the condicaoPagamento
		// projection and becomes the IN subquery.
		localTabelaPrecoQB.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				localTabelaPrecoQB));
		return this;
	}

	public CondicaoPagamentoQueryBuilder produtoCondicaoPagamento(
			ProdutoCondicaoPagtoQueryBuilder query) {
		// The product builder's query object supplies the subquery, and the projection is added to
		// it before the IN is built.
		QueryObject subQuery = query.getQueryObject();
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	public CondicaoPagamentoQueryBuilder tipoPedido(long pk) {
		// Filters through the association path instead of a subquery, and unlike the link filters
		// it has no special case for 0.
		group.add(new Restriction(IRestriction.EQ,
				"tipoPedCondPagamentoList.tipoPedido.idTipoPedido", pk));
		return this;
	}

	/**
	 * Works like local() but matches the localFilial column of LocalCondicaoPagamento, with 0
	 * meaning a link row whose localFilial is null.
	 */
	public CondicaoPagamentoQueryBuilder filial(long pk) {
		QueryObject subQuery = new QueryObject(LocalCondicaoPagamento.class);
		if(pk != 0){
			subQuery.getGroup().add(
					new Restriction(IRestriction.EQ, "localFilial.idLocal", pk));
		}else{
			subQuery.getGroup().add(
					new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	// TODO: Chamar query apartir de SegmentoCondPagamento
	public CondicaoPagamentoQueryBuilder segmento(Identity<SegmentoEntity> idSegmento) {
		// Searches LocalCondicaoPagamento for the segment, whereas segmentoCondPagamento()
		// searches SegmentoCondPagamento. idSegmento must be non-null, and there is no zero case.
		QueryObject subQuery = new QueryObject(LocalCondicaoPagamento.class);
		subQuery.getGroup().add(
				new Restriction(IRestriction.EQ, "segmento.idSegmento",
						idSegmento.longValue()));
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	public CondicaoPagamentoQueryBuilder segmentoCondPagamento(Identity<SegmentoEntity> idSegmento) {
		QueryObject subQuery = new QueryObject(SegmentoCondPagamento.class);
		subQuery.getGroup().add(
				new Restriction(IRestriction.EQ, "segmento.idSegmento",
						idSegmento.longValue()));
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	@Override
	public CondicaoPagamentoQueryBuilder somenteAtivos() {
		// Conditions count as active only when idnAtivo equals the byte value 1.
		group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
		return this;
	}

	/**
	 * Filters through TabelaPrecoCondicaoPagto, where a pk of 0 keeps conditions with a link row
	 * whose tabelaPreco is null. vinculadosTabelaPreco() filters by a direct path instead, and
	 * naoVinculadosTabelaPreco() excludes.
	 */
	public CondicaoPagamentoQueryBuilder tabelaPreco(long pk) {
		QueryObject subQuery = new QueryObject(TabelaPrecoCondicaoPagto.class);
		if(pk != 0){
			subQuery.getGroup().add(
					new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", pk));
		}else{
			subQuery.getGroup().add(
					new Restriction(IRestriction.IS_NULL, "tabelaPreco", null));
		}
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	public static CondicaoPagamentoQueryBuilder and() {
		return new CondicaoPagamentoQueryBuilder(IRestriction.AND);
	}

	public static CondicaoPagamentoQueryBuilder or() {
		return new CondicaoPagamentoQueryBuilder(IRestriction.OR);
	}

	public CondicaoPagamentoQueryBuilder add(CondicaoPagamentoQueryBuilder query) {
		// Nests the other builder's whole group as one member of this group. For example,
		// and().pk(1).add(or().codigoEquals("A").codigoEquals("B")) gives pk = 1 AND (codigo = A
		// OR codigo = B).
		group.add(query.group);
		return this;
	}

	public CondicaoPagamentoQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		QueryObject subQuery = new QueryObject(LocalCondicaoPagamento.class);
		// A null or new usuario is handled like id 0 in the other link filters and matches link
		// rows that have no user.
		if(usuario != null && !usuario.isNew()){
			subQuery.getGroup().add(
					new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		}else{
			subQuery.getGroup().add(
					new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
			
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	public CondicaoPagamentoQueryBuilder sglTipoCondicao(String sglTipoCondicao) {
		// A null abbreviation selects conditions whose sglTipoCondicao is null rather than
		// skipping the filter.
		if(sglTipoCondicao != null){
			group.add(new Restriction(IRestriction.EQ, "sglTipoCondicao", sglTipoCondicao));
		}else{
			group.add(new Restriction(IRestriction.IS_NULL, "sglTipoCondicao", sglTipoCondicao));
		}
		return this;
	}

	public CondicaoPagamentoQueryBuilder regraEspecialLocal() {
		// Keeps conditions that have at least one LocalCondicaoPagamento row with idnRegraEspecial
		// = 1, whatever local or partner that row belongs to.
		QueryObject subQuery = new QueryObject(LocalCondicaoPagamento.class);
		subQuery.getGroup().add(
				new Restriction(IRestriction.EQ, "idnRegraEspecial",
						(byte) 1));
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	public CondicaoPagamentoQueryBuilder idnDispPrimeiroPedido(boolean dispPrimeiroPedido) {
		// A restriction is added either way: false asks for idnDispPrimeiroPedido = 0 rather than
		// leaving the flag unfiltered.
		if(dispPrimeiroPedido) {
			group.add(new Restriction(IRestriction.EQ, "idnDispPrimeiroPedido", (byte) 1));
		}else {
			group.add(new Restriction(IRestriction.EQ, "idnDispPrimeiroPedido", (byte) 0));
		}
		return this;
	}
	
	public CondicaoPagamentoQueryBuilder sglOperacao(String sglOperacao) {
		// Matches through the operacaoCondiPagamentoList association path, and the argument is
		// passed to EQ unchanged, even when null.
		group.add(new Restriction(IRestriction.EQ,"operacaoCondiPagamentoList.operacao.sglOperacao", sglOperacao));
		return this;
	}

	/**
	 * Each bound is optional, and a null bound adds nothing. With menorIgualQue 500 and
	 * maiorIgualQue 100, valorMinimo must lie in the inclusive range from 100 to 500.
	 */
	public CondicaoPagamentoQueryBuilder valorMinimo(BigDecimal menorIgualQue,BigDecimal maiorIgualQue) {
		if (menorIgualQue != null) {
			group.add(new Restriction(IRestriction.LE,"valorMinimo", menorIgualQue));
		}
		if (maiorIgualQue != null) {
			group.add(new Restriction(IRestriction.GE,"valorMinimo", maiorIgualQue));
		}
		return this;
	}

	/**
	 * The bound is inclusive (LE) despite the name.
	 */
	public CondicaoPagamentoQueryBuilder prazoMedioMenorQue(BigDecimal menorIgualQue) {
		if (menorIgualQue != null) {
			group.add(new Restriction(IRestriction.LE, "prazoMedio", menorIgualQue));
		}
		return this;
	}
	
	public CondicaoPagamentoQueryBuilder prazoMedioMenorIgual(BigDecimal menorIgual){
		// Adds the same inclusive LE restriction as prazoMedioMenorQue(), and a null bound adds
		// nothing.
		if (menorIgual != null) {
			group.add(new Restriction(IRestriction.LE, "prazoMedio", menorIgual));
		}
		return this;
	}
    
	/**
	 * The bound is inclusive (GE).
	 */
	public CondicaoPagamentoQueryBuilder prazoMedioMaiorQue(BigDecimal maiorIgualQue) {
		if (maiorIgualQue != null) {
			group.add(new Restriction(IRestriction.GE, "prazoMedio", maiorIgualQue));
		}
		return this;
	}

	public CondicaoPagamentoQueryBuilder prazoSugeridoMenorIgualQue(BigDecimal menorIgualQue) {
		if (menorIgualQue != null) {
			group.add(new Restriction(IRestriction.LE, "prazoSugerido", menorIgualQue));
		}
		return this;
	}
	
	public CondicaoPagamentoQueryBuilder prazoMedioIgualQue(BigDecimal igualQue) {
		if (igualQue != null) {
			group.add(new Restriction(IRestriction.EQ, "prazoMedio", igualQue));
		}
		return this;
	}

	/**
	 * Despite the name, the bound here is inclusive (LE) too.
	 */
	public CondicaoPagamentoQueryBuilder prazoMaximoMenorQue(BigDecimal menorIgualQue) {
		if (menorIgualQue != null) {
			group.add(new Restriction(IRestriction.LE, "prazoMaximo", menorIgualQue));
		}
		return this;
	}

	public CondicaoPagamentoQueryBuilder tipoCobranca(Identity<TipoCobrancaEntity> tipoCobranca) {
		QueryObject subQuery = new QueryObject(TipoCobraCondPagamento.class);
		// tipoCobranca must be non-null, and there is no zero or null case, so every call adds an
		// id match on TipoCobraCondPagamento.
		subQuery.getGroup().add(
				new Restriction(IRestriction.EQ, "tipoCobranca.idTipoCobranca", tipoCobranca.longValue()));
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento",
				subQuery));
		return this;
	}

	public CondicaoPagamentoQueryBuilder condicaoPagamentoGeral(CondicaoPagamentoQueryBuilder condicaoPagamentoQB) {
		// Keeps conditions whose condicaoPagamentoGeral is among those selected by the other
		// builder, whose query object is used as given without an added projection.
		group.add(new Restriction(IRestriction.IN, "condicaoPagamentoGeral", condicaoPagamentoQB.getQueryObject()));
		return this;
	}

	public CondicaoPagamentoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> condicaoPagamento) {
		// Adds the same id match as pk(), but takes an Identity.
		group.add(new Restriction(IRestriction.EQ, "idCondicaoPagamento", condicaoPagamento.longValue()));
		return this;
	}

	public CondicaoPagamentoQueryBuilder condicaoPagamentoGeral(
			Identity<CondicaoPagamentoEntity> condicaoPagamentoGeral) {
		// Unlike the overload that takes a builder, this one matches the general condition by its
		// id.
		group.add(new Restriction(IRestriction.EQ, "condicaoPagamentoGeral.idCondicaoPagamento", condicaoPagamentoGeral.longValue()));
		return this;
	}

	public CondicaoPagamentoQueryBuilder codigoEquals(
			String codigo) {
		group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
		return this;
	}

	/**
	 * NOT_IN excludes conditions linked through the given builder, and that builder
	 * is given the projection in place.
	 */
	public CondicaoPagamentoQueryBuilder notInLocalTabelaPreco(
			TabelaPrecoCondicaoPagtoQueryBuilder query) {
		query.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.NOT_IN, "idCondicaoPagamento",
				query.getQueryObject()));
		return this;
	}

	public CondicaoPagamentoQueryBuilder padrao(boolean padrao) {
		// false adds idnPadrao = 0 rather than leaving the flag unfiltered.
		if(padrao) {
			group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
		} else {
			group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 0));
		}
		
		return this;
	}

	public CondicaoPagamentoQueryBuilder vinculadosTabelaPreco(long idTabelaPreco) {
		// Goes through the tabelaPrecoList association directly, while tabelaPreco() uses
		// TabelaPrecoCondicaoPagto as a subquery.
		group.add(new Restriction(IRestriction.EQ,"tabelaPrecoList.idTabelaPreco", idTabelaPreco));
		return this;
	}

	public CondicaoPagamentoQueryBuilder naoVinculadosTabelaPreco(long idTabelaPreco) {
		// The generic QueryBuilder sets tabelaPreco.idTabelaPreco to the given id, and the NOT_IN
		// then drops every condition linked to that price table.
		QueryBuilder<IQueryBuilder> subQuery = new QueryBuilder<IQueryBuilder>(TabelaPrecoCondicaoPagto.class);
		subQuery.field("tabelaPreco.idTabelaPreco", Long.valueOf(idTabelaPreco));
		subQuery.addProjection("condicaoPagamento");
		group.add(new Restriction(IRestriction.NOT_IN, "idCondicaoPagamento", subQuery.getQueryObject()));
		return this;
	}

	public CondicaoPagamentoQueryBuilder idsCondicaoPagamento(Set<Long> pks) {
		// A null or empty set adds nothing, so the query is left unlimited by id rather than
		// returning no rows.
		if(pks != null && !pks.isEmpty()) {
			group.add(new Restriction(IRestriction.IN, "idCondicaoPagamento", pks));
		}
		return this;
	}
}
