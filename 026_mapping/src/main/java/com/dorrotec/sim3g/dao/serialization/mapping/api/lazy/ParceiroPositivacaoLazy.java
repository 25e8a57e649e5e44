/*
 * Wraps a ParceiroPositivacao so its fields are loaded on first use and changes set a modificado
 * flag. Six links, Parceiro, Local, Pedido, NotaFiscal, Atendimento and Usuario, can each be known
 * only by a long id kept in this class or as an entity stored in the superclass. The id-only
 * setters fill the ids without loading anything. The entity setters and the value setters call
 * lazyLoad first, so the comparison sees the loaded state. The entity getters pass the stored
 * entity and its id to the ILazyFieldLoader and keep the result, while the getId methods read the
 * key without resolving anything.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.NotaFiscal;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroPositivacao;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class ParceiroPositivacaoLazy extends ParceiroPositivacao implements ILazy {

	private static final long serialVersionUID = 1L;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any setter whose value differs from the current one. It is cleared only through
	 * setModificado, so the caller decides when a save has made it false again.
	 */
	private boolean modificado = false;
	private long idParceiro;
	private long idLocal;
	private long idPedido;
	private long idNotaFiscal;
	private long idAtendimento;
	private long idUsuario;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs at most one successful load per loader. Each getter and value setter calls it first, so
	 * no value is read or compared against fields that have not been loaded yet.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	public void setIdParceiroPositivacao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdParceiroPositivacao(), val)) {
			super.setIdParceiroPositivacao(val);
			modificado = true;
		}
	}

	/**
	 * Sets only the raw id, for example while rows are read. It neither loads nor marks the object
	 * modified, so filling ids does not count as a user change.
	 */
	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		// The three-argument comparison also receives the id held here, so the entity and the bare
		// id are judged together. Passing null also resets idParceiro to 0, so no old id remains
		// behind a cleared link.
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0L;
			}
			modificado = true;
		}
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) {
				idLocal = 0L;
			}
			modificado = true;
		}
	}

	public void setPedido(long idPedido) {
		this.idPedido = idPedido;
	}

	public void setPedido(Pedido val) {
		lazyLoad();
		// Same pattern as setParceiro: compare with the held idPedido, store, zero the id on null,
		// then flag the change.
		if (!TypeComparator.iguais(super.getPedido(), val, idPedido)) {
			super.setPedido(val);
			if (val == null) {
				idPedido = 0L;
			}
			modificado = true;
		}
	}

	public void setNotaFiscal(long idNotaFiscal) {
		this.idNotaFiscal = idNotaFiscal;
	}

	public void setNotaFiscal(NotaFiscal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNotaFiscal(), val, idNotaFiscal)) {
			super.setNotaFiscal(val);
			if (val == null) {
				idNotaFiscal = 0L;
			}
			modificado = true;
		}
	}

	public void setAtendimento(long idAtendimento) {
		this.idAtendimento = idAtendimento;
	}

	public void setAtendimento(Atendimento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {
			super.setAtendimento(val);
			if (val == null) {
				idAtendimento = 0L;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0L;
			}
			modificado = true;
		}
	}

	/**
	 * Dates are compared through TypeComparator rather than by reference before the field is
	 * replaced and the flag is set.
	 */
	public void setDataUltimoPedido(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimoPedido(), val)) {
			super.setDataUltimoPedido(val);
			modificado = true;
		}
	}

	public void setDataUltimaNotaFiscal(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimaNotaFiscal(), val)) {
			super.setDataUltimaNotaFiscal(val);
			modificado = true;
		}
	}

	public void setDataUltimoAtendimento(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataUltimoAtendimento(), val)) {
			super.setDataUltimoAtendimento(val);
			modificado = true;
		}
	}

	/**
	 * This byte field is tracked like the other values: loaded first, and flagged only when it
	 * changes.
	 */
	public void setIdnPositivado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPositivado(), val)) {
			super.setIdnPositivado(val);
			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Reads the key without calling lfl. It takes the entity's getPK when an entity is stored, and
	 * the raw id otherwise. For example, after setParceiro(7L) with no entity it returns 7, and
	 * after setParceiro(null) it returns 0.
	 */
	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? idParceiro : entity.getPK();
	}
	
	public long getIdLocal() {
		lazyLoad();
		Local entity = super.getLocal();
		return entity == null ? idLocal : entity.getPK();
	}
	
	public long getIdPedido() {
		lazyLoad();
		Pedido entity = super.getPedido();
		return entity == null ? idPedido : entity.getPK();
	}
	
	public long getIdNotaFiscal() {
		lazyLoad();
		NotaFiscal entity = super.getNotaFiscal();
		return entity == null ? idNotaFiscal : entity.getPK();
	}
	
	public long getIdAtendimento() {
		lazyLoad();
		Atendimento entity = super.getAtendimento();
		return entity == null ? idAtendimento : entity.getPK();
	}
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
	}
	
	/**
	 * lfl must have been set, or this call fails. Whatever loadLazyField returns, including null,
	 * replaces the superclass field through super.setParceiro, so modificado stays unchanged when
	 * the link is resolved.
	 */
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro val;

		val = super.getParceiro();
		val = (Parceiro)lfl.loadLazyField(val, idParceiro, Parceiro.class);
		super.setParceiro(val);
		
		return val;
	}
	
	public Local getLocal() {
		lazyLoad();
		Local val;

		val = super.getLocal();
		val = (Local)lfl.loadLazyField(val, idLocal, Local.class);
		super.setLocal(val);
		
		return val;
	}
	
	public Pedido getPedido() {
		lazyLoad();
		Pedido val;

		val = super.getPedido();
		// The id passed here is the one held in this class, which setPedido(long) stores.
		val = (Pedido)lfl.loadLazyField(val, idPedido, Pedido.class);
		super.setPedido(val);
		
		return val;
	}
	
	public NotaFiscal getNotaFiscal() {
		lazyLoad();
		NotaFiscal val;

		val = super.getNotaFiscal();
		val = (NotaFiscal)lfl.loadLazyField(val, idNotaFiscal, NotaFiscal.class);
		super.setNotaFiscal(val);
		
		return val;
	}
	
	public Atendimento getAtendimento() {
		lazyLoad();
		Atendimento val;

		val = super.getAtendimento();
		val = (Atendimento)lfl.loadLazyField(val, idAtendimento, Atendimento.class);
		super.setAtendimento(val);
		
		return val;
	}
	
	public Usuario getUsuario() {
		lazyLoad();
		Usuario val;

		val = super.getUsuario();
		// Like the other entity getters, the resolved Usuario is kept so later calls start from
		// the stored object.
		val = (Usuario)lfl.loadLazyField(val, idUsuario, Usuario.class);
		super.setUsuario(val);
		
		return val;
	}
	
	public Date getDataUltimoPedido(){
		lazyLoad();
		return super.getDataUltimoPedido();
	}
	
	public Date getDataUltimaNotaFiscal(){
		lazyLoad();
		return super.getDataUltimaNotaFiscal();
	}
	
	public Date getDataUltimoAtendimento(){
		lazyLoad();
		return super.getDataUltimoAtendimento();
	}
	
	public byte getIdnPositivado(){
		lazyLoad();
		return super.getIdnPositivado();
	}
}
