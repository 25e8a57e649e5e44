/*
 * Loads crop varieties by key through an IVariedadeDAO, then serves paged listings and counts. The
 * key lookups use the DAO held in the field, which comes from DAOFactory or from the caller. The
 * listing methods get a new DAO from DAOFactory on every call, so a DAO passed to the constructor
 * never serves them. add and remove fail on every call.
 */
package com.dorrotec.sim3g.modulo.agricolav2.logic.api.model.variedade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.sim3g.modulo.agricolav2.api.to.VariedadeTO;

import java.util.List;

public class VariedadeEntityRepository implements IRepository<VariedadeEntity> {

    /**
     * Used by get and getByPk only, and never replaced after construction.
     */
    private IVariedadeDAO variedadeDAO;

    /**
     * Fails at construction with a RepositoryException wrapping the DAOException when DAOFactory
     * can't supply the DAO.
     */
    public VariedadeEntityRepository() throws RepositoryException {
        try {
            this.variedadeDAO = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Stores the given DAO as it is, with no check for null.
     */
    public VariedadeEntityRepository(IVariedadeDAO culturaDAO) {
        this.variedadeDAO = culturaDAO;
    }

    @Override
    public void add(VariedadeEntity entity) throws RepositoryException, LogicException {
        throw new RepositoryException("Nao implementado");
    }

    @Override
    public VariedadeEntity get(Identity<VariedadeEntity> idEntity) throws RepositoryException {
        // A null identity returns null without a lookup; otherwise the key is its long value.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    @Override
    public VariedadeEntity getByPk(long id) throws RepositoryException {
        // Converts the row found by the held DAO through VariedadeEntityFactory and wraps a
        // DAOException in a RepositoryException.
        try {
            Variedade cultura = (Variedade) variedadeDAO.findByPk(id);
            return new VariedadeEntityFactory().createFrom(cultura);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void remove(VariedadeEntity entity) throws RepositoryException {
        throw new RepositoryException("Nao implementado");
    }

    /**
     * ciclo, idCultura and the flag arrays filter the rows, first and rowsPg choose the page by
     * offset and size, and clazz goes to the DAO unchanged.
     */
    public List<VariedadeTO> getList(String termo, String descricao, Long ciclo, Byte[] idnAtivo, Byte[] idnExportaVariedade, Byte[] idnPadrao, int first, int rowsPg, Class clazz, Long idCultura) throws DAOException {
        IVariedadeDAO dao = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
        return dao.getList(termo, descricao, ciclo, idnAtivo, idnExportaVariedade, idnPadrao, first, rowsPg, clazz, idCultura);
    }

    /**
     * Takes the same filters as getList without paging, giving the total that getList pages
     * through.
     */
    public int getListCount(String termo, String descricao, Long ciclo, Byte[] idnAtivo, Byte[] idnExportaVariedade, Byte[] idnPadrao, Long idCultura) throws DAOException {
        IVariedadeDAO dao = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);
        return dao.getCount(termo, descricao, ciclo, idnAtivo, idnExportaVariedade, idnPadrao, idCultura);
    }
}
