/*
 * Pairs a survey question entity with a list of its options; the list starts empty rather than
 * null, and the getter and setter hand out and replace the list itself.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.vo;

import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.ArrayList;
import java.util.List;

public class PesquisaPerguntaVO {

	private PesquisaPergunta pergunta;
    private List opcoes;

    public PesquisaPerguntaVO(PesquisaPergunta pPesquisaPergunta){
    	this.pergunta = pPesquisaPergunta;
    	this.opcoes = new ArrayList(0);
    }

	public PesquisaPergunta getPergunta() {
		return pergunta;
	}
	public void setPergunta(PesquisaPergunta pergunta) {
		this.pergunta = pergunta;
	}
	public List getOpcoes() {
		return opcoes;
	}
	public void setOpcoes(List opcoes) {
		this.opcoes = opcoes;
	}
}
