/*
 * Two route-direction choices, each with a Portuguese label that getDescricao returns and the
 * public field also exposes.
 */
package com.dorrotec.sim3g.entity.api.enums;

public enum EDirecionamentoRota {
	DIRECIONAR_PAINEL_CLIENTE("Painel do cliente"),
	DIRECIONAR_NOVO_ATENDIMENTO("Novo atendimento");

    public String descricao;
    
    EDirecionamentoRota(String descricao) {
        this.descricao = descricao;
    }
    
    public String getDescricao() {
        return this.descricao;
    }
}
