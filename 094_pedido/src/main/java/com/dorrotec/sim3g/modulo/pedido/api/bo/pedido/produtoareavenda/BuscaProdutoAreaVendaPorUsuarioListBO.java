/*
 * Looks up ProdutoAreaVenda records for the context's USUARIO and stores them under
 * PRODUTOAREAVENDALIST, passing the DAO an IDNENVIACLIENT flag that is either 1 or forced to -1.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.produtoareavenda;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoAreaVendaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoAreaVenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaProdutoAreaVendaPorUsuarioListBO implements ICommand
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");

		// Any value other than a Byte equal to 1 ends as -1: null and other numbers throw the
		// IllegalArgumentException, and a non-Byte throws ClassCastException, all caught below.
		Byte idnEnviaClient = null;
		try
		{
			idnEnviaClient = (Byte) contexto.get("IDNENVIACLIENT");
			if (!new Byte((byte) 1).equals(idnEnviaClient))
				throw new IllegalArgumentException("Not IdnEnviaClient.ATIVO");

		}
		catch (Exception e)
		{
			idnEnviaClient = new Byte((byte) -1);
		}

		contexto.set("PRODUTOAREAVENDALIST", ((IProdutoAreaVendaDAO) DAOFactory
				.getDao(ProdutoAreaVenda.class)).busca(usuario, idnEnviaClient));
	}
}
