/*
 * Grid listener specialised for the access-profile rows of dashboard access permissions.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewPerfilAcessoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IDashboardViewPerfilAcessoListener extends ISlickGridListener<DashboardViewPerfilAcessoTO> {}
