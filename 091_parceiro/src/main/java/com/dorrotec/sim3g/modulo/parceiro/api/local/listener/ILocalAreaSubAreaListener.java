package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.LocalAreaSubAreaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Listener de LocalAreaSubArea.
 */
public interface ILocalAreaSubAreaListener extends ISlickGridListener<LocalAreaSubAreaTO> {

	/**
	 * Atualiza o combo de tipo da área
	 * 
	 * @param list Lista de dados
	 */
	void atualizaComboTipoArea(List<ComboTO> list);

}
