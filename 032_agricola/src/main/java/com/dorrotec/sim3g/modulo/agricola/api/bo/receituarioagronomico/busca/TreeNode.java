/*
 * Node of a tree built level by level, holding an entity, an optional description and image, and a
 * list of child nodes appended through addNode. The builder uses a root with no entity, and that
 * root's child list becomes the returned result.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.receituarioagronomico.busca;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;

import java.util.ArrayList;
import java.util.List;

public class  TreeNode {
    
    /** Contem a entidade a ser mostrada. */
    private IPrimaryKey entidade;
    
    private String descricao;
    
    private String image;
    
    /** Contem os nos filhos deste no.*/
    private List nodes;
    
    /**
     * Delegates through the entity-only constructor, so a root also starts with an empty child
     * list.
     */
    public TreeNode() {
        this(null);
    }
    
    /**
     * nodes is stored exactly as given; passing null here makes any later addNode call throw
     * NullPointerException.
     */
    public TreeNode(IPrimaryKey entidade, IRetornaString iretorna, List nodes) {
        this.entidade = entidade;
        this.nodes = nodes;
    }
    
    public TreeNode(IPrimaryKey entidade, IRetornaString iretorna) { 
        // Starts with an empty ArrayList, so addNode can be called right away.
        this(entidade, iretorna, new ArrayList(0));
    }
    
    public TreeNode(IPrimaryKey entidade){
        this(entidade, new ReturnDescricao());
    }
    
    public IPrimaryKey getEntidade() {
        return entidade;
    }
    
    public String getDescricao() {
        return descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    
    public void setEntidade(IPrimaryKey entidade) {
        this.entidade = entidade;
    }
    
    public List getNodes() {
        return nodes;
    }
    
    public void setNodes(List nodes) {
        this.nodes = nodes;
    }
    
    public String getImage() {
        return image;
    }
    
    public void setImage(String image) {
        this.image = image;
    }
    
    public void addNode(TreeNode node) {
        this.nodes.add(node);
    }
    
}
