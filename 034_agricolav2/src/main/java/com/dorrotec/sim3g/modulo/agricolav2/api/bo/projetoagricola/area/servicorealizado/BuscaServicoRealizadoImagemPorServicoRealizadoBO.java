package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IServicoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

/**
 * Este BO tem a função de buscar uma lista de ServicoImagem de um determinado
 * ServicoRealizado. O SERVICOREALIZADO deve estar no contexto.
 * 
 */
public class BuscaServicoRealizadoImagemPorServicoRealizadoBO implements ICommand {

	/**
	 * The result goes under SERVICOIMAGEMLIST, the key callers must read. The ServicoRealizado is
	 * handed to the DAO as found in the context, with no check here.
	 */
	public void execute( Context contexto ) throws Exception {
		IServicoImagemDAO dao = ( IServicoImagemDAO ) DAOFactory.getDao( ServicoImagem.class );
		ServicoRealizado servicoRealizado = ( ServicoRealizado ) contexto.get( "SERVICOREALIZADO" );
		contexto.set( "SERVICOIMAGEMLIST", dao.busca( servicoRealizado ) );
	}
}
