/*
 * Binds the slick-grid listener contract to Visao360PainelGridTO rows, adding no methods of its
 * own.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.service.painel;

import com.dorrotec.sim3g.modulo.parceiro.impl.visao360.painel.to.Visao360PainelGridTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IVisao360PainelGridListener extends ISlickGridListener<Visao360PainelGridTO> {
}
