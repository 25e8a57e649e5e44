/*
 * Binds the grid listener contract to PerfilAcessoTO rows and adds no members of its own.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.listener;

import com.dorrotec.sim3g.modulo.controleacesso.api.to.perfilacesso.PerfilAcessoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPerfilAcessoListener extends ISlickGridListener<PerfilAcessoTO> { }
