/*
 * Callback interface that receives agency results: a full list, a single agency, and bank and city
 * combo lists. None of its methods declare checked exceptions.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.agencia;

import com.dorrotec.sim3g.modulo.parceiro.api.to.AgenciaTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IAgenciaListener
{

	public void atualizaItens(List<AgenciaTO> itens);
	public void atualizaItem(AgenciaTO itemTO);
	public void atualizarBancoList(List<ComboTO> bancoList);
	public void atualizarCidadeList(List<ComboTO> cidadeList);
}
