package com.dorrotec.sim3g.modulo.tutorial.api.facade.funcionalidade;

import com.dorrotec.sim3g.entity.api.model.Funcionalidade;
import com.dorrotec.sim3g.entity.api.model.Tela;
import com.dorrotec.sim3g.modulo.tutorial.api.to.FuncionalidadeTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Listener type returned by IFuncionalidadeFacade.getEventDelegatorFuncionalidade. The facade's
 * void search and load methods can only hand results to the screen through callbacks such as
 * these.
 */
public interface IFuncionalidadeFacadeListener {

	/**
	 * Método responsável para atualizar a lista de funcionalidades.
	 * @param itens Lista de FuncionalidadeTO.
	 */
	void atualizarFuncionalidadeList(List<FuncionalidadeTO> itens);
	
	/**
	 * Método responsável por atualizar a quantidade de funcionalidades.
	 * @param totalFuncionalidade Quantidade de funcionalidades.
	 */
	void atualizaCount(int totalFuncionalidade);
	
	/**
	 * Refills the module combo with the given entries.
	 */
	void atualizarModuloComboToList(List<ComboTO> moduloList);
	
	/**
	 * Método responsável por atualizar a funcionalidade.
	 * @param funcionalidade Entidade Funcionalidade.
	 * @param id Identificador.
	 */
	void atualizarFuncionalidade(Funcionalidade funcionalidade, String id);
	
	/**
	 * Método responsável por atualizar a tela.
	 * @param tela Entidade Tela.
	 * @param id Identificador.
	 */
	void atualizarTela(Tela tela, String id);
	
	/**
     * Método responsável para remover uma tela.
     * 
     *@param idTela Identificador da tela.
     */
	void removerTela(long idTela);
	
}
