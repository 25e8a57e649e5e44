/*
 * Holds a survey entity together with its question value objects. The constructor starts an empty
 * list; addPergunta appends to whatever list is currently held, including one installed by
 * setPerguntas, and getPerguntas returns that same list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.vo;

import com.dorrotec.sim3g.entity.api.model.Pesquisa;

import java.util.ArrayList;
import java.util.List;

public class PesquisaVO {

	private Pesquisa pesquisa;
    private List perguntas;

    public PesquisaVO(Pesquisa pPesquisa){
    	this.pesquisa = pPesquisa;
    	this.perguntas = new ArrayList(0);
    }

	public Pesquisa getPesquisa() {
		return pesquisa;
	}
	public void setPesquisa(Pesquisa pesquisa) {
		this.pesquisa = pesquisa;
	}
	public void addPergunta(PesquisaPerguntaVO pergunta){
    	this.perguntas.add(pergunta);
    }
	public List getPerguntas() {
		return perguntas;
	}
	public void setPerguntas(List perguntas) {
		this.perguntas = perguntas;
	}
}
