/*
 * Slick-grid listener for ResponsavelSincTO rows with one extra callback, atualizaResponsavel,
 * which receives a single ResponsavelSincTO.
 */
package com.dorrotec.sim3g.modulo.usuario.api.listener;

import com.dorrotec.sim3g.modulo.usuario.api.to.ResponsavelSincTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IResponsavelSincListener extends ISlickGridListener<ResponsavelSincTO>{

	void atualizaResponsavel(ResponsavelSincTO responsavelSync);

}
