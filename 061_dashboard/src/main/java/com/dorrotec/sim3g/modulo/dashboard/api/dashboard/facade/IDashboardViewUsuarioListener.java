/*
 * Grid listener specialised for the user rows of dashboard access permissions.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.permissaoacesso.DashboardViewUsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IDashboardViewUsuarioListener extends ISlickGridListener<DashboardViewUsuarioTO> {}
