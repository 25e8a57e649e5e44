package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaCulturaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Listener de LocalAreaSubAreaCultura.
 */
public interface ILocalAreaSubAreaCulturaListener extends ISlickGridListener<LocalAreaSubAreaCulturaTO> {

	/**
	 * Atualiza o combo de nível tecnológico
	 * 
	 * @param list Lista de dados
	 */
	void atualizaComboNivelTecnologico(List<ComboTO> list);

	/**
	 * Atualiza o combo de cultura
	 * 
	 * @param list Lista de dados
	 */
	void atualizaComboCultura(List<ComboTO> list);

}
