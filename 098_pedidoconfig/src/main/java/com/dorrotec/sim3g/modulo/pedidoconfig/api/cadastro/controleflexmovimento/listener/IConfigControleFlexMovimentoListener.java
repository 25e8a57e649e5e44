/*
 * Grid listener type specialized to the flex movement transfer object, with no members beyond
 * those it inherits.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.listener;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflexmovimento.to.ConfigControleFlexMovimentoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IConfigControleFlexMovimentoListener extends ISlickGridListener<ConfigControleFlexMovimentoTO> {
}
