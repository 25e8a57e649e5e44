package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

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

public class VinculaUsuarioListComParametroProdutivCustoBO implements ICommand
{	
	/**
	 * The same link records as the per-user command, handled from the parameter side. Removal runs
	 * first, so a user in both lists is linked again.
	 */
	public void execute(Context ctx) throws Exception
	{
		ParametroProdutivCusto prod = (ParametroProdutivCusto) ctx.get("PARAMETROPRODUTIVCUSTO");
		List vinculados             = (List) ctx.get("USUARIOSVINCULADOS");
		List naoVinculados          = (List) ctx.get("USUARIOSNAOVINCULADOS");

		//Remove os vinculos
		removeVinculos(prod, naoVinculados);

		//Vincula
		vincular(prod, vinculados);
	}

	private void vincular(ParametroProdutivCusto prod, List novos) throws Exception
	{	
		/* Busca os usuarios ja vinculados ao parametro produtivo de custo */
		Context ctx = new Context();
		// The lookup gets the parameter under key PRODUTIVIDADECUSTO, not the
		// PARAMETROPRODUTIVCUSTO key execute reads.
		ctx.set("PRODUTIVIDADECUSTO", prod);
		new BuscaUsuarioListPorParametroProdutivCustoBO().execute(ctx);			
		List atuais = (List) ctx.get("USUARIOLIST");
		
		//Pega os usuarios que estao na lista de novos mas nao estao na lista atual 
		//para fazer o vinculo, ja que os que existem na lista atual ja estao vinculados.
		List list = EntityListUtils.disjuncao(novos, atuais);
		
		// With no new users, no DAO is fetched and nothing is persisted.
		if (list.size() > 0)
		{
			IDAO dao = DAOFactory.getDao(UsuarioParamProdCusto.class);
			
			for (Iterator it = list.iterator(); it.hasNext();)
			{
				Usuario u = (Usuario) it.next();
				
				UsuarioParamProdCusto upc = new UsuarioParamProdCusto();
				upc.setUsuario(u);
				upc.setParametroProdutivCusto(prod);
				
				// One link record is persisted per user not already linked to this parameter.
				dao.persist(upc);
			}
		}
	}

	private void removeVinculos(ParametroProdutivCusto prod, List naoVinculados) throws Exception
	{
		IUsuarioParamProdCustoDAO dao = (IUsuarioParamProdCustoDAO) DAOFactory.getDao(UsuarioParamProdCusto.class);
		
		// Deletes every link between this parameter and the listed users.
		dao.removeVinculo(prod, naoVinculados);
	}
}
