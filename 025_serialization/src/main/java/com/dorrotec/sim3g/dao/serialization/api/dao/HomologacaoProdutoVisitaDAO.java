/*
 * Reads HomologacaoProdutoVisita records through the inherited manager, which creates a Search for
 * each query. The two queries differ only in that one adds an equality criterion on the
 * homologacaoProduto property before listing. Both turn a PersistenceException into a DAOException
 * that carries the message key exception.dao and the original error as its cause.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IHomologacaoProdutoVisitaDAO;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProduto;
import com.dorrotec.sim3g.entity.api.model.HomologacaoProdutoVisita;
import com.dorrotec.sim3g.validation.api.entity.HomologacaoProdutoVisitaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class HomologacaoProdutoVisitaDAO  extends PocketDAO implements IHomologacaoProdutoVisitaDAO{
	public EntityValidator getValidador() {
		return new HomologacaoProdutoVisitaValidacao();
	}

	public Class getAcessedClass() {
		return HomologacaoProdutoVisita.class;
	}
	
    @SuppressWarnings("unchecked")
	@Override
    public List busca() throws DAOException {
        try {
            // A fresh Search is created per call with no criterion, so the result is whatever the
            // unfiltered search lists.
            Search search = manager.createSearch();
            List<HomologacaoProdutoVisita> itens = search.list();
            return itens;
        } catch (PersistenceException error) {
            throw new DAOException("exception.dao", new Object[]{"AtendimentoItem"}, error);
        }
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public List buscaPorHomologacaoProduto(HomologacaoProduto homologacaoProduto) throws DAOException {
        try {
            Search search = manager.createSearch();
            // Matches the homologacaoProduto property by equality with the given entity, which is
            // passed to CriterionUtil.eq as received.
            search.add(CriterionUtil.eq("homologacaoProduto", homologacaoProduto));

            List<HomologacaoProdutoVisita> itens = search.list();
            return itens;
        } catch (PersistenceException error) {
            throw new DAOException("exception.dao", new Object[]{"HomologacaoProduto"}, error);
        }
    }
}
