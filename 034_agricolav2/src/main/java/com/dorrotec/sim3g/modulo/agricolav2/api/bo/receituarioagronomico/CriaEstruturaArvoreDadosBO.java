/*
 * Builds a tree of entities by walking a ConfigureArvore chain. Each level runs its own BO and
 * keeps the returned entities that pass getValueFiltro. It then recurses into the child level once
 * for each kept entity, and the root's children end up in TREENODELIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.busca.ConfigureArvore;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.busca.IConfiguraBusca;
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.busca.TreeNode;

import java.util.Iterator;
import java.util.List;

public class CriaEstruturaArvoreDadosBO implements ICommand {

	private Context contexto;
	private Context contextoOriginal;
	
	@Override
	public void execute(Context contexto) throws Exception {
		
		contextoOriginal = contexto; 
		
		IConfiguraBusca filtro = (IConfiguraBusca)contexto.get("ICONFIGURABUSCA");
		
		TreeNode taloAvore = new TreeNode();
		criaItem(taloAvore, filtro.configure(), null);
	
		contexto.set( "TREENODELIST", taloAvore.getNodes() );
		
	}

	public void criaItem(TreeNode node, ConfigureArvore av, IPrimaryKey value) throws Exception 
	{
		// The root level reuses the caller's context; deeper levels get a fresh context that holds
		// only the parent entity under the parent's chaveParametro.
		this.contexto = new Context();
		if(av.getParent() != null)
			contexto.set( av.getParent().getChaveParametro(), value);
		else
			this.contexto = contextoOriginal;
		
		av.getBo().execute(contexto);
		
		// The list is read before recursing, because each recursive call replaces the contexto
		// field.
		List lista = (List)contexto.get(av.getChaveRetorno());
		Iterator it = lista.iterator();
		while(it.hasNext())
		{
			IPrimaryKey entidade = (IPrimaryKey) it.next();
			
			if(getValueFiltro(av, entidade))
			{
				TreeNode subItem = new TreeNode(entidade, av.getIRetorna());
				node.addNode( subItem );
				if( av.getChild() != null )
				{
					criaItem( subItem, av.getChild(), entidade);
				}
			}
		}
	}
	
	// Sem parametro no contexto original, toda entidade passa no filtro
	public boolean getValueFiltro(ConfigureArvore av, IPrimaryKey entidade)
	{
		IPrimaryKey param = (IPrimaryKey) contextoOriginal.getUnsafe(av.getChaveParametro());
		// When the original context holds an entity under this level's chaveParametro, only
		// entities whose getPK matches it become nodes.
		return param == null || (param != null && param.getPK() == entidade.getPK());
	}
}
