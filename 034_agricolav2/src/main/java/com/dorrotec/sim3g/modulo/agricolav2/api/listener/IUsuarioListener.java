/*
 * Grid listener typed to ProdutividadeCustoUsuarioTO rows, declaring no methods beyond the generic
 * grid listener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoUsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IUsuarioListener extends ISlickGridListener<ProdutividadeCustoUsuarioTO>{

}
