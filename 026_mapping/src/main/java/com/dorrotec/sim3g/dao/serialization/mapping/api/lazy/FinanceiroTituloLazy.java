/*
 * Wraps a FinanceiroTitulo so its data can be filled in on first use and its edits tracked. Before
 * most reads and writes, lazyLoad hands the object once to the injected ILazyLoader and then drops
 * it, so later calls skip the load. Setters write through to the base class only when iguais
 * reports a change, and then set the modificado flag. Related entities start as bare keys in the
 * long fields. Their getters resolve them through the ILazyFieldLoader and cache the result in the
 * base class, while the getId methods answer from the entity if one is held, else from the stored
 * key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import static com.dorrotec.persistence.api.util.TypeComparator.iguais;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoFinTitulo;
import com.dorrotec.sim3g.entity.api.model.FinanceiroTitulo;
import com.dorrotec.sim3g.entity.api.model.Indexador;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Subclasses the entity so it can stand wherever a FinanceiroTitulo is expected, with the
 * overrides routing each access through lazyLoad and the change check.
 */
public class FinanceiroTituloLazy extends FinanceiroTitulo implements ILazy {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Keys of the related entities. The long-argument setters fill them, and they are used while
	 * the base class holds no entity. The entity setters reset the matching key to 0 when given a
	 * differing null.
	 */
	private long idClassificacaoFinTitulo;
	private long idIndexador;
	private long idLocal;
	private long idLocalFilial;
	private long idNotaFiscal;
	private long idParceiro;
	private long idPedido;
	private long idSegmento;
	private long idUsuario;
	
	/**
	 * Consumed by lazyLoad: non-null means the deferred load has not run yet.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Must be set before any entity getter runs, since those getters call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Becomes true on any setter call that changes a value; no setter ever sets it back to false.
	 */
	private boolean modificado = false;
		
