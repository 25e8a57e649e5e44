/*
 * Loads the dashboard connection settings (URL, timeout and table theme) from system parameters
 * into a transfer object, lets the caller edit them, and writes them back as parameters.
 * getDadosIniciais creates the shared dashboardCadastroTO, alterarDadosDashboard edits it and
 * notifies listeners, and gravar persists it, so getDadosIniciais must run before the other two.
 */
package com.dorrotec.sim3g.modulo.dashboard.logic.api.cadastro;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.ITipoDadoDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.IDashboardCadastroFacade;
import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.IDashboardCadastroFacadeListener;
import com.dorrotec.sim3g.modulo.dashboard.api.cadastro.to.DashboardCadastroTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.helper.EventDelegatorFactory.IEventDelegator;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DashboardCadastroFacade implements IDashboardCadastroFacade {
	
	/**
	 * Null until getDadosIniciais runs; each later call replaces it with a new object, which
	 * discards earlier edits.
	 */
	private DashboardCadastroTO dashboardCadastroTO;
	IDashboardCadastroFacadeListener listener = EventDelegatorFactory.createEventDelegator(IDashboardCadastroFacadeListener.class);
	
	private final IGetParam getParams = ServiceManager.get(IGetParam.class);

	public DashboardCadastroFacade() {
		super();
		// Runs once per facade instance, before any value is read in getDadosIniciais.
		getParams.clearCaches();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public IEventDelegator<IDashboardCadastroFacadeListener> getEventDelegator() {
		return (IEventDelegator<IDashboardCadastroFacadeListener>) listener;
	}

	@Override
	public DashboardCadastroTO getDadosIniciais() throws WSException {
		
		String url = getParams.getString("sim3gm.dashboard.url", null);
        // Missing parameters fall back to null for the URL and the theme, and to 1 for the
        // timeout.
        int timeout = getParams.getInt("sim3gm.dashboard.timeout",1);
        String temaTabAvancada = getParams.getString("sim3gm.dashboard.tematabela",null);
		
		dashboardCadastroTO = new DashboardCadastroTO(url, timeout, temaTabAvancada);
		return dashboardCadastroTO;
	}
	
	@Override
	public void alterarDadosDashboard(String urlConexao, Integer timeOut, String temaTabAvancada){
		// Before getDadosIniciais has run, this call does nothing and sends no event.
		if(dashboardCadastroTO != null){
			dashboardCadastroTO.setUrl(StringUtils.removeEnd(urlConexao, "/"));
			dashboardCadastroTO.setTimeout(timeOut);
			dashboardCadastroTO.setTemaTabAvancada(temaTabAvancada);
			
			listener.atualizarDadosDashboard(dashboardCadastroTO);
		}
	}

	@Override
	public void gravar() throws Exception {
		// Each key is persisted by its own call, in this order, so an exception on the timeout key
		// comes after the URL was already passed to persist. The timeout must not be null.
		gravarParametro("sim3gm.dashboard.url", dashboardCadastroTO.getUrl(), "TXT");
		gravarParametro("sim3gm.dashboard.timeout", dashboardCadastroTO.getTimeout().toString(), "INT");
		gravarParametro("sim3gm.dashboard.tematabela", dashboardCadastroTO.getTemaTabAvancada(), "TXT");
	}
	
	private void gravarParametro(String chaveParametro, String valor, String sglTipoDado) throws Exception {
		
		IParametroDAO dao = DAOFactory.getDao(Parametro.class);
		Parametro p = dao.buscaPorChave(chaveParametro);
		
		// An existing parameter only has its value replaced; its stored type and limits are kept.
		if(p != null){
			p.setValor(valor);
		}else{			
			p = new Parametro(); 
	        p.setChave(chaveParametro);
	        p.setIdnAtivo((byte)1);
	        p.setIdnEspecializa((byte)0);
	        p.setIdnPermiteAlteracao((byte)1);
	        
	        ITipoDadoDAO tipoDadoDAO = DAOFactory.getDao(TipoDado.class);
	        List<TipoDado> tipoDadoList = tipoDadoDAO.findBySgl(sglTipoDado);
	        TipoDado tipoDado = null;
	        // Zero matches, or more than one, throw before persist, so nothing is saved for that
	        // key.
	        if (tipoDadoList == null || tipoDadoList.size() != 1) {
	           throw new Exception("TipoDado nao encontrado: '" + sglTipoDado + "'");
	        }
	        tipoDado = tipoDadoList.get(0);
			
			p.setTipoDado(tipoDado);
			p.setValor(valor);
	        // These limits and the zero precision are set on every new parameter, including text
	        // ones.
	        p.setValorMinimo("1");
	        p.setValorMaximo("999999");
	        p.setPrecisao(BigDecimal.ZERO);
		}
		dao.persist(p);
	
	}
}
