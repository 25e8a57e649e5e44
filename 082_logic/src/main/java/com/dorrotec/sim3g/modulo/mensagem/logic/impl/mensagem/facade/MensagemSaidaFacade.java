/*
 * Lists messages sent by a user, one page at a time, and pushes the results to listeners. Each
 * getList fetches a page of transfer objects through getTOList and adds it to the grid component.
 * It then asks the DAO for the total count under the same filters, without paging. Listeners
 * receive the count first and the page items second, through an event delegator exposed by
 * getEventDelegator.
 */
package com.dorrotec.sim3g.modulo.mensagem.logic.impl.mensagem.facade;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.modulo.logic.slickgrid.componente.SlickGridComponent;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemSaidaFacade;
import com.dorrotec.sim3g.modulo.mensagem.api.facade.IMensagemSaidaListener;
import com.dorrotec.sim3g.modulo.mensagem.api.to.MensagemSaidaTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.Date;
import java.util.List;

public class MensagemSaidaFacade implements IMensagemSaidaFacade {
	String assunto;

	/**
	 * This is the transfer-object class passed to the DAO, so query rows come back as
	 * MensagemSaidaTO.
	 */
	private Class clazz = MensagemSaidaTO.class;
	private int defaultRowsPg = 25;
	private SlickGridComponent<MensagemSaidaTO> slickGrid;
	private IMensagemSaidaListener listener;
	int first;
	int rowsPg;

	public MensagemSaidaFacade() {
		this.slickGrid = new SlickGridComponent<MensagemSaidaTO>(Mensagem.class);
		this.listener = EventDelegatorFactory.createEventDelegator(IMensagemSaidaListener.class);
	}

	public void getList(long userId) throws Exception {

		// With null text and date filters and a start at row 0, this fetches the first 25 sent
		// messages.
		List<MensagemSaidaTO> toList = getTOList(null, null, null, userId, 0, defaultRowsPg, clazz);

		slickGrid.addItens(toList);
		IMensagemDAO dao = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
		// The count and the list are separate DAO queries, so the count covers every match, not
		// just the current page.
		listener.atualizaCount(dao.getCount(null, null, null, userId));
		listener.atualizaItems(toList);
	}

	@Override
	public void getList(String termo, long userId, Date dataInicial, Date dataFinal, int first, int rowsPg) throws Exception {
		List<MensagemSaidaTO> toList = getTOList(termo, dataInicial, dataFinal, userId, first, rowsPg, clazz);

		slickGrid.addItens(toList);
		IMensagemDAO dao = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
		listener.atualizaCount(dao.getCount(termo, dataInicial, dataFinal, userId));
		listener.atualizaItems(toList);

	}

	@Override
	public List<MensagemSaidaTO> getTOList(String termo, Date dataInicial, Date dataFinal, long userId, int first, int rowsPg, Class to) throws Exception {
		IMensagemDAO dao = (IMensagemDAO) DAOFactory.getDao(Mensagem.class);
		// The to argument tells the DAO which class to build for each row.
		List<MensagemSaidaTO> msgs = dao.getList(termo, dataInicial, dataFinal, userId, first, rowsPg, to);
		return msgs;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IMensagemSaidaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<IMensagemSaidaListener>) listener;
	}

}
