/*
 * Types the ISlickGridListener callbacks to SugestaoGrupoParceiroTO grid rows and declares no
 * methods of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoGrupoParceiroTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISugestaoGrupoParceiroFacadeListener extends ISlickGridListener<SugestaoGrupoParceiroTO> {

}
