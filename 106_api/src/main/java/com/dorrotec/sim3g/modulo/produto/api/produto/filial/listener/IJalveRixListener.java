package com.dorrotec.sim3g.modulo.produto.api.produto.filial.listener;

import com.dorrotec.sim3g.modulo.produto.api.produto.filial.to.JalveRixTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Grid listener whose rows are JalveRixTO. It adds no methods of its own.
 */
public interface IJalveRixListener extends ISlickGridListener<JalveRixTO> {

}
