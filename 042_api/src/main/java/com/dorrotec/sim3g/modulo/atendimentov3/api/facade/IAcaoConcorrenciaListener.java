/*
 * Grid listener for competitor action rows that also receives the list of marked
 * AtendimentoConcorrenciaTO items through atualizaItemsMarcados.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AcaoConcorrenciaTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoConcorrenciaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IAcaoConcorrenciaListener extends ISlickGridListener<AcaoConcorrenciaTO> {

    void atualizaItemsMarcados(List<AtendimentoConcorrenciaTO> itensMarcados);

}
