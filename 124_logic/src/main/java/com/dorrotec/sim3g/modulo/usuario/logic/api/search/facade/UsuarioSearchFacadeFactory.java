/*
 * Creates a new UsuarioSearchFacade bound to the given user id on each call, so no facade state is
 * shared between callers.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IUsuarioSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.IUsuarioSearchFacadeFactory;

/**
 * Classe para obter a {@link IUsuarioSearchFacade}
 * 
 */
public class UsuarioSearchFacadeFactory implements IUsuarioSearchFacadeFactory {

    @Override
    public IUsuarioSearchFacade create(long idUsuario) throws Exception {
        return new UsuarioSearchFacade(idUsuario);
    }
}
