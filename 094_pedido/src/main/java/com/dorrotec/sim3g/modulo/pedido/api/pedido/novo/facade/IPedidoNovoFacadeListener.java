/*
 * Callback that receives a credit-block value together with a list of BloqueioTO entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedido.novo.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.List;

public interface IPedidoNovoFacadeListener {
	
	public void alteraBloqueios(String bloqueioCredito, List<BloqueioTO> bloqueios);

}
