package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

/**
 * Interface de callback utilizada para iniciar um atendimento.
 */
public interface IIniciarAtendimentoCallback {
    public void callback() throws Exception;
}
