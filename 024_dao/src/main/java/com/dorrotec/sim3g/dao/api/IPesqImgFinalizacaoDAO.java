/*
 * Extends IDAO with image bytes fetched by tipoImagem, plus a filtered count and a paged list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface IPesqImgFinalizacaoDAO extends IDAO {

	/**
	 * Declares no checked exception, unlike the two search methods.
	 */
	public abstract byte[] getImagemPorTipoImagem(String tipoImagem);
	public abstract int getCount(String filtro) throws Exception;
	public abstract List getList(String nome, String status, Byte[] tipoImagem, String mensagem,
			int inicio, int quantidade, Class classe) throws Exception;
	
}
