/*
 * Reports FiltroPesqTipoComponente as the entity type and supplies a
 * FiltroPesqTipoComponenteValidacao to PocketDAO, with no further queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesqTipoComponenteDAO;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.validation.api.entity.FiltroPesqTipoComponenteValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class FiltroPesqTipoComponenteDAO extends PocketDAO implements IFiltroPesqTipoComponenteDAO {

    /**
     * Declares the checked DAOException, so code that instantiates this DAO must either catch it
     * or declare it.
     */
    public FiltroPesqTipoComponenteDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return FiltroPesqTipoComponente.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new FiltroPesqTipoComponenteValidacao();
    }
}
