/*
 * Grid listener typed to PesquisaTO rows; it adds no callbacks beyond those of ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.PesquisaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IFormulariosEnviadosListener extends ISlickGridListener<PesquisaTO> {

}
