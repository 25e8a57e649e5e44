/*
 * Deletes the recommended product stored under PRODUTORECOMENDADO in the context, through the
 * generic DAO obtained for ProdutoRecomendado.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

public class RemoverProdutoRecomendadoBO implements ICommand {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context
	 * )
	 */
	@Override
	public void execute(Context contexto) throws Exception {

		ProdutoRecomendado prd = (ProdutoRecomendado) contexto.get("PRODUTORECOMENDADO");

		// Nothing is put back in the context, so callers see only the removal or the exception it
		// raises.
		DAOFactory.getDao(ProdutoRecomendado.class).remove(prd);

	}

}
