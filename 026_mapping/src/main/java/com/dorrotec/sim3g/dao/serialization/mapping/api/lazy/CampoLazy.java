/*
 * Wraps a Campo so that most of its data is filled in on first use, reference fields can be held
 * as bare ids, and any real change is recorded in a dirty flag. Most getters and setters first
 * call lazyLoad, which hands the object once to an ILazyLoader and then drops it. Reference fields
 * (entidade, campo tipo, tipo dado, opção, usuário) keep a long id alongside the superclass
 * object. The object getters pass that id to an ILazyFieldLoader and store the result. Each object
 * setter sets modificado only when TypeComparator.iguais reports that the new value differs from
 * the current one.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.OpcaoCampoTipo;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class CampoLazy extends Campo implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Loader for the whole object; lazyLoad clears it after one use, so it runs again only if
	 * setLazyLoader installs a new one.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a single reference from its stored id; the reference getters call it without a null
	 * check, so it must be set before any of them runs or they throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, set by the overridden setters only when the value changes; setModificado can
	 * clear it.
	 */
	private boolean modificado = false;
	/**
	 * These ids stand in for their reference objects until those are present: the getId methods
	 * fall back to them, and the reference getters pass them to lfl.
	 */
	private long idEntidade;
	private long idCampoTipo;
	private long idTipoDado;
	private long idOpcaoCampoTipo;
	private long idUsuarioCadastro;

	public void setLazyLoader( ILazyLoader lazyLoader ) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader( ILazyFieldLoader lfl ) {
		this.lfl = lfl;
	}
	
	/**
	 * Clearing the field after load means later calls do nothing, so the many getters and setters
	 * that call this pay for the load only once.
	 */
	public void lazyLoad() {
		if( lazyLoader != null ) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}
	
	public void setModificado( boolean status ) {
		modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	/**
	 * Loading first makes the comparison run against the loaded value, and since the loader is
	 * then gone, no later load can overwrite the value applied here.
	 */
	public void setIdCampo(long val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getIdCampo(), val) ) {
			super.setIdCampo(val);
			modificado = true;
		}
	}
	
	/**
	 * Records only the id: it neither touches the superclass object nor sets modificado.
	 */
	public void setEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}
	
	public void setEntidade(Entidade val) {
		// The stored id is passed as a third argument, so the comparison takes into account a
		// reference known only by its id, not just the superclass object.
		if( !TypeComparator.iguais(super.getEntidade(), val, idEntidade) ) {
			super.setEntidade(val);
			// Zeroing the id on null stops getIdEntidade from falling back to a stale id after the
			// reference is cleared.
			if( val == null )
				idEntidade = 0;
			modificado = true;
		}
	}
	
	public void setCampoTipo(long idCampoTipo) {
		this.idCampoTipo = idCampoTipo;
	}
	
	public void setCampoTipo(CampoTipo val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getCampoTipo(), val, idCampoTipo) ) {
			super.setCampoTipo(val);
			if( val == null )
				idCampoTipo = 0;
			modificado = true;
		}
	}
	
	public void setTipoDado(long idTipoDado) {
		this.idTipoDado = idTipoDado;
	}
	
	public void setTipoDado(TipoDado val) {
		// No lazyLoad here or in getTipoDado, so this field is compared and read as it stands,
		// whether or not the deferred load has run.
		if( !TypeComparator.iguais(super.getTipoDado(), val, idTipoDado) ) {
			super.setTipoDado(val);
			if( val == null )
				idTipoDado = 0;
			modificado = true;
		}
	}
	
	public void setOpcaoCampoTipo(long idOpcaoCampoTipo) {
		this.idOpcaoCampoTipo = idOpcaoCampoTipo;
	}
	
	public void setOpcaoCampoTipo(OpcaoCampoTipo val) {
		if( !TypeComparator.iguais(super.getOpcaoCampoTipo(), val, idOpcaoCampoTipo) ) {
			super.setOpcaoCampoTipo(val);
			if( val == null )
				idOpcaoCampoTipo = 0;
			modificado = true;
		}
	}
	
	/**
	 * The Idn byte setters and getters, setDescricao and setNomeTabela skip lazyLoad and work on
	 * the superclass value directly.
	 */
	public void setIdnDinamico(byte val) {
		if( !TypeComparator.iguais(super.getIdnDinamico(), val) ) {
			super.setIdnDinamico(val);
			modificado = true;
		}
	}
	
	public void setDescricao(String val) {
		if( !TypeComparator.iguais(super.getDescricao(), val) ) {
			super.setDescricao(val);
			modificado = true;
		}
	}
	
	public void setObservacao(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getObservacao(), val) ) {
			super.setObservacao(val);
			modificado = true;
		}
	}
	
	public void setMascara(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getMascara(), val) ) {
			super.setMascara(val);
			modificado = true;
		}
	}
	
	public void setTamanhoMin(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getTamanhoMin(), val) ) {
			super.setTamanhoMin(val);
			modificado = true;
		}
	}
	
	public void setTamanhoMax(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getTamanhoMax(), val) ) {
			super.setTamanhoMax(val);
			modificado = true;
		}
	}
	
	public void setValorMin(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getValorMin(), val) ) {
			super.setValorMin(val);
			modificado = true;
		}
	}
	
	public void setValorMax(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getValorMax(), val) ) {
			super.setValorMax(val);
			modificado = true;
		}
	}
	
	public void setPrecisaMilhar(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getPrecisaMilhar(), val) ) {
			super.setPrecisaMilhar(val);
			modificado = true;
		}
	}
	
	public void setPrecisaoDecimal(BigDecimal val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getPrecisaoDecimal(), val) ) {
			super.setPrecisaoDecimal(val);
			modificado = true;
		}
	}
	
	public void setIdnChavePrimaria(byte val) {
		if( !TypeComparator.iguais(super.getIdnChavePrimaria(), val) ) {
			super.setIdnChavePrimaria(val);
			modificado = true;
		}
	}
	
	public void setIdnObrigatorio(byte val) {
		if( !TypeComparator.iguais(super.getIdnObrigatorio(), val) ) {
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}
	
	public void setIdnPermiteVisualizar(byte val) {
		if( !TypeComparator.iguais(super.getIdnPermiteVisualizar(), val) ) {
			super.setIdnPermiteVisualizar(val);
			modificado = true;
		}
	}
	
	public void setIdnPermiteCadastrar(byte val) {
		if( !TypeComparator.iguais(super.getIdnPermiteCadastrar(), val) ) {
			super.setIdnPermiteCadastrar(val);
			modificado = true;
		}
	}
	
	public void setIdnPermiteEditar(byte val) {
		if( !TypeComparator.iguais(super.getIdnPermiteEditar(), val) ) {
			super.setIdnPermiteEditar(val);
			modificado = true;
		}
	}
	
	public void setIdnAtivo(byte val) {
		if( !TypeComparator.iguais(super.getIdnAtivo(), val) ) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}
	
	public void setUsuarioCadastro(long idUsuarioCadastro) {
		this.idUsuarioCadastro = idUsuarioCadastro;
	}
	
	/**
	 * Loads first, so the comparison sees the loaded user and id rather than values the loader
	 * would set afterwards.
	 */
	public void setUsuarioCadastro(Usuario val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getUsuarioCadastro(), val, idUsuarioCadastro) ) {
			super.setUsuarioCadastro(val);
			if( val == null )
				idUsuarioCadastro = 0;
			modificado = true;
		}
	}
	
	/**
	 * Like every other setter here, a call with the current value leaves modificado untouched.
	 */
	public void setDataCadastro(Date val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getDataCadastro(), val) ) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}
	
	public void setValorPadrao(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getValorPadrao(), val) ) {
			super.setValorPadrao(val);
			modificado = true;
		}
	}
	
	public void setIdnOpcaoFixa(byte val) {
		if( !TypeComparator.iguais(super.getIdnOpcaoFixa(), val) ) {
			super.setIdnOpcaoFixa(val);
			modificado = true;
		}
	}
	
	public void setSglTabela(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getSglTabela(), val) ) {
			super.setSglTabela(val);
			modificado = true;
		}
	}
	
	public void setSglEntidade(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getSglEntidade(), val) ) {
			super.setSglEntidade(val);
			modificado = true;
		}
	}
	
	public void setNomeTabela(String val) {
		if( !TypeComparator.iguais(super.getNomeTabela(), val) ) {
			super.setNomeTabela(val);
			modificado = true;
		}
	}
	
	public void setChave(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getChave(), val) ) {
			super.setChave(val);
			modificado = true;
		}
	}
	
	public void setOrdem(long val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getOrdem(), val) ) {
			super.setOrdem(val);
			modificado = true;
		}
	}
	
	public void setCodigoERP(String val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}
	
	public void setWsVersao(long val) {
		lazyLoad();
		if( !TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			modificado = true;
		}
	}
	
	/**
	 * If an Entidade object is present its PK wins, otherwise the stored id is used: after
	 * setEntidade(42L) with no object this returns 42, and once an Entidade with PK 7 is set it
	 * returns 7.
	 */
	public long getIdEntidade() {
		Entidade entity = super.getEntidade();
		return entity == null ? idEntidade : entity.getPK();
	}
	
	/**
	 * Loads first, because the loader may fill the campo tipo object or its id.
	 */
	public long getIdCampoTipo() {
		lazyLoad();
		CampoTipo entity = super.getCampoTipo();
		return entity == null ? idCampoTipo : entity.getPK();
	}
	
	public long getIdTipoDado() {
		TipoDado entity = super.getTipoDado();
		return entity == null ? idTipoDado : entity.getPK();
	}
	
	public long getIdOpcaoCampoTipo() {
		OpcaoCampoTipo entity = super.getOpcaoCampoTipo();
		return entity == null ? idOpcaoCampoTipo : entity.getPK();
	}
	
	public long getIdUsuarioCadastro() {
		lazyLoad();
		Usuario entity = super.getUsuarioCadastro();
		return entity == null ? idUsuarioCadastro : entity.getPK();
	}
	
	/**
	 * Fills the reference on demand from the current object and idEntidade, then stores the result
	 * so later calls start from it.
	 */
	public Entidade getEntidade() {
		Entidade field = super.getEntidade();
		field = (Entidade) lfl.loadLazyField(field, idEntidade, Entidade.class);
		// Calls the superclass setter rather than this class's override, so filling the field
		// never sets modificado.
		super.setEntidade(field);
		return field;
	}
	
	/**
	 * Same as getEntidade but runs lazyLoad first, so idCampoTipo and the object are loaded before
	 * lfl sees them.
	 */
	public CampoTipo getCampoTipo() {
		lazyLoad();
		CampoTipo field = super.getCampoTipo();
		field = (CampoTipo) lfl.loadLazyField(field, idCampoTipo, CampoTipo.class);
		super.setCampoTipo(field);
		return field;
	}
	
	public TipoDado getTipoDado() {
		TipoDado field = super.getTipoDado();
		field = (TipoDado) lfl.loadLazyField(field, idTipoDado, TipoDado.class);
		super.setTipoDado(field);
		return field;
	}
	
	public OpcaoCampoTipo getOpcaoCampoTipo() {
		OpcaoCampoTipo field = super.getOpcaoCampoTipo();
		field = (OpcaoCampoTipo) lfl.loadLazyField(field, idOpcaoCampoTipo, OpcaoCampoTipo.class);
		super.setOpcaoCampoTipo(field);
		return field;
	}
	
	/**
	 * Runs lazyLoad before resolving, so lfl gets the loaded idUsuarioCadastro rather than a value
	 * set only by setUsuarioCadastro(long).
	 */
	public Usuario getUsuarioCadastro() {
		lazyLoad();
		Usuario field = super.getUsuarioCadastro();
		field = (Usuario) lfl.loadLazyField(field, idUsuarioCadastro, Usuario.class);
		super.setUsuarioCadastro(field);
		return field;
	}
	
	/**
	 * Pass-through overrides; the ones without lazyLoad return the superclass value even before
	 * the deferred load has run.
	 */
	public byte getIdnDinamico() {
		return super.getIdnDinamico();
	}
	
	public String getDescricao() {
		return super.getDescricao();
	}
	
	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}
	
	public String getMascara() {
		lazyLoad();
		return super.getMascara();
	}
	
	public BigDecimal getTamanhoMin() {
		lazyLoad();
		return super.getTamanhoMin();
	}
	
	public BigDecimal getTamanhoMax() {
		lazyLoad();
		return super.getTamanhoMax();
	}
	
	public BigDecimal getValorMin() {
		lazyLoad();
		return super.getValorMin();
	}
	
	public BigDecimal getValorMax() {
		lazyLoad();
		return super.getValorMax();
	}
	
	public BigDecimal getPrecisaMilhar() {
		lazyLoad();
		return super.getPrecisaMilhar();
	}
	
	public BigDecimal getPrecisaoDecimal() {
		lazyLoad();
		return super.getPrecisaoDecimal();
	}
	
	public byte getIdnChavePrimaria() {
		return super.getIdnChavePrimaria();
	}
	
	public byte getIdnObrigatorio() {
		return super.getIdnObrigatorio();
	}
	
	public byte getIdnPermiteVisualizar() {
		return super.getIdnPermiteVisualizar();
	}
	
	public byte getIdnPermiteCadastrar() {
		return super.getIdnPermiteCadastrar();
	}
	
	public byte getIdnPermiteEditar() {
		return super.getIdnPermiteEditar();
	}
	
	public byte getIdnAtivo() {
		return super.getIdnAtivo();
	}
	
	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}
	
	public String getValorPadrao() {
		lazyLoad();
		return super.getValorPadrao();
	}
	
	public byte getIdnOpcaoFixa() {
		return super.getIdnOpcaoFixa();
	}
	
	public String getSglTabela() {
		lazyLoad();
		return super.getSglTabela();
	}
	
	public String getSglEntidade() {
		lazyLoad();
		return super.getSglEntidade();
	}
	
	public String getNomeTabela() {
		return super.getNomeTabela();
	}
	
	public String getChave() {
		lazyLoad();
		return super.getChave();
	}
	
	/**
	 * The list getters go through lazyLoad, so the lists come back as they stand once the loader
	 * has run.
	 */
	public List getCampoOpcaoFixoList() {
		lazyLoad();
		return super.getCampoOpcaoFixoList();
	}

	public List getVisitaCampoList() {
		lazyLoad();
		return super.getVisitaCampoList();
	}
	
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	/**
	 * Unlike the other list getters, this one does not call lazyLoad and returns whatever the
	 * superclass holds.
	 */
	public List getConfigDadoPessoalList() {
		return super.getConfigDadoPessoalList();
	}
}
