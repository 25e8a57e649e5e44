/*
 * Callbacks through which a positivation facade's event delegator pushes a refreshed partner list
 * and a refreshed segment combo list to observers.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao;

import com.dorrotec.sim3g.modulo.parceiro.api.positivacao.to.ParceiroPositivacaoTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public interface IParceiroPositivacaoFacadeListener
{

	public abstract void atualizarParceiroPositivacaoLista(List<ParceiroPositivacaoTO> clientelista);
	
	public abstract void atualizarSegmentoLista(List<ComboTO> segmentolista);
}
