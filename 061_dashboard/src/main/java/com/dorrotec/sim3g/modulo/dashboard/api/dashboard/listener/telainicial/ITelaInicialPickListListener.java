package com.dorrotec.sim3g.modulo.dashboard.api.dashboard.listener.telainicial;

import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.TelaInicialTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

/**
 * API do listener para efetuar as operacoes CRUD das configuracoes iniciais do dashboard.
 * 
 */
public interface ITelaInicialPickListListener extends ISlickGridListener<TelaInicialTO> {
    /**
     * Rows arrive as untyped Object[] values, so the receiver must know each position's type.
     */
    public void retornaItensNaoValidadosJSON(List<Object[]> tis);
}
