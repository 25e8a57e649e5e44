/*
 * Lists the messages received by one user and pushes the results to listeners. The user id is
 * fixed when the facade is built, and every query filters by it. getList runs a single DAO search
 * that returns both a total count and one page of items. The facade then fires atualizaCount
 * followed by atualizaItems on an event delegator that fans out to the registered listeners.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemEntradaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.listener.IMensagemEntradaListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemEntradaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;

/**
 * The facade returns no results directly. Callers must register a listener through
 * getEventDelegator before calling getList.
 */
public class MensagemEntradaFacade implements IMensagemEntradaFacade {

	private IMensagemEntradaListener listener;
	private SlickGridComponent<MensagemEntradaTO> slickGrid;
	/**
	 * This is the page size used by the no-argument getList, which fetches rows 0 to 24.
	 */
	private int defaultRowsPg = 25;
	private long idUsuario;

	public MensagemEntradaFacade(long idUsuario) {
		this.idUsuario = idUsuario;

		// The delegator implements IMensagemEntradaListener, so calls on it reach every listener
		// added through getEventDelegator.
		listener = EventDelegatorFactory.createEventDelegator(IMensagemEntradaListener.class);
		slickGrid = new SlickGridComponent<MensagemEntradaTO>(Mensagem.class);

	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IMensagemEntradaListener> getEventDelegator() {
		// Returns the same delegator object that getList fires on, seen through its delegator
		// interface.
		return (EventDelegatorFactory.IEventDelegator<IMensagemEntradaListener>) listener;
	}

	@Override
	public void getList() throws Exception {
		// Passing null for every filter and starting at row 0 fetches the user's first 25 received
		// messages.
		getList(null, null, null, null, null, 0, defaultRowsPg);
	}

	@Override
	public void getList(String termo, String remetente, Date dataInicio, Date dataFim, Byte[] idnLida, int first, int rowsPg) throws Exception {
		IMensagemDAO dao = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
		SearchReturn sr = dao.getMensagemRecebidaList(termo, idUsuario, remetente, dataInicio, dataFim, idnLida, first,
				rowsPg, MensagemEntradaTO.class);
		// The DAO count is narrowed to int before it reaches listeners.
		listener.atualizaCount(sr.getCount().intValue());
		listener.atualizaItems(sr.getList());

	}

}
