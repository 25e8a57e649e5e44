/*
 * Slick-grid listener over permission rows that also receives the access-profile combo entries
 * through atualizaPerfilAcessoTOList.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.to.PermissaoDesempenhoVendaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IDesempenhoPermissaoListener extends
		ISlickGridListener<PermissaoDesempenhoVendaTO> {
	
	void atualizaPerfilAcessoTOList(List<ComboTO> list);

}
