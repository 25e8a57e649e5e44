/*
 * Service contract that updates a partner's positivation from either an attendance or an order at
 * a given date, and removes it again; every call is keyed by company, branch and partner
 * identities and may throw WSException.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.positivacao;

import com.dorrotec.model.api.Identity;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.util.api.exception.WSException;

import java.util.Date;

public interface IAtualizarParceiroPositivacaoService extends IService
{
	public void atualizarParceiroPositivacaoPorAtendimento(Identity<?> idEmpresa, Identity<?> idFilial, Identity<?> idParceiro, Identity<?> idAtendimento, Date dataAtualizacao) throws WSException;

	public void atualizarParceiroPositivacaoPorPedido(Identity<?> idEmpresa, Identity<?> idFilial, Identity<?> idParceiro, Identity<?> idPedido, Date dataAtualizacao) throws WSException;

	public void removerParceiroPositivacao(Identity<?> idEmpresa, Identity<?> idFilial, Identity<?> idParceiro) throws WSException;

}
