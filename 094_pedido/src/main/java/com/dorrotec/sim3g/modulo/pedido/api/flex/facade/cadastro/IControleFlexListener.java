/*
 * Grid listener for control-flex rows. It adds one callback to the ControleFlexTO grid events, for
 * the indexer options as combo entries.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.ControleFlexTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IControleFlexListener extends ISlickGridListener<ControleFlexTO>{
    public void atualizaIndexadorTOList(List<ComboTO> indexadores);
}
