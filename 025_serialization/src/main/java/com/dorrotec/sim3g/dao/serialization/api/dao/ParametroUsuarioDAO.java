/*
 * Looks up the ParametroUsuario row that joins one parameter to one user. The Search comes from
 * this DAO's manager, so it covers only ParametroUsuario records.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IParametroUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.sim3g.validation.api.entity.ParametroUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ParametroUsuarioDAO extends PocketDAO implements IParametroUsuarioDAO {

    @Override
    public Class getAcessedClass() {
        return ParametroUsuario.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ParametroUsuarioValidacao();
    }


    @Override
    public ParametroUsuario busca(long idParametro, long idUsuario) throws DAOException {
        try {
            Search search = manager.createSearch();
            search.add(CriterionUtil.eq("parametro", idParametro));
            search.add(CriterionUtil.eq("usuario", idUsuario));
            return (ParametroUsuario) search.unique();
        } catch (PersistenceException exp) {
            throw new DAOException("Erro ao buscar ParametroUsuario.", exp);
        }
    }

}
