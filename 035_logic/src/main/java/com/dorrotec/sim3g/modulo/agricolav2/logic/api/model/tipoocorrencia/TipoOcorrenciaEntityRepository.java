/*
 * Gives read access to occurrence types through the DAO that DAOFactory registers for
 * TipoOcorrencia. Lookups by key or identity go through TipoOcorrenciaEntityFactory, and paged
 * listings and counts are passed to the DAO. add and remove fail every time.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.tipoocorrencia;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoOcorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoOcorrenciaTO;

import java.util.List;

public class TipoOcorrenciaEntityRepository implements IRepository<TipoOcorrenciaEntity> {

    @Override
    public void add(TipoOcorrenciaEntity ocorrencia) throws RepositoryException {
        // Any caller of add gets a RepositoryException, and nothing is stored.
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(TipoOcorrenciaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public TipoOcorrenciaEntity getByPk(long pk) throws RepositoryException {
        // Fetches the DAO on every call and converts the row through the factory. A DAOException
        // from either step comes back wrapped in a RepositoryException.
        try {
            TipoOcorrencia tipoocorrencia = (TipoOcorrencia) DAOFactory.getDao(TipoOcorrencia.class).findByPk(pk);
            return new TipoOcorrenciaEntityFactory().createFrom(tipoocorrencia);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public TipoOcorrenciaEntity get(Identity<TipoOcorrenciaEntity> idEntity) throws RepositoryException {
        // A null identity gives null without reaching the DAO; otherwise the key is its long
        // value.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    /**
     * first and rowsPg choose the page by offset and size, and the other filters go to the DAO
     * unchanged.
     */
    public List<TipoOcorrenciaTO> getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) throws DAOException {
        ITipoOcorrenciaDAO dao = (ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class);
        return dao.getList(termo, descricao, idnAtivo, first, rowsPg, clazz);
    }
    
    /**
     * Uses the same filters as getList without paging, so it gives the total that getList pages
     * through.
     */
    public int getListCount(String termo, String descricao, Byte[] idnAtivo) throws DAOException {
        ITipoOcorrenciaDAO dao = (ITipoOcorrenciaDAO) DAOFactory.getDao(TipoOcorrencia.class);
        return dao.getCount(termo, descricao, idnAtivo);
    }
}
