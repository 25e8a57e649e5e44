/*
 * Repository for UsuarioEmailEntity objects that, besides the inherited operations, runs a query
 * straight through the DAO and reduces each matching UsuarioEmail to an id and e-mail pair for
 * combo lists.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.usuarioemail.modal;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.UsuarioEmail;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localemail.query.LocalEmailQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class UsuarioEmailEntityRepository extends EntityRepository<UsuarioEmailEntity>
        implements IRepository<UsuarioEmailEntity> {

    public UsuarioEmailEntityRepository() throws RepositoryException {
        // The superclass gets the persistent class and the factory that turns UsuarioEmail rows
        // into entities.
        super(UsuarioEmail.class, new UsuarioEmailEntityFactory());
    }

    public List<ComboTO> buscaListComboTO(final LocalEmailQueryBuilder query) throws RepositoryException {
        try {
            // The builder's query object runs against the UsuarioEmail DAO, and the combo list
            // keeps the order the rows come back in.
            final List<UsuarioEmail> usuarioEmailList = DAOFactory.getDao(UsuarioEmail.class)
                    .execute(query.getQueryObject());
            final List<ComboTO> retorno = new ArrayList<ComboTO>();
            for (final UsuarioEmail u : usuarioEmailList) {
                retorno.add(new ComboTO(u.getIdUsuarioEmail(), u.getEmail()));
            }
            return retorno;
        } catch (final DAOException e) {
            // DAOException is wrapped so callers deal only with RepositoryException.
            throw new RepositoryException(e);
        }
    }
}
