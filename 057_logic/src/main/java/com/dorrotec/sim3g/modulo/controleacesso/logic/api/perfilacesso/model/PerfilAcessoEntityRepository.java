/*
 * Saves access-profile entities by loading the PerfilAcesso row with the entity's key, or starting
 * a new one when none is found. It then copies the entity's fields onto that row and persists it
 * through the DAO inherited from EntityRepository.
 */
package com.dorrotec.sim3g.modulo.controleacesso.logic.api.perfilacesso.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.validation.api.exception.ValidationException;

public class PerfilAcessoEntityRepository extends EntityRepository<PerfilAcessoEntity> implements IRepository<PerfilAcessoEntity> {

    public PerfilAcessoEntityRepository() throws RepositoryException {
        super(PerfilAcesso.class, new PerfilAcessoEntityFactory());
    }

    @Override
    public void add(PerfilAcessoEntity entity) throws RepositoryException {
        try {
            PerfilAcesso perfilAcesso = (PerfilAcesso) getDao().findByPk(entity.getId().longValue());

            // A missing row means an insert. Otherwise the existing row is updated in place.
            if (perfilAcesso == null) {//temos um novo objeto a criar
                perfilAcesso = new PerfilAcesso();
            }

            entity.toPerfilAcesso(perfilAcesso);
            getDao().persist(perfilAcesso);
            // Writes the row's key after persist back into the entity, so getId on a newly
            // inserted profile returns the stored key.
            entity.pk = perfilAcesso.getPK();

        } catch (DAOException e) {
            // DAO and validation failures are both wrapped, so callers handle a single
            // RepositoryException type.
            throw new RepositoryException(e);
        }
        catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

}
