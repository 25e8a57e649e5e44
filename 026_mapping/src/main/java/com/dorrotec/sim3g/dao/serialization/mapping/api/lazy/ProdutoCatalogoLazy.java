package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Catalogo;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo;

/**
* Classe para gerenciar o lazy-loading de {@link com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo}.
* <br/><br/>
*
* A classe {@link com.dorrotec.sim3g.entity.api.model.ProdutoCatalogo} está associada com:
*
* <br/><br/>
*
* <br/>
*
* As associações abaixo são mapeadas por ProdutoCatalogoLazy:
* <ul>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.Catalogo}</li>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.Produto}</li>
* </ul>
*
* <br/>
*
* A implementação do lazy-loading é feita por herança, logo, façam-se as devidas alterações na classe de domínio, para
* cada novo campo que for acrescentado. Para uma operação de sobrescrita, faça a maodificação em ambas as classes:
* no domínio e aqui, evitando conflitos entre classes.
*
* <br/><br/>
* <b>IMPORTANTE:</b>
* <br/><br/> 
* Sempre que faça uma modificação em um atributo da classe de 
* 
* <i>domínio, deve-se fazê-la também nesta classe.</i>
* <br/> 
* <i>Procure por métodos marcados com TODO e faça as devidas alterações para o novo código.</i>
*
* 
*/
public class ProdutoCatalogoLazy extends ProdutoCatalogo implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Runs once on the first accessor call, and is null afterwards or when never set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check by getProduto and getCatalogo, so it must be set before either is
	 * called.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	// declaração dos lazy-fields
	private long idProduto;
	/**
	 * Key-only references, with 0 meaning none. An attached entity's PK takes precedence in
	 * getIdProduto and getIdCatalogo.
	 */
	private long idCatalogo;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// Clearing the loader after one run makes repeated calls no-ops.
		if(lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	// lazy-accessors gerados
	/* PK */
	@Override
	public void setIdProdutoCatalogo(long val) {
		// Load before comparing, so an unchanged value is recognised and does not set modificado.
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getIdProdutoCatalogo(), val)) {
			super.setIdProdutoCatalogo(val);
			modificado = true;
		}
	}

	/* N:1 */
	public void setProduto(long idProduto) {
			// Stores the key alone, without marking the object modified or loading anything.
			this.idProduto = idProduto;
	}

	/* N:1 */
	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if(val == null) {
				this.idProduto = 0L;
			}
			modificado = true;
		}
	}

	/* N:1 */
	public void setCatalogo(long idCatalogo) {
			this.idCatalogo = idCatalogo;
	}

	/* N:1 */
	@Override
	public void setCatalogo(Catalogo val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getCatalogo(), val, idCatalogo)) {
			super.setCatalogo(val);
			if(val == null) {
				// A null entity also drops the key, so the old association's id is not reported or
				// reloaded.
				this.idCatalogo = 0L;
			}
			modificado = true;
		}
	}

	/* Codigo para integração com outros sistemas */
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/* Versão pra lock otimista */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/* N:1 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		// With an entity attached its PK is returned, otherwise the stored key.
		return (entity == null) ? this.idProduto : entity.getPK();
	}

	/* N:1 */
	public long getIdCatalogo() {
		lazyLoad();
		Catalogo entity = super.getCatalogo();
		return (entity == null) ? this.idCatalogo : entity.getPK();
	}

	/* N:1 */
	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
		// Caching through super skips the override above, so a read never sets modificado.
		super.setProduto(field);
		return field;
	}
	
	/* N:1 */
	@Override
	public Catalogo getCatalogo() {
		lazyLoad();
		Catalogo field = super.getCatalogo();
		field = (Catalogo) lfl.loadLazyField(field, this.idCatalogo, Catalogo.class);
		super.setCatalogo(field);
		return field;
	}

}
