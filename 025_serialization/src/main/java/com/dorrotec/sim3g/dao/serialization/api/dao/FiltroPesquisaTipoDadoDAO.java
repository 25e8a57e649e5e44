/*
 * Binds the FiltroPesquisaTipoDado entity and a FiltroPesquisaTipoDadoValidacao to the PocketDAO
 * base through the two overridden hooks, and adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaTipoDadoDAO;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.validation.api.entity.FiltroPesquisaTipoDadoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class FiltroPesquisaTipoDadoDAO extends PocketDAO implements IFiltroPesquisaTipoDadoDAO {
    public FiltroPesquisaTipoDadoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return FiltroPesquisaTipoDado.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator is created on every call, so no instance is shared between callers.
        return new FiltroPesquisaTipoDadoValidacao();
    }

}
