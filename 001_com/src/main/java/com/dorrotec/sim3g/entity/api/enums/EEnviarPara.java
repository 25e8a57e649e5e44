/*
 * Lists the kinds of e-mail recipients. Each one carries an id, a message key that getDescricao
 * and toString translate through AppMessages, the EContextoEmail contexts it applies to, and a
 * short code. getAllValues picks the kinds valid for one context, and EContextoEmail.updateValues
 * uses it to fill its recipient list.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.sim3g.entity.api.IEnum;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EEnviarPara implements IEnum{
	
	PROFISSIONAL_RESPONSAVEL(1,"profissional.responsavel",Arrays.asList(EContextoEmail.OPORTUNIDADE,EContextoEmail.PEDIDO,EContextoEmail.APROVACAO),"RESPONSAVEL"),
	PROFISSIONAL_CADASTRO(2,"profissional.cadastro",Arrays.asList(EContextoEmail.OPORTUNIDADE,EContextoEmail.PEDIDO,EContextoEmail.APROVACAO),"CADASTRO"),
	PROFISSIONAIS_ADICIONADOS(3,"profissionais.adicionados",Arrays.asList(EContextoEmail.OPORTUNIDADE),"ADICIONADO"),
	/**
	 * Ids do not follow declaration order: CLIENTE has id 5 but comes before
	 * SUPERVISORES_RESPONSAVEL with id 4. Neither the ordinal nor the list position can stand in
	 * for the id.
	 */
	CLIENTE(5,"cliente",Arrays.asList(EContextoEmail.OPORTUNIDADE,EContextoEmail.PEDIDO,EContextoEmail.APROVACAO),"CLIENTE"),
	SUPERVISORES_RESPONSAVEL(4,"supervisores.responsavel",Arrays.asList(EContextoEmail.OPORTUNIDADE),"SUPERVISOR"),
	ATENDEM_CLIENTE(6,"atendem.cliente",Arrays.asList(EContextoEmail.OPORTUNIDADE),"ATENDEM"),
	
	PERMISSAO(7,"permissoes.todos",Arrays.asList(EContextoEmail.FORMULARIO),"PERMISSAO"),
	PROFISSIONAIS_APROVADORES(8,"profissionais.aprovadores",Arrays.asList(EContextoEmail.FORMULARIO, EContextoEmail.APROVACAO),"PERMISSAO_APROVADORES"),
	
	/**
	 * Shares the code RESPONSAVEL with PROFISSIONAL_RESPONSAVEL, just as the next constant shares
	 * CADASTRO, so the code does not identify a single constant.
	 */
	PROFISSIONAL_RESPONSAVEL_PEDIDO(9,"pedido.profissional.responsavel",Arrays.asList(EContextoEmail.PEDIDO),"RESPONSAVEL"),
	PROFISSIONAL_CADASTRO_PEDIDO(10,"pedido.profissional.cadastro",Arrays.asList(EContextoEmail.PEDIDO),"CADASTRO");
	
	private long id;
	private String descricao;
	private List<EContextoEmail> contexto;
	private String sigla;
	
	private EEnviarPara(long id, String descricao, List<EContextoEmail> contexto,String sigla){
		this.id = id;
		this.descricao = descricao;
		this.contexto = contexto;
		this.sigla = sigla;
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
		return AppMessages.get(descricao);
	}

	@Override
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public String toString() {
		return AppMessages.get(descricao);
	}

	public List<EContextoEmail> getContexto() {
		return contexto;
	}
	
	public String getSigla() {
		return sigla;
	}
	
	/**
	 * Keeps declaration order. For example, PEDIDO yields the five constants whose lists include
	 * it, while RELATORIO or null yields an empty list.
	 */
	public static List<EEnviarPara> getAllValues(EContextoEmail contexto){
		List<EEnviarPara> list = new ArrayList<EEnviarPara>();
		for(EEnviarPara e : EEnviarPara.values()){
			if(e.getContexto().contains(contexto)){
				list.add(e);
			}
		}		
		return list;
	}

}
