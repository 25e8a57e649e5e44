/*
 * Binds the slick-grid listener contract to TipoOportunidadeTO rows and adds no methods of its
 * own.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.tipooportunidade.to.TipoOportunidadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoOportunidadeListener extends ISlickGridListener<TipoOportunidadeTO>{
	

}
