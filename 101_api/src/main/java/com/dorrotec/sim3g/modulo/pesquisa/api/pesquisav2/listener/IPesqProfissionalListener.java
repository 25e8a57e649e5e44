/*
 * Grid listener typed to ProfissionalTO rows; it adds no callbacks of its own.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.listener;

import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.ProfissionalTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IPesqProfissionalListener extends ISlickGridListener<ProfissionalTO>{

}
