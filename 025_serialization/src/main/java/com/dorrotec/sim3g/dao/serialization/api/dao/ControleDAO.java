/*
 * Provides Controle entities through PocketDAO, with ControleValidacao as validator and
 * ControleConsulta as query builder; the screen lookup, count and code lookups return null or zero
 * whatever the input.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IControleDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ControleConsulta;
import com.dorrotec.sim3g.entity.api.model.Controle;
import com.dorrotec.sim3g.validation.api.entity.ControleValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ControleDAO extends PocketDAO implements IControleDAO {

    @Override
    public EntityValidator getValidador() {
        return new ControleValidacao();
    }
    
    public Class getAcessedClass() {
        return Controle.class;
    }

    public List buscarControlePorTela(Long[] codigoControle, Class classe) {
        return null;
    }

    /**
     * Returns 0 for any id array, null, empty or not.
     */
    public int getListCount(Long[] idList) {
        return 0;
    }

    @Override
    public IConsulta criaConsulta() throws DAOException {
        // Each call builds a new query bound to the manager field inherited from PocketDAO.
        return new ControleConsulta(manager);
    }

    public String getCodigoById(String codigo) {
        return null;
    }
}
