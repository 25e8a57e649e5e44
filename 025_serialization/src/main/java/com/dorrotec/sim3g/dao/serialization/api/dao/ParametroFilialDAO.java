/*
 * Looks up the ParametroFilial row that joins one parameter to one branch location. The Search is
 * built from this DAO's manager, so it covers only ParametroFilial records.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IParametroFilialDAO;
import com.dorrotec.sim3g.entity.api.model.ParametroFilial;
import com.dorrotec.sim3g.validation.api.entity.ParametroFilialValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class ParametroFilialDAO extends PocketDAO implements IParametroFilialDAO {

    @Override
    public Class getAcessedClass() {
        return ParametroFilial.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ParametroFilialValidacao();
    }


    @Override
    public ParametroFilial busca(long idParametro, long idLocalFilial) throws DAOException {
        try {
            Search search = manager.createSearch();
            search.add( CriterionUtil.eq( "parametro", idParametro ) );
            search.add( CriterionUtil.eq( "localFilial", idLocalFilial ) );
            return (ParametroFilial) search.unique();
        } catch (PersistenceException exp) {
            throw new DAOException( "Erro ao buscar ParametroUsuario.", exp );
        }
    }

}
