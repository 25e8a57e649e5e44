/*
 * Grid listener typed to ProjetoAgricolaClonagemTO rows, with no methods beyond those of the
 * generic grid listener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listagem.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProjetoAgricolaClonagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProjetoAgricolaClonagemListener extends ISlickGridListener<ProjetoAgricolaClonagemTO>{

}
