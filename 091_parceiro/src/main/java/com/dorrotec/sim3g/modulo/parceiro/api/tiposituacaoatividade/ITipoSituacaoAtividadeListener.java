/*
 * Binds the slick-grid listener contract to TipoSituacaoAtividadeTO rows, with nothing added.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoSituacaoAtividadeListener extends ISlickGridListener<TipoSituacaoAtividadeTO>{

}
