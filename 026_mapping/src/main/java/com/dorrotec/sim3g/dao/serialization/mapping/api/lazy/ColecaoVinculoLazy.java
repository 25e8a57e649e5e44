/*
 * Wraps ColecaoVinculo so its own data and its nine references (Colecao, Usuario, two Local
 * fields, Parceiro, Segmento, TipoPedido, Produto, GrupoProduto) are fetched on demand. lazyLoad
 * runs the ILazyLoader once for the object's own state. Each reference can also be carried only as
 * a long key, set through the long overload, and turned into an object by the ILazyFieldLoader
 * when its getter is called. Entity setters write through and raise modificado only when
 * TypeComparator.iguais, given the held key, reports a change. The getIdX methods answer from the
 * loaded object's PK or from the held key. setLazyFieldLoader must be called before any reference
 * getter, because those getters use lfl without a null check.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.sim3g.entity.api.model.ColecaoVinculo;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ColecaoVinculoLazy extends ColecaoVinculo implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Pending loader for the object's own state; lazyLoad runs it and then clears it.
	 */
	private ILazyLoader lazyLoader;
	
	/**
	 * Field loader that every reference getter calls with the current object, the held key and the
	 * target class.
	 */
	private ILazyFieldLoader lfl;
	
	/**
	 * Raised only by setters that see a real change; the long key overloads never touch it.
	 */
	private boolean modificado = false;
	
	/**
	 * Key of the referenced Colecao, kept while the object itself may be absent; getColecao passes
	 * it to the field loader and getIdColecao falls back to it. The other id fields play the same
	 * part for their own references.
	 */
	private long idColecao;
	
	private long idUsuario;
	
	private long idLocal;
	
	private long idLocalFilial;
	
	private long idParceiro;
	
	private long idSegmento;
	
	private long idTipoPedido;
	
	private long idProduto;
	
	private long idGrupoProduto;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}
	
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	/**
	 * Lets the caller clear the flag; setters only ever set it to true.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}

	@Override
	public void setIdColecaoVinculo(long val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getIdColecaoVinculo(), val) ) {
			super.setIdColecaoVinculo(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the key: no load, no comparison and no modificado change, so filling keys this
	 * way never marks the object as changed.
	 */
	public void setColecao(long val) {
		this.idColecao = val;
	}
	@Override
	public void setColecao(Colecao val) {
		lazyLoad();
		// The superclass getter reads the raw reference, so this comparison does not start the
		// field-loader fetch that getColecao would; the held idColecao is passed along with both
		// objects.
		if ( !TypeComparator.iguais(super.getColecao(), val, idColecao) ) {
			super.setColecao(val);
			// Clearing the key on null keeps getIdColecao and getColecao from falling back to a
			// stale key: after setColecao(5L) and then setColecao(null), getIdColecao returns 0
			// instead of 5.
			if ( val == null ) {
				idColecao = 0;
			}
			this.modificado = true;
		}
	}

	public void setUsuario(long val) {
		this.idUsuario = val;
	}
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getUsuario(), val, idUsuario) ) {
			super.setUsuario(val);
			if ( val == null ) {
				idUsuario = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocal(long val) {
		this.idLocal = val;
	}
	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getLocal(), val, idLocal) ) {
			super.setLocal(val);
			if ( val == null ) {
				idLocal = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocalFilial(long val) {
		this.idLocalFilial = val;
	}
	@Override
	public void setLocalFilial(Local val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getLocalFilial(), val, idLocalFilial) ) {
			super.setLocalFilial(val);
			if ( val == null ) {
				idLocalFilial = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setParceiro(long val) {
		this.idParceiro = val;
	}
	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getParceiro(), val, idParceiro) ) {
			super.setParceiro(val);
			if ( val == null ) {
				idParceiro = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setSegmento(long val) {
		this.idSegmento = val;
	}
	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getSegmento(), val, idSegmento) ) {
			super.setSegmento(val);
			if ( val == null ) {
				idSegmento = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setTipoPedido(long val) {
		this.idTipoPedido = val;
	}
	@Override
	public void setTipoPedido(TipoPedido val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getTipoPedido(), val, idTipoPedido) ) {
			super.setTipoPedido(val);
			if ( val == null ) {
				idTipoPedido = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setProduto(long val) {
		this.idProduto = val;
	}
	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getProduto(), val, idProduto) ) {
			super.setProduto(val);
			if ( val == null ) {
				idProduto = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setGrupoProduto(long val) {
		this.idGrupoProduto = val;
	}
	@Override
	public void setGrupoProduto(GrupoProduto val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getGrupoProduto(), val, idGrupoProduto) ) {
			super.setGrupoProduto(val);
			if ( val == null ) {
				idGrupoProduto = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getIdnExportadoERP(), val) ) {
			super.setIdnExportadoERP(val);
			this.modificado = true;
		}
	}
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the PK of a held Colecao over the bare key: with idColecao 7 and no object it
	 * returns 7, and once an object whose PK is 9 is set it returns 9. Reading super.getColecao
	 * avoids triggering the field loader.
	 */
	public long getIdColecao() {
		lazyLoad();
		Colecao entity = super.getColecao();
		return (entity == null) ? idColecao : entity.getPK();
	}
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}
	
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return (entity == null) ? idLocal : entity.getPK();
	}
	
	public long getIdLocalFilial() {
		lazyLoad();
		Local entity = super.getLocalFilial();
		return (entity == null) ? idLocalFilial : entity.getPK();
	}
	
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return (entity == null) ? idParceiro : entity.getPK();
	}
	
	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return (entity == null) ? idSegmento : entity.getPK();
	}
	
	public long getIdTipoPedido() {
		lazyLoad();
		TipoPedido entity = super.getTipoPedido();
		return (entity == null) ? idTipoPedido : entity.getPK();
	}
	
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return (entity == null) ? idProduto : entity.getPK();
	}
	
	public long getIdGrupoProduto() {
		lazyLoad();
		GrupoProduto entity = super.getGrupoProduto();
		return (entity == null) ? idGrupoProduto : entity.getPK();
	}
	
	/**
	 * Hands the raw reference and the held key to the field loader, then stores the result through
	 * super.setColecao so later calls pass that object as current. Going through super rather than
	 * this.setColecao skips the comparison and leaves modificado untouched.
	 */
	@Override
	public Colecao getColecao() {
		lazyLoad();
		Colecao current = super.getColecao();
		Colecao loaded = (Colecao) this.lfl.loadLazyField(current, idColecao, Colecao.class);
		super.setColecao(loaded);
		return loaded;
	}
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario current = super.getUsuario();
		Usuario loaded = (Usuario) this.lfl.loadLazyField(current, idUsuario, Usuario.class);
		super.setUsuario(loaded);
		return loaded;
	}
	
	@Override
	public Local getLocal() {
		lazyLoad();
		Local current = super.getLocal();
		Local loaded = (Local) this.lfl.loadLazyField(current, idLocal, Local.class);
		super.setLocal(loaded);
		return loaded;
	}
	
	@Override
	public Local getLocalFilial() {
		lazyLoad();
		Local current = super.getLocalFilial();
		Local loaded = (Local) this.lfl.loadLazyField(current, idLocalFilial, Local.class);
		super.setLocalFilial(loaded);
		return loaded;
	}
	
	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro current = super.getParceiro();
		Parceiro loaded = (Parceiro) this.lfl.loadLazyField(current, idParceiro, Parceiro.class);
		super.setParceiro(loaded);
		return loaded;
	}
	
	@Override
	public Segmento getSegmento() {
		lazyLoad();
		Segmento current = super.getSegmento();
		Segmento loaded = (Segmento) this.lfl.loadLazyField(current, idSegmento, Segmento.class);
		super.setSegmento(loaded);
		return loaded;
	}
	
	@Override
	public TipoPedido getTipoPedido() {
		lazyLoad();
		TipoPedido current = super.getTipoPedido();
		TipoPedido loaded = (TipoPedido) this.lfl.loadLazyField(current, idTipoPedido, TipoPedido.class);
		super.setTipoPedido(loaded);
		return loaded;
	}
	
	@Override
	public Produto getProduto() {
		lazyLoad();
		Produto current = super.getProduto();
		Produto loaded = (Produto) this.lfl.loadLazyField(current, idProduto, Produto.class);
		super.setProduto(loaded);
		return loaded;
	}
	
	@Override
	public GrupoProduto getGrupoProduto() {
		lazyLoad();
		GrupoProduto current = super.getGrupoProduto();
		GrupoProduto loaded = (GrupoProduto) this.lfl.loadLazyField(current, idGrupoProduto, GrupoProduto.class);
		super.setGrupoProduto(loaded);
		return loaded;
	}

	@Override
	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}
	
}
