/*
 * Marker interface that fixes the generic grid listener to CorTO rows.
 */
package com.dorrotec.sim3g.modulo.produto.api.cor.listener;

import com.dorrotec.sim3g.modulo.produto.api.cor.to.CorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICorListener  extends ISlickGridListener<CorTO>{

}
