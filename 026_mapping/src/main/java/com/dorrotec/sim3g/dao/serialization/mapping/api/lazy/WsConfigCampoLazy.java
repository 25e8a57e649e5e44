/*
 * Wraps the WsConfigCampo entity so its persisted state can be filled in on first use and its
 * edits tracked. The loader set by setLazyLoader fills the inherited fields when lazyLoad runs, at
 * most once per loader. Many accessors call lazyLoad first. The byte flag accessors, descricao,
 * sglIdentificador, nomeTabela and the entidade, tipoDado and campo links read and write the
 * inherited value directly. Each related entity can be held either as a bare key or as a loaded
 * object, and its getter asks the field loader to turn the key into an object on demand. The
 * key-only overloads just store the key; every other setter raises modificado only when
 * TypeComparator reports a different value.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Campo;
import com.dorrotec.sim3g.entity.api.model.CampoTipo;
import com.dorrotec.sim3g.entity.api.model.Entidade;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Callers must call setLazyFieldLoader before any relation getter (getEntidade, getCampoTipo,
 * getTipoDado, getUsuarioCadastro, getCampo), because those call lfl without a null check and
 * throw NullPointerException otherwise; a null lazyLoader is fine, since lazyLoad skips it.
 */
public class WsConfigCampoLazy extends WsConfigCampo implements ILazy {

	private static final long serialVersionUID = 1L;

	// Chaves das entidades relacionadas enquanto elas ainda não foram carregadas
	private long idCampo;
	private long idCampoTipo;
	private long idEntidade;
	private long idTipoDado;
	private long idUsuarioCadastro;
	/**
	 * Set to null after its first load, so lazyLoad does nothing afterwards until setLazyLoader
	 * assigns a new loader.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves a related entity from the held object and its stored key; every relation getter
	 * uses it.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag: starts false, and any setter that actually changes a value sets it to true.
	 */
	private boolean modificado = false;

