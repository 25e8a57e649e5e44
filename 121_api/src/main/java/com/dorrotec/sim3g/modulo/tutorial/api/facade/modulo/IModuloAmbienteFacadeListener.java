package com.dorrotec.sim3g.modulo.tutorial.api.facade.modulo;

import com.dorrotec.sim3g.modulo.tutorial.api.to.ModuloAmbientePickListTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Interface constituinte dos métodos responsáveis pelos eventos da classe implementada pela interface
 *  IModuloAmbienteFacade.
 * 
 */
public interface IModuloAmbienteFacadeListener extends ISlickGridListener<ModuloAmbientePickListTO> {
	


}
