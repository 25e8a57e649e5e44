/*
 * Reads the user, end-of-validity date, client-send flag and product list from the context. It
 * asks the ControleCota DAO for the matching quota controls and stores the list under
 * CONTROLECOTALIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleCotaDAO;
import com.dorrotec.sim3g.entity.api.model.ControleCota;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaControleCotaListVinculoUsuarioEProdutoListBO implements ICommand {

	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date dataVigencia = (Date)ctx.get("DATAFIMVIGENCIA");
		// The flag goes to the DAO unchanged, without the 1/-1 normalization that
		// BuscaCotaListVinculoUsuarioBO applies.
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
		List produtos = (List)ctx.get("PRODUTOLIST");
		IControleCotaDAO dao = (IControleCotaDAO)DAOFactory.getDao(ControleCota.class);
		List pedidoLst = dao.busca(usuario, idnEnviaClient,dataVigencia, produtos);
		ctx.set("CONTROLECOTALIST", pedidoLst);
	}

}
