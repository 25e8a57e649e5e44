/*
 * Grid listener typed to RotaTipoAtendimentoTO rows that declares no methods of its own.
 */
package com.dorrotec.sim3g.modulo.rota.api.rotav2.facade;

import com.dorrotec.sim3g.modulo.rota.api.rotav2.to.RotaTipoAtendimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IRotaTipoAtendimentoListener extends ISlickGridListener<RotaTipoAtendimentoTO> {

}
