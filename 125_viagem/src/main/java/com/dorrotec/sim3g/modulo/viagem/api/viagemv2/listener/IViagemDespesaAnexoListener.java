/*
 * Grid callback contract typed to ViagemDespesaAnexoTO rows. It adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaAnexoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IViagemDespesaAnexoListener extends ISlickGridListener<ViagemDespesaAnexoTO> {

}
