/*
 * Each create call returns a new ContatoSearchFacade for the given user id.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.search.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IContatoSearchFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.search.facade.IContatoSearchFacadeFactory;

public class ContatoSearchFacadeFactory implements IContatoSearchFacadeFactory {

    @Override
    public IContatoSearchFacade create( long idUsuario )throws Exception{
        return new ContatoSearchFacade( idUsuario );
    }
}
