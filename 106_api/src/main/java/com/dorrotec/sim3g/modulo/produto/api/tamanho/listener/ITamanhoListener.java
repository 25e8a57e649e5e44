/*
 * Size listener that adds nothing of its own and only fixes the ISlickGridListener row type to
 * TamanhoTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.tamanho.listener;

import com.dorrotec.sim3g.modulo.produto.api.tamanho.to.TamanhoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITamanhoListener extends ISlickGridListener<TamanhoTO> {

}
