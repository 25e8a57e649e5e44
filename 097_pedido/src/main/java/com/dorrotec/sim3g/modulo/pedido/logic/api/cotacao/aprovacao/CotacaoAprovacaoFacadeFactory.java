/*
 * Supplies approval facades. On Android with an order id, one facade is cached per id, so repeated
 * create calls share the same grid state until removeCache drops it. Without an id, or outside
 * Android, each call gets a fresh facade.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.aprovacao;

import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.aprovacao.facade.ICotacaoAprovacaoFacadeFactory;
import com.dorrotec.util.api.IAmbienteService;

import java.util.HashMap;
import java.util.Map;

public class CotacaoAprovacaoFacadeFactory implements ICotacaoAprovacaoFacadeFactory {

	private IAmbienteService ambiente;
	/**
	 * Entries live until removeCache is called for that order id.
	 */
	private Map<Long, CotacaoAprovacaoFacade> instances = new HashMap<Long, CotacaoAprovacaoFacade>();
	
	@Override
	public ICotacaoAprovacaoFacade create(Long idPedido) {
		ICotacaoAprovacaoFacade facade = null;
		
		//sem idPedido ou fora do android, sempre cria uma nova instancia
		if (idPedido == null || !isAndroid()){
			facade = new CotacaoAprovacaoFacade();
		} else {
			if (instances.containsKey(idPedido)) {
				facade = instances.get(idPedido);
			} else {
				CotacaoAprovacaoFacade novaFacade = new CotacaoAprovacaoFacade();
				instances.put(idPedido, novaFacade);
				facade = novaFacade;
			}
		}

		return facade;
	}
	
	public void removeCache(Long idPedido){
		instances.remove(idPedido);
	}
	
	/**
	 * The environment service is looked up lazily and kept once found. If ServiceManager returns
	 * null, the lookup repeats on each call and the answer is false, so nothing gets cached.
	 */
	private boolean isAndroid() {
		if (ambiente == null) {
			ambiente = ServiceManager.get(IAmbienteService.class, false);
		}
		return ambiente != null && ambiente.isAndroid();
	}

}
