/*
 * Grid listener typed to technology level rows, with nothing added to the generic grid listener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.NivelTecnologicoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface INivelTecnologicoListener extends ISlickGridListener<NivelTecnologicoTO>{

}
