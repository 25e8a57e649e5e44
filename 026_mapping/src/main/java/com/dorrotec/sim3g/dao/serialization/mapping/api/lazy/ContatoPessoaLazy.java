/*
 * Lazily filled ContatoPessoa that holds the loader callbacks, a dirty flag and pending ids for
 * five to-one relations. Most accessors first call lazyLoad, which hands this object to the
 * ILazyLoader once and then discards it. Each relation can be given as a long id through an
 * overload that only records it; its getter later passes that id to the ILazyFieldLoader and
 * caches the returned entity in the superclass. Setters write through and set modificado only when
 * TypeComparator.iguais reports a change. Nome, birth day, birth month, the anonymization date and
 * the anonymizing user are read and written without triggering lazyLoad.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoContato;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class ContatoPessoaLazy extends ContatoPessoa implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending foreign keys, used while the matching entity field is still null; each entity setter
	 * resets its id to 0 when given null.
	 */
	private long idTipoIdentificacao;
	private long idParceiro;
	private long idLocal;
	private long idTipoContato;
	private long idUsuarioAnonimizacao;
	/**
	 * Dirty flag raised by setters on a real change; nothing in this class lowers it except
	 * setModificado.
	 */
	private boolean modificado = false;
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing the loader after load returns makes later calls no-ops; if load throws, the loader
	 * stays set and is retried on the next access.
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
		return this.modificado;
	}

	public void setIdContatoPessoa(long val) {
		lazyLoad();
		// lazyLoad comes before the comparison so the new value is measured against the loaded
		// state, not the superclass field before loading.
		if (!TypeComparator.iguais(super.getIdContatoPessoa(), val)) {
			super.setIdContatoPessoa(val);
			modificado = true;
		}
	}

	public void setNome(String val) {
		// No lazyLoad here: the value is compared with, and written over, whatever the superclass
		// holds now.
		if (!TypeComparator.iguais(super.getNome(), val)) {
			super.setNome(val);
			modificado = true;
		}
	}

	public void setCargo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCargo(), val)) {
			super.setCargo(val);
			modificado = true;
		}
	}

	public void setDepartamento(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDepartamento(), val)) {
			super.setDepartamento(val);
			modificado = true;
		}
	}

	public void setObservacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacao(), val)) {
			super.setObservacao(val);
			modificado = true;
		}
	}

	public void setDataAtualizacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAtualizacao(), val)) {
			super.setDataAtualizacao(val);
			modificado = true;
		}
	}

	public void setIdnPadrao(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnPadrao(), val)) {
			super.setIdnPadrao(val);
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

	public void setDiaNascimento(byte val) {
		if (!TypeComparator.iguais(super.getDiaNascimento(), val)) {
			super.setDiaNascimento(val);
			modificado = true;
		}
	}

	public void setMesNascimento(byte val) {
		if (!TypeComparator.iguais(super.getMesNascimento(), val)) {
			super.setMesNascimento(val);
			modificado = true;
		}
	}

	public void setAnoNascimento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnoNascimento(), val)) {
			super.setAnoNascimento(val);
			modificado = true;
		}
	}

	public void setDataNascimento(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataNascimento(), val)) {
			super.setDataNascimento(val);
			modificado = true;
		}
	}

	public void setDocumentoIdentificacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDocumentoIdentificacao(), val)) {
			super.setDocumentoIdentificacao(val);
			modificado = true;
		}
	}

	/**
	 * This and the next three id overloads only record the key; they neither load nor set
	 * modificado.
	 */
	public void setTipoIdentificacao(long idTipoIdentificacao) {
		this.idTipoIdentificacao = idTipoIdentificacao;
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	public void setTipoContato(long idTipoContato) {
		this.idTipoContato = idTipoContato;
	}

	public void setTipoIdentificacao(TipoIdentificacao val) {
		lazyLoad();
		// The pending id is passed along, so a relation known only by id also takes part in the
		// comparison.
		if (!TypeComparator.iguais(super.getTipoIdentificacao(), val,
				idTipoIdentificacao)) {
			super.setTipoIdentificacao(val);
			if (val == null) {
				// Zeroing the id stops getIdTipoIdentificacao and getTipoIdentificacao from
				// falling back to the earlier key.
				idTipoIdentificacao = 0;
			}
			modificado = true;
		}
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val, idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				idParceiro = 0;
			}
			modificado = true;
		}
	}

	public void setLocal(Local val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocal(), val, idLocal)) {
			super.setLocal(val);
			if (val == null) {
				idLocal = 0;
			}
			modificado = true;
		}
	}

	public void setTipoContato(TipoContato val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getTipoContato(), val, idTipoContato)) {
			super.setTipoContato(val);
			if (val == null) {
				idTipoContato = 0;
			}
			modificado = true;
		}
	}

	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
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

	public void setDataAnonimizacao(Date val) {
		if (!TypeComparator.iguais(super.getDataAnonimizacao(), val)) {
			super.setDataAnonimizacao(val);
			modificado = true;
		}
	}

	public void setHoraAnonimizacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getHoraAnonimizacao(), val)) {
			super.setHoraAnonimizacao(val);
			modificado = true;
		}
	}

	public void setUsuarioAnonimizacao(long idUsuarioAnonimizacao) {
		this.idUsuarioAnonimizacao = idUsuarioAnonimizacao;
	}

	/**
	 * Same pattern as the other relation setters, except lazyLoad is not called before the
	 * comparison.
	 */
	public void setUsuarioAnonimizacao(Usuario val) {
		if (!TypeComparator.iguais(super.getUsuarioAnonimizacao(), val,
				idUsuarioAnonimizacao)) {
			super.setUsuarioAnonimizacao(val);
			if (val == null) {
				idUsuarioAnonimizacao = 0;
			}
			modificado = true;
		}
	}

	public long getIdTipoIdentificacao() {
		lazyLoad();
		TipoIdentificacao entity = super.getTipoIdentificacao();
		// A held entity's PK takes precedence; with none, the pending id is returned, e.g. 15
		// after setTipoIdentificacao(15L).
		return entity == null ? idTipoIdentificacao : entity.getPK();
	}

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

	public long getIdTipoContato() {
		lazyLoad();
		TipoContato entity = super.getTipoContato();
		return entity == null ? idTipoContato : entity.getPK();
	}

	/**
	 * Computed without lazyLoad: the PK of a held Usuario, else the pending idUsuarioAnonimizacao.
	 */
	public long getIdUsuarioAnonimizacao() {
		Usuario entity = super.getUsuarioAnonimizacao();
		return entity == null ? idUsuarioAnonimizacao : entity.getPK();
	}

	public TipoIdentificacao getTipoIdentificacao() {
		lazyLoad();
		Object field = super.getTipoIdentificacao();
		// lfl is used unchecked, so setLazyFieldLoader must be called before any relation getter;
		// the resolved entity is cached back so later calls pass it in.
		field = lfl.loadLazyField(field, idTipoIdentificacao,
				TipoIdentificacao.class);
		super.setTipoIdentificacao((TipoIdentificacao) field);
		return (TipoIdentificacao) field;
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Object field = super.getParceiro();
		field = lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro((Parceiro) field);
		return (Parceiro) field;
	}

	public Local getLocal() {
		lazyLoad();
		Object field = super.getLocal();
		field = lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal((Local) field);
		return (Local) field;
	}

	public TipoContato getTipoContato() {
		lazyLoad();
		Object field = super.getTipoContato();
		field = lfl.loadLazyField(field, idTipoContato, TipoContato.class);
		super.setTipoContato((TipoContato) field);
		return (TipoContato) field;
	}

	/**
	 * Resolves the user through lfl without first calling lazyLoad.
	 */
	public Usuario getUsuarioAnonimizacao() {
		Object field = super.getUsuarioAnonimizacao();
		field = lfl.loadLazyField(field, idUsuarioAnonimizacao, Usuario.class);
		super.setUsuarioAnonimizacao((Usuario) field);
		return (Usuario) field;
	}

	/**
	 * Returns the superclass value directly; reading it does not trigger lazyLoad.
	 */
	public String getNome() {
		return super.getNome();
	}

	public String getCargo() {
		lazyLoad();
		return super.getCargo();
	}

	public String getDepartamento() {
		lazyLoad();
		return super.getDepartamento();
	}

	public String getObservacao() {
		lazyLoad();
		return super.getObservacao();
	}

	public Date getDataAtualizacao() {
		lazyLoad();
		return super.getDataAtualizacao();
	}

	public byte getIdnPadrao() {
		lazyLoad();
		return super.getIdnPadrao();
	}

	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	/**
	 * Birth day and month are read without lazyLoad, while the year and full birth date below do
	 * trigger it.
	 */
	public byte getDiaNascimento() {
		return super.getDiaNascimento();
	}

	public byte getMesNascimento() {
		return super.getMesNascimento();
	}

	public long getAnoNascimento() {
		lazyLoad();
		return super.getAnoNascimento();
	}

	public Date getDataNascimento() {
		lazyLoad();
		return super.getDataNascimento();
	}

	public String getDocumentoIdentificacao() {
		lazyLoad();
		return super.getDocumentoIdentificacao();
	}

	/**
	 * Child lists are only forced through lazyLoad here; their contents are whatever the
	 * superclass holds after loading.
	 */
	public List getAgendaList() {
		lazyLoad();
		return super.getAgendaList();
	}

	public List getContatoPessoaEmailList() {
		lazyLoad();
		return super.getContatoPessoaEmailList();
	}

	public List getContatoPessoaTelefoneList() {
		lazyLoad();
		return super.getContatoPessoaTelefoneList();
	}

	public List getContatoPessoaImagemList() {
		lazyLoad();
		return super.getContatoPessoaImagemList();
	}

	public List getAtendimentoList() {
		lazyLoad();
		return super.getAtendimentoList();
	}

	public List getContatoIdentificacaoList() {
		lazyLoad();
		return super.getContatoIdentificacaoList();
	}

	/**
	 * Read without lazyLoad, unlike getHoraAnonimizacao below.
	 */
	public Date getDataAnonimizacao() {
		return super.getDataAnonimizacao();
	}

	public String getHoraAnonimizacao() {
		lazyLoad();
		return super.getHoraAnonimizacao();
	}

}
