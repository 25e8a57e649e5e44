/*
 * Grid callback contract for ViagemPercursoTO rows. It also receives refreshed ComboTO option
 * lists for the vehicle, trip type and paving type selectors.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IViagemPercursoListener extends ISlickGridListener<ViagemPercursoTO> {
	void atualizaComboVeiculo(final List<ComboTO> veiculosList);

	void atualizaComboTipoViagem(final List<ComboTO> tiposViagemList);

	void atualizaComboTipoPavimentacao(final List<ComboTO> tiposPavimentacaoList);
}
