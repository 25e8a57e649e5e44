/*
 * Reads order observation types through the DAO layer and returns them as entities or as combo
 * lists for selection screens. Each lookup fetches through
 * DAOFactory.getDao(TipoObservacaoPedido.class) and wraps any DAOException in a
 * RepositoryException, so callers see one exception type. The grouped listing sorts the types by
 * their order value. It then asks ObservacaoPedidoEntityRepository for each type's observations
 * and pairs the type's combo entry with that nested list.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IRetornaLong;
import com.dorrotec.entity.util.api.comparator.ComparaLongs;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.model.ObservacaoPedidoEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.observacaopedido.query.ObservacaoPedidoQueryBuilder;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoobservacaopedido.query.TipoObservacaoPedidoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.ComboTOComComboTOListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TipoObservacaoPedidoEntityRepository
    implements IRepository<TipoObservacaoPedidoEntity>
{

    public void add(TipoObservacaoPedidoEntity entity)
        throws RepositoryException
    {
        throw new RepositoryException("Não implementado.");
    }
    
    public void remove(TipoObservacaoPedidoEntity entity)
        throws RepositoryException
    {
        throw new RepositoryException("Não implementado.");
    }

    public TipoObservacaoPedidoEntity getByPk(long pk)
        throws RepositoryException
    {
        TipoObservacaoPedido tipoObsPedido;
        try
        {
            // The factory turns a null record into a null entity, so callers of getByPk must
            // handle a null return.
            tipoObsPedido = (TipoObservacaoPedido) DAOFactory.getDao(TipoObservacaoPedido.class).findByPk(pk);
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
        return new TipoObservacaoPedidoEntityFactory().createFrom(tipoObsPedido);
    }

    public TipoObservacaoPedidoEntity get(Identity<TipoObservacaoPedidoEntity> tipoObsPedido)
        throws RepositoryException
    {
        // tipoObsPedido must not be null, since longValue is called on it directly.
        return getByPk(tipoObsPedido.longValue());
    }
    
    public List<ComboTO> getComboTOList(TipoObservacaoPedidoQueryBuilder query)
        throws RepositoryException
    {
        List<TipoObservacaoPedido> lista;
        try
        {
            lista = DAOFactory.getDao(TipoObservacaoPedido.class).execute(query.getQueryObject());
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
        // The records go to ModelUtil in the order the query returned them; unlike the grouped
        // listing below, no sorting is done here.
        return ModelUtil.iDescricaoToComboTO(lista);
    }
    
    public List<ComboTOComComboTOListTO> getTipoObservacaoPedidoComObservacaoPedidoTOList(TipoObservacaoPedidoQueryBuilder query)
        throws RepositoryException
    {
        List<TipoObservacaoPedido> lista;
        try
        {
            lista = DAOFactory.getDao(TipoObservacaoPedido.class).execute(query.getQueryObject());
        }
        catch(DAOException e)
        {
            throw new RepositoryException(e);
        }
        ObservacaoPedidoEntityRepository obsPedidoRepository = null;
        obsPedidoRepository = new ObservacaoPedidoEntityRepository();
        List<ComboTOComComboTOListTO> retorno = new ArrayList<ComboTOComComboTOListTO>();
        // A null DAO result skips the loop, and the method returns an empty list rather than null.
        if(lista != null)
        {
            // Sorts the fetched list in place, with each type's getOrdem value as the key, so the
            // output follows that value rather than the query order.
            Collections.sort(lista, new ComparaLongs(new IRetornaLong()
            {

                public long getLong(Object objeto)
                {
                    return ((TipoObservacaoPedido) objeto).getOrdem();
                }
            }));
            for(TipoObservacaoPedido tipoObsPedido : lista)
            {
                // A new builder is created for each type because restrictions pile up on a
                // builder, so reusing one would carry earlier types' filters into later queries.
                ObservacaoPedidoQueryBuilder obsPedidoQuery = new ObservacaoPedidoQueryBuilder();
                Identity<TipoObservacaoPedidoEntity> id = Identity.createFrom(tipoObsPedido.getPK());
                obsPedidoQuery.tipoObservacaoPedido(id);
                // This runs one observation query per type, so a list of N types issues N more
                // queries.
                List<ComboTO> obsPedidoList = ModelUtil.configureComboToList(obsPedidoRepository.getComboTOList(obsPedidoQuery), false, true);
                // The parent entry is built directly from the record's key and description, not
                // through ModelUtil.
                ComboTO comboTipoObsPedido = new ComboTO(tipoObsPedido.getPK(), tipoObsPedido.getDescricao());
                ComboTOComComboTOListTO tipoObsComObsPedido = new ComboTOComComboTOListTO(comboTipoObsPedido, obsPedidoList);
                retorno.add(tipoObsComObsPedido);
            }
        }
        return retorno;
    }
    

}
