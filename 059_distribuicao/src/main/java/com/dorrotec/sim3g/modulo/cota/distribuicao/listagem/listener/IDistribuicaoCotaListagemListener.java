/*
 * Callbacks for the listing view: besides the inherited grid events, it receives values and combo
 * lists keyed by chave, visibility flags, and a batch of modified rows.
 */
package com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.listener;

import com.dorrotec.sim3g.modulo.cota.distribuicao.listagem.to.DistribuicaoCotaListagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IDistribuicaoCotaListagemListener extends ISlickGridListener<DistribuicaoCotaListagemTO> {

    void atualizarId(String chave, String valor);

    void atualizarFlag(String id, boolean visivel);

    void atualizarModificados(List<DistribuicaoCotaListagemTO> itens);

    void atualizarList(String chave, List<ComboTO> value);
}
