/*
 * Finds the ProdutoRecCultOcor entries that belong to both a Cultura and a ProdutoReceituario. It
 * intersects the id sets of their two lazy lists, then loads each shared entry by primary key
 * through DAOs from DAOFactory. It also loads each entry's OcorrenciaDegenerativa by its id before
 * adding the entry to the result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.util.LongSetUtils;
import com.dorrotec.sim3g.dao.api.IProdutoRecCultOcorDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoRecCultOcorLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecCultOcor;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReceituario;
import com.dorrotec.sim3g.validation.api.entity.ProdutoRecCultOcorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProdutoRecCultOcorDAO extends PocketDAO implements IProdutoRecCultOcorDAO{
	
	public ProdutoRecCultOcorDAO() throws DAOException {
		super();
	}

	@Override
	public Class getAcessedClass() {
		return ProdutoRecCultOcor.class;
	}

	@Override
	public EntityValidator getValidador() {
		return new ProdutoRecCultOcorValidacao();
	}

	/**
	 * Returns the entries shared by the culture and the prescription product.
	 */
	@Override
	public List busca(
			ProdutoReceituario parProdutoReceituario, Cultura parCultura) throws DAOException {
		
		// Both lists must be ILazyList instances, or the casts throw ClassCastException. Both
		// arguments must be non-null.
		ILazyList pr1 = (ILazyList) parCultura.getProdutoRecCultOcorList();
		ILazyList pr2 = (ILazyList) parProdutoReceituario.getProdutoRecCultOcorList();
		// These size() results are not used. The calls stay ahead of getIdSet(), so whatever
		// size() does to each list happens before its ids are read.
		pr1.size();
		pr2.size();
		// Only ids present in both lists survive. For example, culture ids {1,2,3} and product ids
		// {2,3,4} give {2,3}.
		Set<Long> aux = LongSetUtils.intersecao(pr1.getIdSet(), pr2.getIdSet());
		
		// Entries are fetched through the factory's DAO, not through this instance's own methods.
		IDAO dao = DAOFactory.getDao(ProdutoRecCultOcor.class);
		IDAO daoOd = DAOFactory.getDao(OcorrenciaDegenerativa.class);
		
		List<ProdutoRecCultOcor> retorno = new ArrayList<ProdutoRecCultOcor>(0);
		
		Iterator<Long> i = aux.iterator();
		
		while(i.hasNext()){
			Long id = i.next();
			// Each loaded entry is cast to ProdutoRecCultOcorLazy to read its occurrence id, so
			// findByPk must return that subtype. Result order follows the iteration order of the
			// intersection set.
			ProdutoRecCultOcor prco = (ProdutoRecCultOcor) dao.findByPk(id);
			// loads the related OcorrenciaDegenerativa
			daoOd.findByPk(((ProdutoRecCultOcorLazy)prco).getIdOcorrenciaDegenerativa());
			retorno.add(prco);
		}
		
		return retorno;
	}
}
