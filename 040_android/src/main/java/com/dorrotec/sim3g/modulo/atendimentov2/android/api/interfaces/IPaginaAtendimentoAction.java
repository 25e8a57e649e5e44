package com.dorrotec.sim3g.modulo.atendimentov2.android.api.interfaces;

/**
 * Interface para realizar atualizações na tela do atendimento
 * 
 */
public interface IPaginaAtendimentoAction {

    /**
     * Chamado quando um atendimento é iniciado
     */
    void atendimentoIniciado();

    /**
     * Atualiza os dados da tela
     */
    void atualizar();

    void atualizarLocal();

}
