/*
 * Backs an editable grid of movement rows for one quota control, using a SlickGridComponent and a
 * listener proxy from EventDelegatorFactory. getList loads every movement for idControleCota
 * through the DAO, marks each as persisted, adds them to the grid, then pushes the rows and total
 * count to the listener. add fills a new row with fixed defaults and the logged user, then puts it
 * into the same grid. save gives that grid and listener to LimiteCotaMovimentoSlickGridDAO, then
 * reports errors, removed rows and saved rows. The grid stays on the instance, so rows from
 * getList and add are still there when save runs.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota.movimento.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IControleCotaMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCotaMovimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade.ILimiteCotaMovimentoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.facade.ILimiteCotaMovimentoListener;
import com.dorrotec.sim3g.modulo.pedido.api.limitecota.movimento.to.LimiteCotaMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota.movimento.dao.LimiteCotaMovimentoSlickGridDAO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public class LimiteCotaMovimentoFacade implements ILimiteCotaMovimentoFacade
{
	/**
	 * Callers reach this proxy only through getEventDelegator, which returns the same object cast
	 * to its delegator type.
	 */
	private ILimiteCotaMovimentoListener listener = EventDelegatorFactory.createEventDelegator(ILimiteCotaMovimentoListener.class);
	private SlickGridComponent<LimiteCotaMovimentoTO> slickGrid = new SlickGridComponent<LimiteCotaMovimentoTO>(ControleCotaMovimento.class, LimiteCotaMovimentoTO.class);

	private Usuario usuarioLogado;
	private Long idControleCota;

	public LimiteCotaMovimentoFacade(Usuario usuarioLogado, Long idControleCota)
	{
		this.usuarioLogado = usuarioLogado;
		this.idControleCota = idControleCota;
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ILimiteCotaMovimentoListener> getEventDelegator()
	{
		return (EventDelegatorFactory.IEventDelegator<ILimiteCotaMovimentoListener>) listener;
	}

	@Override
	public void getList() throws Exception
	{
		IControleCotaMovimentoDAO dao = (IControleCotaMovimentoDAO) DAOFactory.getDao(ControleCotaMovimento.class);
		SearchReturn result = dao.getMovimentosPorControleCota(idControleCota, LimiteCotaMovimentoTO.class);

		// Loaded rows are flagged as persisted; rows from add never get this flag, which is the
		// only difference between the two in this class.
		for (Object ob : result.getList())
		{
			((LimiteCotaMovimentoTO) ob).setIdnPersistido(true);
		}

		slickGrid.addItens(result.getList());
		listener.atualizaItems(result.getList());
		// The count comes from the SearchReturn, not from the size of the list sent just before
		// it.
		listener.atualizaCount(result.getCount().intValue());
	}

	@SuppressWarnings("unchecked")
	@Override
	public void save(Long[] ids) throws Exception
	{
		LimiteCotaMovimentoSlickGridDAO dao = new LimiteCotaMovimentoSlickGridDAO(slickGrid, listener, idControleCota);
		dao.save(ids);
		
		List<LimiteCotaMovimentoTO> listTO = dao.getSavedSuccessList();
		List<LimiteCotaMovimentoTO> removidos = dao.getDeletedSuccessList();

		// Errors are read from the shared grid only after dao.save has run, and they are sent
		// before the removed and saved lists.
		listener.atualizaItemsError(slickGrid.getItensComErro());
		listener.atualizaItemsRemovidos(removidos);
		listener.atualizaItems(listTO);
	}

	@Override
	public void add(LimiteCotaMovimentoTO to) throws WSException
	{
		// Any values the caller already set on these fields are overwritten. Every manual row gets
		// this quota control, active and processed flags of 1, the current date, origin "CAD", the
		// fixed note and the logged user as a combo entry.
		to.setIdControleCota(idControleCota);
		to.setIdnAtivo((byte) 1);
		to.setIdnProcessado((byte) 1);
		to.setDataMovimento(DateUtil.newDate());
		to.setSglOrigem("CAD");
		to.setObservacao("Movimento cadastrado manualmente.");
		to.setUsuarioTO(ModelUtil.iDescricaoToComboTO(usuarioLogado));
		
		slickGrid.addItem(to);

		listener.atualizaItem(to);
	}
}
