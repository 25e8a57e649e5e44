package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.perda;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IMotivoCorteProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;

/**
 * Obtém a lista de todos os motivos de corte de produto.
 * 
 * @see com.dorrotec.bo.api.ICommand
 *
 */
public class BuscaMotivoCorteProdutoList implements ICommand
{

	/**
	 * Obtém todos os motivos de corte de produto e os coloca no contexto.
	 * 
	 * @param contexto <code>Context</code> com os dados para a execução do método.
	 * @throws Exception
	 */
	public void execute(Context contexto) throws Exception
	{
		// There is no filter here. This writes the same MOTIVOCORTEPRODUTOLIST key as
		// BuscaMotivoCorteProdutoAtivoList, so the two commands are interchangeable for whoever
		// reads that key.
		contexto.set("MOTIVOCORTEPRODUTOLIST", ((IMotivoCorteProdutoDAO) DAOFactory
				.getDao(MotivoCorteProduto.class)).getList());
	}

}
