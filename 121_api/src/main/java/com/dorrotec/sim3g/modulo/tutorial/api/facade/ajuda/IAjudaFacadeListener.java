package com.dorrotec.sim3g.modulo.tutorial.api.facade.ajuda;

import com.dorrotec.sim3g.entity.api.model.Ajuda;
import com.dorrotec.sim3g.modulo.tutorial.api.to.AjudaTO;
import com.dorrotec.sim3g.modulo.tutorial.api.to.DadosIniciaisAjudaTO;

import java.util.List;

/**
 * Interface constituinte dos métodos responsáveis pelos eventos da classe implementada pela
 * interface IAjudaFacade. 
 * 
 */
public interface IAjudaFacadeListener {
	
	/**
	 * Método responsável para atualizar a combo de ambiente, modulo, funcionalidade, tela e controle.
	 * @param dadosIniciaisAjudaTO Dados iniciais da ajuda.
	 * 
	 */
	void atualizarAjudaComboToList(DadosIniciaisAjudaTO dadosIniciaisAjudaTO);
	
	/**
	 * Método responsável para atualizar a lista de ajudas.
	 * @param ajudaList Lista de Ajuda.
	 */
	void atualizaItems(List<AjudaTO> ajudaList);
	
	/**
	 * Método responsável por atualizar a quantidade de ajudas.
	 * @param total Total de ajudas.
	 */
	void atualizaCount(int total);
	
	/**
	 * Método responsável por fazer a conversão da entidade Ajuda em DadosIniciaisAjudaTO.
	 * @param ajuda Entidade Ajuda.
	 * @param id Identificador.
	 */
	void atualizarAjuda(Ajuda ajuda, String id);
	
}
