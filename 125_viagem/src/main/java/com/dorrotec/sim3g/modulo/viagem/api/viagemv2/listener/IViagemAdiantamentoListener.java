/*
 * Grid callback contract typed to ViagemAdiantamentoTO rows. It adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IViagemAdiantamentoListener extends ISlickGridListener<ViagemAdiantamentoTO> {

}
