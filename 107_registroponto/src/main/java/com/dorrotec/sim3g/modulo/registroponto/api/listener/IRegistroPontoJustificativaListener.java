/*
 * Slick-grid listener over DadosRegistroPontoTO justification rows, adding one callback that
 * receives a RegistroPonto to refresh its tree-grid item.
 */
package com.dorrotec.sim3g.modulo.registroponto.api.listener;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.modulo.registroponto.api.to.DadosRegistroPontoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IRegistroPontoJustificativaListener extends ISlickGridListener<DadosRegistroPontoTO> {
    void atualizaTreeGridItem(RegistroPonto registroPonto);
}
