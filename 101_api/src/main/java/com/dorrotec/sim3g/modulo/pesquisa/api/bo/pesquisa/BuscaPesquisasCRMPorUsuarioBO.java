/*
 * Reads the user under USUARIO from the context and asks the DAO registered for the Pesquisa
 * entity for that user's surveys. It stores the returned list under PESQUISACRMLIST so later
 * commands sharing the context can read it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IPesquisaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaPesquisasCRMPorUsuarioBO implements ICommand {

    public void execute( Context contexto ) throws Exception {

        Usuario usuario = ( Usuario ) contexto.get( "USUARIO" );
        IPesquisaDAO dao = ( IPesquisaDAO ) DAOFactory.getFactory().getDaoByEntity( Pesquisa.class );
        List pesquisas = dao.buscaPesquisasPorUsuario( usuario );
        contexto.set( "PESQUISACRMLIST", pesquisas );
    }
}
