/*
 * Reads, creates, updates and deletes AbastecimentoProduto records for one Atendimento, handing
 * them to callers as AbastecimentoProdutoTO objects. Reads go through three inner query builders,
 * which add restrictions to an AND or OR group. Writes turn each TO back into an entity with
 * toEntity and use the DAO that DAOFactory returns. getAbastecimentoProdutoListDoProduto merges
 * saved records with zero-quantity placeholders. criarAbastecimentoListListParaProduto fills in
 * those rows and persists them. The removal paths set quantities to zero and let the
 * delete-on-zero writer drop the records.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.dao.api.IAbastecimentoProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.AbastecimentoProduto;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.imagem.query.AtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AbastecimentoProdutoTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.ListUtils;

public class PromotorAbastecimentoProdutoLogic {
	/**
	 * Builds the editable rows for one product in one attendance. Saved records come first, then
	 * one zero-quantity placeholder for each unit of measure that no saved record uses. Units come
	 * from the product's packaging rows when there are any, otherwise from its default unit.
	 * Example: one saved record in unit A and packagings in units A, B and B give two rows: the
	 * saved A row and a single B placeholder.
	 */
	public List<AbastecimentoProdutoTO> getAbastecimentoProdutoListDoProduto(long idProduto, long idAtendimento) throws Exception {
		List<AbastecimentoProdutoTO> retorno = new ArrayList<AbastecimentoProdutoTO>();
		// Holds the unit ids already present in the result; checking it keeps each unit to a
		// single row, whether that row is saved or a placeholder.
		Set<Long> idUnidadeMedidaSet = new HashSet<Long>();
		List<AbastecimentoProduto> lista = new PromotorAbastecimentoProdutoQueryBuilder().and().produto(idProduto).atendimento(idAtendimento).getLista();
		for (AbastecimentoProduto abastecimentoProduto : lista) {
			AbastecimentoProdutoTO abastecimentoProdutoTO = new AbastecimentoProdutoTO(abastecimentoProduto);
			if (!idUnidadeMedidaSet.contains(abastecimentoProdutoTO.getUnidadeMedida().getIdLong())) {
				idUnidadeMedidaSet.add(abastecimentoProdutoTO.getUnidadeMedida().getIdLong());
			}
			retorno.add(abastecimentoProdutoTO);
		}
		
		IProdutoDAO daoProduto = (IProdutoDAO) DAOFactory.getDao(Produto.class);
		Produto produto = (Produto) daoProduto.findByPk(idProduto);
		// Packaging rows are matched only by product id, with no active or filial filter, so every
		// linked packaging counts.
		List<ProdutoEmbalagem> lista1 = new PromotorProdutoEmbalagemQueryBuilder().and().produto(idProduto).getLista();
		if (lista1.size() > 0) {
			for (ProdutoEmbalagem produtoEmbalagem : lista1) {
				if (!idUnidadeMedidaSet.contains(produtoEmbalagem.getEmbalagem().getUnidadeMedida().getPK())) {
					// A placeholder carries only the product, a zero quantity and the unit;
					// location, partner, date and product code are filled in later by
					// criarAbastecimentoListListParaProduto.
					AbastecimentoProdutoTO abastecimentoProdutoTO = new AbastecimentoProdutoTO(new ComboTO(produto.getPK(), produto.getDescricao()), DecimalUtils.zero(), new UnidadeMedidaTO(
							produtoEmbalagem.getEmbalagem().getUnidadeMedida()));
					abastecimentoProdutoTO.setIdAtendimento(idAtendimento);
					retorno.add(abastecimentoProdutoTO);
					// The unit is recorded right after its row is added, so a second packaging
					// with the same unit is skipped.
					idUnidadeMedidaSet.add(produtoEmbalagem.getEmbalagem().getUnidadeMedida().getPK());
				}
			}
		}
		else {
			// This branch runs only when the product has no packaging rows. A product with no
			// default unit aborts with an Exception, even if saved records exist.
			if (produto.getUnidadeMedidaPadrao() == null) {
				throw new Exception("Produto não possui unidade de medida!");
			}
			
			// If a saved record already uses the default unit, no placeholder is added and the
			// result holds only the saved rows.
			if (!idUnidadeMedidaSet.contains(produto.getUnidadeMedidaPadrao().getPK())) {
				AbastecimentoProdutoTO abastecimentoProdutoTO = new AbastecimentoProdutoTO(new ComboTO(produto.getPK(), produto.getDescricao()), DecimalUtils.zero(), new UnidadeMedidaTO(
						produto.getUnidadeMedidaPadrao()));
				abastecimentoProdutoTO.setIdAtendimento(idAtendimento);
				retorno.add(abastecimentoProdutoTO);
			}
		}
		
		return retorno;
	}
	
	/**
	 * Clears a product from an attendance by setting each saved record's quantity to zero and
	 * passing it to the delete-on-zero writer. That writer removes every record whose TO has a
	 * nonzero id.
	 */
	public void removerAbastecimentoProdutoDoProduto(long idProduto, long idAtendimento) throws Exception {
		List<AbastecimentoProduto> lista = new PromotorAbastecimentoProdutoQueryBuilder().and()
		                                                                                 .produto(idProduto)
		                                                                                 .atendimento(idAtendimento)
		                                                                                 .getLista();
		for (AbastecimentoProduto abastecimentoProduto : lista) {
			AbastecimentoProdutoTO abastecimentoProdutoTO = new AbastecimentoProdutoTO(abastecimentoProduto);
			abastecimentoProdutoTO.setQuantidade(DecimalUtils.zero());
			gravarEdicaoAbastecimentoProdutoExcluindoZerados(abastecimentoProdutoTO);
		}
	}
	
	/**
	 * A null list is treated as empty. Entries with a null quantity are skipped, so they are
	 * neither saved nor deleted. Zero quantities are persisted here, not deleted.
	 */
	public void gravarabastecimentoProdutoTOList(List<AbastecimentoProdutoTO> abastecimentoList) throws Exception {
		for (AbastecimentoProdutoTO abastecimentoProdutoTO : (abastecimentoList == null ? (List<AbastecimentoProdutoTO>) ListUtils.EMPTY_LIST : abastecimentoList)) {
			if (abastecimentoProdutoTO.getQuantidade() != null) {
				gravarEdicaoAbastecimentoProdutoSemExcluir(abastecimentoProdutoTO);
			}
		}
	}
	
	/**
	 * Applies the same rule to a single TO: it is persisted only when its quantity is not null,
	 * even if that quantity is zero.
	 */
	public void gravarabastecimentoProdutoTO(AbastecimentoProdutoTO abastecimentoProdutoTO) throws Exception {
		if (abastecimentoProdutoTO.getQuantidade() != null) {
			gravarEdicaoAbastecimentoProdutoSemExcluir(abastecimentoProdutoTO);
		}
	}
	
	/**
	 * Persists the entity built from the TO. It then copies the entity's key into both id fields
	 * and sets the persisted flag, so later calls treat the TO as saved.
	 */
	private void gravarEdicaoAbastecimentoProdutoSemExcluir(AbastecimentoProdutoTO abastecimentoProdutoTO) throws DAOException, ValidationException {
		IAbastecimentoProdutoDAO dao = (IAbastecimentoProdutoDAO) DAOFactory.getDao(AbastecimentoProduto.class);
		AbastecimentoProduto abastecimentoProduto = (AbastecimentoProduto) abastecimentoProdutoTO.toEntity();
		
		dao.persist(abastecimentoProduto);
		abastecimentoProdutoTO.setId(abastecimentoProduto.getPK());
		abastecimentoProdutoTO.setIdAbastecimentoProduto(abastecimentoProduto.getPK());
		abastecimentoProdutoTO.setIdnPersistido(true);
	}
	
	/**
	 * The quantity must not be null, because compareTo is called on it. Zero deletes the record.
	 * Any other value persists it.
	 */
	private void gravarEdicaoAbastecimentoProdutoExcluindoZerados(AbastecimentoProdutoTO abastecimentoProdutoTO) throws DAOException, ValidationException {
		IAbastecimentoProdutoDAO dao = (IAbastecimentoProdutoDAO) DAOFactory.getDao(AbastecimentoProduto.class);
		if (abastecimentoProdutoTO.getQuantidade().compareTo(DecimalUtils.zero()) == 0) {
			// deleta o registro
			if (abastecimentoProdutoTO.getId() != 0L) {
				dao.remove(abastecimentoProdutoTO.toEntity());
				// The id and the flag are reset so that the same TO can later be saved as a new
				// record.
				abastecimentoProdutoTO.setId(0L);
				abastecimentoProdutoTO.setIdnPersistido(false);
			}
		}
		else {
			// edita o registro existente
			AbastecimentoProduto abastecimentoProduto = (AbastecimentoProduto) abastecimentoProdutoTO.toEntity();
			dao.persist(abastecimentoProduto);
			new AbastecimentoProdutoTO(abastecimentoProduto).setIdnPersistido(true);
		}
	}
	
	/**
	 * Does the same as gravarEdicaoAbastecimentoProdutoSemExcluir, but catches every exception. If
	 * persisting fails, the TO keeps its old id and its flag is left unset, and the loop in
	 * criarAbastecimentoListListParaProduto goes on with the next row.
	 */
	private void gravarNovoAbastecimentoProduto(AbastecimentoProdutoTO abastecimentoProdutoTO) {
		try {
			IPrimaryKey entity = abastecimentoProdutoTO.toEntity();
			IAbastecimentoProdutoDAO dao = (IAbastecimentoProdutoDAO) DAOFactory.getDao(AbastecimentoProduto.class);
			dao.persist(entity);
			abastecimentoProdutoTO.setId(entity.getPK());
			abastecimentoProdutoTO.setIdAbastecimentoProduto(entity.getPK());
			abastecimentoProdutoTO.setIdnPersistido(true);
		}
		catch (Exception e) {
		}
	}
	
	/**
	 * Returns all records of an attendance, sorted by the product description joined to the unit
	 * description. If the query throws a DAOException, the result is an empty list instead of an
	 * exception.
	 */
	public List<AbastecimentoProdutoTO> getAbastecimentoProdutoDoAtendimento(long idAtendimento) {
		List<AbastecimentoProdutoTO> abastecimentoProdutoTOList = new ArrayList<AbastecimentoProdutoTO>();
		List lista;
		try {
			lista = new PromotorAbastecimentoProdutoQueryBuilder().and().atendimento(idAtendimento).getLista();
		}
		catch (DAOException e) {
			// ListUtils.EMPTY_LIST is an unmodifiable list shared by all callers, so a caller must
			// not add to the list it gets on this path.
			abastecimentoProdutoTOList = ListUtils.EMPTY_LIST;
			return abastecimentoProdutoTOList;
		}
		for (AbastecimentoProduto abastecimentoProduto : (List<AbastecimentoProduto>) lista) {
			abastecimentoProdutoTOList.add(new AbastecimentoProdutoTO(abastecimentoProduto));
		}
		Collections.sort(abastecimentoProdutoTOList, new Comparator<AbastecimentoProdutoTO>() {
			
			@Override
			public int compare(AbastecimentoProdutoTO o1, AbastecimentoProdutoTO o2) {
				// The two descriptions are joined with no separator, so ordering is by product
				// first only while descriptions have no shared prefix. Example: "Cafe"+"CX" gives
				// "CafeCX", which sorts before "CafeUN".
				return getDescricaoComUnidadeMedida(o1).compareTo(getDescricaoComUnidadeMedida(o2));
			}
			
			private String getDescricaoComUnidadeMedida(AbastecimentoProdutoTO o1) {
				return o1.getProduto().getDescricao().concat(o1.getUnidadeMedida().getDescricao());
			}
		});
		return abastecimentoProdutoTOList;
	}
	
	/**
	 * Groups the sorted records by product id. LinkedHashMap keeps the order in which keys were
	 * inserted, so products appear in the order of their first sorted row. Rows within each list
	 * keep the sort order.
	 */
	public Map<Long, List<AbastecimentoProdutoTO>> getAbastecimentoProdutoDoAtendimentoMap(long idAtendimento) {
		Map<Long, List<AbastecimentoProdutoTO>> map = new LinkedHashMap<Long, List<AbastecimentoProdutoTO>>();
		List<AbastecimentoProdutoTO> abastecimentoProdutoDoAtendimentoList = getAbastecimentoProdutoDoAtendimento(idAtendimento);
		for (AbastecimentoProdutoTO abastecimentoProdutoTO : abastecimentoProdutoDoAtendimentoList) {
			if (map.containsKey(abastecimentoProdutoTO.getProduto().getIdLong())) {
				map.get(abastecimentoProdutoTO.getProduto().getIdLong()).add(abastecimentoProdutoTO);
			}
			else {
				List<AbastecimentoProdutoTO> listaAbastecimentos = new ArrayList<AbastecimentoProdutoTO>();
				listaAbastecimentos.add(abastecimentoProdutoTO);
				map.put(abastecimentoProdutoTO.getProduto().getIdLong(), listaAbastecimentos);
			}
		}
		
		return map;
	}
	
	/**
	 * Loads the attendance and the product, builds the rows with
	 * getAbastecimentoProdutoListDoProduto, and stamps every row with the attendance, location,
	 * partner, current date and product before persisting it. If building the rows throws, the
	 * method returns an empty list and persists nothing.
	 */
	public List<AbastecimentoProdutoTO> criarAbastecimentoListListParaProduto(long idProduto, long idAtendimento) throws DAOException {
		// The attendance is fetched as a unique result and dereferenced below for every row.
		Atendimento atendimento = (Atendimento) AtendimentoQueryBuilder.and().field("idAtendimento", idAtendimento).getUniqueResult();
		Produto produto = (Produto) DAOFactory.getDao(Produto.class).findByPk(idProduto);
		
		List<AbastecimentoProdutoTO> abastecimentoProdutoListDoProdutoList;
		try {
			abastecimentoProdutoListDoProdutoList = getAbastecimentoProdutoListDoProduto(idProduto, idAtendimento);
		}
		catch (Exception e) {
			abastecimentoProdutoListDoProdutoList = new ArrayList<AbastecimentoProdutoTO>();
		}
		
		for (AbastecimentoProdutoTO abastecimentoProdutoTO : abastecimentoProdutoListDoProdutoList) {
			
			abastecimentoProdutoTO.setIdAtendimento(atendimento.getIdAtendimento());
			abastecimentoProdutoTO.setIdLocal(atendimento.getLocalAtendido().getPK());
			abastecimentoProdutoTO.setLocal(atendimento.getLocalAtendido().getDescricao());
			abastecimentoProdutoTO.setIdParceiro(atendimento.getParceiroAtendido().getIdParceiro());
			abastecimentoProdutoTO.setParceiro(atendimento.getParceiroAtendido().getNomeParceiro());
			// Every row gets the current date, including rows that were already saved, so those
			// are persisted again with the new date.
			abastecimentoProdutoTO.setData(DateUtil.newDate());
			abastecimentoProdutoTO.setCodigoProduto(produto.getCodigo());
			abastecimentoProdutoTO.setProduto(new ComboTO(produto.getPK(), produto.getDescricao()));
			// Errors are swallowed inside this call, so the returned list may hold rows whose
			// persisted flag is false.
			gravarNovoAbastecimentoProduto(abastecimentoProdutoTO);
		}
		
		return abastecimentoProdutoListDoProdutoList;
	}
	
	/**
	 * Builds queries over AbastecimentoProduto. Each filter adds an EQ restriction on a mapped
	 * property path to the current group and returns this, so filters can be chained. and() and
	 * or() return a new builder instead of changing this one, so a chain that starts with new
	 * X().and() discards the first instance.
	 */
	class PromotorAbastecimentoProdutoQueryBuilder extends QueryBuilder<PromotorAbastecimentoProdutoQueryBuilder> {
		public PromotorAbastecimentoProdutoQueryBuilder() {
			// The AND group is the one and() uses. The OR group is the one or() uses.
			this(IRestriction.AND);
		}
		
		public PromotorAbastecimentoProdutoQueryBuilder(int groupType) {
			super(AbastecimentoProduto.class, groupType);
		}
		
		public PromotorAbastecimentoProdutoQueryBuilder and() {
			return new PromotorAbastecimentoProdutoQueryBuilder(IRestriction.AND);
		}
		
		public PromotorAbastecimentoProdutoQueryBuilder or() {
			return new PromotorAbastecimentoProdutoQueryBuilder(IRestriction.OR);
		}
		
		/**
		 * Filters by the record's own idAbastecimentoProduto.
		 */
		public PromotorAbastecimentoProdutoQueryBuilder pedidoAbastecimento(long idAbastecimentoProduto) {
			group.add(new Restriction(IRestriction.EQ, "idAbastecimentoProduto", idAbastecimentoProduto));
			return this;
		}
		
		public PromotorAbastecimentoProdutoQueryBuilder atendimento(long idAtendimento) {
			group.add(new Restriction(IRestriction.EQ, "atendimento.idAtendimento", idAtendimento));
			return this;
		}
		
		public PromotorAbastecimentoProdutoQueryBuilder produto(long idProduto) {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
			return this;
		}
		
	}
	
	/**
	 * Builds queries over Embalagem. Several filters restrict idEmbalagem or the unit id through
	 * IN subqueries built from other entities.
	 */
	class PromotorEmbalagemQueryBuilder extends QueryBuilder<PromotorEmbalagemQueryBuilder> {
		public PromotorEmbalagemQueryBuilder() {
			this(IRestriction.AND);
		}
		
		public PromotorEmbalagemQueryBuilder(int groupType) {
			super(Embalagem.class, groupType);
		}
		
		public PromotorEmbalagemQueryBuilder and() {
			return new PromotorEmbalagemQueryBuilder(IRestriction.AND);
		}
		
		public PromotorEmbalagemQueryBuilder unidadeMedida(long idUnidadeMedida) {
			group.add(new Restriction(IRestriction.EQ, "unidadeMedida.idUnidadeMedida", idUnidadeMedida));
			return this;
		}
		
		/**
		 * Turns the ProdutoEmbalagem query into a subquery that projects embalagem, so only
		 * packagings referenced by matching rows pass. The projection is added to the query object
		 * obtained from the argument.
		 */
		public PromotorEmbalagemQueryBuilder add(PromotorProdutoEmbalagemQueryBuilder query) {
			QueryObject subQuery = query.getQueryObject();
			subQuery.addProjection("embalagem");
			group.add(new Restriction(IRestriction.IN, "idEmbalagem", subQuery));
			return this;
		}
		
		/**
		 * A null value filters for packagings with no sglEmbalagem instead of skipping the filter.
		 * The ProdutoEmbalagem version ignores null.
		 */
		public PromotorEmbalagemQueryBuilder sglEmbalagem(String sglEmbalagem) {
			if (sglEmbalagem != null) {
				group.add(new Restriction(IRestriction.EQ, "sglEmbalagem", sglEmbalagem));
			}
			else {
				group.add(new Restriction(IRestriction.IS_NULL, "sglEmbalagem", null));
			}
			
			return this;
		}
		
		/**
		 * Keeps packagings whose unit is the given product's unidadeMedidaVenda, read through a
		 * Produto subquery.
		 */
		public PromotorEmbalagemQueryBuilder produtoPorUnidadeMedidaVenda(long idProduto) {
			QueryObject subQuery = new QueryObject(Produto.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idProduto", idProduto));
			subQuery.addProjection("unidadeMedidaVenda");
			
			group.add(new Restriction(IRestriction.IN, "unidadeMedida.idUnidadeMedida", subQuery));
			return this;
		}
		
		/**
		 * Works like produtoPorUnidadeMedidaVenda, but matches the product's unidadeMedidaPadrao.
		 */
		public PromotorEmbalagemQueryBuilder produtoPorUnidadeMedidaPadrao(long idProduto) {
			QueryObject subQuery = new QueryObject(Produto.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idProduto", idProduto));
			subQuery.addProjection("unidadeMedidaPadrao");
			
			group.add(new Restriction(IRestriction.IN, "unidadeMedida.idUnidadeMedida", subQuery));
			return this;
		}
		
		/**
		 * Keeps packagings referenced by TabelaPrecoProduto rows of the given price table.
		 */
		public PromotorEmbalagemQueryBuilder tabelaPreco(long idTabelaPreco) {
			QueryObject subQuery = new QueryObject(TabelaPrecoProduto.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco));
			subQuery.addProjection("embalagem");
			group.add(new Restriction(IRestriction.IN, "idEmbalagem", subQuery));
			return this;
		}
		
	}
	
	/**
	 * Builds queries over ProdutoEmbalagem. Its filters work on the product, the packaging, flags,
	 * the filial, color, size and catalog.
	 */
	class PromotorProdutoEmbalagemQueryBuilder extends QueryBuilder<PromotorProdutoEmbalagemQueryBuilder> {
		public PromotorProdutoEmbalagemQueryBuilder() {
			this(IRestriction.AND);
		}
		
		public PromotorProdutoEmbalagemQueryBuilder(int groupType) {
			super(ProdutoEmbalagem.class, groupType);
		}
		
		public PromotorProdutoEmbalagemQueryBuilder and() {
			return new PromotorProdutoEmbalagemQueryBuilder(IRestriction.AND);
		}
		
		public PromotorProdutoEmbalagemQueryBuilder produto(long idProduto) {
			group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
			return this;
		}
		
		/**
		 * A null id selects rows with no packaging at all.
		 */
		public PromotorProdutoEmbalagemQueryBuilder embalagem(Long idEmbalagem) {
			if (idEmbalagem == null) {
				group.add(new Restriction(IRestriction.IS_NULL, "embalagem", null));
			}
			else {
				group.add(new Restriction(IRestriction.EQ, "embalagem.idEmbalagem", idEmbalagem));
			}
			return this;
		}
		
		/**
		 * Nests the given Embalagem query as an IN subquery on the packaging id.
		 */
		public PromotorProdutoEmbalagemQueryBuilder embalagem(PromotorEmbalagemQueryBuilder query) {
			group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", query.getQueryObject()));
			return this;
		}
		
		public PromotorProdutoEmbalagemQueryBuilder produtoEmbalagem(long idProdutoEmbalagem) {
			group.add(new Restriction(IRestriction.EQ, "idProdutoEmbalagem", idProdutoEmbalagem));
			return this;
		}
		
		/**
		 * Flag fields are compared with the byte value 1.
		 */
		public PromotorProdutoEmbalagemQueryBuilder exibirEmbalagem() {
			group.add(new Restriction(IRestriction.EQ, "idnExibeEmbalagem", (byte) 1));
			return this;
		}
		
		public PromotorProdutoEmbalagemQueryBuilder padrao() {
			group.add(new Restriction(IRestriction.EQ, "idnPadrao", (byte) 1));
			return this;
		}
		
		@Override
		public PromotorProdutoEmbalagemQueryBuilder somenteAtivos() {
			group.add(new Restriction(IRestriction.EQ, "idnAtivo", (byte) 1));
			return this;
		}
		
		/**
		 * A null filial or one that isNew reports as new matches rows with no localFilial, so this
		 * filter always adds a restriction.
		 */
		public PromotorProdutoEmbalagemQueryBuilder filial(Identity<FilialEntity> filial) {
			if (filial != null && !filial.isNew()) {
				group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
			}
			else {
				group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
			}
			
			return this;
		}
		
		/**
		 * A null sglEmbalagem adds nothing. Otherwise the packaging ids with that sgl are matched
		 * through an Embalagem subquery.
		 */
		public PromotorProdutoEmbalagemQueryBuilder sglEmbalagem(String sglEmbalagem) {
			if (sglEmbalagem != null) {
				QueryObject subQuery = new QueryObject(Embalagem.class);
				subQuery.getGroup().add(new Restriction(IRestriction.EQ, "sglEmbalagem", sglEmbalagem));
				subQuery.addProjection("idEmbalagem");
				group.add(new Restriction(IRestriction.IN, "embalagem.idEmbalagem", subQuery));
			}
			return this;
		}
		
		public PromotorProdutoEmbalagemQueryBuilder cor(long cor) {
			group.add(new Restriction(IRestriction.EQ, "cor.idCor", cor));
			return this;
		}
		
		public PromotorProdutoEmbalagemQueryBuilder tamanho(long tamanho) {
			group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", tamanho));
			return this;
		}
		
		/**
		 * Matches rows whose product id is in the given set.
		 */
		public PromotorProdutoEmbalagemQueryBuilder produtos(Set<Long> idProdutos) {
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", idProdutos));
			return this;
		}
		
		/**
		 * Keeps rows whose product is listed in the given catalog, through a ProdutoCatalogo
		 * subquery that projects produto.
		 */
		public PromotorProdutoEmbalagemQueryBuilder produtoCatalogo(long idCatalogo) {
			QueryObject subQuery = new QueryObject(ProdutoCatalogo.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "catalogo.idCatalogo", idCatalogo));
			subQuery.addProjection("produto");
			group.add(new Restriction(IRestriction.IN, "produto.idProduto", subQuery));
			return this;
		}
	}
	
	/**
	 * Before the attendance is closed, passes every record to the delete-on-zero writer. Saved
	 * records with a zero quantity are removed, and every other record is persisted again.
	 */
	public void removerRegistrosInvalidosParaFinalizacaoDoAtendimento(long idAtendimento) throws DAOException, ValidationException {
		List<AbastecimentoProdutoTO> abastecimentoProdutoDoAtendimento = getAbastecimentoProdutoDoAtendimento(idAtendimento);
		
		for (AbastecimentoProdutoTO abastecimentoProdutoTO : abastecimentoProdutoDoAtendimento) {
			gravarEdicaoAbastecimentoProdutoExcluindoZerados(abastecimentoProdutoTO);
		}
	}
}
