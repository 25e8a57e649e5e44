package com.dorrotec.sim3g.modulo.viagem.api.listener;

import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Interface para listener na comunicação entre a factory do Facade e o Item da pesquisa.
 * 
 */
public interface IPesquisaViagemListener {

    /**
     * The viagem id arrives as a String, unlike the long ids used by the facade factory.
     */
    void removerViagem(String idViagem);

    void atualizarViagemLista(List<ViagemTO> viagens);

    void atualizarUnidadeLista(List<ComboTO> unidades);

    void atualizarUnidadePadrao(String unidadeDefault);
}
