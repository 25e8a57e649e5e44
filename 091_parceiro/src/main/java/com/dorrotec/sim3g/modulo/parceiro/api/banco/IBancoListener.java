package com.dorrotec.sim3g.modulo.parceiro.api.banco;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BancoTO;

import java.util.List;

/**
 * Callback that receives either a whole list of banco transfer objects or a single one.
 */
public interface IBancoListener {

	/**
	 * Atualiza itens.
	 * 
	 * @param bancoTOList the banco to list
	 */
	public void atualizaItens(List<BancoTO> bancoTOList);

	/**
	 * Atualiza item.
	 * 
	 * @param bancoTO the banco to
	 */
	public void atualizaItem(BancoTO bancoTO);

}
