/*
 * Grid listener for access-profile rows; it adds no methods to ISlickGridListener over
 * RelatorioBIPerfilAcessoTO.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.listener;

import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIPerfilAcessoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IRelatorioBIPerfilAcesoListener extends ISlickGridListener<RelatorioBIPerfilAcessoTO> {
}
