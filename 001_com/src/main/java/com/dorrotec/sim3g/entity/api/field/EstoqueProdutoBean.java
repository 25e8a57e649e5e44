/*
 * Groups the Estoque entries of one Local so each location can carry its stock rows; callers
 * construct it with the Local, then add entries one at a time.
 */
package com.dorrotec.sim3g.entity.api.field;

import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Local;

import java.util.ArrayList;
import java.util.List;

public class EstoqueProdutoBean {
	
	private Local local;
	/**
	 * Raw list kept in insertion order by addEstoque; setEstoques swaps it out, so later adds go
	 * to the new list.
	 */
	private List estoques;
	
	public EstoqueProdutoBean(Local local) {
		this.local = local;
		this.estoques = new ArrayList();
	}
	
	public void addEstoque(Estoque e) {
		this.estoques.add( e );
	}

	public Local getLocal() {
		return local;
	}

	public void setLocal(Local local) {
		this.local = local;
	}

	public List getEstoques() {
		return estoques;
	}

	public void setEstoques(List estoques) {
		this.estoques = estoques;
	}

}
