/*
 * Grid listener typed to DispositivoTO rows, adding no methods.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.dispositivo;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IDispositivoListener extends ISlickGridListener<DispositivoTO> {

}
