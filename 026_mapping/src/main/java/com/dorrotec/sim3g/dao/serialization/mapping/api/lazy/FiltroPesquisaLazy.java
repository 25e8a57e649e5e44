/*
 * Wraps the FiltroPesquisa entity so its state can be filled in on first use and its changes can
 * be tracked. Almost every overridden getter and setter first calls lazyLoad, which hands this
 * object to the injected ILazyLoader once and then drops it. A setter writes through to the
 * superclass only when TypeComparator.iguais reports a different value, and then it raises the
 * modificado flag, which callers read with modificado() and reset with setModificado. Five related
 * entities can also be held as bare long ids through the id overloads. Their getters resolve the
 * entity through the ILazyFieldLoader, and the getId methods prefer the loaded entity's key over
 * the stored id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaTipoDado;
import com.dorrotec.sim3g.entity.api.model.Indicador;

import java.util.Date;
import java.util.List;

/**
 * setLazyFieldLoader must be called before any of the five entity getters, because they call lfl
 * without a null check. setLazyLoader is optional, because lazyLoad skips a null loader.
 */
@SuppressWarnings("unchecked")
public class FiltroPesquisaLazy extends FiltroPesquisa implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending loader for the rest of this object's state. It is null before one is set and after
	 * lazyLoad has used it, and in both cases later lazyLoad calls do nothing.
	 */
	private ILazyLoader lazyLoader;

	/**
	 * Resolves the related entities from their ids in the entity getters. It is never cleared, so
	 * it serves every later call.
	 */
	private ILazyFieldLoader lfl;

	/**
	 * Dirty flag that starts false and becomes true when a setter actually changes a value.
	 * Otherwise only setModificado changes it, and neither the long id setters nor the entity
	 * getters touch it.
	 */
	private boolean modificado = false;

	/**
	 * This field and the four below hold the foreign key ids of the five relations while the
	 * entity itself is not attached. Each stays 0 until its id setter runs and is reset to 0 when
	 * a null entity is accepted.
	 */
	private long idIndicador;

	private long idConexao;

	private long idFiltroPesquisaTipoDado;

	private long idFiltroPesquisaGlobal;

	private long idFiltroPesqTipoComponente;

	/**
	 * Supplying a loader arms lazyLoad again, even after an earlier load has already run.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/*
	 * Loads the remaining state once; the loader is dropped afterwards.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Sets the flag directly, with no load and no comparison; passing false is the only way to
	 * clear it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

	/**
	 * Every value setter below follows this pattern. lazyLoad runs first, so the comparison sees
	 * whatever the loader puts in place and the loader cannot run afterwards over the new value.
	 * Only an unequal value is written and marks the object modified, so setting 5 over an
	 * existing 5 leaves modificado unchanged.
	 */
	public void setIdFiltroPesquisa(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdFiltroPesquisa(), val)) {
			super.setIdFiltroPesquisa(val);
			modificado = true;
		}
	}

	public void setDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDescricao(), val)) {
			super.setDescricao(val);
			modificado = true;
		}
	}

	public void setLimiteFaixaParametro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLimiteFaixaParametro(), val)) {
			super.setLimiteFaixaParametro(val);
			modificado = true;
		}
	}

	public void setNomeTabelaOrigem(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeTabelaOrigem(), val)) {
			super.setNomeTabelaOrigem(val);
			modificado = true;
		}
	}

	public void setInstrucaoParametro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getInstrucaoParametro(), val)) {
			super.setInstrucaoParametro(val);
			modificado = true;
		}
	}

	public void setNomeColunaOrigem(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeColunaOrigem(), val)) {
			super.setNomeColunaOrigem(val);
			modificado = true;
		}
	}

	public void setNomeParametro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeParametro(), val)) {
			super.setNomeParametro(val);
			modificado = true;
		}
	}

	public void setInstrucaoWhere(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getInstrucaoWhere(), val)) {
			super.setInstrucaoWhere(val);
			modificado = true;
		}
	}

	/**
	 * Dates go through the same comparison, so TypeComparator.iguais decides when two Date values
	 * count as equal.
	 */
	public void setDataInicioPadrao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicioPadrao(), val)) {
			super.setDataInicioPadrao(val);
			modificado = true;
		}
	}

	public void setDataFimPadrao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFimPadrao(), val)) {
			super.setDataFimPadrao(val);
			modificado = true;
		}
	}

	public void setValorPadrao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorPadrao(), val)) {
			super.setValorPadrao(val);
			modificado = true;
		}
	}

	public void setOrdem(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOrdem(), val)) {
			super.setOrdem(val);
			modificado = true;
		}
	}

	public void setIdnUtilizarDataCorrente(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnUtilizarDataCorrente(), val)) {
			super.setIdnUtilizarDataCorrente(val);
			modificado = true;
		}
	}

	public void setIdnObrigatorio(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
			super.setIdnObrigatorio(val);
			modificado = true;
		}
	}

	public void setIdnMultiSelecao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnMultiSelecao(), val)) {
			super.setIdnMultiSelecao(val);
			modificado = true;
		}
	}

	public void setIdnAtivo(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
			super.setIdnAtivo(val);
			modificado = true;
		}
	}

	public void setIdnDrillDown(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDrillDown(), val)) {
			super.setIdnDrillDown(val);
			modificado = true;
		}
	}

	public void setIdnFiltroVisao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnFiltroVisao(), val)) {
			super.setIdnFiltroVisao(val);
			modificado = true;
		}
	}

	/**
	 * Stores only the key, with no lazyLoad, no comparison and no dirty marking; getIndicador
	 * later uses this key to fetch the entity through lfl.
	 */
	public void setIndicador(long idIndicador) {
		this.idIndicador = idIndicador;
	}

	/**
	 * The three-argument comparison also receives the stored id, so the new entity is judged
	 * against both the attached object and the key. When the change is accepted and val is null,
	 * the id is cleared, so getIdIndicador then returns 0 instead of a leftover key.
	 */
	public void setIndicador(Indicador val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIndicador(), val, idIndicador)) {
			super.setIndicador(val);
			if (val == null) {
				idIndicador = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Key-only setter with the same rules as setIndicador(long).
	 */
	public void setConexao(long idConexao) {
		this.idConexao = idConexao;
	}

	/**
	 * Same rules as setIndicador(Indicador): the comparison includes idConexao, and an accepted
	 * null clears it.
	 */
	public void setConexao(Conexao val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getConexao(), val, idConexao)) {
			super.setConexao(val);
			if (val == null) {
				idConexao = 0;
			}
			modificado = true;
		}
	}

	public void setConsultaSQL(byte[] val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getConsultaSQL(), val)) {
			super.setConsultaSQL(val);
			modificado = true;
		}
	}

	public void setCampoChave(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampoChave(), val)) {
			super.setCampoChave(val);
			modificado = true;
		}
	}

	public void setCampoDescricao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampoDescricao(), val)) {
			super.setCampoDescricao(val);
			modificado = true;
		}
	}

	public void setSglTipoFiltro(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglTipoFiltro(), val)) {
			super.setSglTipoFiltro(val);
			modificado = true;
		}
	}

	public void setIdnDadosUsuarioLogado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnDadosUsuarioLogado(), val)) {
			super.setIdnDadosUsuarioLogado(val);
			modificado = true;
		}
	}

	public void setNomeParametroUsuario(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeParametroUsuario(), val)) {
			super.setNomeParametroUsuario(val);
			modificado = true;
		}
	}

	public void setCampoUsuarioLogado(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCampoUsuarioLogado(), val)) {
			super.setCampoUsuarioLogado(val);
			modificado = true;
		}
	}

	/**
	 * Key-only setter; nothing is loaded or marked modified.
	 */
	public void setFiltroPesquisaTipoDado(long idFiltroPesquisaTipoDado) {
		this.idFiltroPesquisaTipoDado = idFiltroPesquisaTipoDado;
	}

	public void setFiltroPesquisaTipoDado(FiltroPesquisaTipoDado val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFiltroPesquisaTipoDado(), val, idFiltroPesquisaTipoDado)) {
			super.setFiltroPesquisaTipoDado(val);
			if (val == null) {
				idFiltroPesquisaTipoDado = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Key-only setter for the global filter relation.
	 */
	public void setFiltroPesquisaGlobal(long idFiltroPesquisaGlobal) {
		this.idFiltroPesquisaGlobal = idFiltroPesquisaGlobal;
	}

	/**
	 * The global filter is itself a FiltroPesquisa and follows the same compare, clear-on-null and
	 * mark-modified steps as the other relations.
	 */
	public void setFiltroPesquisaGlobal(FiltroPesquisa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFiltroPesquisaGlobal(), val, idFiltroPesquisaGlobal)) {
			super.setFiltroPesquisaGlobal(val);
			if (val == null) {
				idFiltroPesquisaGlobal = 0;
			}
			modificado = true;
		}
	}

	/**
	 * Key-only setter; the component type is resolved later in getFiltroPesqTipoComponente.
	 */
	public void setFiltroPesqTipoComponente(long idFiltroPesqTipoComponente) {
		this.idFiltroPesqTipoComponente = idFiltroPesqTipoComponente;
	}

	public void setFiltroPesqTipoComponente(FiltroPesqTipoComponente val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getFiltroPesqTipoComponente(), val, idFiltroPesqTipoComponente)) {
			super.setFiltroPesqTipoComponente(val);
			if (val == null) {
				idFiltroPesqTipoComponente = 0;
			}
			modificado = true;
		}
	}

	public void setSglPeriodo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglPeriodo(), val)) {
			super.setSglPeriodo(val);
			modificado = true;
		}
	}

	public void setSglFrequencia(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglFrequencia(), val)) {
			super.setSglFrequencia(val);
			modificado = true;
		}
	}

	public void setValorFrequencia(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorFrequencia(), val)) {
			super.setValorFrequencia(val);
			modificado = true;
		}
	}

	public void setDataInicial(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataInicial(), val)) {
			super.setDataInicial(val);
			modificado = true;
		}
	}

	public void setIdnPeriodoAteData(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPeriodoAteData(), val)) {
			super.setIdnPeriodoAteData(val);
			modificado = true;
		}
	}

	public void setIdnConfirmado(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnConfirmado(), val)) {
			super.setIdnConfirmado(val);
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
	 * Prefers the attached entity's key and falls back to the stored id. After setIndicador(42L)
	 * with no entity attached it returns 42, and once an Indicador whose PK is 7 is attached it
	 * returns 7 whatever id is stored.
	 */
	public long getIdIndicador() {
		lazyLoad();
		Indicador entity = super.getIndicador();
		return entity == null ? idIndicador : entity.getPK();
	}

	public long getIdConexao() {
		lazyLoad();
		Conexao entity = super.getConexao();
		return entity == null ? idConexao : entity.getPK();
	}

	public long getIdFiltroPesquisaTipoDado() {
		lazyLoad();
		FiltroPesquisaTipoDado entity = super.getFiltroPesquisaTipoDado();
		return entity == null ? idFiltroPesquisaTipoDado : entity.getPK();
	}

	public long getIdFiltroPesquisaGlobal() {
		lazyLoad();
		FiltroPesquisa entity = super.getFiltroPesquisaGlobal();
		return entity == null ? idFiltroPesquisaGlobal : entity.getPK();
	}

	public long getIdFiltroPesqTipoComponente() {
		lazyLoad();
		FiltroPesqTipoComponente entity = super.getFiltroPesqTipoComponente();
		return entity == null ? idFiltroPesqTipoComponente : entity.getPK();
	}

	/**
	 * Hands the current entity, the stored id and the target class to lfl, then stores the result
	 * back through super.setIndicador. That call skips this class's comparison, so resolving the
	 * entity never marks the object modified. What loadLazyField returns when the entity is
	 * already present, or when the id is 0, depends on the loader.
	 */
	public Indicador getIndicador() {
		lazyLoad();
		Indicador field = super.getIndicador();
		Indicador field1 = (Indicador) lfl.loadLazyField(field, idIndicador, Indicador.class);
		super.setIndicador(field1);
		return field1;
	}

	/**
	 * Resolves the connection the same way, so repeated reads pass the already stored entity back
	 * to lfl.
	 */
	public Conexao getConexao() {
		lazyLoad();
		Conexao field = super.getConexao();
		Conexao field1 = (Conexao) lfl.loadLazyField(field, idConexao, Conexao.class);
		super.setConexao(field1);
		return field1;
	}

	public FiltroPesquisaTipoDado getFiltroPesquisaTipoDado() {
		lazyLoad();
		FiltroPesquisaTipoDado field = super.getFiltroPesquisaTipoDado();
		FiltroPesquisaTipoDado field1 = (FiltroPesquisaTipoDado) lfl.loadLazyField(field, idFiltroPesquisaTipoDado,
				FiltroPesquisaTipoDado.class);
		super.setFiltroPesquisaTipoDado(field1);
		return field1;
	}

	public FiltroPesquisa getFiltroPesquisaGlobal() {
		lazyLoad();
		FiltroPesquisa field = super.getFiltroPesquisaGlobal();
		FiltroPesquisa field1 = (FiltroPesquisa) lfl.loadLazyField(field, idFiltroPesquisaGlobal, FiltroPesquisa.class);
		super.setFiltroPesquisaGlobal(field1);
		return field1;
	}

	public FiltroPesqTipoComponente getFiltroPesqTipoComponente() {
		lazyLoad();
		FiltroPesqTipoComponente field = super.getFiltroPesqTipoComponente();
		FiltroPesqTipoComponente field1 = (FiltroPesqTipoComponente) lfl.loadLazyField(field, idFiltroPesqTipoComponente,
				FiltroPesqTipoComponente.class);
		super.setFiltroPesqTipoComponente(field1);
		return field1;
	}

	/**
	 * Value getters run lazyLoad before reading, so the first read of any of them triggers the
	 * pending one-time load.
	 */
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}

	public String getLimiteFaixaParametro() {
		lazyLoad();
		return super.getLimiteFaixaParametro();
	}

	public String getNomeTabelaOrigem() {
		lazyLoad();
		return super.getNomeTabelaOrigem();
	}

	public String getInstrucaoParametro() {
		lazyLoad();
		return super.getInstrucaoParametro();
	}

	public String getNomeColunaOrigem() {
		lazyLoad();
		return super.getNomeColunaOrigem();
	}

	public String getNomeParametro() {
		lazyLoad();
		return super.getNomeParametro();
	}

	public String getInstrucaoWhere() {
		lazyLoad();
		return super.getInstrucaoWhere();
	}

	public Date getDataInicioPadrao() {
		lazyLoad();
		return super.getDataInicioPadrao();
	}

	public Date getDataFimPadrao() {
		lazyLoad();
		return super.getDataFimPadrao();
	}

	public String getValorPadrao() {
		lazyLoad();
		return super.getValorPadrao();
	}

	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

	public byte getIdnUtilizarDataCorrente() {
		lazyLoad();
		return super.getIdnUtilizarDataCorrente();
	}

	public byte getIdnObrigatorio() {
		lazyLoad();
		return super.getIdnObrigatorio();
	}

	public byte getIdnMultiSelecao() {
		lazyLoad();
		return super.getIdnMultiSelecao();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	public byte getIdnDrillDown() {
		lazyLoad();
		return super.getIdnDrillDown();
	}

	public byte getIdnFiltroVisao() {
		lazyLoad();
		return super.getIdnFiltroVisao();
	}

	/**
	 * The array is returned as the superclass holds it, after the pending load has run.
	 */
	public byte[] getConsultaSQL() {
		lazyLoad();
		return super.getConsultaSQL();
	}

	public String getCampoChave() {
		lazyLoad();
		return super.getCampoChave();
	}

	public String getCampoDescricao() {
		lazyLoad();
		return super.getCampoDescricao();
	}

	public String getSglTipoFiltro() {
		lazyLoad();
		return super.getSglTipoFiltro();
	}

	public byte getIdnDadosUsuarioLogado() {
		lazyLoad();
		return super.getIdnDadosUsuarioLogado();
	}

	public String getNomeParametroUsuario() {
		lazyLoad();
		return super.getNomeParametroUsuario();
	}

	public String getCampoUsuarioLogado() {
		lazyLoad();
		return super.getCampoUsuarioLogado();
	}

	/**
	 * Unlike the other getters, this one does not call lazyLoad, so it returns whatever list the
	 * superclass holds at that moment.
	 */
	public List getFiltroPesquisaOpcaoList() {
		return super.getFiltroPesquisaOpcaoList();
	}

	public String getSglPeriodo() {
		lazyLoad();
		return super.getSglPeriodo();
	}

	public String getSglFrequencia() {
		lazyLoad();
		return super.getSglFrequencia();
	}

	public long getValorFrequencia() {
		lazyLoad();
		return super.getValorFrequencia();
	}

	public Date getDataInicial() {
		lazyLoad();
		return super.getDataInicial();
	}

	public byte getIdnPeriodoAteData() {
		lazyLoad();
		return super.getIdnPeriodoAteData();
	}

	public byte getIdnConfirmado() {
		lazyLoad();
		return super.getIdnConfirmado();
	}

}
