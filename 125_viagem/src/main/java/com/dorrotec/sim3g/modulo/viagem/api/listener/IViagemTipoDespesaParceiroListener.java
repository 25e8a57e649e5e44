package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTipoDespesaParceiroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Ouvinte das mudanças no grid de parceiros do tipo de despesa.
 */
public interface IViagemTipoDespesaParceiroListener extends ISlickGridListener<ViagemTipoDespesaParceiroTO> {
}
