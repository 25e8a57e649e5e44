/*
 * Describes one level of the tree built by CriaEstruturaArvoreDadosBO: the command that fetches
 * the level's entities, the context key that holds its returned list, and links to the levels
 * above and below. The builder follows child links downward, running each level's command once for
 * each entity kept at the level above.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.busca;

import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;

public class ConfigureArvore {
    
    private ICommand Bo;
    
    private ConfigureArvore parent;
    
    private ConfigureArvore child;
    
    /**
     * Key for this level's entity. The builder hands each entity to the child level's command
     * under this key, and if the original context holds a value under it, only the entity with the
     * same PK is kept.
     */
    private String chaveParametro;
    
    private String chaveRetorno;
    
    /**
     * Defaults to ReturnDescricao and is passed to every TreeNode built for this level.
     */
    private IRetornaString iRetorna = new ReturnDescricao();
    
    /**
     * @return Retorna o comando que busca os dados a serem exibidos
     */
    public ICommand getBo() {
        return Bo;
    }

    /**
     * @param bo Define o comando para realizar uma busca
     */
    public void setBo(ICommand bo) {
        Bo = bo;
    }

    public void setHierarquia(ConfigureArvore parent, ConfigureArvore child) {
        this.parent = parent;
        this.child = child;
    }

    public IRetornaString getIRetorna() {
        return iRetorna;
    }

    public void setIRetorna(IRetornaString retorna) {
        iRetorna = retorna;
    }

    public ConfigureArvore getChild() {
        return child;
    }

    public void setChild(ConfigureArvore child) {
        this.child = child;
    }

    public ConfigureArvore getParent() {
        return parent;
    }

    public void setParent(ConfigureArvore parent) {
        this.parent = parent;
    }

    public String getChaveRetorno() {
        return chaveRetorno;
    }

    public void setChaveRetorno(String chaveGetContexto) {
        this.chaveRetorno = chaveGetContexto;
    }




    public String getChaveParametro() {
        return chaveParametro;
    }




    public void setChaveParametro(String chaveSetContexto) {
        this.chaveParametro = chaveSetContexto;
    }
    
}