	@Override
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	@Override
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Accessors call this before comparing or reading, so a setter's change check sees loaded
	 * data, and no load can follow the write because the loader is already gone.
	 */
	@Override
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// The loader is dropped only after load returns, so if load throws it stays set and
			// the next accessor tries the load again.
			lazyLoader = null;
		}
	}

	/**
	 * The setters only ever set the flag to true, so this is the only way to clear it.
	 */
	@Override
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	@Override
	public boolean modificado() {
		return modificado;
	}

	public void setIdWsConfigCampo(long val) {
		// Loading before the comparison means the change check and the flag reflect the loaded id,
		// not whatever the object held before loading.
		lazyLoad();
		if(!TypeComparator.iguais(super.getIdWsConfigCampo(), val)) {
			super.setIdWsConfigCampo(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key of an Entidade that is not loaded yet; the held object and the
	 * modificado flag are left untouched, so filling keys this way never marks the object as
	 * changed.
	 */
	public void setEntidade(long idEntidade) {
		this.idEntidade = idEntidade;
	}

	public void setEntidade(Entidade val) {
		// The three-argument comparison also receives the stored key, so an entity known only by
		// key takes part in the decision; unlike setCampoTipo, this overload does not call
		// lazyLoad.
		if(!TypeComparator.iguais(super.getEntidade(), val, idEntidade)) {
			super.setEntidade(val);
			// Clearing the object also zeroes the key, so getIdEntidade then returns 0 rather than
			// an old key, and getEntidade passes 0 to the field loader.
			if (val == null)
				idEntidade = 0;

			modificado = true;
		}
	}

	public void setCampoTipo(long idCampoTipo) {
		this.idCampoTipo = idCampoTipo;
	}

	public void setCampoTipo(CampoTipo val) {
		// Loads first, so the comparison sees the object or key the loader filled in; a null value
		// zeroes idCampoTipo, as in setEntidade.
		lazyLoad();
		if(!TypeComparator.iguais(super.getCampoTipo(), val, idCampoTipo)) {
			super.setCampoTipo(val);
			if (val == null)
				idCampoTipo = 0;

			modificado = true;
		}
	}

	public void setTipoDado(long idTipoDado) {
		this.idTipoDado = idTipoDado;
	}

	public void setTipoDado(TipoDado val) {
		// No lazyLoad here: the comparison uses the inherited object and idTipoDado exactly as
		// they stand.
		if(!TypeComparator.iguais(super.getTipoDado(), val, idTipoDado)) {
			super.setTipoDado(val);
			if (val == null)
				idTipoDado = 0;

			modificado = true;
		}
	}

	/**
	 * Like the other byte flag setters in this class, this skips lazyLoad and compares against the
	 * inherited value as it stands.
	 */
	public void setIdnDinamico(byte val) {
		if(!TypeComparator.iguais(super.getIdnDinamico(), val)) {
			super.setIdnDinamico(val);
			modificado = true;
		}
	}

	/**
	 * Neither this setter nor getDescricao triggers the deferred load, unlike the other text
	 * fields.
	 */
	public void setDescricao(String val) {
		if(!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setObservacao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	public void setMascara(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getMascara(), val)) {
			super.setMascara(val);
			modificado = true;
		}
	}

	/**
	 * Loads before comparing, as the other size, value and precision setters do.
	 */
	public void setTamanhoMin(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTamanhoMin(), val)) {
			super.setTamanhoMin(val);
			modificado = true;
		}
	}

	public void setTamanhoMax(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getTamanhoMax(), val)) {
			super.setTamanhoMax(val);
			modificado = true;
		}
	}

	public void setValorMin(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValorMin(), val)) {
			super.setValorMin(val);
			modificado = true;
		}
	}

	public void setValorMax(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValorMax(), val)) {
			super.setValorMax(val);
			modificado = true;
		}
	}

	public void setPrecisaMilhar(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPrecisaMilhar(), val)) {
			super.setPrecisaMilhar(val);
			modificado = true;
		}
	}

	public void setPrecisaoDecimal(BigDecimal val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getPrecisaoDecimal(), val)) {
			super.setPrecisaoDecimal(val);
			modificado = true;
		}
	}

	public void setIdnChavePrimaria(byte val) {
		if(!TypeComparator.iguais(super.getIdnChavePrimaria(), val)) {
			super.setIdnChavePrimaria(val);
			modificado = true;
		}
	}

	public void setIdnObrigatorio(byte val) {
		if(!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}

	public void setIdnPermiteVisualizar(byte val) {
		if(!TypeComparator.iguais(super.getIdnPermiteVisualizar(), val)) {
			super.setIdnPermiteVisualizar(val);
			modificado = true;
		}
	}

	public void setIdnPermiteCadastrar(byte val) {
		if(!TypeComparator.iguais(super.getIdnPermiteCadastrar(), val)) {
			super.setIdnPermiteCadastrar(val);
			modificado = true;
		}
	}

	public void setIdnPermiteEditar(byte val) {
		if(!TypeComparator.iguais(super.getIdnPermiteEditar(), val)) {
			super.setIdnPermiteEditar(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		if(!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnExpressao(byte val) {
		if(!TypeComparator.iguais(super.getIdnExpressao(), val)) {
			super.setIdnExpressao(val);
			modificado = true;
		}
	}

	public void setIdnExibeRelatorio(byte val) {
		if(!TypeComparator.iguais(super.getIdnExibeRelatorio(), val)) {
			super.setIdnExibeRelatorio(val);
			modificado = true;
		}
	}

	public void setUsuarioCadastro(long idUsuarioCadastro) {
		this.idUsuarioCadastro = idUsuarioCadastro;
	}

	/**
	 * Same key-or-object handling as setEntidade, but it loads first; setting null zeroes
	 * idUsuarioCadastro.
	 */
	public void setUsuarioCadastro(Usuario val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getUsuarioCadastro(), val, idUsuarioCadastro)) {
			super.setUsuarioCadastro(val);
			if (val == null)
				idUsuarioCadastro = 0;

			modificado = true;
		}
	}

	public void setDataCadastro(Date val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getDataCadastro(), val)) {
			super.setDataCadastro(val);
			modificado = true;
		}
	}

	public void setValorPadrao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getValorPadrao(), val)) {
			super.setValorPadrao(val);
			modificado = true;
		}
	}

	public void setExpressao(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getExpressao(), val)) {
			super.setExpressao(val);
			modificado = true;
		}
	}

	public void setIdnOpcaoFixa(byte val) {
		if(!TypeComparator.iguais(super.getIdnOpcaoFixa(), val)) {
			super.setIdnOpcaoFixa(val);
			modificado = true;
		}
	}

	public void setIdnExibeAndCard(byte val) {
		if(!TypeComparator.iguais(super.getIdnExibeAndCard(), val)) {
			super.setIdnExibeAndCard(val);
			modificado = true;
		}
	}

	public void setIdnExibeAndNegociacao(byte val) {
		if(!TypeComparator.iguais(super.getIdnExibeAndNegociacao(), val)) {
			super.setIdnExibeAndNegociacao(val);
			modificado = true;
		}
	}

	public void setIdnExibeAndCarrinho(byte val) {
		if(!TypeComparator.iguais(super.getIdnExibeAndCarrinho(), val)) {
			super.setIdnExibeAndCarrinho(val);
			modificado = true;
		}
	}

	public void setIdnExibeWebGrid(byte val) {
		if(!TypeComparator.iguais(super.getIdnExibeWebGrid(), val)) {
			super.setIdnExibeWebGrid(val);
			modificado = true;
		}
	}

	public void setSglTabela(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglTabela(), val)) {
			super.setSglTabela(val);
			modificado = true;
		}
	}

	public void setSglEntidade(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getSglEntidade(), val)) {
			super.setSglEntidade(val);
			modificado = true;
		}
	}

	public void setSglIdentificador(String val) {
		// sglIdentificador and nomeTabela are written without triggering the deferred load, unlike
		// sglTabela and sglEntidade.
		if(!TypeComparator.iguais(super.getSglIdentificador(), val)) {
			super.setSglIdentificador(val);
			modificado = true;
		}
	}

	public void setNomeTabela(String val) {
		if(!TypeComparator.iguais(super.getNomeTabela(), val)) {
			super.setNomeTabela(val);
			modificado = true;
		}
	}

	public void setOrdem(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	public void setCampo(long idCampo) {
		this.idCampo = idCampo;
	}

	public void setCampo(Campo val) {
		// Does not call lazyLoad; a null value zeroes idCampo so getIdCampo returns 0 afterwards.
		if(!TypeComparator.iguais(super.getCampo(), val, idCampo)) {
			super.setCampo(val);
			if (val == null)
				idCampo = 0;

			modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			modificado = true;
		}
	}

	/**
	 * Loads first, so the version compared is the loaded one.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
		if(!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			modificado = true;
		}
	}

	/**
	 * Prefers the held object's PK over the stored key; for example, after setEntidade(5L) with no
	 * object held it returns 5, and once an Entidade with PK 8 is set it returns 8 even though
	 * idEntidade is still 5.
	 */
	public long getIdEntidade() {
		Entidade entity = super.getEntidade();

		return entity == null ? idEntidade : entity.getPK();
	}

	/**
	 * Loads first, so an object filled by the loader takes precedence over the stored key.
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

	public long getIdUsuarioCadastro() {
		lazyLoad();

		Usuario entity = super.getUsuarioCadastro();

		return entity == null ? idUsuarioCadastro : entity.getPK();
	}

	public long getIdCampo() {
		Campo entity = super.getCampo();

		return entity == null ? idCampo : entity.getPK();
	}


	/**
	 * Passes the held object and the stored key to the field loader and writes the result back
	 * through super.setEntidade. This bypasses the overriding setter, so resolving a relation
	 * never marks the object modified, and later calls hand the resolved object back to the
	 * loader.
	 */
	public Entidade getEntidade() {
		Entidade field = super.getEntidade();

		field = (Entidade) lfl.loadLazyField(field, idEntidade, Entidade.class);
		super.setEntidade(field);
		return field;
	}

	/**
	 * Runs lazyLoad before resolving, so the object or key the loader fills in is what the field
	 * loader receives.
	 */
	public CampoTipo getCampoTipo() {
		lazyLoad();
		CampoTipo field = super.getCampoTipo();

		field = (CampoTipo) lfl.loadLazyField(field, idCampoTipo, CampoTipo.class);
		super.setCampoTipo(field);
		return field;
	}

	public TipoDado getTipoDado() {
		// Resolves without lazyLoad, from the current object and idTipoDado only.
		TipoDado field = super.getTipoDado();

		field = (TipoDado) lfl.loadLazyField(field, idTipoDado, TipoDado.class);
		super.setTipoDado(field);
		return field;
	}

	public Usuario getUsuarioCadastro() {
		// Same as getCampoTipo: load first, resolve through lfl, then cache via super without
		// touching the dirty flag.
		lazyLoad();
		Usuario field = super.getUsuarioCadastro();

		field = (Usuario) lfl.loadLazyField(field, idUsuarioCadastro, Usuario.class);
		super.setUsuarioCadastro(field);
		return field;
	}

	public Campo getCampo() {
		// Resolves without lazyLoad; the result is cached via super.setCampo.
		Campo field = super.getCampo();

		field = (Campo) lfl.loadLazyField(field, idCampo, Campo.class);
		super.setCampo(field);
		return field;
	}

	/**
	 * The byte flag getters simply return the inherited value without loading.
	 */
	public byte getIdnDinamico() {
		return super.getIdnDinamico();
	}

	public String getDescricao() {
		return super.getDescricao();
	}

	/**
	 * The text, number and date getters that call lazyLoad return loaded values on first access.
	 */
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

	public byte getIdnExpressao() {
		return super.getIdnExpressao();
	}

	public byte getIdnExibeRelatorio() {
		return super.getIdnExibeRelatorio();
	}

	public Date getDataCadastro() {
		lazyLoad();
		return super.getDataCadastro();
	}

	public String getValorPadrao() {
		lazyLoad();
		return super.getValorPadrao();
	}

	public String getExpressao() {
		lazyLoad();
		return super.getExpressao();
	}

	public byte getIdnOpcaoFixa() {
		return super.getIdnOpcaoFixa();
	}

	public byte getIdnExibeAndCard() {
		return super.getIdnExibeAndCard();
	}

	public byte getIdnExibeAndNegociacao() {
		return super.getIdnExibeAndNegociacao();
	}

	public byte getIdnExibeAndCarrinho() {
		return super.getIdnExibeAndCarrinho();
	}

	public byte getIdnExibeWebGrid() {
		return super.getIdnExibeWebGrid();
	}

	public String getSglTabela() {
		lazyLoad();
		return super.getSglTabela();
	}

	public String getSglEntidade() {
		lazyLoad();
		return super.getSglEntidade();
	}

	public String getSglIdentificador() {
		return super.getSglIdentificador();
	}

	public String getNomeTabela() {
		return super.getNomeTabela();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	/**
	 * Each child list getter loads first and returns whatever the superclass getter returns.
	 */
	public List getWsConfigCampoOpcaoFixoList() {
		lazyLoad();
		return super.getWsConfigCampoOpcaoFixoList();
	}

	public List getPedidoCabecalhoCampoList() {
		lazyLoad();
		return super.getPedidoCabecalhoCampoList();
	}

	public List getPedidoResumoCampoCampoList() {
		lazyLoad();
		return super.getPedidoResumoCampoCampoList();
	}

	public List getPedidoEntregaCampoCampoList() {
		lazyLoad();
		return super.getPedidoEntregaCampoCampoList();
	}

	public List getPedidoComplementoCampoCampoList() {
		lazyLoad();
		return super.getPedidoComplementoCampoCampoList();
	}

	/**
	 * Loads first, like the other list getters.
	 */
	public List getConfigCampoVinculoList() {
		lazyLoad();
		return super.getConfigCampoVinculoList();
	}

}
