package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.VeiculoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Define a interface para ser usada ouvinte para atualizar as mudanças no grid de veículo.
 */
public interface IVeiculoListener extends ISlickGridListener<VeiculoTO> {

	/**
	 * Vehicle-type options come as ComboTO, apart from the VeiculoTO rows of the grid.
	 */
	void atualizaTipoVeiculo(List<ComboTO> listTipoVeiculo);

}
