/*
 * Extends IDAO with a raw-List busca and a Long-returning buscaProximaOrdemPergunta, both keyed by
 * Cadastro and declaring no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Cadastro;

import java.util.List;

public interface ICadastroPerguntaDAO extends IDAO
{
	public List busca(Cadastro cadastro);
	
	public Long buscaProximaOrdemPergunta(Cadastro cadastro);
}
