/*
 * Detaches orders from an attendance record. The Identity overload loads the Atendimento by
 * primary key and passes it to the entity overload. That overload clears the attendance link on
 * each listed order and persists the order.
 */
package com.dorrotec.sim3g.modulo.pedido.atendimento.impl.service;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IUpdateVinculoAtendimentoService;

import java.util.List;

public class UpdatePedidoService implements IUpdateVinculoAtendimentoService {

	@Override
	public void exclui(Identity idAtendimento) throws Exception {
		// A null id returns without any lookup; otherwise the id's long value is used as the key.
		if ( idAtendimento != null ) {
			Atendimento at = DAOFactory.getDao(Atendimento.class).findByPk(idAtendimento.longValue());
			this.exclui(at);
		}
	}

	@Override
	public void exclui(Atendimento at) throws Exception {
		List<Pedido> pedidoList = at.getPedidoList();
		// A null order list leaves nothing to update.
		if ( pedidoList != null ) {
			for ( Pedido pedido : pedidoList ){
				// Orders whose primary key is 0 are skipped, so no persist is issued for them.
				if ( pedido.getPK() != 0 ) {
					pedido.setAtendimento(null);
					DAOFactory.getDao(Pedido.class).persist(pedido);
				}
			}
		}
	}	

}
