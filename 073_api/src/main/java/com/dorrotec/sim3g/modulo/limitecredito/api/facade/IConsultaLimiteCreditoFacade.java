/*
 * Query-side contract for searching credit limits: the lookup methods return ComboTO lists for the
 * search dialogs, buscarLimiteCreditoTO runs the search from a single filter object, and listeners
 * are registered through the event delegator.
 */
package com.dorrotec.sim3g.modulo.limitecredito.api.facade;

import com.dorrotec.sim3g.modulo.limitecredito.api.listener.IConsultaLimiteCreditoFacadeListener;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.DadosPesquisaLimiteCreditoTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IConsultaLimiteCreditoFacade {

	public List<ComboTO> buscaInfDialogSearchUsuario(Long idUsuario) throws Exception;

	public List<ComboTO> buscaInfDialogSearchLocal(Long idUsuario) throws Exception;

	public List<ComboTO> buscaInfDialogSearchLocalFilial(Long idUsuario) throws Exception;

	public List<ComboTO> buscaInfDialogSearchClientes() throws Exception;

	public List<ComboTO> buscaInfDialogSearchProfissional() throws Exception;

	public List<ComboTO> buscaInfDialogSearchSegmentos() throws Exception;

	/**
	 * Unlike the other methods, it declares only WSException, so implementations must wrap any
	 * other checked failure in it.
	 */
	public List<LimiteCreditoTO> buscarLimiteCreditoTO(DadosPesquisaLimiteCreditoTO dadosPesquisa) throws WSException;

	public EventDelegatorFactory.IEventDelegator<IConsultaLimiteCreditoFacadeListener> getEventDelegatorListener();

	/**
	 * Gives a default location id for the given user id, used as a boxed Long.
	 */
	public Long getIdLocalPadrao(Long idUsuario) throws Exception;

}
