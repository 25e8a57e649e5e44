/*
 * Grid callback contract typed to ViagemInformacaoFiscalTO rows. It adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IViagemInformacaoFiscalListener extends ISlickGridListener<ViagemInformacaoFiscalTO> {

}
