/*
 * Loads the quotas linked to a user for an end-of-validity date through the Cota DAO and stores
 * the list under COTALIST.
 */
package com.dorrotec.sim3g.modulo.cota.api.bo.pedido;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.ICotaDAO;
import com.dorrotec.sim3g.entity.api.model.Cota;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaCotaListVinculoUsuarioBO implements ICommand {

	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		Date dataVigencia = (Date)ctx.get("DATAFIMVIGENCIA");
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
		
		//VALIDA E CONSERTA A FLAG DE PEDIDO PARA O CLIENT
		if(idnEnviaClient == null || idnEnviaClient.byteValue() != (byte)1){
			// Any flag other than 1, including a missing one, becomes -1, so the DAO always
			// receives 1 or -1.
			idnEnviaClient = new Byte((byte)-1);
		}
		IDAOFactoryService df = DAOFactory.getFactory();
		ICotaDAO dao = (ICotaDAO)df.getDaoByEntity(Cota.class);
		List cotaLst = dao.busca(usuario, idnEnviaClient, dataVigencia);
		ctx.set("COTALIST", cotaLst);
	}

}
