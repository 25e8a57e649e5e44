/*
 * Enumerates the quick actions offered for a menu configuration, each tied to a message key.
 * getComboList turns them into combo entries whose value is the constant name and whose text is
 * the localized message, so the constant names are the strings ConfiguracaoMenuTO holds in
 * acaoRapida.
 */
package com.dorrotec.sim3g.modulo.menu.api.configuracaomenu.to;

import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public enum EAcaoRapida {

	NOVO_PEDIDO("standard.configuracao.opcao.direta.novo.pedido"), NOVO_ATENDIMENTO(
			"standard.configuracao.opcao.direta.novo.atendimento"), NOVO_PROJETO_AGRICOLA(
					"standard.configuracao.opcao.direta.novo.projeto.agricola"), OPCOES_AVANCADAS(
							"standard.configuracao.opcao.direta.opcoes.avancadas");

	String label;

	private EAcaoRapida(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public static List<ComboTO> getComboList() {
		List<ComboTO> comboList = new ArrayList<>();
		for (EAcaoRapida acaoRapida : values()) {
			comboList.add(new ComboTO(acaoRapida.toString(), AppMessages.get(acaoRapida.getLabel())));
		}
		return comboList;
	}

}
