/*
 * Grid listener for user rows; it adds no methods to ISlickGridListener over RelatorioBIUsuarioTO.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.listener;

import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIUsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IRelatorioBIUsuarioListener extends ISlickGridListener<RelatorioBIUsuarioTO> {
}
