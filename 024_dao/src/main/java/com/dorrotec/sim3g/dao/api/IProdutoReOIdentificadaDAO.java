/*
 * Declares a bulk removal and an id-set read, both keyed by an OcorrenciaIdentificada id, plus
 * primitive-long id reads from a single ProdutoReOIdentificada.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;

import java.util.Set;

public interface IProdutoReOIdentificadaDAO extends IDAO {

	public void removeByOcorrenciaIdentificada(long idOcorrenciaIdentificada);

	/**
	 * Overloads getIdOcorrenciaIdentificada by argument type: a long argument returns a Set<Long>,
	 * and an entity argument returns a single long.
	 */
	public Set<Long> getIdOcorrenciaIdentificada(long idOcorrenciaIdentificada);

	public long getIdOcorrenciaIdentificada(ProdutoReOIdentificada produtoReOIdentificada);

	public long getIdProdutoRecomendado(ProdutoReOIdentificada produtoReOIdentificada);

}
