/*
 * Binds the slick-grid listener contract to TipoOportunidadeEtapaTO rows and adds no methods of
 * its own.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeEtapaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IEtapaListener extends ISlickGridListener<TipoOportunidadeEtapaTO> {

}
