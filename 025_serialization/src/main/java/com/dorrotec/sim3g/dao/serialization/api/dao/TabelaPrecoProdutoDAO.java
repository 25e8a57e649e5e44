/*
 * Data access for TabelaPrecoProduto, the item that ties a TabelaPreco to a Produto and carries a
 * price. Some lookups walk the lists already hanging on Produto, TabelaPreco and LocalTabelaPreco
 * objects. Others build Search criteria through the factory's entity managers and let the
 * persistence layer run them. Results can mix TabelaPrecoProdutoLazy items, which expose raw ids,
 * with full entities, so the id helpers near the end branch on the concrete type.
 * PersistenceException caught in a method is rethrown wrapped in a DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.impl.util.lazy.OneToManyLaziestList;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoDAO;
import com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.TabelaPrecoProdutoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TabelaPrecoProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Mix;
import com.dorrotec.sim3g.entity.api.model.Pacote;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.TabelaPrecoProdutoValidacao;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class  TabelaPrecoProdutoDAO extends PocketDAO implements ITabelaPrecoProdutoDAO {

	public TabelaPrecoProdutoDAO() throws DAOException {
		super();
	}


	public Class getAcessedClass() {
		return TabelaPrecoProduto.class;
	}


	/**
	 * Builds a new validator on each call, so callers do not share a validator instance.
	 */
	public EntityValidator getValidador() {
		return new TabelaPrecoProdutoValidacao();
	}


	/**
	 * Hands back the product's own list rather than a copy, so a caller that changes it changes
	 * the product's list. A product with no list yields a fresh empty list.
	 */
	public List buscaTabelaPrecoPorProduto(Produto produto) throws DAOException {

		return (produto.getTabelaPrecoProdutoList() == null ? new ArrayList(0) : produto.getTabelaPrecoProdutoList());
	}
	
	/**
	 * Finds the single item that belongs both to the table and to the product by intersecting
	 * their id sets. It returns null when either argument is null or when they share no id.
	 */
	public TabelaPrecoProduto busca(TabelaPreco tabela, Produto produto) throws DAOException {
		TabelaPrecoProduto retorno = null;
		
		// Empty sets stand for a missing argument, so the loop below finds no match and null comes
		// back.
		Set<Long> idsProduto = new HashSet<Long>();
		if (produto != null)
		{
			// The cast requires the product's list to be an ILazyList. Its ids are matched against
			// the table's ids and then passed to getByPk, so both sets must hold
			// TabelaPrecoProduto ids.
			idsProduto = ((ILazyList)produto.getTabelaPrecoProdutoList()).getIdSet(); 
		}
		Set<Long> idsTabela = new HashSet<Long>();
		if (tabela != null)
		{
			idsTabela = ((ILazyList)tabela.getTabelaPrecoProdutoList()).getIdSet(); 
		}
		
		try
		{
			// primeiro id presente tanto na tabela quanto no produto
			for (Long idTabela : idsTabela)
			{
				// Example: table ids {5, 9} and product ids {9, 12}. Id 5 is skipped, 9 matches,
				// item 9 is loaded and the loop stops. With several shared ids, the table set's
				// iteration order decides which one is loaded.
				if (idsProduto.contains(idTabela))
				{
					retorno = (TabelaPrecoProduto)this.manager.getByPk(idTabela);
					break;
				}
			}
		}
		catch (Exception e) {
			// Any exception raised by the lookup or the cast is wrapped with the message key
			// exception.dao and the argument Produto.
			throw new DAOException("exception.dao", new Object[]{new String("Produto")}, e);
		}
		
		return retorno;
	}

	public List busca(Collection tabelaPrecoList) throws DAOException {
		// TODO Auto-generated method stub
		throw new UnsupportedOperationException("Not yet implemented");
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO#buscaTabelaPrecoProdutoPorProdutoAtivas(com.dorrotec.sim3g.entity.api.model.Produto)
	 */
	public List buscaTabelaPrecoProdutoPorProdutoAtivas(Produto produto) throws DAOException {

		List tabela = this.buscaTabelaPrecoPorProduto(produto);
		List result = new ArrayList();
		for( int i=0; tabela!=null && i<tabela.size(); i++ ) {
			TabelaPrecoProduto tpp = (TabelaPrecoProduto) tabela.get(i);
			TabelaPreco tp = tpp.getTabelaPreco();
			// Keeps only items whose table is present and flagged active (idnAtivo equal to 1), in
			// the product list's order. Items with no table are dropped.
			if( tp!=null && tp.getIdnAtivo()==(byte)1 ) {
				result.add(tpp);
			}
		}

		return result;
	}


	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO#buscaTabelaPrecoProdutoPorProdutoPorUsuario(com.dorrotec.sim3g.entity.api.model.Produto, com.dorrotec.sim3g.entity.api.model.Usuario)
	 */
	public List buscaTabelaPrecoProdutoPorProdutoPorUsuario(Produto produto, Usuario usuario) throws DAOException {
		try {

			// Stage one reads the user's LocalTabelaPreco rows, projected onto their tabelaPreco,
			// so the id set used next holds price-table ids.
			Search ltpSearch = factory.getEntityManager(LocalTabelaPreco.class).createSearch();
			ltpSearch.add(CriterionUtil.eq("usuario", usuario));
			ltpSearch.setProjection("tabelaPreco", factory.getEntityManager(LocalTabelaPreco.class));

			Search tpSearch = factory.getEntityManager(TabelaPreco.class).createSearch();
			// Stage two narrows those tables to the active ones, where idnAtivo is 1.
			tpSearch.add(CriterionUtil.pkIn(ltpSearch.getIdSet()));
			tpSearch.add(CriterionUtil.eq("idnAtivo", (byte)1));

			Search tppSearch = factory.getEntityManager(TabelaPrecoProduto.class).createSearch();
			// Stage three selects this product's items that lie in the tables from stage two.
			tppSearch.add(CriterionUtil.in("tabelaPreco", tpSearch.getIdSet()));
			tppSearch.add(CriterionUtil.eq("produto", produto));
			// An ILazyList, so the second pass can be appended to the same list.
			ILazyList retorno = tppSearch.list();

			// A second pass picks this product's items in every active table, with no user
			// criterion, and appends them after the first pass's items.
			tpSearch = factory.getEntityManager(TabelaPreco.class).createSearch();
			tpSearch.add(CriterionUtil.eq("idnAtivo", (byte)1));

			tppSearch = factory.getEntityManager(TabelaPrecoProduto.class).createSearch();
			tppSearch.add(CriterionUtil.eq("produto", produto));
			tppSearch.add(CriterionUtil.in("tabelaPreco", tpSearch.getIdSet()));
			retorno.addAll(tppSearch.list());

			return (List)retorno;
		}
		catch (PersistenceException e) {
			throw new DAOException(e);
		}

	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO#buscaTabelaPrecoProdutoPorProduto(com.dorrotec.sim3g.entity.api.model.Produto, java.lang.Boolean)
	 */
	public List buscaTabelaPrecoProdutoPorProduto(Produto produto, Boolean idnAtivo) throws DAOException {
		// The cast requires the product's list to be a OneToManyLaziestList. A null list gives an
		// empty result.
		OneToManyLaziestList tabelaPrecoProdutoPorProdutoList = (OneToManyLaziestList)produto.getTabelaPrecoProdutoList();
		LazyList retorno = new LazyList(this.manager);
		ByteComparator comparator = new ByteComparator(new ReturnIdnAtivo());
		// A flag of true maps to byte 1 and false maps to 0. With a null flag the byte is unused
		// and every item is kept.
		byte byteAtivos = ( idnAtivo != null && idnAtivo ) ? (byte) 1 : (byte) 0;
		if (tabelaPrecoProdutoPorProdutoList != null) {
			for (Iterator it = tabelaPrecoProdutoPorProdutoList.iterator(); it.hasNext();) {
				TabelaPrecoProdutoLazy tpp = (TabelaPrecoProdutoLazy) it.next();
				if (idnAtivo!=null) {
					// The comparator, built on ReturnIdnAtivo, receives the flag byte and the
					// item's TabelaPreco. An item is kept only when the comparator reports a
					// match.
					if (comparator.equals(byteAtivos, tpp.getTabelaPreco())) {
						retorno.add(tpp);
					}
				}
				else{
					retorno.add(tpp);
				}
			}
		}

		return retorno;
	}

	/* (non-Javadoc)
	 * @see com.dorrotec.sim3g.dao.api.ITabelaPrecoProdutoDAO#buscaTabelaPrecoProdutoPorProdutoPorUsuarioAtivas(com.dorrotec.sim3g.entity.api.model.Produto, com.dorrotec.sim3g.entity.api.model.Usuario)
	 */
	public List buscaTabelaPrecoProdutoPorProdutoPorUsuarioAtivas(Produto produto, Usuario usuario) throws DAOException {

		// Gathers the product's items in active tables that are linked to the user, together with
		// every item of the tables found for each local visited on the way.
		List tabelaPrecoProduto = this.buscaTabelaPrecoPorProduto(produto);
		// The LinkedHashSet drops an item reached through several tables or locals and keeps the
		// order in which items were first seen. It is copied into an ArrayList at the end.
		Set result = new LinkedHashSet();
		for (int i=0; tabelaPrecoProduto!=null && i<tabelaPrecoProduto.size(); i++) {
			TabelaPrecoProduto tpp = (TabelaPrecoProduto) tabelaPrecoProduto.get(i);
			TabelaPreco tp = tpp.getTabelaPreco();

			if( tp!=null && tp.getIdnAtivo()==(byte)1 ){
				List ltpList = tp.getLocalTabelaPrecoList();
				for (int j=0; ltpList!=null && j<ltpList.size(); j++) {
					LocalTabelaPreco ltp = (LocalTabelaPreco) ltpList.get(j);
					Usuario u = ltp.getUsuario();
					if( u!=null && u.getPK() == usuario.getPK() ) {
						result.add(tpp);
						// Setting the list to null makes the loop condition fail on the next
						// check, so no later LocalTabelaPreco is visited. The rest of this pass
						// still runs.
						ltpList = null;
					}
					
					//recupera os produtos das tabelas de preço do local

					Local l = ltp.getLocal();
					// Each visited LocalTabelaPreco, whether it matched the user or not,
					// contributes every item of the tables that ITabelaPrecoDAO.busca returns for
					// its local with true, whatever product those items hold.
					ITabelaPrecoDAO dao = (ITabelaPrecoDAO) DAOFactory.getFactory().getDaoByEntity(TabelaPreco.class);
					List tabelaPrecoPorLocalList = dao.busca(l,true);
					for (int k=0; tabelaPrecoPorLocalList!=null && k<tabelaPrecoPorLocalList.size(); k++) {
						TabelaPreco tabPreco = (TabelaPreco) tabelaPrecoPorLocalList.get(k);
						List tabelaPrecoProdutoPorLocal = tabPreco.getTabelaPrecoProdutoList();
						if( tabelaPrecoProdutoPorLocal!=null )
							result.addAll(tabelaPrecoProdutoPorLocal);
				
					}
				}
			}
		}

		return new ArrayList(result);
	}

	/**
	 * @param tabelaPrecoList
	 * @param produtoList
	 * TODO: implementar
	 * @return
	 * @throws DAOException
	 */
	public List busca(Collection tabelaPrecoList, Collection produtoList) throws DAOException {

		throw new DAOException("Não implementado.");
	}



	public List buscaTabelaPrecoPorProdutoAtivas(Produto produto) throws DAOException {
		// TODO Auto-generated method stub
		return null;
	}

	/**
	 * @return consulta de TabelaPrecoProduto
	 */
	public IConsulta criaConsulta() throws DAOException {

		// The consulta is built on this DAO's manager.
		return new TabelaPrecoProdutoConsulta(this.manager);
	}

	/**
	 * Busca as tabelas de preço associadas ao produto e MIX.
	 * @param produto
	 * @param mix
	 * @return
	 * @throws DAOException
	 */
	public List buscaTabelasPrecoPorProdutoMix(Produto produto, Mix mix) throws DAOException {
		throw new DAOException("Não implementado");
	}

	/**
	 * Busca um produtoTabelaPreco apartir de um Pacote e um Produto
	 * @param pacote
	 * @param produto
	 * @return
	 * @throws DAOException
	 */
	public TabelaPrecoProduto busca(Pacote pacote, Produto produto) throws DAOException {
		// TODO Auto-generated method stub
		throw new DAOException("Não implementado");

	}

	@Override
	public List<TabelaPrecoProduto> buscaPorProdutoTabelaPreco(Set<Long> ids, Long tabelaPreco)throws DAOException {
        try {
            // Returns the items of one table for the given product ids that are in force now. An
            // item qualifies when its start date is on or before now or unset, and its end date is
            // on or after now or unset. Example: an item that ended yesterday is dropped, and an
            // item with no dates is kept.
            Search tppSearch = factory.getEntityManager(TabelaPrecoProduto.class).createSearch();
            tppSearch.add(CriterionUtil.eq("tabelaPreco", tabelaPreco));
            tppSearch.add(CriterionUtil.in("produto", ids));
            tppSearch.add(CriterionUtil.or(CriterionUtil.le("dataInicioVigencia", DateUtil.newDate()), CriterionUtil.isNull("dataInicioVigencia")));
            tppSearch.add(CriterionUtil.or(CriterionUtil.ge("dataFimVigencia", DateUtil.newDate()), CriterionUtil.isNull("dataFimVigencia")));
            List<TabelaPrecoProduto> list = (List<TabelaPrecoProduto>)tppSearch.list();
            return list;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
	    
	}

	@Override
	public Set<Long> buscaPorProdutoTabelaPrecoListIdsProduto(
			Set<Long> idsProdutos, Long tabelaPreco) throws DAOException {
        try {
            // Unlike buscaPorProdutoTabelaPreco, this query checks no validity dates.
            Search tppSearch = factory.getEntityManager(TabelaPrecoProduto.class).createSearch();
            tppSearch.add(CriterionUtil.eq("tabelaPreco", tabelaPreco));
            tppSearch.add(CriterionUtil.in("produto", idsProdutos));
            List<TabelaPrecoProduto> list = (List<TabelaPrecoProduto>)tppSearch.list();
            
            Set<Long> setLong = new HashSet<>();
            for (TabelaPrecoProduto object : list) {
                // Only strictly positive prices count: a price of 0 leaves the product out, while
                // 0.01 adds it. Because the set holds product ids, several items of one product
                // add that product once.
                if(object.getPreco().compareTo(DecimalUtils.zero()) > 0){
                    setLong.add(object.getProduto().getIdProduto());
                }
            }
            return setLong;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
	}

	@Override
	public List getList(Long idTPPSuperior, Long idTabelaPreco, String termo,
			String codigo, Long[] grupoProduto, Long[] produto,
			Long[] tamanho, Long[] cor, Long[] segmento, Byte[] precoFixo,
			BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima,
			Long[] cidade, Long[] classificacaoParceiro, Long[] cliente,
			Long[] condicaoPagamento, Date fimVigencia, Long[] grupoParceiro,
			Date inicioVigencia, Long[] perfilAcesso, BigDecimal precoDe,
			BigDecimal precoAte, Long[] tipologia, Long[] tipopedido,
			Long[] unidadeFederativa, Long[] regiao, Long[] localFilial,
			Long[] usuario, Long[] embalagem, BigDecimal precoCustoDe,
			BigDecimal precoCustoAte, Class clazz, int first, int rowsPg) {
		// TODO Auto-generated method stub
		return null;
	}

	@Override
	public int getCount(Long idTPPSuperior, Long idTabelaPreco, String termo,
			String codigo, Long[] grupoProduto, Long[] produto,
			Long[] tamanho, Long[] cor, Long[] segmento, Byte[] precoFixo,
			BigDecimal quantidadeMinima, BigDecimal quantidadeMaxima,
			Long[] cidade, Long[] classificacaoParceiro, Long[] cliente,
			Long[] condicaoPagamento, Date fimVigencia, Long[] grupoParceiro,
			Date inicioVigencia, Long[] perfilAcesso, BigDecimal precoDe,
			BigDecimal precoAte, Long[] tipologia, Long[] tipopedido,
			Long[] unidadeFederativa, Long[] regiao, Long[] localFilial,
			Long[] usuario, Long[] embalagem, BigDecimal precoCustoDe,
			BigDecimal precoCustoAte) {
		// TODO Auto-generated method stub
		return 0;
	}

	@Override
	public List buscaTabelaPrecoProdutoPorFiliaEUsuario(Local local,
			Usuario usuario) throws DAOException {
		// TODO Auto-generated method stub
		return null;
	}


	@Override
	public List buscarTabelaPrecoProduto(Local filial, TipoPedido tipoPedido,
			TabelaPreco tabelaPreco, UnidadeFederativa unidadeFederativa,
			Local local, Parceiro parceiro, GrupoParceiro grupoParceiro,
			Cidade cidade, Tipologia tipologia, Usuario usuario, Produto produto)
			throws DAOException {
		// TODO Auto-generated method stub
		return null;
	}


	@Override
	public Object getObject(Long id, Class clazz) {
		// TODO Auto-generated method stub
		return null;
	}


	@Override
	public Map<Long, BigDecimal> buscarPrecoTabelaPrecoProdutoPorProdutoMap(
			long idTabelaPreco, Set<Long> idsProdutos, boolean temTabelaPreco) throws DAOException {
        try {
            Search tppSearch = factory.getEntityManager(TabelaPrecoProduto.class).createSearch();
            // When temTabelaPreco is false, idTabelaPreco is ignored and items from all tables for
            // these products are read.
            if(temTabelaPreco)
            	tppSearch.add(CriterionUtil.eq("tabelaPreco", idTabelaPreco));
            tppSearch.add(CriterionUtil.in("produto", idsProdutos));
            List<TabelaPrecoProduto> list = (List<TabelaPrecoProduto>)tppSearch.list();
            

            // The map is keyed by product id. When several items share a product, the item that
            // comes last in the list sets that product's price.
            Map<Long, BigDecimal> retorno = new HashMap<>(0);
            if(list != null && list.size() > 0){
            	for(TabelaPrecoProduto tpp :  list){
            		// Lazy items expose the product id directly, while full entities reach it
            		// through their Produto.
            		if(tpp instanceof TabelaPrecoProdutoLazy){
            			TabelaPrecoProdutoLazy tppl = (TabelaPrecoProdutoLazy)tpp;
            			retorno.put(tppl.getIdProduto(), tpp.getPreco());
            		}else{
            			retorno.put(tpp.getProduto().getIdProduto(), tpp.getPreco());
            		}
            	}
            }
            return retorno;
            
            
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
	}


	@Override
	public long getIdProduto(TabelaPrecoProduto tabelaPrecoProduto) {
		// Uses the same split by type: lazy items give the product id directly, and other items go
		// through getProduto().getPK().
		return (tabelaPrecoProduto instanceof TabelaPrecoProdutoLazy)?((TabelaPrecoProdutoLazy)tabelaPrecoProduto).getIdProduto() : tabelaPrecoProduto.getProduto().getPK();
	}

	@Override
	public Long getIdEmbalagem(TabelaPrecoProduto tabelaPrecoProduto) {
		// Follows the same split for the embalagem id, which is returned as a Long.
		return (tabelaPrecoProduto instanceof TabelaPrecoProdutoLazy)?((TabelaPrecoProdutoLazy)tabelaPrecoProduto).getIdEmbalagem() : tabelaPrecoProduto.getEmbalagem().getPK();
	}
	
	@Override
	public List buscarTabelaPrecoProduto(Long idProduto, Long IdTabelaPreco)
			throws DAOException {
        try {
            // A null start or end date counts as open on that side, as in
            // buscaPorProdutoTabelaPreco.
            Search search = this.manager.createSearch();
		    search.add(CriterionUtil.or(CriterionUtil.ge("dataFimVigencia", DateUtil.newDate()), CriterionUtil.isNull("dataFimVigencia")));
		    search.add(CriterionUtil.or(CriterionUtil.le("dataInicioVigencia", DateUtil.newDate()), CriterionUtil.isNull("dataInicioVigencia")));
		    // The match is an exact one on a single table id and a single product id. The result
		    // is still a list, because nothing here limits the match to one item.
		    search.add(CriterionUtil.eq("tabelaPreco", IdTabelaPreco));
		    search.add(CriterionUtil.eq("produto", idProduto));
            return search.list();
        } catch (PersistenceException e) {
        	throw new DAOException(e);
        }		
	}
	
	@Override
	public long getIdTabelaPreco(TabelaPrecoProduto tabelaPrecoProduto) {
		// A null item gives 0 instead of an exception. Otherwise the id comes from the item's
		// TabelaPreco.
		return (tabelaPrecoProduto == null)?0:(tabelaPrecoProduto instanceof TabelaPrecoProdutoLazy)?((TabelaPrecoProdutoLazy)tabelaPrecoProduto).getTabelaPreco().getIdTabelaPreco() : tabelaPrecoProduto.getTabelaPreco().getIdTabelaPreco();
	}	
	
	@Override
	public String getDescricaoTabelaPreco(TabelaPrecoProduto tabelaPrecoProduto) {
		// A null item gives an empty string. Otherwise the result is the description of the item's
		// TabelaPreco.
		return (tabelaPrecoProduto == null)?"":(tabelaPrecoProduto instanceof TabelaPrecoProdutoLazy)?((TabelaPrecoProdutoLazy)tabelaPrecoProduto).getTabelaPreco().getDescricao() : tabelaPrecoProduto.getTabelaPreco().getDescricao();
	}	
	
}
