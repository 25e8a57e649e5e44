package com.dorrotec.android.view.util;

/**
 * Amarra as configurações do frame.
 */
public interface IWsAndroidFrame {

    /**
     * Configura as ações dos elementos gráficos.
     */
    public abstract void configureActions();

    /**
     * Configura notificacoes de mensagem e falha da tela.
     */
    public abstract void configureHandler();

    /**
     * Monta o layout do Frame.
     */
    public abstract void initGUI();

    /**
     * Preenche os dados iniciais encaminhados ao carregar o frame.
     */
    public void preencheDadosIniciais(final Object dados);

}
