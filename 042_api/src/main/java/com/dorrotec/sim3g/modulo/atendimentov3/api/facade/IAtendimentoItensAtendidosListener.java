/*
 * Extends the slick-grid listener for AtendimentoItemTO rows and adds atualizaProdutoList and
 * atualizaJustificativaList, each receiving a List<ComboTO>.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoItemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IAtendimentoItensAtendidosListener extends ISlickGridListener<AtendimentoItemTO> {
    

    void atualizaProdutoList(List<ComboTO> list);

    void atualizaJustificativaList(List<ComboTO> list);
}
