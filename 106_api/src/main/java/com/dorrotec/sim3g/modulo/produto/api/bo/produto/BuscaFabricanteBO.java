package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

/**
 * <p>
 * A classe BuscaFabricanteBO é um BO que procura os Parceiros do tipo fabricante
 * </p>
 */
public class BuscaFabricanteBO implements ICommand {

	public void execute( Context contexto ) throws Exception {

        IDAOFactoryService factory = DAOFactory.getFactory();
        IParceiroDAO dao = (IParceiroDAO)factory.getDaoByEntity( Parceiro.class );
		List fabricantes = dao.buscaParceiroListTipoFabricante();
		// Same DAO query as BuscaParceiroListTipoFabricanteBO, but under PARCEIROFABRICANTELIST.
		// Callers must read the key that matches the BO they ran.
		contexto.set("PARCEIROFABRICANTELIST",fabricantes);
	}
}
