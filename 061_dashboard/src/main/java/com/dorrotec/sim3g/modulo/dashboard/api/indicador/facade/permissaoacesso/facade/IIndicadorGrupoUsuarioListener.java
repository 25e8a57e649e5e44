package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.permissaoacesso.to.IndicadorGrupoUsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Listener das permissões de acesso por grupoUsuário.
 * 
 */
public interface IIndicadorGrupoUsuarioListener extends ISlickGridListener<IndicadorGrupoUsuarioTO> {

}
