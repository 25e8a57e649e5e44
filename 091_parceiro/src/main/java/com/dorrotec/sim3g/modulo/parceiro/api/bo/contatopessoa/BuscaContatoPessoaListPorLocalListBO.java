/*
 * Passes the whole list under LOCALLIST to a single DAO busca call and stores the contacts it
 * returns under CONTATOPESSOALIST; the element type of the list is left to that DAO overload.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.contatopessoa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;

import java.util.List;

public class BuscaContatoPessoaListPorLocalListBO implements ICommand {

	public void execute( Context contexto ) throws Exception {

		List localList = ( List )contexto.get( "LOCALLIST" );

		IContatoPessoaDAO dao = ( IContatoPessoaDAO )DAOFactory.getDao( ContatoPessoa.class );

		contexto.set( "CONTATOPESSOALIST", dao.busca( localList ) );

	}
}
