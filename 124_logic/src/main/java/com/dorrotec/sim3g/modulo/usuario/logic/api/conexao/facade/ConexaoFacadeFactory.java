/*
 * Creates a new ConexaoFacade on each create call, so every caller gets its own grid state and
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.conexao.facade.IConexaoFacadeFactory;

public class ConexaoFacadeFactory implements IConexaoFacadeFactory {
    
    public IConexaoFacade create() throws Exception {
        return new ConexaoFacade();
    }

}
