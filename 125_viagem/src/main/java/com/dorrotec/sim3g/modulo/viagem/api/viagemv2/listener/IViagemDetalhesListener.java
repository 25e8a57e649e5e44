/*
 * Callbacks for a trip-details view that does not extend the grid listener. Six methods deliver
 * fresh lists of route, expense, fiscal information, advance, service and client rows. Five take a
 * long id for removal, and service rows have no removal method. The service list uses the
 * ViagemAtendimentoTO from the atendimentov3 module, which is a different type from the one
 * IViagemAtendimentoListener is typed to.
 */
package com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener;

import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAdiantamentoTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemClienteTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;

import java.util.List;

public interface IViagemDetalhesListener {

	public void atualizarViagemPercursoList(final List<ViagemPercursoTO> viagemPercursoList);

	public void atualizarViagemDespesaList(final List<ViagemDespesaTO> viagemDespesaList);

	public void atualizarViagemInfFiscalList(final List<ViagemInformacaoFiscalTO> viagemInfFiscalList);

	public void atualizarViagemAdiantamentoList(final List<ViagemAdiantamentoTO> viagemAdiantamentoList);

	public void atualizarViagemAtendimentoList(final List<ViagemAtendimentoTO> viagemAtendimentoList);

	public void atualizarViagemClienteList(final List<ViagemClienteTO> viagemClienteList);

	public void removerViagemPercurso(long idViagem);

	public void removerViagemDespesa(long idViagem);

	public void removerViagemInfFiscal(long idViagem);

	public void removerViagemAdiantamento(long idViagem);

	public void removerViagemCliente(long idViagem);
}
