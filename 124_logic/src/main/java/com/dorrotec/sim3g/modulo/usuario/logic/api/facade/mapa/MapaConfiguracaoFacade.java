/*
 * Reads three map settings from the parameter service into a transfer object, lets the caller edit
 * them and pass them on to listeners, then writes them back as stored parameters. getDadosIniciais
 * must run first, because it creates the shared mapaConfiguracaoTO that alterarDadosDashboard
 * edits and gravar reads. Each write goes through gravarParametro or removerParametro. These
 * change the parameter table through its DAO and then tell the parameter service about the new or
 * removed row.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.facade.mapa;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.IParametroDAO;
import com.dorrotec.sim3g.dao.api.ITipoDadoDAO;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.modulo.configuracao.api.mapa.IMapaConfiguracaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.mapa.IMapaConfiguracaoFacadeListener;
import com.dorrotec.sim3g.modulo.configuracao.api.mapa.MapaConfiguracaoTO;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.service.IGetParam;

import java.math.BigDecimal;
import java.util.List;

public class MapaConfiguracaoFacade implements IMapaConfiguracaoFacade {

	/**
	 * Event delegator: calls made on it are forwarded to the listeners registered through
	 * getEventDelegator.
	 */
	IMapaConfiguracaoFacadeListener listener = EventDelegatorFactory.createEventDelegator(IMapaConfiguracaoFacadeListener.class);
	
	private IGetParam getParams;
	
	private MapaConfiguracaoTO mapaConfiguracaoTO;

	public MapaConfiguracaoFacade() {
		this.getParams = ServiceManager.get(IGetParam.class);
		// The parameter service caches are cleared once per facade instance, before any value is
		// read.
		getParams.clearCaches();
	}

	public EventDelegatorFactory.IEventDelegator<IMapaConfiguracaoFacadeListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}
	
	public MapaConfiguracaoTO getDadosIniciais() throws WSException {

		// Each value defaults to null when the parameter is absent, so the transfer object may
		// hold nulls.
		String key = getParams.getString("GOOGLE_MAPS_API_KEY",null);	
		
		String clienteId = getParams.getString("GOOGLE_MAPS_CLIENT_ID",null);
		
		String chanel = getParams.getString("GOOGLE_MAPS_CHANNEL",null);	

		// Replaces any earlier object; alterarDadosDashboard and gravar both work on this
		// instance.
		mapaConfiguracaoTO = new MapaConfiguracaoTO(key, clienteId, chanel);

		return mapaConfiguracaoTO;
	}
	
	/**
	 * Does nothing until getDadosIniciais has run. After that it overwrites all three values, even
	 * with null, and notifies listeners with the same object.
	 */
	public void alterarDadosDashboard(String key, String clienteId, String chanel) {
		if (mapaConfiguracaoTO != null) {
			mapaConfiguracaoTO.setKey(key);
			mapaConfiguracaoTO.setClienteId(clienteId);
			mapaConfiguracaoTO.setChannel(chanel);
			listener.atualizarDadosDashboard(mapaConfiguracaoTO);
		}
	}
	
	/**
	 * Requires getDadosIniciais first, since it dereferences mapaConfiguracaoTO. An empty key
	 * leaves the stored key as it is, while an empty client id or channel deletes that parameter.
	 * For example, key "abc", client id "" and channel null saves the key and removes both other
	 * parameters.
	 */
	public void gravar() throws Exception {

		if (!StringUtil.isEmpty(mapaConfiguracaoTO.getKey())) {
			gravarParametro("GOOGLE_MAPS_API_KEY", mapaConfiguracaoTO.getKey(), "TXT");			
		}
		
		if (!StringUtil.isEmpty(mapaConfiguracaoTO.getClienteId())) {
			gravarParametro("GOOGLE_MAPS_CLIENT_ID", mapaConfiguracaoTO.getClienteId().toString(), "TXT");			
		}else{
			removerParametro("GOOGLE_MAPS_CLIENT_ID");
		}
		if (!StringUtil.isEmpty(mapaConfiguracaoTO.getChannel())) {
			gravarParametro("GOOGLE_MAPS_CHANNEL", mapaConfiguracaoTO.getChannel().toString(), "TXT");			
		}else{
			removerParametro("GOOGLE_MAPS_CHANNEL");
		}

	}

	/**
	 * Acts only when a row exists for the key: it deletes the row, then has the parameter service
	 * drop that key.
	 */
	private void removerParametro(String chaveParametro)
			throws Exception {
		IParametroDAO dao = DAOFactory.getDao(Parametro.class);

		Parametro p = dao.buscaPorChave(chaveParametro);
		
		if (p != null){
			dao.remove(p);	
			IGetParam param = ServiceManager.get(IGetParam.class);
			param.removerParametro(chaveParametro, p);
			
		}

	}
	/**
	 * An existing row only gets its new value. Otherwise a new row is built: active, editable, not
	 * specialised, with zero precision, and typed by the single TipoDado whose code is
	 * sglTipoDado. Both paths then persist the row and pass it to the parameter service.
	 */
	private void gravarParametro(String chaveParametro, String valor, String sglTipoDado)
			throws Exception {

		IParametroDAO dao = DAOFactory.getDao(Parametro.class);

		Parametro p = dao.buscaPorChave(chaveParametro);

		if (p != null) {
			p.setValor(valor);
		} else {
			p = new Parametro();
			p.setChave(chaveParametro);
			p.setIdnAtivo((byte) 1);
			p.setIdnEspecializa((byte) 0);
			p.setIdnPermiteAlteracao((byte) 1);

			ITipoDadoDAO tipoDadoDAO = DAOFactory.getDao(TipoDado.class);
			List<TipoDado> tipoDadoList = tipoDadoDAO.findBySgl(sglTipoDado);
			TipoDado tipoDado = null;

			// Zero matches or more than one match for the type code throws before anything is
			// persisted.
			if (tipoDadoList == null || tipoDadoList.size() != 1) {
				throw new Exception("TipoDado nao encontrado: '" + tipoDado + "'");
			}

			tipoDado = tipoDadoList.get(0);

			p.setTipoDado(tipoDado);

			p.setValor(valor);

			p.setPrecisao(BigDecimal.ZERO);
		}

		dao.persist(p);
		IGetParam param = ServiceManager.get(IGetParam.class);
		param.atualizarParametro(chaveParametro, p );

	}

}
