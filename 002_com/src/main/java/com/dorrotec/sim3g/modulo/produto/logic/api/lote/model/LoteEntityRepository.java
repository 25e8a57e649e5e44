package com.dorrotec.sim3g.modulo.produto.logic.api.lote.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

/**
 * Read-only repository: add and remove always throw RepositoryException, and only lookups by
 * primary key return data.
 */
public class LoteEntityRepository implements IRepository<LoteEntity> {

    /**
     * nao utilizado
     *
     * @param entity
     * @throws ValidationException
     * @throws WSException
     */
    @Override
    public void add(LoteEntity entity) throws ValidationException, WSException {
        throw new RepositoryException("Não implementado.");
    }

    /**
     * nao utilizado
     *
     * @param entity
     * @throws RepositoryException
     */
    @Override
    public void remove(LoteEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    /**
     * retorna o objeto na versao Entity atraves da chave primaria
     *
     * @param pk a chave primaria
     * @return o objeto na versao entity
     * @throws RepositoryException
     */
    @Override
    public LoteEntity getByPk(long pk) throws RepositoryException {
        try {
            // The DAO result is cast to Lote, and a null result comes back as a null entity
            // through the factory.
            Lote lote = (Lote) DAOFactory.getDao(Lote.class).findByPk(pk);

            return new LoteEntityFactory().createFrom(lote);
        } catch (DAOException e) {
            // DAO failures are wrapped, so callers only ever see RepositoryException from this
            // method.
            throw new RepositoryException(e);
        }
    }

    /**
     * retorna um objeto na versao entity atraves do id passado
     *
     * @param idEntity o id a ser pesquisado
     * @return o objeto na versao entity
     * @throws RepositoryException
     */
    @Override
    public LoteEntity get(Identity<LoteEntity> idEntity) throws RepositoryException {
        // A null identity returns null without calling the DAO. Otherwise its long value is used
        // as the primary key.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }
}
