/*
 * Grid listener narrowed to ConversaoUnidadeMedidaTO rows; it adds no members of its own.
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.ConversaoUnidadeMedidaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConversaoUnidadeMedidaListener extends ISlickGridListener<ConversaoUnidadeMedidaTO> {

}
