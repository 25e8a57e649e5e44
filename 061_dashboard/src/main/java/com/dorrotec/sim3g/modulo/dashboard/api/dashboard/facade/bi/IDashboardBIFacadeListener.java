package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.facade.bi;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

/**
 * API do listener para efetuar as operacoes CRUD das configuracoes iniciais do dashboard.
 *
 */
public interface IDashboardBIFacadeListener extends ISlickGridListener<DashboardTO> {
    /**
     * Adds this one callback on top of the grid callbacks inherited for DashboardTO.
     */
    public void atualizaListagem(List<DashboardTO> dashboard);
}
