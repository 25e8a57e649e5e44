/*
 * Reads blocking schedules through the IRepository interface. add and remove always throw
 * RepositoryException. getByPk loads a row through DAOFactory and maps it with
 * HorarioBloqueioPedidoEntityFactory. getByPk and getComboTOList wrap DAOException in
 * RepositoryException, but getList and getListCount let DAOException pass out unchanged. getList
 * and getListCount send their filter arrays and paging arguments straight to
 * IHorarioBloqueioPedidoDAO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.model.horariobloqueiopedido;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IHorarioBloqueioPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.HorarioBloqueioPedido;
import com.dorrotec.sim3g.modulo.pedido.api.facade.horariobloqueiopedido.to.HorarioBloqueioPedidoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class HorarioBloqueioPedidoEntityRepository implements IRepository<HorarioBloqueioPedidoEntity>
{

	@Override
	public void add(HorarioBloqueioPedidoEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado.");
	}
	
	@Override
	public void remove(HorarioBloqueioPedidoEntity entity) throws RepositoryException
	{
		throw new RepositoryException("Não implementado.");
	}
	
	@Override
	public HorarioBloqueioPedidoEntity getByPk(long pk) throws RepositoryException
	{
		try
		{
			HorarioBloqueioPedido horarioBloqueioPedido = (HorarioBloqueioPedido) DAOFactory.getDao(HorarioBloqueioPedido.class).findByPk(pk);
			// If findByPk returns null, the factory returns null, and so does this method.
			return new HorarioBloqueioPedidoEntityFactory().create(horarioBloqueioPedido);
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public HorarioBloqueioPedidoEntity get(Identity<HorarioBloqueioPedidoEntity> idEntity) throws RepositoryException
	{
		// A null identity returns null without calling the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	@SuppressWarnings("unchecked")
	public List<ComboTO> getComboTOList(IQueryBuilder query) throws RepositoryException
	{
		try
		{
			// The access profile is optional; its description becomes the combo label when present.
			List<HorarioBloqueioPedido> lista = DAOFactory.getDao(HorarioBloqueioPedido.class).execute(query.getQueryObject());
			// The list starts empty, so a query with no rows returns an empty list, not null.
			List<ComboTO> retorno = new ArrayList<ComboTO>(0);
			for(HorarioBloqueioPedido horarioBloqueioPedido : lista)
			{
				retorno.add(new ComboTO(horarioBloqueioPedido.getPK(), horarioBloqueioPedido.getPerfilAcesso() == null ? null : horarioBloqueioPedido.getPerfilAcesso().getDescricao()));
			}
			return retorno;
		}
		catch (DAOException e)
		{
			throw new RepositoryException(e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public List<HorarioBloqueioPedidoTO> getList(final String termo, final Long[] perfilAcesso, final Byte[] idnAtivo, final int first, final int rowsPg, final Class clazz) throws DAOException
	{
		IHorarioBloqueioPedidoDAO dao = (IHorarioBloqueioPedidoDAO) DAOFactory.getDao(HorarioBloqueioPedido.class);
		return dao.getList(termo, perfilAcesso, idnAtivo, first, rowsPg, clazz);
	}

	/**
	 * Takes the same filters as getList but no paging, so a page and its total can be built from
	 * matching arguments.
	 */
	public int getListCount(final String termo, final Long[] perfilAcesso, final Byte[] idnAtivo) throws DAOException
	{
		IHorarioBloqueioPedidoDAO dao = (IHorarioBloqueioPedidoDAO) DAOFactory.getDao(HorarioBloqueioPedido.class);
		return dao.getCount(termo, perfilAcesso, idnAtivo);
	}
}
