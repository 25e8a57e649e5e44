/*
 * Binds the FiltroPesquisa entity to the PocketDAO base by returning its class from
 * getAcessedClass and a FiltroPesquisaValidacao from getValidador, the two overridden hooks that
 * tie this DAO to its record type and its validation rules.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IFiltroPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.validation.api.entity.FiltroPesquisaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class FiltroPesquisaDAO extends PocketDAO implements IFiltroPesquisaDAO {
    /**
     * Only delegates to the PocketDAO constructor, so any DAOException it raises reaches the
     * caller unchanged.
     */
    public FiltroPesquisaDAO() throws DAOException {
        super();
    }
    @Override
    public Class getAcessedClass() {
        return FiltroPesquisa.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator is built on every call, so callers never share one validator instance or
        // its state.
        return new FiltroPesquisaValidacao();
    }

    @Override
    public SearchReturn getFiltroPesquisaGlobalList(String termo, Long idEntidadeRef, String tipo, Byte[] idnVisivelWS, String idnTipoParametro,
                                            Byte[] idnConfirmado, int first, int rowsPg,
                                            Class<?> classTO) {
        return null;
    }

    @Override
    public List buscaFiltrosDDidIndicador(long idIndicador, Class classTO) {
        return null;
    }

    @Override
    public List getFiltroGlobalByNameNotId(String nomeParametro, Long idNot) {
        return null;
    }

    @Override
    public List buscaFiltrosPorNomeEIndicador(String nomeParametro, long idInd, Long idNotIn) {
        return null;
    }
}
