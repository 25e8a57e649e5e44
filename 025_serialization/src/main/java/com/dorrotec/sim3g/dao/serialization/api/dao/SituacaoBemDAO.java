/*
 * Serves SituacaoBem records on the PocketDAO base. getAcessedClass names the entity, getValidador
 * builds a new SituacaoBemValidacao on each call, and buscaAtivos hands the active-flag lookup to
 * FindBy.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.ISituacaoBemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.SituacaoBem;
import com.dorrotec.sim3g.validation.api.entity.SituacaoBemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class SituacaoBemDAO extends PocketDAO implements ISituacaoBemDAO {

    public SituacaoBemDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return SituacaoBem.class;
    }

    public EntityValidator getValidador() {
        return new SituacaoBemValidacao();
    }

    /**
     * Passes the byte value 1 and this DAO to FindBy.findByAtivo and returns that list unchanged,
     * so the lookup itself is done in FindBy rather than here.
     */
    public List buscaAtivos() throws DAOException {
        return FindBy.findByAtivo((byte) 1, this);
    }
}
