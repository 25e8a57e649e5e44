package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTipoDespesaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Ouvinte das mudanças no grid de tipos de despesa.
 */
public interface IViagemTipoDespesaListener extends ISlickGridListener<ViagemTipoDespesaTO> {
}
