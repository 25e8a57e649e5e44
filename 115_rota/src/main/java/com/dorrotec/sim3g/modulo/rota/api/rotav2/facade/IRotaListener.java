/*
 * Grid listener for RotaTO rows that also accepts a single updated RotaTO.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IRotaListener extends ISlickGridListener<RotaTO> {
	void atualizarRotaTO(RotaTO rotaTO);
}
