/*
 * Handles ProdutoPositivacao entities on top of PocketDAO. Both searches always filter by
 * parceiro. findByFiltros can also narrow by product description, product code and product group
 * ids, adding each filter only when it is given. getIdProduto reads the product id from a lazy
 * instance or from the full entity's produto, and falls back to 0. Persistence failures become a
 * DAOException with a message key.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IProdutoPositivacaoDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoPositivacaoLazy;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.validation.api.entity.ProdutoPositivacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class ProdutoPositivacaoDAO extends PocketDAO implements IProdutoPositivacaoDAO{

	@Override
	public Class getAcessedClass() {
		return ProdutoPositivacao.class;
	}

	@Override
	public EntityValidator getValidador() {		
		return new ProdutoPositivacaoValidacao();
	}

	@Override
	public List<ProdutoPositivacao> findByParceiro(Long idParceiro) throws DAOException {
		
		try{
			
			Search search = manager.createSearch();

			// Only the parceiro equality is applied. A parceiro with no entries yields whatever
			// empty list search.list() returns.
			search.add(CriterionUtil.eq("parceiro",idParceiro));
			
			List<ProdutoPositivacao> retorno = search.list();

			return retorno;
			
		} catch (PersistenceException pe) {
			throw new DAOException("exception.dao", new Object[] { new String("ProdutoPositivacao") }, pe);
		}
	}

	@Override
	public List<ProdutoPositivacao> findByFiltros(Long idParceiro, String desc, String codigo, Set<Long> grupoProdutoIds)
			throws DAOException {
		
		try{
			Search search = manager.createSearch();
			
			search.add(CriterionUtil.eq("parceiro", idParceiro));
			
			// Blank filters add no criterion, so they match everything rather than nothing. For
			// example, findByFiltros(5L, " ", "AB", emptySet) searches only parceiro = 5 and
			// produto.codigo like "AB".
			if(desc!=null && desc.trim().length() > 0){
				// Filters on the related product's field through the dotted path. false is passed
				// as the third ilike argument, as with the code filter.
				search.add(CriterionUtil.ilike("produto.descricao",desc,false));
			}
			
			if(codigo!=null && codigo.trim().length() > 0){
				search.add(CriterionUtil.ilike("produto.codigo",codigo,false));
			}
			
			// A null or empty id set adds no criterion, so all product groups are accepted.
			if(grupoProdutoIds !=null && grupoProdutoIds.size() > 0){
				search.add(CriterionUtil.in("produto.grupoProduto",grupoProdutoIds));
			}
			
			List<ProdutoPositivacao> retorno = search.list();
			
			return retorno;
			
		} catch (PersistenceException pe) {
			throw new DAOException("exception.dao", new Object[] { new String("ProdutoPositivacao") }, pe);
		}
	}

	@Override
	public long getIdProduto(ProdutoPositivacao pp) {
		// Returns 0 for a null entry or a full entity without produto, so a 0 result can also mean
		// "no product".
		if (pp != null) {
			if (pp instanceof ProdutoPositivacaoLazy) {
				ProdutoPositivacaoLazy l = (ProdutoPositivacaoLazy) pp;
				return l.getIdProduto();
			} else if (pp.getProduto() != null) {
				// The full entity path uses the product's getPK(), not a specific id getter.
				return pp.getProduto().getPK();
			}
		}
		return 0;
	}
	
	
}
