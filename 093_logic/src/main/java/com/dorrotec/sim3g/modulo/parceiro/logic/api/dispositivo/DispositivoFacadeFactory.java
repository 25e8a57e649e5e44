/*
 * Creates a new DispositivoFacade bound to the given user id, each with its own grid state.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.dispositivo;

import com.dorrotec.sim3g.modulo.parceiro.api.dispositivo.IDispositivoFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.dispositivo.IDispositivoFacadeFactory;

public class DispositivoFacadeFactory implements IDispositivoFacadeFactory {


    public IDispositivoFacade create(long idUsuario) {
        return new DispositivoFacade(idUsuario);
    }
}
