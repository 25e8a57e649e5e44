package com.dorrotec.sim3g.modulo.produto.api.bo.produto.to;

import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;

import java.util.List;

/**
 * Groups one product's summary with a single image, a list of images and a list of information
 * entries, so they can travel together as one catalog item.
 */
public class ItemCatalogoTO {
	
	private ProdutoResumoTO produtoResumoTO;
	private ProdutoImagemTO produtoImagemTO;
	private List<ProdutoImagemTO> imagensDoProdutoLista;
	private List<InformacaoProdutoTO> informacoesDoProduto;
	
	/**
	 * Stores the given references as they are, with no null checks and no copies, so the caller
	 * and this object share the same lists.
	 */
	public ItemCatalogoTO( ProdutoResumoTO produtoResumoTO, ProdutoImagemTO produtoImagemTO, List<ProdutoImagemTO> imagensDoProdutoLista, List<InformacaoProdutoTO> informacoesDoProduto ) {
		super();
		this.produtoResumoTO = produtoResumoTO;
		this.produtoImagemTO = produtoImagemTO;
		this.imagensDoProdutoLista = imagensDoProdutoLista;
		this.informacoesDoProduto = informacoesDoProduto;
	}

	/**
	 * @return the produtoResumoTO
	 */
	public ProdutoResumoTO getProdutoResumoTO(){
		return produtoResumoTO;
	}

	/**
	 * @param produtoResumoTO the produtoResumoTO to set
	 */
	public void setProdutoResumoTO(ProdutoResumoTO produtoResumoTO){
		this.produtoResumoTO = produtoResumoTO;
	}

	/**
	 * @return the produtoImagemTO
	 */
	public ProdutoImagemTO getProdutoImagemTO(){
		return produtoImagemTO;
	}

	/**
	 * @param produtoImagemTO the produtoImagemTO to set
	 */
	public void setProdutoImagemTO(ProdutoImagemTO produtoImagemTO){
		this.produtoImagemTO = produtoImagemTO;
	}

	/**
	 * @return the imagensDoProdutoLista
	 */
	public List<ProdutoImagemTO> getImagensDoProdutoLista(){
		// Returns the stored list itself, so changes made through it also change this item.
		return imagensDoProdutoLista;
	}

	/**
	 * @param imagensDoProdutoLista the imagensDoProdutoLista to set
	 */
	public void setImagensDoProdutoLista(List<ProdutoImagemTO> imagensDoProdutoLista){
		this.imagensDoProdutoLista = imagensDoProdutoLista;
	}

	/**
	 * @return the informacoesDoProduto
	 */
	public List<InformacaoProdutoTO> getInformacoesDoProduto(){
		return informacoesDoProduto;
	}

	/**
	 * @param informacoesDoProduto the informacoesDoProduto to set
	 */
	public void setInformacoesDoProduto(List<InformacaoProdutoTO> informacoesDoProduto){
		this.informacoesDoProduto = informacoesDoProduto;
	}
	
}
