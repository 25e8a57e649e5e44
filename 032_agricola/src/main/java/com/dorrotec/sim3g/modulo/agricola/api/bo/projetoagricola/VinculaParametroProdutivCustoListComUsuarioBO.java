package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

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

public class VinculaParametroProdutivCustoListComUsuarioBO implements ICommand
{	
	/**
	 * Links are removed before new ones are added, so the lookup in vincular already sees the
	 * removals. An item in both lists is therefore linked again.
	 */
	public void execute(Context ctx) throws Exception
	{
		Usuario usuario   = (Usuario) ctx.get("USUARIO");
		List vinculados   = (List) ctx.get("ITENSVINCULADOS");
		List naoVinculados = (List) ctx.get("ITENSNAOVINCULADOS");

		//Remove os vinculos
		removeVinculos(usuario, naoVinculados);

		//Vincula
		vincular(usuario, vinculados);
	}

	private void vincular(Usuario usuario, List novos) throws Exception
	{	
		/* Busca as parametros produtival de custo ja vinculadas ao usuario */
		Context ctx = new Context();
		ctx.set("USUARIO", usuario);
		new BuscaParametroProdutivCustoListPorUsuarioBO().execute(ctx);
		// Links the user already has. These are left alone, so no duplicate link record is
		// created.
		List atuais = (List) ctx.get("PARAMETROPRODUTIVCUSTOLIST");
		
		//Pega as parametros produtival de custo que estao na lista de novas mas nao estao na lista atual 
		//para fazer o vinculo, ja que as que existem na lista atual ja estao vinculadas.
		List list = EntityListUtils.disjuncao(novos, atuais);
		
		// With nothing new to link, no DAO is fetched and nothing is persisted.
		if (list.size() > 0)
		{
			IDAO dao = DAOFactory.getDao(UsuarioParamProdCusto.class);
			
			for (Iterator it = list.iterator(); it.hasNext();)
			{
				ParametroProdutivCusto ppc = (ParametroProdutivCusto) it.next();
				
				UsuarioParamProdCusto upc = new UsuarioParamProdCusto();
				upc.setUsuario(usuario);
				upc.setParametroProdutivCusto(ppc);
				
				// One UsuarioParamProdCusto is persisted per parameter that is not yet linked.
				dao.persist(upc);
			}
		}
	}

	private void removeVinculos(Usuario usuario, List naoVinculados) throws Exception
	{
		IUsuarioParamProdCustoDAO dao = (IUsuarioParamProdCustoDAO) DAOFactory.getDao(UsuarioParamProdCusto.class);
		
		// Deletes every link between this user and the listed parameters.
		dao.removeVinculo(usuario, naoVinculados);
	}
}
