package com.dorrotec.sim3g.modulo.parceiro.api.anotacao.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.anotacao.to.ParceiroAnotacaoTO;

import java.util.List;

/**
 * Interface responsável por receber dados de anotações. Para uso na API Observer.
 * <p>
 */
@Deprecated
public interface IParceiroAnotacaoListener
{
	/**
	 * Atualiza a lista de anotações.
	 * @param alvoList
	 */
	public void updateListagem(List<ParceiroAnotacaoTO> alvoList);
	
	/**
	 * Atualiza dados de uma anotação específica. Utilizado para popular a interface do usuário com dados de um item específico.
	 * @param itemTO
	 */
	public void updateItem(ParceiroAnotacaoTO itemTO);
}
