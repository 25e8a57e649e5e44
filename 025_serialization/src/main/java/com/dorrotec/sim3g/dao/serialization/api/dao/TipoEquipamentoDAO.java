/*
 * Data access object for TipoEquipamento records on the PocketDAO base. getAcessedClass and
 * getValidador tie it to the entity class and to a new TipoEquipamentoValidacao per call, and
 * buscaAtivos hands the active-record search to the FindBy helper.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.ITipoEquipamentoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoEquipamento;
import com.dorrotec.sim3g.validation.api.entity.TipoEquipamentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoEquipamentoDAO extends PocketDAO implements ITipoEquipamentoDAO {

    /**
     * The constructor body is empty but declares the checked DAOException, so direct construction
     * must handle it.
     */
    public TipoEquipamentoDAO() throws DAOException {

    }

    @Override
    public Class getAcessedClass() {
        return TipoEquipamento.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoEquipamentoValidacao();
    }

    @Override
    public List buscaAtivos() throws DAOException {
        // Delegates to FindBy.findByAtivo, passing 1 as the idnAtivo value to match and this DAO
        // as the one to search.
        return FindBy.findByAtivo((byte)1, this);
    }

}
