package com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.ocorrencia.to.ProdutoRecAplTO;
import com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.to.ProjetoAgricolaRecomendacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

/**
 * The listener interface for receiving iProjetoAgricolaRecomendacao events.
 * 
 */
public interface IProjetoAgricolaRecomendacaoListener extends ISlickGridListener<ProjetoAgricolaRecomendacaoTO> {

    /**
     * Atualiza Produto list.
     * 
     * @param produtos the produtos
     */
    void atualizaProdutoList(List<ProdutoRecAplTO> produtos);

 }
