/*
 * Listener that types ISlickGridListener to ParceiroBancoTO rows and adds no methods of its own.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.parceirobanco.to.ParceiroBancoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IParceiroBancoListener extends ISlickGridListener<ParceiroBancoTO> {

}
