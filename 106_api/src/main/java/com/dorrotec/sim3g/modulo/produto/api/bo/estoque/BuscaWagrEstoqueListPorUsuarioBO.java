package com.dorrotec.sim3g.modulo.produto.api.bo.estoque;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IWAgrEstoqueDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrEstoque;

import java.util.List;

/**
 * Loads the user's WAgrEstoque list under WAGRESTOQUELIST, optionally limited to records shown in
 * the client app.
 */
public class BuscaWagrEstoqueListPorUsuarioBO implements ICommand {

	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		   	           
		//Condição para filtrar apenas os estoques que são visualizados pelo App Cliente
		Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
		// Only exactly 1 keeps the filter. Null, 0 or any other value becomes -1, so a missing
		// flag asks for both kinds of records.
		if(!Byte.valueOf((byte)1).equals(idnEnviaClient)){
			idnEnviaClient = new Byte((byte)-1); //-1 para obter tanto os registros que não visualizados pelo App Cliente quando os que são visualizados
		}			
		IWAgrEstoqueDAO dao= (IWAgrEstoqueDAO)DAOFactory.getDao(WAgrEstoque.class);

		List lst = dao.busca(usuario, idnEnviaClient);
		
		ctx.set("WAGRESTOQUELIST",lst);

	}

}
