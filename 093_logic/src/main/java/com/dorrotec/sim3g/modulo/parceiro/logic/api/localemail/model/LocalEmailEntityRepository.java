/*
 * Repository for e-mail addresses: the EntityRepository base is set up with LocalEmail and its
 * factory, and this class adds a lookup that returns ComboTO pairs.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localemail.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.LocalEmail;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localemail.query.LocalEmailQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class LocalEmailEntityRepository extends EntityRepository<LocalEmailEntity> implements IRepository<LocalEmailEntity> {

    public LocalEmailEntityRepository() throws RepositoryException {
        super(LocalEmail.class, new LocalEmailEntityFactory());
    }

    /**
     * Runs the builder's query against LocalEmail and pairs each row's id with its e-mail, in the
     * order returned by the DAO. No matches give an empty list, and a DAOException is rethrown as
     * RepositoryException.
     */
    public List<ComboTO> buscaListComboTO(LocalEmailQueryBuilder query) throws RepositoryException {
        try {
            List<LocalEmail> localEmailList = (List<LocalEmail>) DAOFactory.getDao(LocalEmail.class).execute(query.getQueryObject());

            List<ComboTO> retorno = new ArrayList<ComboTO>();

            for (LocalEmail le : localEmailList) {
                retorno.add(new ComboTO(le.getIdLocalEmail(), le.getEmail()));
            }
            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
