/*
 * Syncs the users linked to one ParametroProdutivCusto, mirroring the per-user variant with the
 * roles swapped. Links for USUARIOSNAOVINCULADOS are removed first. Then the users currently
 * linked to the parameter are fetched, and a UsuarioParamProdCusto is persisted for each user in
 * the list EntityListUtils.disjuncao derives from the requested and current users.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioParamProdCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioListPorParametroProdutivCustoBO;
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class VinculaUsuarioListComParametroProdutivCustoBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {
		ParametroProdutivCusto prod = (ParametroProdutivCusto) ctx.get("PARAMETROPRODUTIVCUSTO");
		List vinculados = (List) ctx.get("USUARIOSVINCULADOS");
		List naoVinculados = (List) ctx.get("USUARIOSNAOVINCULADOS");
		// The order matters: vincular compares against links read after this removal.
		removeVinculos(prod, naoVinculados);
		vincular(prod, vinculados);		
	}

	/**
	 * Passes the parameter to BuscaUsuarioListPorParametroProdutivCustoBO under the key
	 * PRODUTIVIDADECUSTO, not the outer PARAMETROPRODUTIVCUSTO, and reads the users from
	 * USUARIOLIST. The call runs in its own Context, so the caller's context is untouched.
	 */
	private void vincular(ParametroProdutivCusto prod, List novos) throws Exception {
		Context ctx = new Context();
		ctx.set("PRODUTIVIDADECUSTO", prod);
		new BuscaUsuarioListPorParametroProdutivCustoBO().execute(ctx);
		List atuais = (List) ctx.get("USUARIOLIST");
		List list = EntityListUtils.disjuncao(novos, atuais);        
		// Nothing is persisted, and no DAO is fetched, when the derived list is empty.
		if (list.size()>0) {
			IDAO dao = DAOFactory.getDao(UsuarioParamProdCusto.class);
			Iterator it = list.iterator();			
			while (it.hasNext()) {
				// Elements are cast to Usuario, so the list must hold only users.
				Usuario u = (Usuario)it.next();				
				UsuarioParamProdCusto upc = new UsuarioParamProdCusto();
				upc.setUsuario(u);
				upc.setParametroProdutivCusto(prod);
				dao.persist(upc);	
			}
		}	   
	}   

	/**
	 * All unlinked users are handed to the DAO in one call.
	 */
	private void removeVinculos(ParametroProdutivCusto prod, List naoVinculados) throws Exception {
		IUsuarioParamProdCustoDAO dao = (IUsuarioParamProdCustoDAO) DAOFactory.getDao(UsuarioParamProdCusto.class);
		dao.removeVinculo(prod,naoVinculados);        
	}	

}
