/*
 * Builds filter criteria for OperacaoProduto queries by appending restrictions to the group
 * inherited from QueryBuilder, and each setter returns the builder so calls can be chained. Most
 * setters add one equality or IN test on a property path. The vigencia methods add date-range
 * tests, and produtos splits large id sets using the persistence layer's IN argument limit.
 * operacaoUsuario and operacaoLocal keep only operations selected by another builder's query. The
 * group type (AND by default, or OR through or()) is handed to the superclass, and add nests
 * another builder's group so the two kinds can be mixed.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.operacaoproduto.operacaoproduto.query;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.OperacaoProduto;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.operacaolocal.model.OperacaoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.operacao.query.OperacaoUsuarioQueryBuilder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class OperacaoProdutoQueryBuilder extends QueryBuilder<OperacaoProdutoQueryBuilder> {
	/**
	 * Defaults to IRestriction.AND, the same as and().
	 */
	public OperacaoProdutoQueryBuilder () {
		this(IRestriction.AND);
	}
	public OperacaoProdutoQueryBuilder (int groupType) {
		super(OperacaoProduto.class, groupType);
	}
	public static OperacaoProdutoQueryBuilder and() {
		return new OperacaoProdutoQueryBuilder(IRestriction.AND);
	}
	public static OperacaoProdutoQueryBuilder or() {
		return new OperacaoProdutoQueryBuilder(IRestriction.OR);
	}

	/**
	 * Adds the other builder's whole group as one nested element, so an or() builder holding c and
	 * d added to an and() builder holding a gives a AND (c OR d).
	 */
	public OperacaoProdutoQueryBuilder add (OperacaoProdutoQueryBuilder query) {
		this.group.add(query.group);
		return this;
	}
	
	public OperacaoProdutoQueryBuilder sglOperacao (String sglOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglOperacao", sglOperacao));
		return this;
	}
	
	public OperacaoProdutoQueryBuilder codigo (String codigo) {
		this.group.add(new Restriction(IRestriction.EQ, "codigo", codigo));
		return this;
	}
	
	public OperacaoProdutoQueryBuilder sglTipoOperacao (String sglTipoOperacao) {
		this.group.add(new Restriction(IRestriction.EQ, "operacao.sglTipoOperacao", sglTipoOperacao));
		return this;
	}
	
	/**
	 * A null identity is not skipped: it adds an IS_NULL test on the produto relation, matching
	 * only rows with no product, unlike segmento and ufDestino, which add nothing for null.
	 */
	public OperacaoProdutoQueryBuilder produto (Identity<ProdutoAggregate> produto) {
		if (produto == null) {
			this.group.add(new Restriction(IRestriction.IS_NULL, "produto", null));
		}
		else {
			this.group.add(new Restriction(IRestriction.EQ, "produto.idProduto", produto.longValue()));
		}
		return this;
	}
	
	/**
	 * Adds the IN test even for a null or empty set; produtos is the variant that skips those and
	 * splits large sets.
	 */
	public OperacaoProdutoQueryBuilder produto (Set<Long> idsProduto) {
		this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProduto));
		return this;
	}
	
	/**
	 * Does nothing for a null or empty set. Otherwise it asks the persistence framework for its
	 * maximum IN argument count; a positive limit splits the ids into IN tests of at most that
	 * size joined by OR, while zero or less gives one IN test.
	 */
	public OperacaoProdutoQueryBuilder produtos (Set<Long> idsProdutos) {
		if (idsProdutos!=null && idsProdutos.size()>0) {
			try {
				int limitIn = DAOFactory.getPersistenceFrameworkAccess().limitArgsIn();
				if (limitIn > 0) {
					// splits the ids into IN restrictions of at most limitIn arguments each
					int contArray = 0;
					RestrictionGroup groupOr = new RestrictionGroup(IRestriction.OR);
					Set<Long> entityPkInList = new HashSet<Long>();
					// With a limit of 2 and five ids, the loop yields IN(2 ids) OR IN(2 ids), and
					// the remainder is handled after the loop; which ids share a chunk follows
					// HashSet iteration order, but every id lands in exactly one chunk.
					for (Long idOperacao : idsProdutos) {
						entityPkInList.add(idOperacao);
						contArray++;
						if (contArray == limitIn) {
							groupOr.add(new Restriction(IRestriction.IN, "produto.idProduto", entityPkInList));
							contArray = 0;
							entityPkInList = new HashSet<Long>();
						}
					}
					// Flushes the last partial chunk; without it the ids after the final full
					// chunk would be dropped, such as the fifth id in the example above.
					if (contArray > 0) {
						groupOr.add(new Restriction(IRestriction.IN, "produto.idProduto", entityPkInList));
					}
					// The OR group joins this group only once it is complete, and it joins as a
					// single element.
					this.group.add(groupOr);
				}
				else {
					this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
				}
			} catch (Exception e) {
				// Any exception from reading the limit or chunking prints its trace and falls back
				// to a single unsplit IN test, so the product filter is still applied.
				e.printStackTrace();
				this.group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
			}
		}
		return this;
	}
	
	/**
	 * Matches rows with no start date, no end date, or with start <= data <= end, both bounds
	 * inclusive. A row with only one bound set passes on its null side alone, so its remaining
	 * bound is not compared with data; a start after data with a null end still matches.
	 */
	public OperacaoProdutoQueryBuilder vigenciaOuSemVigencia (Date data) {
		RestrictionGroup groupOr = new RestrictionGroup(IRestriction.OR);
		groupOr.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
		groupOr.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));
		RestrictionGroup groupAnd = new RestrictionGroup(IRestriction.AND);
		groupAnd.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		groupAnd.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		groupOr.add(groupAnd);
		this.group.add(groupOr);
		return this;
	}
	
	/**
	 * Inclusive on both ends: data equal to either bound matches, and no allowance is made for
	 * missing dates.
	 */
	public OperacaoProdutoQueryBuilder vigencia (Date data) {
		this.group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
		this.group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
		return this;
	}
	
	/**
	 * Null identities, and identities whose isNew() is true, add no restriction and leave the
	 * segment unfiltered.
	 */
	public OperacaoProdutoQueryBuilder segmento (Identity<SegmentoEntity> segmento) {
		if (segmento != null && !segmento.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		}
		return this;
	}
	
	/**
	 * Same skip rule as segmento: nothing is added for null or isNew() identities.
	 */
	public OperacaoProdutoQueryBuilder ufDestino (Identity<UnidadeFederativaEntity> ufDestino) {
		if (ufDestino != null && !ufDestino.isNew()) {
			this.group.add(new Restriction(IRestriction.EQ, "ufDestino.idUnidadeFederativa", ufDestino.longValue()));
		}
		return this;
	}
	
	public OperacaoProdutoQueryBuilder valor (BigDecimal valor) {
		this.group.add(new Restriction(IRestriction.EQ, "valor", valor));
		return this;
	}
	
	public OperacaoProdutoQueryBuilder operacao (Set<Long> ids) {
		this.group.add(new Restriction(IRestriction.IN, "operacao.idOperacao", ids));
		return this;
	}
	
	/**
	 * Turns the other builder's query object into a subquery projecting its operacao property,
	 * then keeps only rows whose operacao.idOperacao is in that result.
	 */
	public OperacaoProdutoQueryBuilder operacaoUsuario(OperacaoUsuarioQueryBuilder uQuery) {
		QueryObject subQuery = uQuery.getQueryObject();
		subQuery.addProjection("operacao");
		this.group.add(new Restriction(IRestriction.IN, "operacao.idOperacao", subQuery));
		return this;		
	}
	
	/**
	 * Same subquery pattern as operacaoUsuario, driven by an OperacaoLocal query.
	 */
	public OperacaoProdutoQueryBuilder operacaoLocal(OperacaoLocalQueryBuilder olQuery) {
		QueryObject subQuery = olQuery.getQueryObject();
		subQuery.addProjection("operacao");
		this.group.add(new Restriction(IRestriction.IN, "operacao.idOperacao", subQuery));
		return this;		
	}
	
	/**
	 * Unlike segmento, there is no null check: a null identity throws NullPointerException from
	 * longValue(). The same holds for parceiro and filial.
	 */
	public OperacaoProdutoQueryBuilder local (Identity<LocalAggregate> local) {
		this.group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		return this;		
	}
	
	/**
	 * Takes a cliente identity but compares it with parceiro.idParceiro.
	 */
	public OperacaoProdutoQueryBuilder parceiro (Identity<ClienteEntity> cliente) {
		this.group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		return this;				
	}
	
	public OperacaoProdutoQueryBuilder usuario (long idUsuario) {
		this.group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", idUsuario));
		return this;				
	}
	
	public OperacaoProdutoQueryBuilder operacaoProduto (long idOperacaoProduto) {
		this.group.add(new Restriction(IRestriction.EQ, "idOperacaoProduto", idOperacaoProduto));
		return this;				
	}
	
	/**
	 * Filters on localFilial.idLocal, not local.idLocal, so it is separate from the local filter.
	 */
	public OperacaoProdutoQueryBuilder filial (Identity<FilialEntity> filial) {
		this.group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		return this;				
	}

	/**
	 * No null or empty check, unlike the single-identity ufDestino, which can skip its filter.
	 */
	public OperacaoProdutoQueryBuilder unidadeFederativa (Set<Long> idsUnidadeFederativa) {
		this.group.add(new Restriction(IRestriction.IN, "ufDestino.idUnidadeFederativa", idsUnidadeFederativa));
		return this;				
	}
	
	/**
	 * Set overload of segmento; it always adds the IN test, while the identity overload may skip.
	 */
	public OperacaoProdutoQueryBuilder segmento (Set<Long> idsSegmento) {
		this.group.add(new Restriction(IRestriction.IN, "segmento.idSegmento", idsSegmento));
		return this;
	}
}
