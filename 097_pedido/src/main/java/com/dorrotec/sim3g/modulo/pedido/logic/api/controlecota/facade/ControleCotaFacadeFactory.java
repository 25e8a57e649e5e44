/*
 * Creates a new ControleCotaFacade on every call, bound to the given quota and logged-in user; no
 * instance is cached or shared.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.facade;

import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade.IControleCotaFacadeFactory;

public class ControleCotaFacadeFactory implements IControleCotaFacadeFactory {

	public IControleCotaFacade create(Long idCota, Long idUsuarioLogado) throws Exception {
		return new ControleCotaFacade(idCota, idUsuarioLogado);
	}

}
