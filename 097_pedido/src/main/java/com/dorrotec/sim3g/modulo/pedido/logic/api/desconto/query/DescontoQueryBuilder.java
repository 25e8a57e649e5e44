/*
 * Builds restriction trees for querying Desconto rows by chaining filter methods on one builder.
 * Each filter appends Restriction objects or nested RestrictionGroups to the inherited group field
 * and returns the same builder, so calls can be chained in any order and each adds its condition
 * to the group built so far. Many related entities come in two forms: an Identity overload that
 * filters by EQ on the id or, when there is no usable id, IS_NULL on the association, and a Set
 * overload that filters by IN. Date and quantity filters compare one value against paired lower
 * and upper fields, and alternatives are packed into nested groups so they stay together inside
 * the outer group.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.desconto.query;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Desconto;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.querybuilder.UnidadeFederativaQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioregiao.model.UsuarioRegiaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.regiao.model.RegiaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.TabelaPrecoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * Every filter writes into the single group inherited from QueryBuilder, so the group type chosen
 * at construction is the one that all top-level restrictions added by separate calls are combined
 * under.
 */
public class DescontoQueryBuilder extends QueryBuilder<DescontoQueryBuilder> {

	/**
	 * Only the entity class is passed, so the group type is whatever the superclass picks when
	 * none is given.
	 */
	public DescontoQueryBuilder() {
		super(Desconto.class);
	}

	/**
	 * typeGroup is handed to the superclass. and() passes AND and or() passes OR.
	 */
	public DescontoQueryBuilder(int typeGroup) {
		super(Desconto.class, typeGroup);
	}

	/**
	 * Factory for the usual chaining start, such as
	 * DescontoQueryBuilder.and().cliente(c).vigencia(d).
	 */
	public static DescontoQueryBuilder and() {
		return new DescontoQueryBuilder(IRestriction.AND);
	}

	public static DescontoQueryBuilder or() {
		return new DescontoQueryBuilder(IRestriction.OR);
	}

	/**
	 * The set itself becomes the IN value with no null or empty check here, so an empty set still
	 * adds one IN restriction.
	 */
	public DescontoQueryBuilder desconto(Set<Long> idsDesconto) {
		group.add(new Restriction(IRestriction.IN, "idDesconto", idsDesconto));
		return this;
	}

	/**
	 * Adds two restrictions for one date straight to the outer group: LE on
	 * dataInicioVigencia and GE on dataFimVigencia.
	 */
	public DescontoQueryBuilder vigencia(Date data) {
		// Worked example: for a date D, a row matches only when its start is on or before D and
		// its end is on or after D, so a discount starting the day after D is excluded.
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}

	/**
	 * Both bounds go into one nested AND group, the value and() passes. A null bound is left
	 * out, and with both null an empty group is still added. The start date takes GE and the
	 * end date LE, the opposite pairing from the single-date vigencia.
	 */
	public DescontoQueryBuilder vigencia(Date dtVigenciainicial, Date dtVigenciaFinal) {
		// Example: with a null start and an end bound E, the nested group holds only the LE on
		// dataFimVigencia, so any row whose end falls on or before E matches, whatever its start.
		RestrictionGroup groupData = new RestrictionGroup(IRestriction.AND);
		if (dtVigenciainicial != null) {
			groupData.add(new Restriction(IRestriction.GE, "dataInicioVigencia", dtVigenciainicial));
		}
		if (dtVigenciaFinal != null) {
			groupData.add(new Restriction(IRestriction.LE, "dataFimVigencia", dtVigenciaFinal));
		}

		group.add(groupData);
		return this;
	}

