/*
 * Keeps in one shared instance the type, observation and images of the justification being edited;
 * the instance is created on the first getInstance call.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.justificar;

import com.dorrotec.util.api.IImagem;

import java.util.List;

/**
 * Singleton que guarda os dados da justificativa de atendimento em edicao.
 */
public class DadosJustificativaAtendimento {
    private static DadosJustificativaAtendimento instance;

    public String tipo;
    public String obs;
    public List<IImagem> imagens;

    private DadosJustificativaAtendimento() {
    }

    public static DadosJustificativaAtendimento getInstance() {
        if (instance == null) {
            instance = new DadosJustificativaAtendimento();
        }
        return instance;
    }

    /**
     * Sets all three fields to null, so the next edit starts with no type, observation or images.
     */
    public void reset() {
        this.imagens = null;
        this.tipo = null;
        this.obs = null;
    }
}
