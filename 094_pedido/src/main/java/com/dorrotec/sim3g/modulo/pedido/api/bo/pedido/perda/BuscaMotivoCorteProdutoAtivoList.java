package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.perda;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IMotivoCorteProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.MotivoCorteProduto;

/**
 * Obtém a lista dos motivos de corte de produto ativos.
 * <br />
 * <ul>
 * <li><b>Entrada:</b></li>
 * <pre>
 * void
 * </pre>
 * <li><b>Saída:</b></li>
 * <pre>
 * MOTIVOCORTEPRODUTOLIST 
 * </pre>
 * @see com.dorrotec.bo.api.ICommand
 *
 */
public class BuscaMotivoCorteProdutoAtivoList implements ICommand
{

	/**
	 * Obtém os motivos de corte de produto ativos e os coloca no contexto.
	 * 
	 * @param contexto <code>Context</code> com os dados para a execução do método.
	 * @throws Exception
	 */
	public void execute(Context contexto) throws Exception
	{
		// The byte 1 is passed as the filter to busca. The result goes under the same
		// MOTIVOCORTEPRODUTOLIST key that BuscaMotivoCorteProdutoList writes, so consumers of that
		// key cannot tell which list they received.
		contexto.set("MOTIVOCORTEPRODUTOLIST",	//
				((IMotivoCorteProdutoDAO) DAOFactory
						.getDao(MotivoCorteProduto.class)).busca((byte) 1));
	}

}
