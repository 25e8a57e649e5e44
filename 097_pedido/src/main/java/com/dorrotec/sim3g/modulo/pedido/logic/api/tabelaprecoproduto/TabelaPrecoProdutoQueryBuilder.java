/*
 * Builds the restriction tree of a DAO query over TabelaPrecoProduto. Each fluent method adds one
 * restriction or nested group to the inherited group and returns this, so calls chain and are
 * joined by the group type chosen at construction. Many identity filters turn a null argument into
 * an IS NULL restriction, which narrows the result to rows without that link. Others skip null
 * entirely, so the same null can mean "must be empty" or "no filter" depending on the method. Some
 * methods nest OR/AND groups for open-ended date or quantity ranges, and some embed sub-queries
 * taken from other builders through getQueryObject.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Oferta;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoproduto.pacote.model.PacoteEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelaprecoproduto.walitabelaprecoproduto.WAliTabelaPrecoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.cor.model.CorEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.embalagem.model.EmbalagemEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.model.MixAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.mix.query.MixQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.tamanho.model.TamanhoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.unidademedida.model.UnidadeMedidaEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TabelaPrecoProdutoQueryBuilder extends QueryBuilder<TabelaPrecoProdutoQueryBuilder> {

	public TabelaPrecoProdutoQueryBuilder() {
		// AND is the default, so a row must satisfy every restriction added through the fluent
		// methods.
		this(IRestriction.AND);
	}

	public TabelaPrecoProdutoQueryBuilder(int groupType) {
		// groupType decides how top-level restrictions combine: with OR, one matching method
		// restriction is enough.
		super(TabelaPrecoProduto.class, groupType);
	}

	public TabelaPrecoProdutoQueryBuilder condicaoPagamento(Identity<CondicaoPagamentoEntity> condicaoPagamento) {
		// A null payment condition yields IS NULL on the relation, so it selects rows with no
		// condition rather than rows with any condition.
		if (condicaoPagamento != null) {
			group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", condicaoPagamento.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "condicaoPagamento", null));
		}

		return this;
	}

	public TabelaPrecoProdutoQueryBuilder tipoCobranca(Identity<TipoCobrancaEntity> tipoCobranca) {
		if (tipoCobranca != null) {
			group.add(new Restriction(IRestriction.EQ, "tipoCobranca.idTipoCobranca", tipoCobranca.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoCobranca", null));
		}

		return this;
	}

	public TabelaPrecoProdutoQueryBuilder usuario(Identity<UsuarioEntity> usuario) {
		// Same null rule as condicaoPagamento: null restricts to rows whose usuario is unset.
		if (usuario != null) {
			group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
		}

		return this;
	}

	public TabelaPrecoProdutoQueryBuilder produto(Identity<ProdutoAggregate> produto) {
		// No null check here, so produto must be non-null or longValue() throws
		// NullPointerException.
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder produtos(Set<Long> idsProdutos) {
		// A null or empty set adds no restriction, so every product stays eligible.
		if (idsProdutos != null && idsProdutos.size() > 0) {
			/* Splits the ids into several IN restrictions when the persistence layer limits IN arguments */
			try {
				// limitArgsIn reports how many values a single IN may hold; zero or less means
				// there is no limit and one IN is used.
				int limitIn = DAOFactory.getPersistenceFrameworkAccess()
						.limitArgsIn();
				if (limitIn > 0) {
					RestrictionGroup or = new RestrictionGroup(
							IRestriction.OR);
					int count = 0;
					Set<Long> entityPkInList = new HashSet<Long>();
					for (Long id : idsProdutos) {
						entityPkInList.add(id);
						// Flushes a chunk once it holds limitIn ids. For example, with limitIn 3
						// and seven ids, chunks of 3, 3 and 1 are produced. The last one comes
						// from the count > 0 check after the loop.
						if (count == limitIn - 1) {
							or.add(new Restriction(IRestriction.IN,
									"produto.idProduto", entityPkInList));
							count = 0;
							// Starts a new set instead of clearing the one just passed to the
							// restriction.
							entityPkInList = new HashSet<Long>();
						} else {
							count++;
						}
					}
					// When the id count is an exact multiple of limitIn, count is back to 0, so no
					// empty IN is added.
					if (count > 0) {
						or.add(new Restriction(IRestriction.IN,
								"produto.idProduto", entityPkInList));
					}
					// The chunks sit in one OR group, added as a single element, so together they
					// still act as one "product in ids" test even when the outer group is AND.
					group.add(or);
				} else {
					group.add(new Restriction(IRestriction.IN,
							"produto.idProduto", idsProdutos));
				}
			} catch (Exception e) {
				e.printStackTrace();
				// If reading the limit fails, the code falls back to a single unchunked IN over
				// all ids.
				group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
			}
		}
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder produtoPorId(long idProduto) {
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder vigencia(Date data) {
		// Both bounds are inclusive: a date equal to dataInicioVigencia or dataFimVigencia still
		// matches.
		group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));

		return this;
	}

	public TabelaPrecoProdutoQueryBuilder vigenciaOuSemVigencia(Date data) {
		// A row matches if either date is null, or if both bounds contain data. A row with a null
		// start and an end before data therefore still matches here, though not in
		// vigenciaOuSemVigenciaAnd.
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

	public TabelaPrecoProdutoQueryBuilder quantidade(BigDecimal quantidade) {
		// Inclusive on both ends. With quantidadeMinima 10 and quantidadeMaxima 50, quantities 10
		// and 50 match and 51 does not.
		group.add(new Restriction(IRestriction.LE, "quantidadeMinima", quantidade));
		group.add(new Restriction(IRestriction.GE, "quantidadeMaxima", quantidade));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder faixaEscalonamento(BigDecimal volumeNegociado) {
		// Same inclusive range test as quantidade, applied to the escalation band fields with the
		// negotiated volume.
		group.add(new Restriction(IRestriction.LE, "faixaEscalonamentoMinimo", volumeNegociado));
		group.add(new Restriction(IRestriction.GE, "faixaEscalonamentoMaximo", volumeNegociado));
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder vigenciaOuSemVigenciaAnd(Date data) {
		// Treats a null bound as open on that side, and the four AND groups cover every
		// null/non-null pair. For example, a null start with an end on or after data matches
		// through and2. A null start with an end before data matches none of them.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);

		RestrictionGroup and1 = new RestrictionGroup(IRestriction.AND);
		and1.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		and1.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));

		RestrictionGroup and2 = new RestrictionGroup(IRestriction.AND);
		and2.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		and2.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));

		RestrictionGroup and3 = new RestrictionGroup(IRestriction.AND);
		and3.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and3.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));

		RestrictionGroup and4 = new RestrictionGroup(IRestriction.AND);
		and4.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		and4.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));

		or.add(and1);
		or.add(and2);
		or.add(and3);
		or.add(and4);

		group.add(or);

		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder quantidadeConsideraNull(BigDecimal quantidade) {
		// Mirrors vigenciaOuSemVigenciaAnd for quantities, where a null minimum or maximum means
		// unbounded. For example, with quantidadeMinima null and quantidadeMaxima 100, a quantity
		// of 80 matches through minimo and 150 matches nothing.
		RestrictionGroup minimo = new RestrictionGroup(IRestriction.AND);
		minimo.add(new Restriction(IRestriction.IS_NULL, "quantidadeMinima", null));
		minimo.add(new Restriction(IRestriction.GE, "quantidadeMaxima", quantidade));
		
		RestrictionGroup minMax = new RestrictionGroup(IRestriction.AND);
		minMax.add(new Restriction(IRestriction.LE, "quantidadeMinima", quantidade));
		minMax.add(new Restriction(IRestriction.GE, "quantidadeMaxima", quantidade));
		
		RestrictionGroup maximo = new RestrictionGroup(IRestriction.AND);
		maximo.add(new Restriction(IRestriction.LE, "quantidadeMinima", quantidade));
		maximo.add(new Restriction(IRestriction.IS_NULL, "quantidadeMaxima", null));
		
		RestrictionGroup semQuantidade = new RestrictionGroup(IRestriction.AND);
		semQuantidade.add(new Restriction(IRestriction.IS_NULL, "quantidadeMinima", null));
		semQuantidade.add(new Restriction(IRestriction.IS_NULL, "quantidadeMaxima", null));
		
		RestrictionGroup query = new RestrictionGroup(IRestriction.OR);
		query.add(minimo);
		query.add(minMax);
		query.add(maximo);
		query.add(semQuantidade);
		
		group.add(query);
		
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder filial(Identity<FilialEntity> filial) {
		if (filial != null) {
			// The branch id is compared with localFilial.idLocal, so the filial identity's value
			// must be a local id.
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}

		return this;
	}

	public TabelaPrecoProdutoQueryBuilder parceiro(Identity<ClienteEntity> parceiro) {
		if (parceiro != null) {
			// Null restricts to rows without a parceiro, which is not the same as leaving the
			// partner unfiltered.
			group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", parceiro.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "parceiro", null));
		}

		return this;
	}

	public TabelaPrecoProdutoQueryBuilder tabelaPreco(Identity<TabelaPrecoEntity> tabelaPreco) {
		// No null check; tabelaPreco must be non-null.
		group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", tabelaPreco.longValue()));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tipoFrete(Identity<TipoFreteEntity> tipoFrete) {
		if (tipoFrete != null) {
			group.add(new Restriction(IRestriction.EQ, "tipoFrete.idTipoFrete", tipoFrete.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoFrete", null));
		}

		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tipoPedido(Identity<TipoPedidoEntity> tipoPedido) {
		// An identity that reports isNew() is handled like null and produces IS NULL instead of an
		// EQ on its id.
		if (tipoPedido != null && !tipoPedido.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "tipoPedido.idTipoPedido", tipoPedido.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		}
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder unidadeFederativa(Identity<UnidadeFederativaEntity> unidadeFederativa) {
		if(unidadeFederativa != null && !unidadeFederativa.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "unidadeFederativa.idUnidadeFederativa", unidadeFederativa.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "unidadeFederativa", null));
		}
		return this;
	}
	
	/**
	 * Overload taking the raw table id, for callers without an Identity.
	 */
	public TabelaPrecoProdutoQueryBuilder tabelaPreco(long tabelaPreco) {
		group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", tabelaPreco));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder pacote(Identity<PacoteEntity> pacote) {
		// No null check; pacote must be non-null.
		group.add(new Restriction(IRestriction.EQ, "pacote.idPacote", pacote.longValue()));
		return this;
	}
	
	/**
	 * Static shortcuts for the two group types, so a chain can start with and() or or().
	 */
	public static TabelaPrecoProdutoQueryBuilder and() {
		return new TabelaPrecoProdutoQueryBuilder(IRestriction.AND);
	}

	public static TabelaPrecoProdutoQueryBuilder or() {
		return new TabelaPrecoProdutoQueryBuilder(IRestriction.OR);
	}

	public TabelaPrecoProdutoQueryBuilder idnPrecoFixo(Byte idnPrecoFixo) {
		group.add(new Restriction(IRestriction.EQ, "idnPrecoFixo", idnPrecoFixo));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder somenteProdutosAtivos() {
		// The byte 1 stands for an active product in idnAtivo.
		group.add(new Restriction(IRestriction.EQ, "produto.idnAtivo", new Byte((byte) 1)));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder somenteTabelaPrecoAtivos() {
		group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idnAtivo", new Byte((byte) 1)));
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder produtoGrade(Identity<ProdutoGradeAggregate> produtoGrade) {
		// Filters through the tabelaPreProdutoGradeList association to its produtoGrade id;
		// produtoGrade must be non-null.
		group.add(new Restriction(IRestriction.EQ, "tabelaPreProdutoGradeList.produtoGrade.idProdutoGrade", produtoGrade.longValue()));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder mix(Identity<MixAggregate> mix) {
		group.add(new Restriction(IRestriction.EQ, "mix.idMix", mix.longValue()));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder mixIsNull(){
		// Use this to require rows with no mix; mix(Identity) has no null branch of its own.
		group.add(new Restriction(IRestriction.IS_NULL, "mix", null));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder mix(MixQueryBuilder query){
		// Matches rows whose mix id appears in the result of the MixQueryBuilder's query object,
		// which is embedded as a sub-query.
		group.add(new Restriction(IRestriction.IN, "mix.idMix", query.getQueryObject()));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tabelaPreco(TabelaPrecoQueryBuilder query){
		group.add(new Restriction(IRestriction.IN, "tabelaPreco.idTabelaPreco", query.getQueryObject()));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder waliTabelaPrecoProduto(WAliTabelaPrecoProdutoQueryBuilder query){
		// Matches on this entity's own id, so the WAli query must yield TabelaPrecoProduto ids.
		group.add(new Restriction(IRestriction.IN, "idTabelaPrecoProduto", query.getQueryObject()));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tabelaPreco (Set<Long> ids){
		// The ids are passed to IN without the chunking that produtos applies.
		group.add(new Restriction(IRestriction.IN, "tabelaPreco.idTabelaPreco", ids));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder percentualBase(BigDecimal percentualBase) {
		// Null adds nothing here, unlike the identity filters, and the single value is passed to
		// an IN restriction.
		if (percentualBase != null) {
			group.add(new Restriction(IRestriction.IN, "percentualBase", percentualBase));
		}
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder percentualComissao(BigDecimal percentualComissao) {
		if (percentualComissao != null) {
			group.add(new Restriction(IRestriction.IN, "percentualComissao", percentualComissao));
		}
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		if(segmento != null){
			// Compares through the price table's localTabelaPrecoList to the segment id; a null
			// segmento adds no restriction.
			group.add(new Restriction(IRestriction.EQ, "tabelaPreco.localTabelaPrecoList.segmento.idSegmento", segmento.longValue()));
		}
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder sglTipoTabelaPreco(String sglTipoTabelaPreco, boolean equals) {
		// equals picks between EQ and NE on the table type code, so a single method serves both
		// inclusion and exclusion.
		if(equals){
			group.add(new Restriction(IRestriction.EQ, "tabelaPreco.sglTipoTabela", sglTipoTabelaPreco));
		} else {
			group.add(new Restriction(IRestriction.NE, "tabelaPreco.sglTipoTabela", sglTipoTabelaPreco));
		}
		
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder produtosComPreco(){
		// Strictly greater than zero, so rows with a price of exactly zero are excluded.
		group.add(new Restriction(IRestriction.GT, "preco", DecimalUtils.zero()));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder percentualBaseEQ(BigDecimal percentualBase) {
		// Same null rule as percentualBase, but with EQ instead of IN.
		if (percentualBase != null) {
			group.add(new Restriction(IRestriction.EQ, "percentualBase", percentualBase));
		}
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tabelaPrecoProdutoSuperior(Set<Long> idProdutos) {
		// Despite the parameter name, the ids are matched against the superior row's
		// idTabelaPrecoProduto.
		group.add(new Restriction(IRestriction.IN, "tabPreProdutoSuperior.idTabelaPrecoProduto", idProdutos));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tamanho(long idTamanho) {
		// Primitive overload with no IS NULL branch; tamanho(Identity) maps null or new identities
		// to IS NULL.
		group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", idTamanho));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder cor(long idCor) {
		// Primitive overload; cor(Identity) instead maps null or new identities to IS NULL.
		group.add(new Restriction(IRestriction.EQ, "cor.idCor", idCor));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder grupoCor(long grupoCor) {
		group.add(new Restriction(IRestriction.EQ, "grupoCor.idGrupoCor", grupoCor));
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder oferta(boolean somenteOferta) throws Exception{
		// When false, nothing is added. When true, the sub-query over Oferta is limited to
		// getIds() and projects its tabelaPrecoProduto, so only rows referenced by such an offer
		// remain.
		if (somenteOferta) {
			QueryObject subQuery = new QueryObject(Oferta.class);
			subQuery.getGroup().add(new Restriction(IRestriction.IN, "tabelaPrecoProduto.idTabelaPrecoProduto", getIds()));
			subQuery.addProjection("tabelaPrecoProduto");
			group.add(new Restriction(IRestriction.IN, "idTabelaPrecoProduto", subQuery));
		}
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder grupoProduto(Identity<GrupoProdutoEntity> idGrupoProduto) {
		// Like cor, tamanho and embalagem below, a null or new identity yields IS NULL, so rows
		// must lack that attribute.
		if(idGrupoProduto != null && !idGrupoProduto.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "grupoProduto.idGrupoProduto", idGrupoProduto.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "grupoProduto", null));
		}
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder cor(Identity<CorEntity> idCor) {
		if(idCor != null && !idCor.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "cor.idCor", idCor.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "cor", null));
		}
		
		return this;
	}

	public TabelaPrecoProdutoQueryBuilder tamanho(Identity<TamanhoEntity> idTamanho) {
		if(idTamanho != null && !idTamanho.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", idTamanho.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "tamanho", null));
		}
		
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder embalagem(Identity<EmbalagemEntity> idEmbalagem) {
		if(idEmbalagem != null && !idEmbalagem.isNew()) {
			group.add(new Restriction(IRestriction.EQ, "embalagem.idEmbalagem", idEmbalagem.longValue()));
		} else {
			group.add(new Restriction(IRestriction.IS_NULL, "embalagem", null));
		}
		
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder embalagens(Set<Long> idEmbalagens) {
		// Null or empty adds nothing, and a non-empty set goes into one IN without produtos'
		// chunking.
		if (idEmbalagens != null && idEmbalagens.size() > 0) {
			group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", idEmbalagens));
		}
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder local(Identity<LocalAggregate> local) {
		// ModelUtil.isEmptyAndIsNew picks the branch: when it holds, rows with no local match;
		// otherwise longValue() is read from local.
		if (ModelUtil.isEmptyAndIsNew(local) ){
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder unidadeMedida(Identity<UnidadeMedidaEntity> unidadeMedida) {
		// Same branch rule as local, applied to the unit of measure.
		if (ModelUtil.isEmptyAndIsNew(unidadeMedida) ){
			group.add(new Restriction(IRestriction.IS_NULL, "unidadeMedida", null));
		} else {
			group.add(new Restriction(IRestriction.EQ, "unidadeMedida.idUnidadeMedida", unidadeMedida.longValue()));
		}
		
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tabelaPrecoHierarquia(Identity tabelaPreco, boolean isHierarquia) {
		// The OR group matches the given table directly. With isHierarquia it also matches rows
		// whose table has it as tabelaPrecoGeral. Both arguments are required and tabelaPreco must
		// be non-null.
		RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
		
		or.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", tabelaPreco.longValue()));

		if(isHierarquia){
			or.add(new Restriction(IRestriction.EQ, "tabelaPreco.tabelaPrecoGeral.idTabelaPreco", tabelaPreco.longValue()));
		}
		
		group.add(or);
		
		return this;
	}
	
	public TabelaPrecoProdutoQueryBuilder tabelaPrecoPrecoCusto(Identity tabelaPreco, Identity produto) {
		// The two EQs are added separately to the builder's group, so they are joined by its group
		// type: with or() they become alternatives rather than a pair.
		group.add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", tabelaPreco.longValue()));
		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		
		return this;
	}
	
}
