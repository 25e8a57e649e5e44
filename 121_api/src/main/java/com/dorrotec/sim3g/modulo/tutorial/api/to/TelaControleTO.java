/*
 * Pairs a Tela with its list of ControleTO items through plain getters and setters with no logic,
 * so the list is held exactly as set.
 */
package com.dorrotec.sim3g.modulo.tutorial.api.to;

import com.dorrotec.sim3g.entity.api.model.Tela;

import java.util.List;

public class TelaControleTO {
	
	Tela tela;
	List<ControleTO> controleList;
	
	public Tela getTela() {
		return tela;
	}
	public void setTela(Tela tela) {
		this.tela = tela;
	}
	public List<ControleTO> getControleList() {
		return controleList;
	}
	public void setControleList(List<ControleTO> controleList) {
		this.controleList = controleList;
	}
	
	

}
