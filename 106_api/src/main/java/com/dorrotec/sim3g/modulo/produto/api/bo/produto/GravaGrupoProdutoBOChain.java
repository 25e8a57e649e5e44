package com.dorrotec.sim3g.modulo.produto.api.bo.produto;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.ConversorBO;
import com.dorrotec.bo.api.util.entidade.GravaEntidadeBO;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;

/**
 * <p>
 * <b>Objetivo:</b>
 * </p>
 * <dl>
 * <dd>Grava ou atualiza uma entidade GrupoProduto passada através do contexto</dd>
 * </dl>
 * <p>
 * <b>Parâmetros Recebidos:</b></p> <dl> <dt><b>Parâmetros Em Contexto: </b></dt>
 * <dd>GRUPOPRODUTO: Acesso a Entidade Objetivo de Grava</dd>
 */
public class GravaGrupoProdutoBOChain extends ACommandChain {
	
	protected void prepare() 
	{
		// Copies GRUPOPRODUTO to OBJETO before the save step. GravaEntidadeBO gets no key of its
		// own here, unlike in the Produto chain.
		this.add(new ConversorBO().add("GRUPOPRODUTO", "OBJETO"));
		this.add(new GravaEntidadeBO(GrupoProduto.class));
	}

}
