package com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.buscas.IBuscaTipoPedidoListParaPedidoStrategy;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Maps TipoPedido records to entities, identities or ComboTO values. Every DAOException is wrapped
 * in a RepositoryException.
 */
public class TipoPedidoEntityRepository
    implements IRepository<TipoPedidoEntity>
{

    /**
     * Persists the stored record of the entity.
     * 
     * @param entity
     *        not null
     * @throws RepositoryException
     */
    public void add(TipoPedidoEntity entity)
        throws RepositoryException
    {
        try
        {
            // Only the pk of entity is used. The stored record is reloaded and persisted as
            // loaded, so field values held in entity are not written.
            ITipoPedidoDAO dao = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
            TipoPedido tipoPedido = (TipoPedido) dao.findByPk(entity.getId().longValue());
            dao.persist(tipoPedido);
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
        catch(ValidationException e)
        {
            throw new RepositoryException(e);
        }
    }

    /**
     * Recupera um <code>TipoPedidoEntity</code> pelo seu pk.
     * 
     * @param pk
     * @return <code>TipoPedidoEntity</code>
     * @throws RepositoryException
     */
    public TipoPedidoEntity getByPk(long pk)
        throws RepositoryException
    {
        TipoPedido tipoPedido;
        try
        {
            tipoPedido = (TipoPedido) DAOFactory.getDao(TipoPedido.class).findByPk(pk);
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
        return new TipoPedidoEntityFactory().createFrom(tipoPedido);
    }

    /**
     * Deletes entity from database.
     * 
     * @param entity
     *        not null
     * @throws RepositoryException
     */
    public void remove(TipoPedidoEntity entity)
        throws RepositoryException
    {
        try
        {
            ITipoPedidoDAO dao = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
            // Only the pk of entity is used to load the record that gets removed.
            TipoPedido tipoPedido = (TipoPedido) dao.findByPk(entity.getId().longValue());
            dao.remove(tipoPedido);
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    /**
     * Returns tipo pedido entity by identity.
     * 
     * @param idEntity
     *        identity of the tipo pedido
     * @return <code>TipoPedidoEntity</code>, null when idEntity is null
     */
    public TipoPedidoEntity get(Identity<TipoPedidoEntity> idEntity)
        throws RepositoryException
    {
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    /**
     * Recupera a lista de tipos de pedido permitidos para o pedido.
     * 
     * @param pedido
     * @return lista de <code>ComboTO</code>
     * @throws RepositoryException
     */
    public List<ComboTO> buscaPermitidosParaPedido(IPedidoAggregate pedido)
        throws RepositoryException
    {
        try
        {
            // The strategy is looked up through ServiceManager on every call. The registered
            // implementation decides which types are allowed.
            IBuscaTipoPedidoListParaPedidoStrategy buscaParaPedido = ServiceManager.get(IBuscaTipoPedidoListParaPedidoStrategy.class);
            return buscaParaPedido.exec(pedido, (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class));
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    /**
     * Recupera o tipo de pedido padrão para alimentar a lista de tipo de pedido.
     * 
     * @return um tipo de pedido padrão
     * @throws RepositoryException
     */
    public Identity<TipoPedidoEntity> buscaPadraoParaPedido()
        throws RepositoryException
    {
        try
        {
            ITipoPedidoDAO dao = (ITipoPedidoDAO) DAOFactory.getDao(TipoPedido.class);
            TipoPedido tipoPadrao = dao.buscaPadrao();
            // Handles a missing or inactive default. A single active type then serves as the
            // default; with zero or several active types, null is returned.
            if(tipoPadrao == null || tipoPadrao.getIdnAtivo() != 1)
            {
                List listAtivos = DAOFactory.getDao(TipoPedido.class).getListAtivos();
                if(listAtivos.size() == 1)
                {
                    return Identity.createFrom((TipoPedido) listAtivos.get(0));
                }
                return null;
            }
            return Identity.createFrom(tipoPadrao);
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    /**
     * Recupera um <code>TipoPedidoEntity</code> ao realizar a query.
     * 
     * @param query
     * @return <code>TipoPedidoEntity</code>
     * @throws RepositoryException
     */
    public Identity<TipoPedidoEntity> get(TipoPedidoQueryBuilder query)
        throws RepositoryException
    {
        try
        {
            Identity<TipoPedidoEntity> idTipoPedido = null;
            List<TipoPedido> tipoPedidoList = DAOFactory.getDao(TipoPedido.class).execute(query.getQueryObject());
            // Only a single match yields an identity; zero or several matches return null.
            if(tipoPedidoList.size() == 1)
            {
                idTipoPedido = Identity.createFrom(tipoPedidoList.get(0));
            }
            else if(tipoPedidoList.size() > 1)
            {
                Log.getLogger("A busca por TipoPedido retornou mais de um registro.");
            }
            return idTipoPedido;
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    /**
     * Recupera a lista de tipos de pedido encontrados pela query.
     * 
     * @param query
     * @return lista de <code>ComboTO</code>
     * @throws RepositoryException
     */
    public List<ComboTO> buscaListComboTO(TipoPedidoQueryBuilder query)
        throws RepositoryException
    {
        try
        {
            List<TipoPedido> tipoPrecoList = DAOFactory.getDao(TipoPedido.class).execute(query.getQueryObject());
            return ModelUtil.iDescricaoPadraoToComboTO(tipoPrecoList);
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    /**
     * Recupera um <code>ComboTO</code> relacionado ao Identity informado.
     * 
     * @param tipoPedido
     * @return <code>ComboTO</code>
     * @throws RepositoryException
     */
    public ComboTO getComboTO(Identity<TipoPedidoEntity> tipoPedido)
        throws RepositoryException
    {
        // A null identity and a pk with no record both return null.
        if(tipoPedido != null)
        {
            try
            {
                TipoPedido tp = (TipoPedido) DAOFactory.getDao(TipoPedido.class).findByPk(tipoPedido.longValue());
                if(tp != null)
                {
                    return new ComboTO(tp.getIdTipoPedido(), tp.getDescricao());
                }
            }
            catch(DAOException e)
            {
                throw new RepositoryException(e);
            }
        }
        return null;
    }

    /**
     * Recupera um identity ao realizar a queryBuilder. Se foi encontrado mais de um registro retorna o primeiro;
     * se nenhum, retorna null.
     * 
     * @param query
     * @return <code>Identity<TipoPedidoEntity></code>
     * @throws RepositoryException
     */
    public Identity<TipoPedidoEntity> getIdentity(TipoPedidoQueryBuilder query)
        throws RepositoryException
    {
        try
        {
            // Returns the first id the set's iterator yields. Which id that is depends on the Set
            // implementation the DAO returns. A null or empty set returns null.
            Set<Long> ids = DAOFactory.getDao(TipoPedido.class).getIdSet(query.getQueryObject());
            if(ids != null && ids.size() > 0)
            {
                for(Iterator<Long> iterator = ids.iterator(); iterator.hasNext();)
                {
                    Long id = iterator.next();
                    return new Identity<TipoPedidoEntity>(id.longValue());
                }
            }
            return null;
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

}
