/*
 * Syncs a user's links to ParametroProdutivCusto records. Links for the unlinked items are removed
 * first. Then the user's current parameters are fetched, and UsuarioParamProdCusto rows are
 * persisted for the list EntityListUtils.disjuncao derives from the requested and current
 * parameters. Removal comes first, so the current list already reflects the removals when it is
 * compared.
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
import com.dorrotec.util.api.EntityListUtils;

import java.util.Iterator;
import java.util.List;

public class VinculaParametroProdutivCustoListComUsuarioBO implements ICommand {

	@Override
	public void execute(Context ctx) throws Exception {
		Usuario usuario = (Usuario) ctx.get("USUARIO");
		List vinculados = (List) ctx.get("ITENSVINCULADOS");
		List naoVinculados = (List) ctx.get("ITENSNAOVINCULADOS");
		// Removal must run before vincular, whose query reads the links left after it.
		removeVinculos(usuario, naoVinculados);
		vincular(usuario, vinculados);
	}

	/**
	 * Runs BuscaParametroProdutivCustoListPorUsuarioBO in a fresh Context and reads its
	 * PARAMETROPRODUTIVCUSTOLIST result. This keeps the caller's context free of those keys.
	 */
	private void vincular(Usuario usuario, List novos) throws Exception {
		Context ctx = new Context();
		ctx.set("USUARIO", usuario);
		new BuscaParametroProdutivCustoListPorUsuarioBO().execute(ctx);
		List atuais = (List) ctx.get("PARAMETROPRODUTIVCUSTOLIST");
		List list = EntityListUtils.disjuncao(novos, atuais);        
		// An empty list skips getting the DAO.
		if (list.size()>0) {
			IDAO dao = DAOFactory.getDao(UsuarioParamProdCusto.class);
			Iterator it = list.iterator();			
			while (it.hasNext()) {
				// Each element becomes exactly one new link row for this user.
				ParametroProdutivCusto ppc = (ParametroProdutivCusto)it.next();				
				UsuarioParamProdCusto upc = new UsuarioParamProdCusto();
				upc.setUsuario(usuario);
				upc.setParametroProdutivCusto(ppc);
				dao.persist(upc);
			}
		}	   
	}   

	/**
	 * The whole list goes to one DAO call.
	 */
	private void removeVinculos(Usuario usuario, List naoVinculados) throws Exception {
		IUsuarioParamProdCustoDAO dao = (IUsuarioParamProdCustoDAO) DAOFactory.getDao(UsuarioParamProdCusto.class);
		dao.removeVinculo(usuario,naoVinculados);        
	}	

}
