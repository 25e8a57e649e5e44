/*
 * Loads the users linked to the survey under PESQUISA through the Usuario DAO and stores them
 * under USUARIOLIST. BuscaUsuarioListPorPesquisaEHierarquiaBO reads that key right after calling
 * this command and then overwrites it.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaUsuarioListPorPesquisaBO implements ICommand {

    public void execute( Context contexto ) throws Exception {

        Pesquisa pesquisa = ( Pesquisa ) contexto.get( "PESQUISA" );

        IUsuarioDAO dao = ( IUsuarioDAO ) DAOFactory.getDao( Usuario.class );
        List usuarios = dao.buscaUsuariosPorPesquisa( pesquisa );
        contexto.set( "USUARIOLIST", usuarios );
    }
}
