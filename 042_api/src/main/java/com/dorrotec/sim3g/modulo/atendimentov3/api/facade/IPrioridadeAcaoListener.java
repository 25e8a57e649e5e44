/*
 * Grid listener over PrioridadeAcaoTO rows that also receives a list of AtendimentoPrioridadeTO
 * entries through atualizaItemsMarcados.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.AtendimentoPrioridadeTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.PrioridadeAcaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

import java.util.List;

public interface IPrioridadeAcaoListener extends ISlickGridListener<PrioridadeAcaoTO>{

	void atualizaItemsMarcados(List<AtendimentoPrioridadeTO> itensAcoes);

}
