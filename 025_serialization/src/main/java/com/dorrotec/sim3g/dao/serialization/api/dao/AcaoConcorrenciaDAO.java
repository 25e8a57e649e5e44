/*
 * Serialization-layer DAO for AcaoConcorrencia records. It supplies the validator and the entity
 * class to PocketDAO. busca returns every stored record by listing a search that has no criteria.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAcaoConcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.AcaoConcorrencia;
import com.dorrotec.sim3g.validation.api.entity.AcaoConcorrenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AcaoConcorrenciaDAO extends PocketDAO implements
        IAcaoConcorrenciaDAO {
    public EntityValidator getValidador() {
        return new AcaoConcorrenciaValidacao();
    }

    public Class getAcessedClass() {
        return AcaoConcorrencia.class;
    }

    public List busca() throws DAOException {
        try {
            // No criterion is added, so list returns every AcaoConcorrencia the manager holds.
            Search search = manager.createSearch();
            return search.list();
        } catch (PersistenceException e) {
            // Failures are reported under the "exception.dao" key with the entity name
            // AcaoConcorrencia.
            throw new DAOException("exception.dao",
                    new Object[] { "AcaoConcorrencia" }, e);
        }
    }

    public List getList(String termo, String descricao, Byte[] idnAtivo,
            int first, int rowsPg, Class clazz) {
        return null;
    }

    public int getCount(String termo, String descricao, Byte[] idnAtivo) {
        return 0;
    }

    public long getProximaOrdem() {
        return 0;
    }

}
