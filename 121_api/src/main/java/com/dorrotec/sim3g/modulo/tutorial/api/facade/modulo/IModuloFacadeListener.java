package com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo;

import com.dorrotec.sim3g.entity.api.model.Modulo;
import com.dorrotec.sim3g.modulo.tutorial.api.to.ModuloTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

/**
 * Interface constituinte dos métodos responsáveis pelos eventos da classe implementada pela interface
 *  IModuloFacade.
 * 
 */
public interface IModuloFacadeListener extends ISlickGridListener<ModuloTO>  {
	
	/**
	 * Método responsavel por atualizar a tabela Modulo.
	 * @param modulo Entidade Modulo.
	 */
	void atualizarModulo(Modulo modulo);
	
	/**
	 * Método responsável para atualizar a lista de módulos.
	 * @param moduloList Lista de ModuloTO.
	 */
	void atualizarModuloList(List<ModuloTO> moduloList);
	
	/**
	 * Método responsável por atualizar a quantidade de módulos.
	 * @param totalModulo Quantidade de modulos.
	 */
	void atualizaCount(int totalModulo);
	
}
