/*
 * Grid listener for user-group rows; it adds no methods to ISlickGridListener over
 * RelatorioBIGrupoUsuarioTO.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.listener;

import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIGrupoUsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IRelatorioBIGrupoUsuarioListener extends ISlickGridListener<RelatorioBIGrupoUsuarioTO> {
}
