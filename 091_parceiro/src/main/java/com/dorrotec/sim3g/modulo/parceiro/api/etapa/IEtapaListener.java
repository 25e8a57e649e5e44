/*
 * Grid listener typed to EtapaTO rows, with no extra methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.etapa;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IEtapaListener extends ISlickGridListener<EtapaTO> {

}
