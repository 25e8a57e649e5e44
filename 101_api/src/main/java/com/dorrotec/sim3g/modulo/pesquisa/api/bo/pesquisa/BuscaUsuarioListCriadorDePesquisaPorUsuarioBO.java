/*
 * Takes the user under USUARIO, gets the Usuario DAO from the factory and stores the list that
 * buscaCriadorDePesquisa returns under USUARIOSCRIADORDEPESQUISALIST.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaUsuarioListCriadorDePesquisaPorUsuarioBO implements ICommand {

    public void execute( Context ctx ) throws Exception {
	Usuario usuario = ( Usuario ) ctx.get( "USUARIO" );
	IDAOFactoryService factory = DAOFactory.getFactory();

	IUsuarioDAO dao = ( IUsuarioDAO ) factory.getDaoByEntity( Usuario.class );
	List pesquisaList = dao.buscaCriadorDePesquisa( usuario );
	// Unlike its neighbouring commands, this one writes its result with put rather than set.
	ctx.put( "USUARIOSCRIADORDEPESQUISALIST", pesquisaList );
    }
}
