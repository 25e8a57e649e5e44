package com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.listener;

import com.dorrotec.sim3g.modulo.dashboard.api.marcadoricone.to.MarcadorIconeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

/**
 * Interface que é implementada pela camada de apresentação MarcadorIcone para
 * serializar ou atualizar os dados do mesmo.
 * 
 */
public interface IMarcadorIconeListener extends ISlickGridListener<MarcadorIconeTO> {

    /**
     * Categories arrive as ComboTO entries, not MarcadorCategoriaTO, despite the parameter name.
     */
    public void atualizaMarcadorCategoriaTOList(List<ComboTO> marcadorCategoriaTOList);

}
