package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.busca.ConfigureArvore;
import com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.busca.IConfiguraBusca;
import com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.busca.TreeNode;

import java.util.Iterator;
import java.util.List;

/**
 * Modo de usar: Para que funcione corretamente é necessário que exista uma classe para configurar o filtro da arvore.
 * Esta classe deve possuir as configurações de como montar a arvore.
 * Para isso implemente IConfiguraBusca em sua classe.
 * Implemente o método configure e retorne como objeto ConfigureArvore
 * Na classe ConfigureArvore deverá haver:
 * BO- uma instanciação do criador de sua busca.
 * 
 * Child - o configurador do proximo nivel dos dados
 * 
 * Parent - O configurador do valor anterior aos dados
 * Caso este seja nulo. Este configurou irá montar um primeiro nivel da estrutura
 * Em ambos os casos a implementação do getChaveRetorno depende do bean ter localizado.
 * Colocar no contextoOriginal no contexto do parent colocar um value do parent. Verifique em seu CommanBO o nome setado.
 */
public class CriaEstruturaArvoreDadosBO implements ICommand {

    /**
     * This is overwritten on every criaItem call, including recursive ones, so it holds the
     * current level's context only until the next call.
     */
    private Context contexto;
    
    private Context contextoOriginal;
    
	/**
	 * The tree hangs from a hidden root node. Only the root's children are published under
	 * TREENODELIST, so the root itself never appears.
	 */
	public void execute(Context contexto) throws Exception {
	    this.contextoOriginal = contexto;
	    IConfiguraBusca filtro = (IConfiguraBusca)contexto.get("ICONFIGURABUSCA");
	    TreeNode taloAvore = new TreeNode();
	    criaItem(taloAvore, filtro.configure(), null);
	    contexto.set("TREENODELIST", taloAvore.getNodes());
	}
	
	
	public void criaItem(TreeNode node, ConfigureArvore av, IPrimaryKey value) throws Exception {
	    this.contexto = new Context();
	    
	    // The top level runs its command on the caller's context. Lower levels get a fresh context
	    // holding only the parent entity, under the parent's parameter key.
	    if(av.getParent() != null)
	        contexto.set(av.getParent().getChaveParametro(), value);
	    else
	        this.contexto = contextoOriginal;
	        
	    av.getBo().execute(contexto);
	    // After the command runs, this key must hold a List of IPrimaryKey, or the cast or the
	    // iteration fails.
	    List lista = (List)contexto.get(av.getChaveRetorno());
	    Iterator it = lista.iterator();
	    while(it.hasNext()){
	        IPrimaryKey entidade =(IPrimaryKey)it.next();
	        if(getValueFiltro(av, entidade)){
		        TreeNode subItem = new TreeNode(entidade, av.getIRetorna());
		        node.addNode(subItem);
		    //Se ainda houver outro item..
		        if (av.getChild() != null)
			        criaItem(subItem, av.getChild(), entidade);	    
	        }
		}
	}
	
	
	/**
	 * An entity passes when the caller's original context has no value under this level's
	 * parameter key. Otherwise its PK is compared with the preset one.
	 */
	public boolean getValueFiltro(ConfigureArvore av, IPrimaryKey entidade) {
	    IPrimaryKey param = (IPrimaryKey)this.contextoOriginal.getUnsafe(av.getChaveParametro()); 
        return param == null || (param != null && param.getPK() == entidade.getPK());
    }
	

	
	
}
