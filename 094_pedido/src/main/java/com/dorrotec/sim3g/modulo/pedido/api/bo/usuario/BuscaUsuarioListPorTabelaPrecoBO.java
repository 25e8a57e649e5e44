/*
 * Loads the users tied to the TabelaPreco stored in the context under "TABELAPRECO" and publishes
 * the list under "USUARIOLIST". The DAO comes from DAOFactory by the Usuario entity class and is
 * cast to IUsuarioDAO, so that factory mapping must exist.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.usuario;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaUsuarioListPorTabelaPrecoBO implements ICommand
{

    @Override
    @SuppressWarnings( "unchecked" )
    public void execute( Context contexto ) throws Exception
    {
        final TabelaPreco tp = (TabelaPreco) contexto.get( "TABELAPRECO" );

        final IUsuarioDAO usuarioDao = (IUsuarioDAO) DAOFactory.getDao( Usuario.class );
        final List<Usuario> usuarioList = usuarioDao.busca( tp );
        contexto.set( "USUARIOLIST", usuarioList );
    }

}
