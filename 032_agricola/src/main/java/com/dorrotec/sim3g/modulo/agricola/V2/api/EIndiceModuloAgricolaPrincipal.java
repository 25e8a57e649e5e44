package com.dorrotec.sim3g.modulo.agricola.V2.api;

import com.dorrotec.util.api.AppMessages;

/**
 * Enum com o índice do fragmento exibido no detalhe do projeto agrícola
 * e a descrição de cada item no menu
 * 
 */
public enum EIndiceModuloAgricolaPrincipal {
    // resumo
    INDICE_FRAGMENTO_RESUMO(0, AppMessages.get("resumo")),
    // croqui
    INDICE_FRAGMENTO_CROQUI(1, AppMessages.get("agricola.atendimento.detalhes.croqui")),
    // estimativas
    INDICE_FRAGMENTO_ESTIMATIVAS(2, AppMessages.get("agricola.atendimento.detalhes.estimativas")),
    // ocorrencia
    INDICE_FRAGMENTO_OCORRENCIA(3, AppMessages.get("projetoagricola.relatorio.dossie.filtros.ocorrencias")),
    // recomendacao
    INDICE_FRAGMENTO_RECOMENDACAO(4, AppMessages.get("projetoagricola.recomendacao.descricao")),
    // aplicacao
    INDICE_FRAGMENTO_APLICACAO(5, AppMessages.get("agricola.atendimento.detalhes.aplicacoes")),
    // servicos
    INDICE_FRAGMENTO_SERVICOS(6, AppMessages.get("projetoagricola.servico.descricao"));

    /**
     * This is an instance field, so each constant resolves and keeps its own copy of the title
     * prefix at enum initialization.
     */
    private final String labelTituloPagina = AppMessages.get("projetoagricola.titulo") + " - ";
    private final int posicaoNoMenu;
    private final String descricaoNoMenu;

    private EIndiceModuloAgricolaPrincipal(int indiceDoItem, String descricaoDoItem) {
        this.posicaoNoMenu = indiceDoItem;
        this.descricaoNoMenu = descricaoDoItem;
    }

    /**
     * Indices 0 to 6 follow declaration order.
     */
    public final int getIndice() {
        return this.posicaoNoMenu;
    }

    public String getDescricaoNoMenu() {
        return this.descricaoNoMenu;
    }

    /**
     * If the title message were "Projeto", CROQUI would give "Projeto - Croqui". A null menu
     * description makes concat throw NullPointerException.
     */
    public String getTituloModulo() {
        // Monta o título da página
        return this.labelTituloPagina.concat(this.descricaoNoMenu);
    }

}
