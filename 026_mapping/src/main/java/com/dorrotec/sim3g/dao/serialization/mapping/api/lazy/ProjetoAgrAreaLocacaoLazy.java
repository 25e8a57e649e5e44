/*
 * Wraps a ProjetoAgrAreaLocacao so that its fields are filled on first use and changes to them are
 * tracked. Every overridden getter and setter first calls lazyLoad, which hands the object once to
 * the ILazyLoader. The four related entities are held as raw ids until their getters ask the
 * ILazyFieldLoader to resolve them. Setters write through to the superclass only when
 * TypeComparator.iguais reports a difference, and then raise the modificado flag. The caller must
 * assign both loaders before use and can reset the flag with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ProjetoAgrAreaLocacaoLazy extends ProjetoAgrAreaLocacao implements ILazy {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Foreign-key ids used while the matching entity is not attached. The long overloads such as
	 * setProjetoAgricolaArea(long) fill them, and getIdProjetoAgricolaArea and the entity getters
	 * read them.
	 */
	private long idProjetoAgricolaArea;
	private long idTipoLocacao;
	private long idAtendimento;
	private long idUsuario;
	
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag. Any setter that changes a value raises it, and only setModificado clears it.
	 */
	private boolean modificado = false;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Runs the whole-object loader at most once per assigned loader, because the field is nulled
	 * after load returns and later getters and setters then skip the load. If load throws, the
	 * field stays set and the next access tries again.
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

	public void setIdProjetoAgrAreaLocacao ( long val ) { lazyLoad(); if (!TypeComparator.iguais(super.getIdProjetoAgrAreaLocacao(), val)) { super.setIdProjetoAgrAreaLocacao(val); modificado = true; } }
	public void setObservacaoIntegracao ( String val ) { lazyLoad(); if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) { super.setObservacaoIntegracao(val); modificado = true; } }
	public void setIdnExportadoERP ( byte val ) { lazyLoad(); if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) { super.setIdnExportadoERP(val); modificado = true; } }
	public void setData ( Date val ) { lazyLoad(); if (!TypeComparator.iguais(super.getData(), val)) { super.setData(val); modificado = true; } }
	public void setSglTipoAcordoPagamento ( String val ) { lazyLoad(); if (!TypeComparator.iguais(super.getSglTipoAcordoPagamento(), val)) { super.setSglTipoAcordoPagamento(val); modificado = true; } }
	public void setValorArrendamentoArea ( BigDecimal val ) { lazyLoad(); if (!TypeComparator.iguais(super.getValorArrendamentoArea(), val)) { super.setValorArrendamentoArea(val); modificado = true; } }
	public void setObservacao ( String val ) { lazyLoad(); if (!TypeComparator.iguais(super.getObservacao(), val)) { super.setObservacao(val); modificado = true; } }
	/**
	 * Stores only the id. It neither triggers lazyLoad nor sets modificado.
	 */
	public void setProjetoAgricolaArea ( long val ) { this.idProjetoAgricolaArea = val; }
	/**
	 * The comparison also receives the stored id. Passing null resets that id to 0, so
	 * getIdProjetoAgricolaArea and later field loads no longer see the old key.
	 */
	public void setProjetoAgricolaArea ( ProjetoAgricolaArea val ) { lazyLoad(); if (!TypeComparator.iguais(super.getProjetoAgricolaArea(), val, idProjetoAgricolaArea)) {  super.setProjetoAgricolaArea(val);
			if (val == null) {
				idProjetoAgricolaArea = 0L;
			}
  modificado = true; } }
	public void setTipoLocacao ( long val ) { this.idTipoLocacao = val; }
	public void setTipoLocacao ( TipoLocacao val ) { lazyLoad(); if (!TypeComparator.iguais(super.getTipoLocacao(), val, idTipoLocacao)) {  super.setTipoLocacao(val);
			if (val == null) {
				idTipoLocacao = 0L;
			}
  modificado = true; } }
	public void setAtendimento ( long val ) { this.idAtendimento = val; }
	public void setAtendimento ( Atendimento val ) { lazyLoad(); if (!TypeComparator.iguais(super.getAtendimento(), val, idAtendimento)) {  super.setAtendimento(val);
			if (val == null) {
				idAtendimento = 0L;
			}
  modificado = true; } }
	public void setUsuario ( long val ) { this.idUsuario = val; }
	public void setUsuario ( Usuario val ) { lazyLoad(); if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {  super.setUsuario(val);
			if (val == null) {
				idUsuario = 0L;
			}
  modificado = true; } }
	public void setCodigoERP ( String val ) { lazyLoad(); if (!TypeComparator.iguais(super.getCodigoERP(), val)) { super.setCodigoERP(val); modificado = true; } }
	public void setWsVersao ( long val ) { lazyLoad(); if (!TypeComparator.iguais(super.getWsVersao(), val)) { super.setWsVersao(val); modificado = true; } }

	/**
	 * Prefers the attached entity's PK over the stored id. After setProjetoAgricolaArea(42L) with
	 * no entity this returns 42, and once an entity whose PK is 7 is attached it returns 7.
	 */
	public long getIdProjetoAgricolaArea() { lazyLoad(); ProjetoAgricolaArea entity = super.getProjetoAgricolaArea(); return entity == null ? idProjetoAgricolaArea : entity.getPK(); }
	public long getIdTipoLocacao() { lazyLoad(); TipoLocacao entity = super.getTipoLocacao(); return entity == null ? idTipoLocacao : entity.getPK(); }
	public long getIdAtendimento() { lazyLoad(); Atendimento entity = super.getAtendimento(); return entity == null ? idAtendimento : entity.getPK(); }
	public long getIdUsuario() { lazyLoad(); Usuario entity = super.getUsuario(); return entity == null ? idUsuario : entity.getPK(); }
	/**
	 * Passes the current entity and the stored id to the field loader, then stores whatever comes
	 * back through super.setProjetoAgricolaArea. That call skips this class's comparison, so
	 * reading never sets modificado. lfl is used without a check, so setLazyFieldLoader must have
	 * been called first.
	 */
	public ProjetoAgricolaArea getProjetoAgricolaArea() { lazyLoad(); ProjetoAgricolaArea atual = super.getProjetoAgricolaArea(); ProjetoAgricolaArea carregado = (ProjetoAgricolaArea) lfl.loadLazyField(atual, idProjetoAgricolaArea, ProjetoAgricolaArea.class); super.setProjetoAgricolaArea(carregado); return carregado; }
	public TipoLocacao getTipoLocacao() { lazyLoad(); TipoLocacao atual = super.getTipoLocacao(); TipoLocacao carregado = (TipoLocacao) lfl.loadLazyField(atual, idTipoLocacao, TipoLocacao.class); super.setTipoLocacao(carregado); return carregado; }
	public Atendimento getAtendimento() { lazyLoad(); Atendimento atual = super.getAtendimento(); Atendimento carregado = (Atendimento) lfl.loadLazyField(atual, idAtendimento, Atendimento.class); super.setAtendimento(carregado); return carregado; }
	public Usuario getUsuario() { lazyLoad(); Usuario atual = super.getUsuario(); Usuario carregado = (Usuario) lfl.loadLazyField(atual, idUsuario, Usuario.class); super.setUsuario(carregado); return carregado; }
	public String getObservacaoIntegracao() { lazyLoad(); return super.getObservacaoIntegracao(); }
	public byte getIdnExportadoERP() { lazyLoad(); return super.getIdnExportadoERP(); }
	public Date getData() { lazyLoad(); return super.getData(); }
	public String getSglTipoAcordoPagamento() { lazyLoad(); return super.getSglTipoAcordoPagamento(); }
	public BigDecimal getValorArrendamentoArea() { lazyLoad(); return super.getValorArrendamentoArea(); }
	public String getObservacao() { lazyLoad(); return super.getObservacao(); }
	/**
	 * The list gets no field-loader resolution. It only waits for the whole-object load.
	 */
	public List getProjetoAgrAreaLocatarioList() { lazyLoad(); return super.getProjetoAgrAreaLocatarioList(); }

}
