package com.dorrotec.sim3g.modulo.produto.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

/**
 * <p>
 * A classe BuscaParceiroListTipoFabricanteBO é um BO que procura os Parceiros do tipo fabricante 
 * </p>
 */
public class BuscaParceiroListTipoFabricanteBO implements ICommand {

	/**
	 * Puts the manufacturer partners under FABRICANTELIST. BuscaFabricanteBO runs the same DAO
	 * query but stores the list under PARCEIROFABRICANTELIST.
	 */
	public void execute( Context contexto ) throws Exception {

        IParceiroDAO dao = (IParceiroDAO)DAOFactory.getDao(Parceiro.class);  
		List parceiros = dao.buscaParceiroListTipoFabricante();
		contexto.set("FABRICANTELIST",parceiros);
	}
}
