/*
 * Binds ISlickGridListener to TipoJustTO rows without adding any methods of its own.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.listener;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.TipoJustTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoJustListener extends ISlickGridListener<TipoJustTO>{

}
