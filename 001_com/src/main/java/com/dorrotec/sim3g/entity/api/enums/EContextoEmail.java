/*
 * Lists the e-mail contexts, each with a numeric id and a lowercase label that toString returns.
 * updateValues attaches the send conditions and recipient kinds that apply to a given context.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.sim3g.entity.api.IEnum;

import java.util.Arrays;
import java.util.List;

public enum EContextoEmail implements IEnum{
	
	OPORTUNIDADE(1,"oportunidade"),
	RELATORIO(2,"relatorio"),
	PEDIDO(3,"pedido"),
	FORMULARIO(4,"formulario"),
	APROVACAO(5,"aprovacao");
	
	protected List<ECondicaoEnvio> condicao;
	protected List<EEnviarPara> enviarPara;
	
	private long id;
	private String descricao;
	
	private EContextoEmail(long id, String descricao){
		this.id = id;
		this.descricao = descricao;
	}
	
	/**
	 * Both lists stay null until this runs, and they are filled from the argument's context, not
	 * from this constant's. For example, OPORTUNIDADE.updateValues(OPORTUNIDADE) gets six
	 * EEnviarPara values, while RELATORIO gets an empty recipient list.
	 */
	public void updateValues(EContextoEmail contexto){
		this.condicao = ECondicaoEnvio.getAllValues(contexto);
		this.enviarPara = EEnviarPara.getAllValues(contexto);
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Override
	public String getDescricao() {
		return descricao;
	}

	@Override
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public String toString() {
		return this.descricao;
	}
	
	public List<ECondicaoEnvio> getCondicao() {
		return condicao;
	}

	/**
	 * Leaves out RELATORIO. The list has a fixed size, so calling add on it throws.
	 */
	public static List<EContextoEmail> contextoCondicoes(){
		return Arrays.asList(FORMULARIO,OPORTUNIDADE,PEDIDO,APROVACAO);
	}

}
