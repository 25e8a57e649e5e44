package com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade;

import com.dorrotec.sim3g.modulo.tutorial.api.to.ControleTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Listener for the control grid. It extends ISlickGridListener typed to ControleTO, so it also
 * receives that grid's row events.
 */
public interface IControleListener extends ISlickGridListener<ControleTO>  {
	
	/**
	 * Método responsável para atualizar a lista de controles.
	 * @param itens Lista de ControleTO.
	 */
	void atualizaItems(List<ControleTO> itens);
	
	/**
	 * Método responsável por atualizar a quantidade de tela controles.
	 * @param count Quantidade de tela controles.
	 */
	void atualizaCount(int count);
	
	/**
	 * Método responsável por atualizar a consulta de identificar a tela e o controle. 
	 * @param comboTOList Lista de ComboTO.
	 */
	void atualizaComboTO(List<ComboTO> comboTOList); 
}
