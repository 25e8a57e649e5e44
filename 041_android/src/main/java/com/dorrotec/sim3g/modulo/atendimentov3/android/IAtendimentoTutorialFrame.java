package com.dorrotec.sim3g.modulo.atendimentov3.android;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;

/**************************************************************************************
 * <b>Função:</b>     Exibição do tutorial de uso da tela.
 *************************************************************************************/
public interface IAtendimentoTutorialFrame extends ITutorialFrame {

    /***********************************************************************************
     * Exibe o tutorial de uso da tela de atendimento.
     **********************************************************************************/
    void exibirTutorial();

}
