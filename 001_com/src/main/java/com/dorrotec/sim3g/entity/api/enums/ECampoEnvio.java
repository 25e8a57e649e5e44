/*
 * Lists bracketed tokens tied to an e-mail context, and each constant holds an id, the token as
 * descricao, its EContextoEmail and a sigla. getDescricao and toString pass the stored token
 * through AppMessages.get instead of returning it as is. getAllValues filters the constants by
 * context, keeping declaration order.
 */
package com.dorrotec.sim3g.entity.api.enums;

import com.dorrotec.sim3g.entity.api.IEnum;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.List;

public enum ECampoEnvio implements IEnum {
	
	/**
	 * All eleven constants use EContextoEmail.APROVACAO, so getAllValues returns the full list for
	 * APROVACAO and an empty list for any other context.
	 */
	NR_PEDIDO(			1, "[NR_PEDIDO]"			, EContextoEmail.APROVACAO, "NUMERO_PEDIDO"),
	NM_USUARIO(			2, "[NM_USUARIO]"			, EContextoEmail.APROVACAO , "NOME_USUARIO"),
	NM_PROFISSIONAL( 	3, "[NM_PROFISSIONAL]"		, EContextoEmail.APROVACAO , "NOME_PROFISSIONAL"),
	NM_CLIENTE(	 		4, "[NM_CLIENTE]"			, EContextoEmail.APROVACAO , "NOME_CLIENTE"),
	VL_TOTAL(			5, "[VL_TOTAL]"				, EContextoEmail.APROVACAO , "VALOR_TOTAL"),
	OBS_APROVACAO(		6, "[OBS_APROVACAO]"		, EContextoEmail.APROVACAO, "OBSERVACAO_APROVACAO"),
	OBS_REPROVACAO(		7, "[OBS_REPROVACAO]"		, EContextoEmail.APROVACAO, "OBSERVACAO_REPROVACAO"),
	TP_APROVACAO(		8, "[TP_APROVACAO]"			, EContextoEmail.APROVACAO, "TIPO_APROVACAO"),
	LINK_APROVACAO(		9, "[LINK_APROVACAO]"		, EContextoEmail.APROVACAO, "LINK_APROVACAO"),
	LINK_REPROVACAO(	10, "[LINK_REPROVACAO]"		, EContextoEmail.APROVACAO, "LINK_REPROVACAO"),
	NM_USUARIO_AP(		11, "[NM_USUARIO_AP]"		, EContextoEmail.APROVACAO , "NOME_USUARIO_APROVADOR");
	
	private long id;
	private String descricao;
	private EContextoEmail contexto;
	private String sigla;
	
	private ECampoEnvio(long id, String label, EContextoEmail contexto, String sigla) {
		this.id = id;
		this.descricao = label;
		this.contexto = contexto;
		this.sigla = sigla;
	}


	@Override
	public long getId() {
		return this.id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	public String getDescricao() {
		return AppMessages.get(this.descricao);
	}

	@Override
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Override
	public String toString() {
		return AppMessages.get(this.descricao);
	}

	public EContextoEmail getContexto() {
		return contexto;
	}
	
	public String getSigla() {
		return sigla;
	}

	/**
	 * Compares contexts with ==, which is exact for enum constants; a null contexto matches
	 * nothing and yields an empty list, and each call returns a new mutable list.
	 */
	public static List<ECampoEnvio> getAllValues(EContextoEmail contexto){
		
		List<ECampoEnvio> result = new ArrayList<ECampoEnvio>();
		
		for (ECampoEnvio campoEnvio : ECampoEnvio.values()) {
			if ( campoEnvio.getContexto()== contexto) {
				result.add(campoEnvio);	
			}
		}
	
		return result;
	}
	
}
