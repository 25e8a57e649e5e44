/*
 * Grid listener bound to ImpostoTO rows; it declares nothing more.
 */
package com.dorrotec.sim3g.modulo.produto.api.imposto;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IImpostoListener extends ISlickGridListener<ImpostoTO> {
    
}
