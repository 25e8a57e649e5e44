/*
 * Reads campaigns through the Campanha DAO obtained from DAOFactory and returns them as entities,
 * identities, raw DAO records, combo items or pages of transfer objects. The lookup methods fetch
 * a fresh DAO on each call, wrap any DAOException in a RepositoryException and return null for a
 * missing record. getList and getListCount let DAOException propagate. Adding and removing always
 * throw.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ICampanhaDAO;
import com.dorrotec.sim3g.entity.api.model.Campanha;
import com.dorrotec.sim3g.modulo.pedido.api.campanha.CampanhaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.campanha.query.CampanhaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class CampanhaEntityRepository implements IRepository<CampanhaEntity> {

    public CampanhaEntityRepository() {

    }

    public void add(CampanhaEntity entity) throws RepositoryException, LogicException {
        throw new RepositoryException("Não implementado.");
    }

    public void remove(CampanhaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    /**
     * metodo utilizado para encontrar a entidade correspondente a chave passada.
     */
    public CampanhaEntity getByPk(long pk) throws RepositoryException {
        try {
            // findByPk's result goes straight to the factory, which maps a null record to a null
            // entity.
            Campanha campanha = DAOFactory.getDao(Campanha.class).findByPk(pk);
            return new CampanhaEntityFactory().createFrom(campanha);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public CampanhaEntity get(Identity<CampanhaEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO.
        return idEntity == null ? null : this.getByPk(idEntity.longValue());
    }

    public Identity<CampanhaEntity> getIdentity(CampanhaQueryBuilder query) throws RepositoryException {
        try {
            List<Campanha> campanhaList = DAOFactory.getDao(Campanha.class).execute(query.getQueryObject());
            // The size() == 1 test alone decides the result. Zero matches and two or more matches
            // both give null, so an ambiguous query looks the same as no match. The cast throws
            // ClassCastException if a Campanha record is not an IPrimaryKey.
            return campanhaList.size() > 0 && campanhaList.size() == 1 ? Identity.createFrom((IPrimaryKey) campanhaList.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public CampanhaEntity getEntity(CampanhaQueryBuilder query) throws RepositoryException {
        try {
            List<Campanha> campanhaList = DAOFactory.getDao(Campanha.class).execute(query.getQueryObject());
            return campanhaList.size() > 0 && campanhaList.size() == 1 ? new CampanhaEntityFactory().createFrom(campanhaList.get(0))
                    : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Returns the DAO record itself rather than an entity, under the same exactly-one-match rule.
     */
    public Campanha get(CampanhaQueryBuilder query) throws RepositoryException {
        try {
            List<Campanha> campanhaList = DAOFactory.getDao(Campanha.class).execute(query.getQueryObject());
            return campanhaList.size() > 0 && campanhaList.size() == 1 ? campanhaList.get(0) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public ComboTO getComboTO(Identity<CampanhaEntity> idCampanha) throws RepositoryException {
        ComboTO retorno = null;
        if (idCampanha != null) {
            try {
                Campanha campanha = DAOFactory.getDao(Campanha.class).findByPk(idCampanha.longValue());
                if (campanha != null) {
                    // The label is only the description; getCampanhaComboTO also prefixes the
                    // code.
                    retorno = new ComboTO(campanha.getPK(), campanha.getDescricao());
                }
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }
        }
        return retorno;
    }

    public ComboTO getCampanhaComboTO(Identity<CampanhaEntity> idCampanha) throws RepositoryException {
        ComboTO retorno = null;
        if (idCampanha != null) {
            try {
                Campanha campanha = DAOFactory.getDao(Campanha.class).findByPk(idCampanha.longValue());
                if (campanha != null) {
                    // For example, codigo "C01" and descricao "Natal" give the label "C01 -
                    // Natal". A null part prints as "null" through string concatenation.
                    retorno = new ComboTO(campanha.getPK(), campanha.getCodigo() + " - " + campanha.getDescricao());
                }
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }
        }
        return retorno;
    }
    
    public List<CampanhaTO> getList(
            String termo,
            String codigo,
            String descricao,
            Byte[] idnAtivo,
            int first,
            int rowsPg,
            Class clazz) throws DAOException {
        // The cast fails if the DAO registered for Campanha does not implement ICampanhaDAO. All
        // arguments, including first and rowsPg, reach the DAO unchanged.
        ICampanhaDAO dao = (ICampanhaDAO) DAOFactory.getDao(Campanha.class);
        return dao.getList(
                termo,
                codigo,
                descricao,
                idnAtivo,
                first,
                rowsPg,
                clazz);
    }

    public int getListCount(
            String termo,
            String codigo,
            String descricao,
            Byte[] idnAtivo) throws DAOException {
        ICampanhaDAO dao = (ICampanhaDAO) DAOFactory.getDao(Campanha.class);
        // Takes the same filters as getList without first and rowsPg, so callers can pair the two
        // to get a total and a page.
        return dao.getCount(
                termo,
                codigo,
                descricao,
                idnAtivo);
    }

}
