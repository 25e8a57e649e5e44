/*
 * Grid listener typed to ProdutividadeCustoTO rows, declaring no methods beyond the generic grid
 * listener.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.ProdutividadeCustoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProdutividadeCustoListener extends ISlickGridListener<ProdutividadeCustoTO>{

}
