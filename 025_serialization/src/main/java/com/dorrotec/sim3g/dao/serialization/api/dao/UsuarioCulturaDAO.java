/*
 * Queries the links between users and crops (UsuarioCultura) through the inherited manager. One
 * overload filters by a Usuario entity plus a list of Cultura values; the other filters by a user
 * id alone. A PersistenceException raised while building or running the search is rethrown as a
 * DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IUsuarioCulturaDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;
import com.dorrotec.sim3g.validation.api.entity.UsuarioCulturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * No constructor is declared, so the implicit one calls PocketDAO's no-argument constructor.
 */
public class UsuarioCulturaDAO extends PocketDAO implements IUsuarioCulturaDAO {

    public Class getAcessedClass() {
        return UsuarioCultura.class;
    }

    public EntityValidator getValidador() {
        return new UsuarioCulturaValidacao();
    }

    public List<UsuarioCultura> busca(Usuario usuario, List<Cultura> culturaList) throws DAOException {
        Search sch = manager.createSearch();
        try {
            sch.add(CriterionUtil.eq("usuario", usuario));
            // Both criteria go into the same Search, so a result must match the given usuario and
            // have its cultura contained in culturaList.
            sch.add(CriterionUtil.in("cultura", culturaList));
            return sch.list();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    public List<UsuarioCultura> busca(Long usuario) throws DAOException {
        Search sch = manager.createSearch();
        try {
            // This overload compares the usuario property with a Long id, not with a Usuario
            // entity as the other overload does. How that comparison resolves is up to
            // CriterionUtil.eq.
            sch.add(CriterionUtil.eq("usuario", usuario));
            return sch.list();
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
}
