package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;

/**
* Classe para gerenciar o lazy-loading de {@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia}.
* <br/><br/>
*
* A classe {@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia} está associada com:
*
* <br/><br/>
*
* As associações abaixo são mapeadas por ProdutoCarenciaLazy:
* <ul>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio}</li>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.Produto}</li>
* 	<li>{@link com.dorrotec.sim3g.entity.api.model.agricola.Cultura}</li>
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
* 
*/
public class ProdutoCarenciaLazy extends ProdutoCarencia implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader for the rest of the columns. It is null once loading has run or when none was
	 * set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves the N:1 associations from their stored keys. The association getters call it
	 * without a null check, so it must be set before getProdutoCompendio, getProduto or getCultura
	 * is used.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;

	// declaração dos lazy-fields	
	private long idCultura;
	/**
	 * Keys of N:1 associations known only by id, with 0 meaning no key. getIdX prefers an attached
	 * entity's PK over these.
	 */
	private long idProduto;
	private long idProdutoCompendio;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		// Loading happens at most once. The loader is cleared after it runs, so later calls do
		// nothing.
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
	public void setIdProdutoCarencia(long val) {
		// Loading first lets the comparison see the stored value rather than the unloaded default.
		// modificado is raised only when the value actually changes, so writing the same value
		// leaves the object clean.
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getIdProdutoCarencia(), val)) {
			super.setIdProdutoCarencia(val);
			modificado = true;
		}
	}

	/* N:1 */
	public void setProdutoCompendio(long idProdutoCompendio) {
			// Only records the key. The attached entity, modificado and lazy loading are left
			// untouched.
			this.idProdutoCompendio = idProdutoCompendio;
	}

	/* N:1 */
	@Override
	public void setProdutoCompendio(ProdutoCompendio val) {
		if(!TypeComparator.iguais(super.getProdutoCompendio(), val, idProdutoCompendio)) {
			super.setProdutoCompendio(val);
			if(val == null) {
				// Clearing the key keeps the id getter and the field loader from reusing the
				// previous association's id. A non-null value leaves the old key in place, but the
				// id getter then returns the entity's PK.
				this.idProdutoCompendio = 0L;
			}
			modificado = true;
		}
	}

	/* N:1 */
	public void setProduto(long idProduto) {
			this.idProduto = idProduto;
	}

	/* N:1 */
	@Override
	public void setProduto(Produto val) {
		if(!TypeComparator.iguais(super.getProduto(), val, idProduto)) {
			super.setProduto(val);
			if(val == null) {
				this.idProduto = 0L;
			}
			modificado = true;
		}
	}

	/* N:1 */
	public void setCultura(long idCultura) {
			this.idCultura = idCultura;
	}

	/* N:1 */
	@Override
	public void setCultura(Cultura val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getCultura(), val, idCultura)) {
			super.setCultura(val);
			if(val == null) {
				this.idCultura = 0L;
			}
			modificado = true;
		}
	}

	@Override
	public void setModoAplicacao(String val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getModoAplicacao(), val)) {
			super.setModoAplicacao(val);
			modificado = true;
		}
	}

	@Override
	public void setLocalAplicacao(String val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getLocalAplicacao(), val)) {
			super.setLocalAplicacao(val);
			modificado = true;
		}
	}

	@Override
	public void setValorCarencia(long val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getValorCarencia(), val)) {
			super.setValorCarencia(val);
			modificado = true;
		}
	}

	/* Versão pra lock otimista */
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			// Assigning a new optimistic-lock version marks the object modified like any other
			// column.
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/* Código utilizado pelo ERP */
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		// TODO alterar nome do atributo se necessário
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/* N:1 */
	public long getIdProdutoCompendio() {
		ProdutoCompendio entity = super.getProdutoCompendio();
		// The attached entity's PK wins, and the key is used only when no entity is attached. No
		// association load is triggered here.
		return (entity == null) ? this.idProdutoCompendio : entity.getPK();
	}

	/* N:1 */
	public long getIdProduto() {
		Produto entity = super.getProduto();
		return (entity == null) ? this.idProduto : entity.getPK();
	}

	/* N:1 */
	public long getIdCultura() {
		lazyLoad();
		Cultura entity = super.getCultura();
		return (entity == null) ? this.idCultura : entity.getPK();
	}

	/* N:1 */
	@Override
	public ProdutoCompendio getProdutoCompendio() {
		ProdutoCompendio field = super.getProdutoCompendio();
		field = (ProdutoCompendio) lfl.loadLazyField(field, this.idProdutoCompendio, ProdutoCompendio.class);
		// Writing back through super bypasses this class's setter, so caching the loaded entity
		// does not mark the object modified.
		super.setProdutoCompendio(field);
		return field;
	}

	/* N:1 */
	@Override
	public Produto getProduto() {
		Produto field = super.getProduto();
		field = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
		super.setProduto(field);
		return field;
	}
	
	/* N:1 */
	@Override
	public Cultura getCultura() {
		lazyLoad();
		Cultura field = super.getCultura();
		field = (Cultura) lfl.loadLazyField(field, this.idCultura, Cultura.class);
		super.setCultura(field);
		return field;
	}

	@Override
	public String getModoAplicacao() {
		lazyLoad();
		return super.getModoAplicacao();
	}

	@Override
	public String getLocalAplicacao() {
		lazyLoad();
		return super.getLocalAplicacao();
	}

	@Override
	public long getValorCarencia() {
		lazyLoad();
		return super.getValorCarencia();
	}

}
