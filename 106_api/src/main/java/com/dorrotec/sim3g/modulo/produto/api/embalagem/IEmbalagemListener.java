/*
 * Marker interface that binds the grid listener type to EmbalagemTO rows.
 */
package com.dorrotec.sim3g.modulo.produto.api.embalagem;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IEmbalagemListener extends ISlickGridListener<EmbalagemTO> {

}
