/*
 * Reads order observations through the DAO that DAOFactory returns for ObservacaoPedido and hands
 * them back as entities, combo items or ObservacaoPedidoTO objects. The list and single-result
 * methods take an ObservacaoPedidoQueryBuilder and run its QueryObject against that DAO. Every
 * DAOException is wrapped in a RepositoryException, so callers handle a single exception type. The
 * constructor registers the persistent class and the entity factory with the EntityRepository base
 * class.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.IObservacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.ObservacaoPedido;
import com.dorrotec.sim3g.modulo.pedido.api.observacaopedido.to.ObservacaoPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.query.ObservacaoPedidoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ObservacaoPedidoEntityRepository
    extends EntityRepository<ObservacaoPedidoEntity>
    implements IRepository<ObservacaoPedidoEntity>
{
    public ObservacaoPedidoEntityRepository()
        throws RepositoryException
    {
        // The base class gets the persistent class and the factory that converts its records into
        // entities.
        super(ObservacaoPedido.class, new ObservacaoPedidoEntityFactory());
    }

    public void add(ObservacaoPedidoEntity observacaoPedidoEntity)
        throws RepositoryException
    {
        throw new RepositoryException("Não implementado.");
    }

    public void remove(ObservacaoPedidoEntity observacaoPedidoEntity)
        throws RepositoryException
    {
        throw new RepositoryException("Não implementado.");
    }

    @SuppressWarnings("unchecked")
    public ObservacaoPedidoEntity getByPk(long pk)
        throws RepositoryException
    {
        try
        {
            IDAO iDAO = DAOFactory.getDao(ObservacaoPedido.class);
            ObservacaoPedido observacaoPedido = (ObservacaoPedido)iDAO.findByPk(pk);

            // The factory has no fields, so building a new one here converts records the same way
            // as the instance given to the base class.
            ObservacaoPedidoEntityFactory factory = new ObservacaoPedidoEntityFactory();

            return factory.createFrom(observacaoPedido);
        }
        catch (DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    public ObservacaoPedidoEntity get(Identity<ObservacaoPedidoEntity> idEntity)
        throws RepositoryException
    {
        // A null identity returns null without touching the DAO; any other identity is looked up
        // by its long value through getByPk.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    public List<ComboTO> getComboTOList(ObservacaoPedidoQueryBuilder query)
        throws RepositoryException
    {
        try
        {
            IDAO dao = DAOFactory.getDao(ObservacaoPedido.class);
            List<ObservacaoPedido> lista = dao.execute(query.getQueryObject());
            // Ordena pela ordem do tipo de observacao pedido para que
            // a lista de observacoes saia ordenada conforme a ordem
            // do tipo de obsPedido
            Collections.sort(lista, new ComparaLongs(new IRetornaLong()
            {

                public long getLong(Object objeto)
                {
                    return ((ObservacaoPedido)objeto).getTipoObservacaoPedido().getOrdem();
                }
            }));
            // Each observation becomes a combo item built from its description; the sorting above
            // sets the order in which they are passed in.
            return ModelUtil.iDescricaoToComboTO(lista);
        }
        catch (DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    public ObservacaoPedidoTO getObservacaoPedidoTO(ObservacaoPedidoQueryBuilder query)
    throws RepositoryException
    {
        try
        {
            IDAO dao = DAOFactory.getDao(ObservacaoPedido.class);
            List<ObservacaoPedido> obsPedidoList = dao.execute(query.getQueryObject());
            ObservacaoPedidoTO to = null;

            // Zero rows returns null, one row returns its TO, and more than one row throws. For
            // example, a query that matches two observations raises the RepositoryException below
            // instead of picking one.
            if (obsPedidoList.size() == 1)
            {
                ObservacaoPedido obsPedido = obsPedidoList.get(0);
                // The TO carries only the key of the observation type, not the type record.
                to = new ObservacaoPedidoTO(
                    obsPedido.getPK(),
                    obsPedido.getDescricao(),
                    obsPedido.getTexto(),
                    obsPedido.getTipoObservacaoPedido().getPK());
            }
            else if (obsPedidoList.size() > 1)
            {
                throw new RepositoryException("A busca por observação pedido retornou mais de um registro");
            }
            return to;
        }
        catch (DAOException e)
        {
            throw new RepositoryException(e);
        }
    }

    /**
     * Busca uma lista de ObservacoesPedidoTO segundo os critérios definidos.
     *
     * @param query
     * @return List<ObservacoesPedidoTO>
     * @throws RepositoryException
     */
    public List<ObservacaoPedidoTO> getObservacaoPedidoTOLista(ObservacaoPedidoQueryBuilder query)
        throws RepositoryException
    {
        try
        {
            IObservacaoPedidoDAO dao = (IObservacaoPedidoDAO)DAOFactory.getDao(ObservacaoPedido.class);
            List<ObservacaoPedido> observacaoPedidoList = dao.execute(query.getQueryObject());

            // The list starts empty, so a null result from the DAO returns an empty list instead
            // of null.
            List<ObservacaoPedidoTO> retorno = new ArrayList<ObservacaoPedidoTO>(0);

            if (observacaoPedidoList != null)
            {
                for (ObservacaoPedido observacaoPedido : observacaoPedidoList)
                {
                    Long idObservacaoPedido = observacaoPedido.getIdObservacaoPedido();
                    String descricao = observacaoPedido.getDescricao();
                    String texto = observacaoPedido.getTexto();
                    // The key getters return Long objects, which are unboxed with longValue for
                    // the TO constructor; for each row the TO has the same fields as in
                    // getObservacaoPedidoTO.
                    Long idTipoObservacaoPedido = observacaoPedido.getTipoObservacaoPedido().getIdTipoObservacaoPedido();

                    ObservacaoPedidoTO observacaoPedidoTO = new ObservacaoPedidoTO(
                        idObservacaoPedido.longValue(),
                        descricao,
                        texto,
                        idTipoObservacaoPedido.longValue());

                    retorno.add(observacaoPedidoTO);
                }
            }
            return retorno;
        }
        catch (DAOException e)
        {
            throw new RepositoryException(e);
        }
    }
}
