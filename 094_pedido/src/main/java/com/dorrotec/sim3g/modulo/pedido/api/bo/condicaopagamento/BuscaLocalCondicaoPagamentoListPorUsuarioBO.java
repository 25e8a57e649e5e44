/*
 * Command that fetches the LocalCondicaoPagamento list for the Usuario stored in the context under
 * USUARIO, filtered by a normalized IDNENVIACLIENT value. It stores the result under
 * LOCALCONDICAOPAGAMENTOLIST.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.condicaopagamento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.ILocalCondicaoPagamentoDAO;
import com.dorrotec.sim3g.entity.api.model.LocalCondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaLocalCondicaoPagamentoListPorUsuarioBO implements ICommand {

	
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		
		Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
		// Any value other than 1, including a missing one, becomes -1, so the DAO only ever
		// receives 1 or -1. For example, 0 is sent as -1.
		if (idnEnviaClient == null || idnEnviaClient != 1) {
			idnEnviaClient = -1;
		}
		
		ctx.set("LOCALCONDICAOPAGAMENTOLIST", ((ILocalCondicaoPagamentoDAO)            
                                        DAOFactory.getDao(LocalCondicaoPagamento.class)).busca(usuario, idnEnviaClient));
	}
	
}
