/*
 * Pairs each category of agricultural image with the entity class its images belong to and a
 * numeric id, which callers read through getClasse and getID.
 */
package com.dorrotec.sim3g.modulo.agricola.V2.api;

import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

public enum EImagemAgricola {
	/**
	 * The ids run from 100 to 103, one per constant. Nothing here checks that they are unique, so
	 * a new constant needs its own value.
	 */
	IMAGEM_PRODUTO_APLICADO( ProdutoAplicacao.class, 100 ),
	IMAGEM_PRODUTO_RECOMENDADO( ProdutoRecomendado.class, 101 ),
	IMAGEM_OCORRENCIA( OcorrenciaIdentificada.class, 102 ),
	IMAGEM_SERVICOREALIZADO(ServicoRealizado.class, 103 );
	
	
	private final Class tipoImagem;
	private final int id;
	
	private EImagemAgricola(Class classe, int id) {
		this.tipoImagem = classe;
		this.id = id;
	}
	
	public Class getClasse() {
		return this.tipoImagem;
	}
	
	public int getID() {
		return this.id;
	}
	
	
	
}
