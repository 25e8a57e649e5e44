package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

/**
 * <p>
 * BO Responsavel na busca das filiais dos parceiros.
 * </p>
 * <p>
 * Esse retorna a referencia que esta em:<br>
 * <code>
 * 		ctx.get("PARCEIROSFILIALLIST");
 * </code>
 * </p>
 * 
 * 
 */
public class BuscaParceiroTipoFilialBO implements ICommand {

	/**
	 * <p>
	 * Faz a busca das filiais dos parceiros.
	 * </p>
	 * <p>
	 * <strong>Context de retorno</strong><br>
	 * <code>
	 * 		ctx.get("PARCEIROSFILIALLIST");
	 * </code>
	 * </p>
	 */
	public void execute(Context contexto) throws Exception {

		// Nothing is read from the context; the list depends only on the DAO query.
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IParceiroDAO dao = (IParceiroDAO) fcty.getDaoByEntity(Parceiro.class);

		List locaisAtendidosList = dao.buscaParceiroTipoFilial();
		// The DAO result is stored unchanged under PARCEIROSFILIALLIST, whatever it holds.
		contexto.set("PARCEIROSFILIALLIST", locaisAtendidosList);
	}
}
