/*
 * Grid callback contract for ViagemDespesaTO rows, with extra callbacks. They deliver new option
 * lists for expense type and charge type, apply an editability update driven by a TipoCobranca,
 * and push a new total or unit value for the row identified by itemId.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.List;

public interface IViagemDespesaListener extends ISlickGridListener<ViagemDespesaTO> {
	void atualizaComboTipoDespesa(final List<ComboTO> tipoDespesaList);

	void atualizaComboTipoCobranca(final List<ComboTO> tipoCobrancaList);

	void atualizaEditable(final TipoCobranca tipoCobranca);

	void atualizaValorTotal(final String itemId, BigDecimal valor);

	void atualizaValorUnitario(final String itemId, BigDecimal valor);


}
