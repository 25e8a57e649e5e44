/*
 * Wraps a ProdutoPositivacao so its fields can be filled on first use and its edits tracked. A
 * one-shot ILazyLoader fills the record the first time lazyLoad runs. Nearly every accessor
 * triggers lazyLoad; the quantidadeSugerida and produtoGrade ones do not. Related entities can be
 * held as bare ids set through the long overloads, and the ILazyFieldLoader turns them into
 * objects when their getter runs; it must be set before any relation getter, which call it without
 * a null check. Each overridden setter writes through to the superclass only when TypeComparator
 * reports a different value, and then raises modificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;
import com.dorrotec.sim3g.entity.api.model.Segmento;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoPositivacaoLazy extends ProdutoPositivacao implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Foreign-key ids, one per related entity, filled by the long overloads of the relation
	 * setters. They stand in for a relation until an entity object is set, and are reset to 0 when
	 * that relation is set to null.
	 */
	private long idLocal;

	private long idNotaFiscal;

	private long idParceiro;

	private long idPedido;

	private long idProduto;

	private long idProdutoGrade;

	private long idSegmento;

	/**
	 * One-shot loader for the record's own fields; lazyLoad drops it once load has returned.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a relation from its stored id on demand; each relation getter calls it.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag raised by the overridden setters on a real change; the long id setters never
	 * touch it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * The loader is nulled only after load returns, so later calls are no-ops. A load that throws
	 * leaves it set, and the next accessor tries again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Only way to lower the flag once a setter has raised it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	@Override
	public void setIdProdutoPositivacao(long val) {
		// Loads first so the comparison below sees the loaded value rather than the state the
		// object had before loading.
		lazyLoad();
		// Equal values are skipped entirely, so setting the same id again neither writes nor marks
		// the record modified.
		if (!TypeComparator.iguais(super.getIdProdutoPositivacao(), val)) {
			super.setIdProdutoPositivacao(val);
			this.modificado = true;
		}
	}

	@Override
	public void setIdnPositivado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPositivado(), val)) {
			super.setIdnPositivado(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeSugerida(BigDecimal val) {
		// Unlike the other setters this one does not call lazyLoad, so it compares against
		// whatever the superclass holds at that moment, even before the record is loaded.
		if (!TypeComparator.iguais(super.getQuantidadeSugerida(), val)) {
			super.setQuantidadeSugerida(val);
			this.modificado = true;
		}
	}

	/**
	 * Stores only the raw id: no load, no comparison, no modificado change. A Produto already set
	 * still wins in getIdProduto.
	 */
	public void setProduto(long idProduto) {
		this.idProduto = idProduto;
	}

	@Override
	public void setProduto(Produto val) {
		lazyLoad();
		// Both the current entity and the stored id go to the comparison, because until getProduto
		// resolves it the relation may be held only as idProduto.
		if (!TypeComparator.iguais(super.getProduto(), val, this.idProduto)) {
			super.setProduto(val);
			// Clearing the relation also zeroes the id, so getIdProduto then returns 0 rather than
			// an old id. A non-null Produto leaves idProduto untouched, since getIdProduto reads
			// the entity's PK instead.
			if (val == null) {
				this.idProduto = 0;
			}
			this.modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, this.idLocal)) {
			super.setLocal(val);
			if (val == null) {
				this.idLocal = 0;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}

	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	@Override
	public void setPedido(Pedido val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPedido(), val, this.idPedido)) {
			super.setPedido(val);
			if (val == null) {
				this.idPedido = 0;
			}
			this.modificado = true;
		}
	}

	public void setNotaFiscal(long idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}

	@Override
	public void setNotaFiscal(NotaFiscal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscal(), val, this.idNotaFiscal)) {
			super.setNotaFiscal(val);
			if (val == null) {
				this.idNotaFiscal = 0;
			}
			this.modificado = true;
		}
	}

	public void setSegmento(long idSegmento) {
		this.idSegmento = idSegmento;
	}

	@Override
	public void setSegmento(Segmento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSegmento(), val, this.idSegmento)) {
			super.setSegmento(val);
			if (val == null) {
				this.idSegmento = 0;
			}
			this.modificado = true;
		}
	}

	public void setProdutoGrade(long idProdutoGrade) {
		this.idProdutoGrade = idProdutoGrade;
	}

	@Override
	public void setProdutoGrade(ProdutoGrade val) {
		// Unlike the other relation setters this one skips lazyLoad; its comparison and null
		// handling match setProduto.
		if (!TypeComparator.iguais(super.getProdutoGrade(), val, this.idProdutoGrade)) {
			super.setProdutoGrade(val);
			if (val == null) {
				this.idProdutoGrade = 0;
			}
			this.modificado = true;
		}
	}

	@Override
	public void setDataUltimoPedido(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimoPedido(), val)) {
			super.setDataUltimoPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setDataUltimaNotaFiscal(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimaNotaFiscal(), val)) {
			super.setDataUltimaNotaFiscal(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeTotalPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeTotalPedido(), val)) {
			super.setQuantidadeTotalPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setMaiorQtdeVendida(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getMaiorQtdeVendida(), val)) {
			super.setMaiorQtdeVendida(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQtdeMediaVendida(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQtdeMediaVendida(), val)) {
			super.setQtdeMediaVendida(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeTotalNFiscal(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeTotalNFiscal(), val)) {
			super.setQuantidadeTotalNFiscal(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPrecoMedioPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecoMedioPedido(), val)) {
			super.setPrecoMedioPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPrecoMedioNotaFiscal(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecoMedioNotaFiscal(), val)) {
			super.setPrecoMedioNotaFiscal(val);
			this.modificado = true;
		}
	}

	@Override
	public void setPrecoUltimoPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPrecoUltimoPedido(), val)) {
			super.setPrecoUltimoPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setQuantidadeUltimoPedido(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getQuantidadeUltimoPedido(), val)) {
			super.setQuantidadeUltimoPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setNumeroPedido(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroPedido(), val)) {
			super.setNumeroPedido(val);
			this.modificado = true;
		}
	}

	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the PK of a set Produto over the stored id. After setProduto(42L) with no entity it
	 * returns 42; once a Produto whose PK is 7 is set, it returns 7. It reads super.getProduto, so
	 * it never calls the field loader.
	 */
	public long getIdProduto() {
		lazyLoad();
		Produto entity = super.getProduto();
		return entity == null ? this.idProduto : entity.getPK();
	}

	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? this.idLocal : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	public long getIdPedido() {
		lazyLoad();
		Pedido entity = super.getPedido();
		return entity == null ? this.idPedido : entity.getPK();
	}

	public long getIdNotaFiscal() {
		lazyLoad();
		NotaFiscal entity = super.getNotaFiscal();
		return entity == null ? this.idNotaFiscal : entity.getPK();
	}

	public long getIdSegmento() {
		lazyLoad();
		Segmento entity = super.getSegmento();
		return entity == null ? this.idSegmento : entity.getPK();
	}

	/**
	 * Reads without lazyLoad, so before the record is loaded it reflects only what setProdutoGrade
	 * placed here.
	 */
	public long getIdProdutoGrade() {
		ProdutoGrade entity = super.getProdutoGrade();
		return entity == null ? this.idProdutoGrade : entity.getPK();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Produto getProduto() {
		// The field loader is called on every invocation, not only the first, with the current
		// Produto and idProduto; lfl must already be set.
		lazyLoad();
		Produto field = super.getProduto();
		Produto field1 = (Produto) lfl.loadLazyField(field, this.idProduto, Produto.class);
		// Going through super.setProduto bypasses this class's override, so caching the resolved
		// entity runs no comparison and leaves modificado as it was.
		super.setProduto(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = (Local) lfl.loadLazyField(field, this.idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, this.idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Pedido getPedido() {
		lazyLoad();
		Pedido field = super.getPedido();
		Pedido field1 = (Pedido) lfl.loadLazyField(field, this.idPedido, Pedido.class);
		super.setPedido(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public NotaFiscal getNotaFiscal() {
		lazyLoad();
		NotaFiscal field = super.getNotaFiscal();
		NotaFiscal field1 = (NotaFiscal) lfl.loadLazyField(field, this.idNotaFiscal, NotaFiscal.class);
		super.setNotaFiscal(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Segmento getSegmento() {
		lazyLoad();
		Segmento field = super.getSegmento();
		Segmento field1 = (Segmento) lfl.loadLazyField(field, this.idSegmento, Segmento.class);
		super.setSegmento(field1);
		return field1;
	}

	@Override
	@SuppressWarnings("unchecked")
	public ProdutoGrade getProdutoGrade() {
		// Same resolution and caching as getProduto, but without running lazyLoad first.
		ProdutoGrade field = super.getProdutoGrade();
		ProdutoGrade field1 = (ProdutoGrade) lfl.loadLazyField(field, this.idProdutoGrade, ProdutoGrade.class);
		super.setProdutoGrade(field1);
		return field1;
	}

	@Override
	public byte getIdnPositivado() {
		// The plain getters load the record first so they return loaded values.
		lazyLoad();
		return super.getIdnPositivado();
	}

	@Override
	public BigDecimal getQuantidadeSugerida() {
		// Returns the stored value without lazyLoad, matching setQuantidadeSugerida.
		return super.getQuantidadeSugerida();
	}

	@Override
	public Date getDataUltimoPedido() {
		lazyLoad();
		return super.getDataUltimoPedido();
	}

	@Override
	public Date getDataUltimaNotaFiscal() {
		lazyLoad();
		return super.getDataUltimaNotaFiscal();
	}

	@Override
	public BigDecimal getQuantidadeTotalPedido() {
		lazyLoad();
		return super.getQuantidadeTotalPedido();
	}

	@Override
	public BigDecimal getMaiorQtdeVendida() {
		lazyLoad();
		return super.getMaiorQtdeVendida();
	}

	@Override
	public BigDecimal getQtdeMediaVendida() {
		lazyLoad();
		return super.getQtdeMediaVendida();
	}

	@Override
	public BigDecimal getQuantidadeTotalNFiscal() {
		lazyLoad();
		return super.getQuantidadeTotalNFiscal();
	}

	@Override
	public BigDecimal getPrecoMedioPedido() {
		lazyLoad();
		return super.getPrecoMedioPedido();
	}

	@Override
	public BigDecimal getPrecoMedioNotaFiscal() {
		lazyLoad();
		return super.getPrecoMedioNotaFiscal();
	}

	@Override
	public BigDecimal getPrecoUltimoPedido() {
		lazyLoad();
		return super.getPrecoUltimoPedido();
	}

	@Override
	public BigDecimal getQuantidadeUltimoPedido() {
		lazyLoad();
		return super.getQuantidadeUltimoPedido();
	}

	@Override
	public String getNumeroPedido() {
		lazyLoad();
		return super.getNumeroPedido();
	}

}
