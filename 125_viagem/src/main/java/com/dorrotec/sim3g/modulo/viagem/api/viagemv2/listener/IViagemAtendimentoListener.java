/*
 * Grid callback contract typed to ViagemAtendimentoTO rows from this module. It adds no methods of
 * its own.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAtendimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IViagemAtendimentoListener extends ISlickGridListener<ViagemAtendimentoTO> {

}