	/**
	 * Arms the deferred load; installing a loader after a load has already run makes the next
	 * accessor load again.
	 */
	public void setLazyLoader( ILazyLoader lazyLoader ) { this.lazyLoader = lazyLoader; }
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) { this.lfl = lfl; }
	/**
	 * The loader is nulled only after load returns. A load that throws leaves it in place, so the
	 * next accessor retries. After a successful load, every call is a no-op until setLazyLoader
	 * re-arms it.
	 */
	public void lazyLoad() { if ( lazyLoader != null ) { lazyLoader.load(this); lazyLoader = null; } }
	
	/**
	 * The only way to clear the flag, since setters only ever raise it.
	 */
	public void setModificado( boolean status ) { modificado = status; }
	public boolean modificado() { return modificado; }

	/**
	 * Loading before comparing makes the check run against the loaded value. Because lazyLoad then
	 * clears the loader, no later load can overwrite the value set here.
	 */
	public void setIdFinanceiroTitulo( long val ) { lazyLoad(); if ( !iguais( super.getIdFinanceiroTitulo(), val ) ) { super.setIdFinanceiroTitulo( val ); modificado = true; } }
	/**
	 * Stores only the key, with no load, no comparison and no modified flag, so this call never
	 * marks the object as changed.
	 */
	public void setLocal( long idLocal ) { this.idLocal = idLocal; }
	/**
	 * iguais is also given the stored key. When a differing null is set, the key is zeroed as
	 * well, so getIdLocal no longer reports the old key. For example, with idLocal 42 and a Local
	 * held, setLocal(null) makes getIdLocal() return 0.
	 */
	public void setLocal( Local val ) { lazyLoad(); if ( !iguais( super.getLocal(), val, idLocal ) ) { super.setLocal( val ); if ( val == null ) { idLocal = 0; } modificado = true; } }
	public void setParceiro( long idParceiro ) { this.idParceiro = idParceiro; }
	public void setParceiro( Parceiro val ) { lazyLoad(); if ( !iguais( super.getParceiro(), val, idParceiro ) ) { super.setParceiro( val ); if ( val == null ) { idParceiro = 0; } modificado = true; } }
	public void setDescricao( String val ) { lazyLoad(); if ( !iguais( super.getDescricao(), val ) ) { super.setDescricao( val ); modificado = true; } }
	/**
	 * Like setIdnPago, setDataVencimento and setCodigoBarras, this skips lazyLoad, so it compares
	 * against whatever the instance holds now without triggering the deferred load.
	 */
	public void setSglTipoTitulo( String val ) { if ( !iguais( super.getSglTipoTitulo(), val ) ) { super.setSglTipoTitulo( val ); modificado = true; } }
	public void setIdnPago( byte val ) { if ( !iguais( super.getIdnPago(), val ) ) { super.setIdnPago( val ); modificado = true; } }
	public void setNumeroDocumento( String val ) { lazyLoad(); if ( !iguais( super.getNumeroDocumento(), val ) ) { super.setNumeroDocumento( val ); modificado = true; } }
	public void setNumeroParcela( String val ) { lazyLoad(); if ( !iguais( super.getNumeroParcela(), val ) ) { super.setNumeroParcela( val ); modificado = true; } }
	public void setDataMovimento( Date val ) { lazyLoad(); if ( !iguais( super.getDataMovimento(), val ) ) { super.setDataMovimento( val ); modificado = true; } }
	public void setDataEmissao( Date val ) { lazyLoad(); if ( !iguais( super.getDataEmissao(), val ) ) { super.setDataEmissao( val ); modificado = true; } }
	public void setDataVencimento( Date val ) { if ( !iguais( super.getDataVencimento(), val ) ) { super.setDataVencimento( val ); modificado = true; } }
	public void setDataPagamento( Date val ) { lazyLoad(); if ( !iguais( super.getDataPagamento(), val ) ) { super.setDataPagamento( val ); modificado = true; } }
	public void setPortador( String val ) { lazyLoad(); if ( !iguais( super.getPortador(), val ) ) { super.setPortador( val ); modificado = true; } }
	public void setValorOriginal( BigDecimal val ) { lazyLoad(); if ( !iguais( super.getValorOriginal(), val ) ) { super.setValorOriginal( val ); modificado = true; } }
	public void setValorPagoParcial( BigDecimal val ) { lazyLoad(); if ( !iguais( super.getValorPagoParcial(), val ) ) { super.setValorPagoParcial( val ); modificado = true; } }
	public void setValorDesconto( BigDecimal val ) { lazyLoad(); if ( !iguais( super.getValorDesconto(), val ) ) { super.setValorDesconto( val ); modificado = true; } }
	public void setValorJuros( BigDecimal val ) { lazyLoad(); if ( !iguais( super.getValorJuros(), val ) ) { super.setValorJuros( val ); modificado = true; } }
	public void setValorMulta( BigDecimal val ) { lazyLoad(); if ( !iguais( super.getValorMulta(), val ) ) { super.setValorMulta( val ); modificado = true; } }
	public void setObservacao( String val ) { lazyLoad(); if ( !iguais( super.getObservacao(), val ) ) { super.setObservacao( val ); modificado = true; } }
	public void setValorDescontoPontualidade( BigDecimal val ) { lazyLoad(); if ( !iguais( super.getValorDescontoPontualidade(), val ) ) { super.setValorDescontoPontualidade( val ); modificado = true; } }
	public void setValorDescontoAntecipacao( BigDecimal val ) { lazyLoad(); if ( !iguais( super.getValorDescontoAntecipacao(), val ) ) { super.setValorDescontoAntecipacao( val ); modificado = true; } }
	public void setIdnIndexador( byte val ) { lazyLoad(); if ( !iguais( super.getIdnIndexador(), val ) ) { super.setIdnIndexador( val ); modificado = true; } }
	public void setDataCotacaoIndexador( Date val ) { lazyLoad(); if ( !iguais( super.getDataCotacaoIndexador(), val ) ) { super.setDataCotacaoIndexador( val ); modificado = true; } }
	public void setUsuario( long idUsuario ) { this.idUsuario = idUsuario; }
	public void setUsuario( Usuario val ) { lazyLoad(); if ( !iguais( super.getUsuario(), val, idUsuario ) ) { super.setUsuario( val ); if ( val == null ) { idUsuario = 0; } modificado = true; } }
	public void setClassificacaoFinTitulo( long idClassificacaoFinTitulo ) { this.idClassificacaoFinTitulo = idClassificacaoFinTitulo; }
	public void setClassificacaoFinTitulo( ClassificacaoFinTitulo val ) { lazyLoad(); if ( !iguais( super.getClassificacaoFinTitulo(), val, idClassificacaoFinTitulo ) ) { super.setClassificacaoFinTitulo( val ); if ( val == null ) { idClassificacaoFinTitulo = 0; } modificado = true; } }
	public void setSegmento( long idSegmento ) { this.idSegmento = idSegmento; }
	public void setSegmento( Segmento val ) { lazyLoad(); if ( !iguais( super.getSegmento(), val, idSegmento ) ) { super.setSegmento( val ); if ( val == null ) { idSegmento = 0; } modificado = true; } }
	public void setIndexador( long idIndexador ) { this.idIndexador = idIndexador; }
	public void setIndexador( Indexador val ) { lazyLoad(); if ( !iguais( super.getIndexador(), val, idIndexador ) ) { super.setIndexador( val ); if ( val == null ) { idIndexador = 0; } modificado = true; } }
	public void setLocalFilial( long idLocalFilial ) { this.idLocalFilial = idLocalFilial; }
	/**
	 * Uses the same Local type as setLocal but keeps its own key, idLocalFilial, so the two
	 * references are tracked and cleared separately.
	 */
	public void setLocalFilial( Local val ) { lazyLoad(); if ( !iguais( super.getLocalFilial(), val, idLocalFilial ) ) { super.setLocalFilial( val ); if ( val == null ) { idLocalFilial = 0; } modificado = true; } }
	public void setPedido( long idPedido ) { this.idPedido = idPedido; }
	public void setPedido( Pedido val ) { lazyLoad(); if ( !iguais( super.getPedido(), val, idPedido ) ) { super.setPedido( val ); if ( val == null ) { idPedido = 0; } modificado = true; } }
	public void setNotaFiscal( long idNotaFiscal ) { this.idNotaFiscal = idNotaFiscal; }
	public void setNotaFiscal( NotaFiscal val ) { lazyLoad(); if ( !iguais( super.getNotaFiscal(), val, idNotaFiscal ) ) { super.setNotaFiscal( val ); if ( val == null ) { idNotaFiscal = 0; } modificado = true; } }
	public void setCodigoBarras( String val ) { if ( !iguais( super.getCodigoBarras(), val ) ) { super.setCodigoBarras( val ); modificado = true; } }
	public void setCodigoERP( String val ) { lazyLoad(); if ( !iguais( super.getCodigoERP(), val ) ) { super.setCodigoERP( val ); modificado = true; } }
	public void setWsVersao( long val ) { lazyLoad(); if ( !iguais( super.getWsVersao(), val ) ) { super.setWsVersao( val ); modificado = true; } }
	public void setArquivo( byte[] val ) { lazyLoad(); if ( !iguais( super.getArquivo(), val ) ) { super.setArquivo( val ); modificado = true; } }
	
	/**
	 * Prefers the held entity's key over the stored one. With idLocal 42 and no Local held it
	 * returns 42; with a held Local whose key is 7 it returns 7. The getId methods below follow
	 * the same rule.
	 */
	public long getIdLocal() { lazyLoad(); Local entity = super.getLocal(); return entity == null ? idLocal : entity.getPK(); }
	public long getIdParceiro() { lazyLoad(); Parceiro entity = super.getParceiro(); return entity == null ? idParceiro : entity.getPK(); }
	public long getIdUsuario() { lazyLoad(); Usuario entity = super.getUsuario(); return entity == null ? idUsuario : entity.getPK(); }
	public long getIdClassificacaoFinTitulo() { lazyLoad(); ClassificacaoFinTitulo entity = super.getClassificacaoFinTitulo(); return entity == null ? idClassificacaoFinTitulo : entity.getPK(); }
	public long getIdSegmento() { lazyLoad(); Segmento entity = super.getSegmento(); return entity == null ? idSegmento : entity.getPK(); }
	public long getIdIndexador() { lazyLoad(); Indexador entity = super.getIndexador(); return entity == null ? idIndexador : entity.getPK(); }
	public long getIdLocalFilial() { lazyLoad(); Local entity = super.getLocalFilial(); return entity == null ? idLocalFilial : entity.getPK(); }
	public long getIdPedido() { lazyLoad(); Pedido entity = super.getPedido(); return entity == null ? idPedido : entity.getPK(); }
	public long getIdNotaFiscal() { lazyLoad(); NotaFiscal entity = super.getNotaFiscal(); return entity == null ? idNotaFiscal : entity.getPK(); }

	/**
	 * Passes the held entity and the stored key to lfl, then writes the answer back through
	 * super.setLocal. That call skips this class's override, so caching the result neither sets
	 * modificado nor zeroes idLocal when the answer is null. The next call passes the cached
	 * entity as current.
	 */
	public Local getLocal() { lazyLoad(); Local current = super.getLocal(); Local loaded = (Local)lfl.loadLazyField(current, idLocal, Local.class); super.setLocal(loaded); return loaded; }
	public Parceiro getParceiro() { lazyLoad(); Parceiro current = super.getParceiro(); Parceiro loaded = (Parceiro)lfl.loadLazyField(current, idParceiro, Parceiro.class); super.setParceiro(loaded); return loaded; }
	public Usuario getUsuario() { lazyLoad(); Usuario current = super.getUsuario(); Usuario loaded = (Usuario)lfl.loadLazyField(current, idUsuario, Usuario.class); super.setUsuario(loaded); return loaded; }
	public ClassificacaoFinTitulo getClassificacaoFinTitulo() { lazyLoad(); ClassificacaoFinTitulo current = super.getClassificacaoFinTitulo(); ClassificacaoFinTitulo loaded = (ClassificacaoFinTitulo)lfl.loadLazyField(current, idClassificacaoFinTitulo, ClassificacaoFinTitulo.class); super.setClassificacaoFinTitulo(loaded);  return loaded; }
	public Segmento getSegmento() { lazyLoad(); Segmento current = super.getSegmento(); Segmento loaded = (Segmento)lfl.loadLazyField(current, idSegmento, Segmento.class); super.setSegmento(loaded);  return loaded; }
	public Indexador getIndexador() { lazyLoad(); Indexador current = super.getIndexador(); Indexador loaded = (Indexador)lfl.loadLazyField(current, idIndexador, Indexador.class); super.setIndexador(loaded);  return loaded; }
	/**
	 * Resolves with idLocalFilial, not idLocal, so the two Local references load independently of
	 * each other.
	 */
	public Local getLocalFilial() { lazyLoad(); Local current = super.getLocalFilial(); Local loaded = (Local)lfl.loadLazyField(current, idLocalFilial, Local.class); super.setLocalFilial(loaded);  return loaded; }
	public Pedido getPedido() { lazyLoad(); Pedido current = super.getPedido(); Pedido loaded = (Pedido)lfl.loadLazyField(current, idPedido, Pedido.class); super.setPedido(loaded);  return loaded; }
	/**
	 * With no NotaFiscal held and idNotaFiscal at 0, the result is whatever lfl returns for key 0,
	 * and it is cached as is.
	 */
	public NotaFiscal getNotaFiscal() { lazyLoad(); NotaFiscal current = super.getNotaFiscal(); NotaFiscal loaded = (NotaFiscal)lfl.loadLazyField(current, idNotaFiscal, NotaFiscal.class); super.setNotaFiscal(loaded);  return loaded; }
	public String getDescricao() { lazyLoad(); return super.getDescricao(); }
	/**
	 * Like getIdnPago, getDataVencimento and getCodigoBarras, this returns without lazyLoad, so
	 * before the deferred load it yields the value as currently set.
	 */
	public String getSglTipoTitulo() { return super.getSglTipoTitulo(); }
	public byte getIdnPago() { return super.getIdnPago(); }
	public String getNumeroDocumento() { lazyLoad(); return super.getNumeroDocumento(); }
	public String getNumeroParcela() { lazyLoad(); return super.getNumeroParcela(); }
	public Date getDataMovimento() { lazyLoad(); return super.getDataMovimento(); }
	public Date getDataEmissao() { lazyLoad(); return super.getDataEmissao(); }
	public Date getDataVencimento() { return super.getDataVencimento(); }
	public Date getDataPagamento() { lazyLoad(); return super.getDataPagamento(); }
	public String getPortador() { lazyLoad(); return super.getPortador(); }
	public BigDecimal getValorOriginal() { lazyLoad(); return super.getValorOriginal(); }
	public BigDecimal getValorPagoParcial() { lazyLoad(); return super.getValorPagoParcial(); }
	public BigDecimal getValorDesconto() { lazyLoad(); return super.getValorDesconto(); }
	public BigDecimal getValorJuros() { lazyLoad(); return super.getValorJuros(); }
	public BigDecimal getValorMulta() { lazyLoad(); return super.getValorMulta(); }
	public String getObservacao() { lazyLoad(); return super.getObservacao(); }
	public BigDecimal getValorDescontoPontualidade() { lazyLoad(); return super.getValorDescontoPontualidade(); }
	public BigDecimal getValorDescontoAntecipacao() { lazyLoad(); return super.getValorDescontoAntecipacao(); }
	public byte getIdnIndexador() { lazyLoad(); return super.getIdnIndexador(); }
	public Date getDataCotacaoIndexador() { lazyLoad(); return super.getDataCotacaoIndexador(); }
	/**
	 * Loads first so the list reflects the deferred load; this class has no matching setter for
	 * it.
	 */
	public List getFinanceiroTitMovimentoList() { lazyLoad(); return super.getFinanceiroTitMovimentoList(); }
	public String getCodigoBarras() { return super.getCodigoBarras(); }
	public byte[] getArquivo() { lazyLoad(); return super.getArquivo(); }

}
