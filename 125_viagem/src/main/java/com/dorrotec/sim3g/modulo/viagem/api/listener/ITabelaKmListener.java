package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.TabelaKmTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Define a interface para ser usada ouvinte para atualizar as mudanças no grid de TabelaKm.
 */
public interface ITabelaKmListener extends ISlickGridListener<TabelaKmTO> {

	/**
	 * Combo options arrive as ComboTO lists, separate from the TabelaKmTO rows of the grid.
	 */
	void atualizaComboPavimentacao(final List<ComboTO> listTipoPavimentacao);

	void atualizaComboViagem(final List<ComboTO> listTipoViagem);

}
