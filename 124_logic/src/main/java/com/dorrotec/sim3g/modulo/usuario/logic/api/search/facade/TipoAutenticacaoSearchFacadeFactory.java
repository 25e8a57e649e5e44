/*
 * Builds a new TipoAutenticacaoSearchFacade for the given user id on every call, so each caller
 * gets its own listener delegator and result list.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoAutenticacaoSearchFacade;
import com.dorrotec.sim3g.modulo.usuario.api.search.facade.ITipoAutenticacaoSearchFacadeFactory;

/**
 * Classe para obter a {@link ITipoAutenticacaoSearchFacade}
 * 
 */
public class TipoAutenticacaoSearchFacadeFactory implements ITipoAutenticacaoSearchFacadeFactory {

    @Override
    public ITipoAutenticacaoSearchFacade create(long idUsuario) throws Exception {
        return new TipoAutenticacaoSearchFacade(idUsuario);
    }

}
