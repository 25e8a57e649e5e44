/*
 * Reads the user and an optional send-to-client flag from the context, turns the flag into 1 or
 * -1, queries the recommended-product DAO with both values and stores the returned list in the
 * context under PRODUTORECOMENDADOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.produtorecomendado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;

import java.util.List;

public class BuscaProdutoRecomendadoListPorUsuarioBO implements ICommand {
	@Override
	public void execute(Context ctx) throws Exception {
		
		Usuario usuario = (Usuario)ctx.get("USUARIO");
		
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        
        // Qualquer valor diferente de 1 (inclusive nulo) passa a ser -1
        if (!new Byte((byte)1).equals(idnEnviaClient)){
            idnEnviaClient = new Byte((byte)-1);
        }

		IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO)DAOFactory.getDao(ProdutoRecomendado.class);
        List lst = dao.busca(usuario, idnEnviaClient);
		ctx.set("PRODUTORECOMENDADOLIST", lst);
	}
}
