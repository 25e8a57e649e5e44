/*
 * Callback for expense screens. Full lists of expenses, expense types and charge types replace
 * what is shown, while single expenses are added, updated, or removed by one id or a set of ids.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.v2;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaV2DespesaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;
import java.util.Set;

public interface IAgendaV2DespesaListener {


    void atualizarDespesaList(List<AgendaV2DespesaTO> despesaTOList);

    void atualizarTipoDespesaList(List<ComboTO> despesaTipoComboTOList);

    void atualizarTipoCobrancaList(List<ComboTO> tipoCobrancaTOList);

    void adicionarAgendaDespesa(AgendaV2DespesaTO despesaTO);

    void atualizarAgendaDespesa(AgendaV2DespesaTO despesaTO);

    void removerDespesas(Set<Long> selectedList);

    void removerDespesa(long idAgendaDespesa);
}
