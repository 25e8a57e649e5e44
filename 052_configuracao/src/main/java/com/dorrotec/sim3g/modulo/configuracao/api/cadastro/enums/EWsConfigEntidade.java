/*
 * Groups EWsLGPDEntidade values under four configuration entities, so that an entity name can be
 * traced back to its group. getEntidades turns a group's values into entity names, and
 * searchEnumByEntidade scans the groups in declaration order using those names.
 */
package com.dorrotec.sim3g.modulo.configuracao.api.cadastro.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EWsConfigEntidade {

	parceiro(new EWsLGPDEntidade[] {
		EWsLGPDEntidade.PARCEIRO,
		EWsLGPDEntidade.PARCEIROIMAGEM,
		EWsLGPDEntidade.PESSOAFISICA,
		EWsLGPDEntidade.TIPOIDENTIFICACAO_PESSOAFISICA,
		EWsLGPDEntidade.PESSOAJURIDICA,
		EWsLGPDEntidade.TIPOIDENTIFICACAO_PESSOAJURIDICA,
		EWsLGPDEntidade.CONJUGE,
		EWsLGPDEntidade.TIPOIDENTIFICACAO_CONJUGE,
		EWsLGPDEntidade.CONTATOPESSOA,
		EWsLGPDEntidade.TIPOIDENTIFICACAO_CONTATOPESSOA,
		EWsLGPDEntidade.LOCAL,
		EWsLGPDEntidade.TIPOIDENTIFICACAO_LOCAL
	}),
	
	lead(new EWsLGPDEntidade[] {
		EWsLGPDEntidade.LEAD,
		EWsLGPDEntidade.TIPOIDENTIFICACAO_LEAD
	}),
	
	profissional(new EWsLGPDEntidade[] {
		EWsLGPDEntidade.USUARIO,
		EWsLGPDEntidade.USUARIOIMAGEM, 
		EWsLGPDEntidade.TIPOIDENTIFICACAO_USUARIO,
		EWsLGPDEntidade.USUARIO_EMAIL,
		EWsLGPDEntidade.USUARIOTELEFONE,
		EWsLGPDEntidade.USUARIOLOCAL,
		EWsLGPDEntidade.USUARIO_LOCALCONDICAOPAGAMENTO,
		EWsLGPDEntidade.USUARIOFILIAL_FILIAL,
		EWsLGPDEntidade.USUARIOFILIAL_SEGMENTO,
		EWsLGPDEntidade.USUARIOHIERARQUIA_HIERARQUIA,
		EWsLGPDEntidade.USUARIOHIERARQUIA_SUPERVISOR,
		EWsLGPDEntidade.USUARIOTIPOUSUARIO
	}),
	
	demanda(new EWsLGPDEntidade[] {
		EWsLGPDEntidade.DEMANDA
	});

	private EWsLGPDEntidade[] entidades;

	private EWsConfigEntidade(EWsLGPDEntidade[] entidades) {
		this.entidades = entidades;
	}

	public EWsLGPDEntidade[] getEntidadesEnum() {
		return this.entidades;
	}
	
	/**
	 * Builds a new array on every call, in the order the constant declares its entities.
	 */
	public String[] getEntidades() {
		String[] retorno = new String[this.entidades.length];
		for (int i=0; i<this.entidades.length; i++) {
			retorno[i] = this.entidades[i].getNomeEntidade();
		}
		return retorno;
	}
	
	public static EWsConfigEntidade searchEnumByEntidade(String entidade) {
		// Defaults to parceiro, so an unknown or null name yields parceiro rather than null. A
		// miss cannot be told apart from a real parceiro match.
		EWsConfigEntidade eWsConfigEntidade = EWsConfigEntidade.parceiro;
		for (EWsConfigEntidade e : EWsConfigEntidade.values()) {
			List<String> list = new ArrayList<>(Arrays.asList(e.getEntidades()));
			// The first group containing the name wins, so a name listed in two groups resolves to
			// the one declared earlier.
			if (list.contains(entidade)) {
				eWsConfigEntidade = e;
				break;
			}
		}
		return eWsConfigEntidade;
	}

}
