/*
 * Binds the FiltroPesquisaOpcao entity and a FiltroPesquisaOpcaoValidacao to the PocketDAO base
 * through the two overridden hooks, and adds no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.sim3g.validation.api.entity.FiltroPesquisaOpcaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class FiltroPesquisaOpcaoDAO extends PocketDAO implements IFiltroPesquisaOpcaoDAO{
    public FiltroPesquisaOpcaoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return FiltroPesquisaOpcao.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator is created on every call, so no instance is shared between callers.
        return new FiltroPesquisaOpcaoValidacao();
    }

}
