/*
 * Declares the operations on a product's images: looking them up, storing uploaded bytes, setting
 * and reading display order, renaming, deleting and returning image bytes. Methods with a void
 * return hand nothing back directly. The listener reached through getEventDelegator receives a
 * list of ProdutoImagemTO, the same type that ordenaLista takes and returns.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.imagem;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.ProdutoImagem;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.util.api.helper.EventDelegatorFactory;

import java.util.List;

public interface IProdutoImagemFacade {

	EventDelegatorFactory.IEventDelegator<IProdutoImagemListener> getEventDelegator();

	String buscaDescricao(Long idImagem) throws Exception;

	void buscaImagensProduto(Long idProduto) throws Exception;

	ProdutoImagem gravarImagem(Long idProduto, String nomeAnexo, byte[] anexo) throws Exception;

	Long buscarUltimaOrdem(Long idProduto) throws Exception;

	void gravarOrdem(String valorOrdem, Long idImagem) throws Exception;

	void remove(Long idImagem) throws Exception;

	/**
	 * Unlike the other methods, this one declares only RepositoryException, so callers need not
	 * catch the broader Exception here.
	 */
	void alteraDescricao(Long idProdutoImagem, String descricaoOriginal) throws RepositoryException;

	byte[] exibirImagem(Long idImagem) throws Exception;

	List<ProdutoImagemTO> ordenaLista(List<ProdutoImagemTO> lista);
}
