/*
 * Node of a display tree that pairs an entity with a description, an image name and a raw child
 * list. Every constructor chains down to the three-argument one, which stores the entity and the
 * list reference given to it, not a copy. The other constructors supply a fresh empty ArrayList.
 * Constructors leave descricao and image null, so callers set them through the setters.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.busca;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
	private String descricao;
	private IPrimaryKey entidade;
	private List nodes;
	private String image;

	/**
	 * This produces a null entity, but it still gets a usable empty child list through the
	 * constructor chain.
	 */
	public TreeNode() {
		this(null);
	}

	public TreeNode(IPrimaryKey entidade, IRetornaString iretorna, List nodes) {
		this.entidade = entidade;
		this.nodes = nodes;
	}

	public TreeNode(IPrimaryKey entidade, IRetornaString iretorna) {
		this(entidade, iretorna, new ArrayList(0));
	}

	public TreeNode(IPrimaryKey entidade) {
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

	/**
	 * This needs a non-null list, so setNodes(null) or passing a null list to the constructor
	 * makes it throw a NullPointerException. Because the list is held by reference, appending also
	 * changes a list the caller passed in.
	 */
	public void addNode(TreeNode node) {
		nodes.add(node);
	}
}
