/*
 * Stores partner images so that each partner ends up with a single ParceiroImagem record. add
 * loads the partner's images, reuses a lone one or deletes several, copies the entity onto the
 * record, persists it and writes the key back. remove finds the image by client identity and
 * deletes it by key. DAO and validation failures are wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IParceiroImagemDAO;
import com.dorrotec.sim3g.entity.api.model.ParceiroImagem;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.parceiroimagem.query.ParceiroImagemQueryBuilder;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class ParceiroImagemEntityRepository extends EntityRepository<ParceiroImagemEntity> implements IRepository<ParceiroImagemEntity>
{
    public ParceiroImagemEntityRepository()
            throws RepositoryException
    {
        // The factory given here converts records fetched by getEntity into entities.
        super(ParceiroImagem.class, new ParceiroImagemEntityFactory());
    }

    @Override
    public void add(ParceiroImagemEntity entity)
            throws RepositoryException
    {
        try
        {
            IParceiroImagemDAO dao = DAOFactory.getDao(ParceiroImagem.class);
            // The entity's partner identity must not be null, because its key drives the lookup.
            List<ParceiroImagem> imgList = dao.getParceiroImagemList(entity.getIdParceiro().longValue());
            ParceiroImagem parceiroImagem = new ParceiroImagem();
            // With no images, the fresh record is inserted. With two, both are removed and one new
            // record replaces them. With exactly one, that record is reused and overwritten.
            if ( imgList == null || imgList.isEmpty() )
            {
            }
            else if ( imgList.size() > 1 )
            {
                for (ParceiroImagem img : imgList)
                {
                    dao.remove(img);
                }
            }
            else
            {
                parceiroImagem = imgList.get(0);
            }
            entity.toParceiroImagem(parceiroImagem);
            dao.persist(parceiroImagem);
            // Copies the key assigned on persist back into the entity, so getId returns it
            // afterwards.
            entity.pk = parceiroImagem.getPK();
        }
        catch (DAOException e)
        {
            throw new RepositoryException(e);
        }
        catch (ValidationException e)
        {
            throw new RepositoryException(e);
        }
    }

    public void remove(Identity<ClienteEntity> idCliente)
            throws RepositoryException
    {
        try
        {
            IParceiroImagemDAO dao = DAOFactory.getDao(ParceiroImagem.class);
            ParceiroImagemQueryBuilder query = ParceiroImagemQueryBuilder.and().cliente(idCliente);
            // getEntity runs the query and converts the match through the factory given in the
            // constructor.
            @SuppressWarnings("unchecked")
            ParceiroImagemEntity entity = this.getEntity(query);
            if ( entity != null )
            {
                // Removal needs only the key, so a bare record carrying the found id is passed to
                // the DAO.
                ParceiroImagem parceiroImagem = new ParceiroImagem();
                parceiroImagem.setIdParceiroImagem(entity.getId().longValue());
                dao.remove(parceiroImagem);
            }
        }
        catch (DAOException e)
        {
            throw new RepositoryException(e);
        }
    }
}
