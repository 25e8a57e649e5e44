/*
 * Grid listener over RotaIndicadorTO rows, adding one callback that receives a list of those rows.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaIndicadorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IRotaPlanejadoRealizadoIndicadorListener extends ISlickGridListener<RotaIndicadorTO> {

	void atualizaItemsByYear(List<RotaIndicadorTO> items);

}
