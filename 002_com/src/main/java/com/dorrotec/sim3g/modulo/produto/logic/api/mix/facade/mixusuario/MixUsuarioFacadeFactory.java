/*
 * Creates a MixUsuarioFacade for a mix and a user.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixusuario;

import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacadeFactory;

/**
 * Classe MixUsuarioFacadeFactory.
 * 
 */
public class MixUsuarioFacadeFactory implements IMixUsuarioFacadeFactory {


    /* (non-Javadoc)
     * @see com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario.IMixUsuarioFacadeFactory#create(java.lang.Long, java.lang.Long)
     */
    public IMixUsuarioFacade create(Long idMix, Long idUsuario) {
        // The Long arguments are unboxed into long parameters, so a null id throws
        // NullPointerException here.
        return new MixUsuarioFacade(idMix, idUsuario);
    };
    
}