	/**
	 * Builds one OR group with three alternatives: IS_NULL with null on the start date, the
	 * same on the end date, and a nested AND group holding the LE/GE pair used by
	 * vigencia(Date). Nesting keeps the alternatives together instead of spreading them into the
	 * outer group.
	 */
	public DescontoQueryBuilder vigenciaOuSemVigencia(Date data) {
		// Example: a row with a null start date but an end date before data still matches through
		// the first alternative, since the OR needs just one of its three members.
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

	/**
	 * Pattern shared by the Identity overloads. A non-null identity that is not new filters the id
	 * path with EQ. A null or new identity adds IS_NULL with a null value on the association
	 * path itself, the restriction tabelaPrecoIsNull uses. Every call therefore adds exactly one
	 * restriction.
	 */
	public DescontoQueryBuilder grupoProduto(Identity<GrupoProdutoEntity> grupoProduto) {
		// longValue is only called after both checks pass, so a null or new identity never reaches
		// it.
		if (grupoProduto != null && !grupoProduto.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "grupoProduto.idGrupoProduto", grupoProduto.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "grupoProduto", null));
		}
		return this;
	}

	/**
	 * Same shape as every Set overload in this builder: one IN on the id path, with the set passed
	 * through unchecked.
	 */
	public DescontoQueryBuilder grupoProduto(Set<Long> idsGrupoProduto) {
		group.add(new Restriction(IRestriction.IN, "grupoProduto.idGrupoProduto", idsGrupoProduto));
		return this;
	}

	public DescontoQueryBuilder grupoParceiro(Identity<GrupoParceiroEntity> grupoParceiro) {
		if (grupoParceiro != null && !grupoParceiro.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "grupoParceiro.idGrupoParceiro", grupoParceiro.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "grupoParceiro", null));
		}
		return this;
	}

	public DescontoQueryBuilder grupoParceiro(Set<Long> idsGrupoParceiro) {
		group.add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", idsGrupoParceiro));
		return this;
	}

	public DescontoQueryBuilder local(Identity<LocalAggregate> local) {
		if (local != null && !local.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}
		return this;
	}

	public DescontoQueryBuilder local(Set<Long> idsLocal) {
		group.add(new Restriction(IRestriction.IN, "local.idLocal", idsLocal));
		return this;
	}

	/**
	 * Despite the FilialEntity type, the id is compared with localFilial.idLocal; filial(Identity)
	 * adds exactly the same restrictions.
	 */
	public DescontoQueryBuilder localFilial(Identity<FilialEntity> idFilialVenda) {
		if (idFilialVenda != null && !idFilialVenda.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", idFilialVenda.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}
		return this;
	}

	public DescontoQueryBuilder localFilial(Set<Long> idsFilial) {
		group.add(new Restriction(IRestriction.IN, "localFilial.idLocal", idsFilial));
		return this;
	}

	public DescontoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> condicaoPagamento) {
		if (condicaoPagamento != null && !condicaoPagamento.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", condicaoPagamento.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "condicaoPagamento", null));
		}
		return this;
	}

	public DescontoQueryBuilder condicaoPagamento(Set<Long> idsCondicaoPagamento) {
		group.add(new Restriction(IRestriction.IN, "condicaoPagamento.idCondicaoPagamento", idsCondicaoPagamento));
		return this;
	}

	/**
	 * A ClienteEntity identity filters the parceiro association; parceiro(Set) is the matching set
	 * form on the same id path.
	 */
	public DescontoQueryBuilder cliente(Identity<ClienteEntity> cliente) {
		if (cliente != null && !cliente.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}
		return this;
	}

	public DescontoQueryBuilder parceiro(Set<Long> idsParceiro) {
		group.add(new Restriction(IRestriction.IN, "parceiro.idParceiro", idsParceiro));
		return this;
	}

	public DescontoQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		if (usuario != null && !usuario.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}
		return this;
	}

	public DescontoQueryBuilder tipoPedido(Identity<TipoPedidoEntity> tipoPedido) {
		// The test is delegated to ModelUtil.isNotEmptyAndNotNew instead of the explicit null and
		// isNew checks the other overloads use; any identity it rejects takes the IS_NULL branch.
		if(ModelUtil.isNotEmptyAndNotNew(tipoPedido)){
			group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", tipoPedido.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		}
		return this;
	}

	public DescontoQueryBuilder usuario(Set<Long> idsUsuario) {
		group.add(new Restriction(IRestriction.IN, "usuario.idUsuario", idsUsuario));
		return this;
	}

	public DescontoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		if (produto != null && !produto.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		}
		return this;
	}

	public DescontoQueryBuilder produto(Set<Long> idsProduto) {
		group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProduto));
		return this;
	}

	/**
	 * Produces the same IN restriction as tabelaPreco(Set), and the Identity overload below
	 * matches tabelaPreco(Identity), so either spelling builds the same query.
	 */
	public DescontoQueryBuilder tabelapreco(Set<Long> idsTabelaPreco) {
		group.add(new Restriction(IRestriction.IN, "tabelaPreco.idTabelaPreco", idsTabelaPreco));
		return this;
	}

	public DescontoQueryBuilder tabelapreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
		if (idTabelaPreco != null && !idTabelaPreco.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tabelaPreco", null));
		}
		return this;
	}
	
	public DescontoQueryBuilder tabelaPrecoProduto(Identity<TabelaPrecoProdutoAggregate> idTabelaPrecoProduto) {
		if(ModelUtil.isNotEmptyAndNotNew(idTabelaPrecoProduto)){
			group.add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.idTabelaPrecoProduto", idTabelaPrecoProduto.longValue()));
		} else {
			// The value handed to IS_NULL here is the identity argument itself, which may be null
			// or a new identity, rather than a literal null as in the other overloads.
			group.add(new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto", idTabelaPrecoProduto));
		}
		return this;
	}	

	public DescontoQueryBuilder tipologia(Identity<TipologiaEntity> tipologia) {
		if (tipologia != null && !tipologia.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "tipologia.idTipologia", tipologia.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipologia", null));
		}
		return this;
	}

	public DescontoQueryBuilder tipologia(Set<Long> idsTipologia) {
		group.add(new Restriction(IRestriction.IN, "tipologia.idTipologia", idsTipologia));
		return this;
	}

	public DescontoQueryBuilder unidadeFederativa(Identity<UnidadeFederativaEntity> unidadeFederativa) {
		if (unidadeFederativa != null && !unidadeFederativa.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "unidadeFederativa.idUnidadeFederativa", unidadeFederativa.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "unidadeFederativa", null));
		}
		return this;
	}

	public DescontoQueryBuilder unidadeFederativa(Set<Long> idsUnidadeFederativa) {
		group.add(new Restriction(IRestriction.IN, "unidadeFederativa.idUnidadeFederativa", idsUnidadeFederativa));
		return this;
	}

	/**
	 * The projection is added to the caller's builder before its query object is taken, so the
	 * builder passed in is changed. Its query object then becomes the value of an IN
	 * restriction, the same type the id-set overloads use.
	 */
	public DescontoQueryBuilder unidadeFederativa(UnidadeFederativaQueryBuilder query) {
		// A projection on the unidadeFederativa field is what lets the nested query supply values
		// for comparison with unidadeFederativa.idUnidadeFederativa.
		query.addProjection("unidadeFederativa");
		group.add(new Restriction(IRestriction.IN, "unidadeFederativa.idUnidadeFederativa", query.getQueryObject()));
		return this;
	}

	public DescontoQueryBuilder regiao(Identity<RegiaoEntity> regiao) {
		if (regiao != null && !regiao.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "regiao.idRegiao", regiao.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "regiao", null));
		}
		return this;
	}

	public DescontoQueryBuilder regiao(Set<Long> idsRegiao) {
		group.add(new Restriction(IRestriction.IN, "regiao.idRegiao", idsRegiao));
		return this;
	}

	/**
	 * Null gives IS_NULL instead of being skipped, so sglTipoDesconto(null) still constrains the
	 * query.
	 */
	public DescontoQueryBuilder sglTipoDesconto(String sglTipoDesconto) {
		if (sglTipoDesconto != null) {
			group.add(new Restriction(IRestriction.EQ, "sglTipoDesconto", sglTipoDesconto));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "sglTipoDesconto", null));
		}
		return this;
	}
	
	/**
	 * Every sigla goes into one nested builder created with the OR group type, the value or() passes,
	 * and that builder is attached whole through addQuery. An empty set still attaches an empty
	 * nested builder. A null set throws NullPointerException in the loop.
	 */
	public DescontoQueryBuilder sglsTipoDesconto(Set<String> sgls) {
		DescontoQueryBuilder subQuery = new DescontoQueryBuilder(IRestriction.OR);
		for (String sgl : sgls) {
				// EQ_IGNORE_CASE is used here, while the single-value sglTipoDesconto(String) uses
				// plain EQ.
				subQuery.group.add(new Restriction(IRestriction.EQ_IGNORE_CASE, "sglTipoDesconto", sgl));
		}
		addQuery(subQuery);
		return this;
	}

	/**
	 * iniciaCom picks START_WITH, otherwise CONTAINS. A null sigla is passed through unchanged.
	 */
	public DescontoQueryBuilder sglTipoDesconto(String sglTipoDesconto, boolean iniciaCom) {
		int tipo;
		if (iniciaCom) {
			tipo = 6;
		} else {
			tipo = 5;
		}

		// The chosen operator and the sigla are put straight into one restriction on the outer
		// group, with no null branch as in the one-argument overload.
		group.add(new Restriction(tipo, "sglTipoDesconto", sglTipoDesconto));
		return this;
	}

	/**
	 * Applies the same LE/GE pairing as vigencia(Date) to the quantity band fields.
	 */
	public DescontoQueryBuilder faixaQuantidadeMinimaOuMaxima(BigDecimal quantidade) {
		// Example: a quantity of 10 matches a row with minimum 5 and maximum 20, but not one with
		// minimum 12, because both restrictions land in the same outer group.
		group.add(new Restriction(IRestriction.LE, "faixaQuantidadeMinima", quantidade));
		group.add(new Restriction(IRestriction.GE, "faixaQuantidadeMaxima", quantidade));
		return this;
	}

	public DescontoQueryBuilder faixaQuantidadeMaxima(BigDecimal quantidade) {
		// Only the upper bound is checked: a quantity of 10 matches rows whose maximum is 10 or
		// more, whatever their minimum.
		group.add(new Restriction(IRestriction.GE, "faixaQuantidadeMaxima", quantidade));
		return this;
	}

	public DescontoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		if (segmento != null && !segmento.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		}
		return this;
	}

	public DescontoQueryBuilder segmento(Set<Long> idsSegmento) {
		group.add(new Restriction(IRestriction.IN, "segmento.idSegmento", idsSegmento));
		return this;
	}

	public DescontoQueryBuilder usuarioRegiao(Identity<UsuarioRegiaoEntity> idRegiao) {
		if (idRegiao != null && !idRegiao.isNew()) {
			// A UsuarioRegiaoEntity identity is compared on the same regiao.idRegiao path
			// regiao(Identity) uses.
			group.add(new Restriction(IRestriction.EQ, "regiao.idRegiao", idRegiao.longValue()));
		} else {
			// Unlike the other Identity overloads, IS_NULL is placed on the id path
			// regiao.idRegiao rather than on the association regiao.
			group.add(new Restriction(IRestriction.IS_NULL, "regiao.idRegiao", null));
		}
		return this;
	}

	public DescontoQueryBuilder produtoGrade(Identity<ProdutoGradeAggregate> produtoGrade) {
		// Only null is tested, not isNew, so a new identity still adds EQ with its longValue, and
		// a null identity adds nothing, leaving this call as the one Identity filter that can add
		// no restriction.
		if (produtoGrade != null) {
			group.add(new Restriction(IRestriction.EQ, "produtoGrade.idProdutoGrade", produtoGrade.longValue()));
		}
		return this;
	}
	

	public DescontoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> idTabelaPreco) {
		// Adds the same restrictions as tabelapreco(Identity) and shares its null branch with
		// tabelaPrecoIsNull.
		if (idTabelaPreco != null && !idTabelaPreco.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tabelaPreco", null));
		}

		return this;
	}

	public DescontoQueryBuilder tabelaPreco(Set<Long> idsTabelaPreco) {
		group.add(new Restriction(IRestriction.IN, "tabelaPreco.idTabelaPreco", idsTabelaPreco));
		return this;
	}
	
	/**
	 * percentual and valor follow the sglTipoDesconto pattern: null gives IS_NULL, otherwise EQ
	 * on the field.
	 */
	public DescontoQueryBuilder percentual(BigDecimal percentual) {
		if (percentual != null) {
			group.add(new Restriction(IRestriction.EQ, "percentual", percentual));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "percentual", null));
		}
		return this;
	}
	
	public DescontoQueryBuilder valor(BigDecimal valor) {
		if (valor != null) {
			group.add(new Restriction(IRestriction.EQ, "valor", valor));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "valor", null));
		}
		return this;
	}
	
	public DescontoQueryBuilder filial(Identity<FilialEntity> filial) {
		// Builds the same restrictions as localFilial(Identity), so calling both with one filial
		// adds the EQ twice.
		if(filial != null && !filial.isNew()){
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}		
		return this;
	}
	
	/**
	 * 0 stands for no id. A 0 gives IS_NULL on the association path, and the value passed is that 0
	 * rather than null. cor, embalagem, linha, marca and tipoProduto follow the same pattern.
	 */
	public DescontoQueryBuilder tamanho(long idTamanho) {
		// Worked example: tamanho(7) adds EQ tamanho.idTamanho 7, while tamanho(0) adds IS_NULL on
		// tamanho; any non-zero id, negative ones included, takes the EQ branch.
		if(idTamanho != 0L){
			group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", idTamanho));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tamanho", idTamanho));
		}
		return this;
	}

	public DescontoQueryBuilder cor(long idCor) {
		// Same 0 test as tamanho: cor(3) adds EQ on cor.idCor, cor(0) adds IS_NULL on cor.
		if(idCor != 0L){
			group.add(new Restriction(IRestriction.EQ, "cor.idCor", idCor));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "cor", idCor));
		}
		return this;
	}

	public DescontoQueryBuilder embalagem(long idEmbalagem) {
		// Same rule: a non-zero id filters embalagem.idEmbalagem, 0 filters the association.
		if(idEmbalagem != 0L){
			group.add(new Restriction(IRestriction.EQ, "embalagem.idEmbalagem", idEmbalagem));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "embalagem", idEmbalagem));
		}
		return this;
	}

	public DescontoQueryBuilder linha(long idLinha) {
		// Same rule: a non-zero id filters linha.idLinha, 0 filters the association.
		if(idLinha != 0L){
			group.add(new Restriction(IRestriction.EQ, "linha.idLinha", idLinha));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "linha", idLinha));
		}
		return this;
	}

	public DescontoQueryBuilder marca(long idMarca) {
		// Same rule: a non-zero id filters marca.idMarca, 0 filters the association.
		if(idMarca != 0L){
			group.add(new Restriction(IRestriction.EQ, "marca.idMarca", idMarca));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "marca", idMarca));
		}
		return this;
	}

	public DescontoQueryBuilder tipoProduto(long idTipoProduto) {
		// Same rule: a non-zero id filters tipoProduto.idTipoProduto, 0 filters the association.
		if(idTipoProduto != 0L){
			group.add(new Restriction(IRestriction.EQ, "tipoProduto.idTipoProduto", idTipoProduto));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoProduto", idTipoProduto));
		}
		return this;
	}
	
	public DescontoQueryBuilder tabelaPrecoIsNull(){
		// Equivalent to tabelaPreco(null): one IS_NULL with a null value on the association path.
		group.add(new Restriction(IRestriction.IS_NULL, "tabelaPreco", null));
		return this;
	}
	
	public DescontoQueryBuilder localIsNull(){
		// Equivalent to local(null), adding the same IS_NULL restriction on local.
		group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		return this;
	}
	
	public DescontoQueryBuilder produtoIsNull(){
		// Equivalent to produto(null), adding the same IS_NULL restriction on produto.
		group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		return this;
	}
	
	public DescontoQueryBuilder add(DescontoQueryBuilder query) {
		// The other builder's group goes in as a single element of this group, so its own AND or
		// OR type governs the restrictions inside it and they stay together as one condition.
		group.add(query.group);
		return this;
	}
	
	/**
	 * A 0 here gives IS_NULL with a null value, unlike tamanho and the other long overloads, which
	 * pass the 0 itself.
	 */
	public DescontoQueryBuilder classificacaoParceiro(long id) {
		if(id != 0) {
			// The id is compared as a long against the int literal 0, so any non-zero id,
			// including a negative one, takes the EQ branch.
			group.add(new Restriction(IRestriction.EQ, "classificacaoParceiro.idClassificacaoParceiro", id));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "classificacaoParceiro", null));
		}
		return this;
	}
}
