/*
 * Narrows product-group queries one property at a time. Each filter runs an equality search
 * through the manager it inherits from SerializationConsulta and hands the result to setaLista. A
 * PersistenceException from the search is rethrown as a DAOException whose message names the
 * filter.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.IGrupoProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

public class GrupoProdutoConsulta extends SerializationConsulta implements IGrupoProdutoConsulta {
    
    public GrupoProdutoConsulta(final EntityManager em) {
        super(em);
    }
    
    @Override
    public void grupoProdutoSuperior(final GrupoProduto grupoProdutoSuperior) throws DAOException {
        // A null parent skips the search entirely, so setaLista is not called and nothing is
        // thrown for this filter.
        if (grupoProdutoSuperior != null) {
            try {
                setaLista(manager.<GrupoProduto>search(CriterionUtil.eq("grupoProdutoSuperior", grupoProdutoSuperior)));
            } catch (final PersistenceException e) {
                throw new DAOException("Erro ao buscar por grupoProdutoSuperior", e);
            }
        }
    }
    
    @Override
    public void nivel(final long nivel) throws DAOException {
        // nivel is a primitive long, so there is no null case here; the value is boxed into the
        // equality criterion on "nivel", and every call runs a search.
        try {
            setaLista(manager.<GrupoProduto>search(CriterionUtil.eq("nivel", nivel)));
        } catch (final PersistenceException e) {
            throw new DAOException("Erro ao buscar por nivel", e);
        }
    }
    
}
