/*
 * Keeps the current choice of filial, parceiro, local and atendimento as four separate references,
 * set and read through plain accessors. Nothing links them: setting one never changes another, and
 * each stays null until it is set or after clear() runs.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to;

import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.service.IContextoAtendimentoService;

public class ContextoAtendimento implements IContextoAtendimentoService {

    /**
     * All four start null, and the getters hand back exactly the reference last set, with no copy.
     */
    private Local filialSelecionada; private Parceiro parceiroSelecionado; private Local localSelecionado; private Atendimento atendimento;

    public Local getFilialSelecionada() {
        return filialSelecionada;
    }

    public void setFilialSelecionada(Local filialSelecionada) {
        this.filialSelecionada = filialSelecionada;
    }

    public Parceiro getParceiroSelecionado() {
        return parceiroSelecionado;
    }

    public void setParceiroSelecionado(Parceiro parceiroSelecionado) {
        this.parceiroSelecionado = parceiroSelecionado;
    }

    public Local getLocalSelecionado() {
        return localSelecionado;
    }

    public void setLocalSelecionado(Local localSelecionado) {
        this.localSelecionado = localSelecionado;
    }

    public Atendimento getAtendimento() {
        return atendimento;
    }

    public void setAtendimento(Atendimento atendimento) {
        this.atendimento = atendimento;
    }

    /**
     * Sets all four selections back to null in one call, so a new flow begins with no leftover
     * filial, parceiro, local or atendimento.
     */
    public void clear() {
        filialSelecionada = null;
        parceiroSelecionado = null;
        localSelecionado = null;
        atendimento = null;
    }
}
