/*
 * An ISlickGridListener fixed to OperacaoTO rows that adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.operacao.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.operacao.to.OperacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IOperacaoFacadeListener extends ISlickGridListener<OperacaoTO> {
}
