/*
 * Holds one level of a configurable search chain: the command to run, the IRetornaString strategy
 * for producing text, and two context key names, plus links to the parent and child levels. The
 * class only stores these values and does not walk the chain itself. setHierarquia assigns both
 * links in one call. setChild and setParent change only this object's own link, so the
 * neighbouring node's back-link must be set separately.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.receituarioagronomico.busca;

import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IRetornaString;
import com.dorrotec.entity.util.api.fieldreturn.ReturnDescricao;

public class ConfigureArvore {

	private ICommand Bo;
	private ConfigureArvore child;
	private ConfigureArvore parent;
	/**
	 * Each instance starts with its own ReturnDescricao, so getIRetorna returns a non-null
	 * strategy unless setIRetorna(null) is called.
	 */
	private IRetornaString iRetorna = new ReturnDescricao();
	/**
	 * Filled by setChaveRetorno, whose parameter is named chaveGetContexto.
	 */
	private String chaveRetorno;
	private String chaveParametro;

	public ICommand getBo() {
		return Bo;
	}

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
