/*
 * Wraps a person record so that its fields are filled on first use and edits are tracked. Nearly
 * every getter and setter first calls lazyLoad, which hands the object to an ILazyLoader once and
 * then drops it; the CPF and birth day and month accessors skip this. Setters mark the object
 * modified only when TypeComparator reports that the new value differs. Each related entity is
 * kept as a long id until its getter asks the ILazyFieldLoader to resolve it. The resolved entity
 * is then stored back in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Conjuge;
import com.dorrotec.sim3g.entity.api.model.Escolaridade;
import com.dorrotec.sim3g.entity.api.model.EstadoCivil;
import com.dorrotec.sim3g.entity.api.model.Pais;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaFisica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

import java.math.BigDecimal;
import java.util.Date;

public class PessoaFisicaLazy extends PessoaFisica implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Pending full loader; lazyLoad sets it to null after a successful load, so the load runs once
	 * per loader that is set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Resolves related entities from their stored ids in the entity getters. It must be set before
	 * any of those getters runs, since they call it without a null check.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Dirty flag, raised by any setter whose value actually changes.
	 */
	private boolean modificado = false;
	
	/**
	 * Foreign-key ids kept while the matching entity is not resolved. The long overloads of the
	 * entity setters write them, and the getId methods fall back to them.
	 */
	private long idConjuge;
	private long idCidadeNascimento;
	private long idEstadoCivil;
	private long idEscolaridade;
	private long idPaisNacionalidade;
	private long idTipoIdentificacao;
	private long idParceiro;
	
	/**
	 * Setting a new loader makes the next accessor load through it again, even after an earlier
	 * load.
	 */
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * If load throws, lazyLoader stays set, so the next accessor tries again.
	 */
	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Setters only ever raise the flag, so this is the only way to clear it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	public void setIdPessoaFisica(long val) {
		// Loading before comparing means the comparison sees the loaded value, so setting a value
		// equal to it leaves modificado unchanged.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPessoaFisica(), val)) {
			super.setIdPessoaFisica(val);
			this.modificado = true;
		}
	}

	public void setNumeroDependentes(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroDependentes(), val)) {
			super.setNumeroDependentes(val);
			this.modificado = true;
		}
	}

	public void setDataAdmissaoTrabalho(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataAdmissaoTrabalho(), val)) {
			super.setDataAdmissaoTrabalho(val);
			this.modificado = true;
		}
	}

	public void setRendaMensal(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getRendaMensal(), val)) {
			super.setRendaMensal(val);
			this.modificado = true;
		}
	}

	public void setLocalTrabalho(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getLocalTrabalho(), val)) {
			super.setLocalTrabalho(val);
			this.modificado = true;
		}
	}

	public void setProfissao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getProfissao(), val)) {
			super.setProfissao(val);
			this.modificado = true;
		}
	}

	public void setNomePai(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomePai(), val)) {
			super.setNomePai(val);
			this.modificado = true;
		}
	}

	public void setNomeMae(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNomeMae(), val)) {
			super.setNomeMae(val);
			this.modificado = true;
		}
	}

	public void setSglSexo(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getSglSexo(), val)) {
			super.setSglSexo(val);
			this.modificado = true;
		}
	}

	public void setCpf(String val) {
		// Unlike most setters, this compares and writes the CPF without calling lazyLoad, so it
		// never triggers the full load. The CPF getter and the birth day and month accessors
		// behave the same way.
		if (!TypeComparator.iguais(super.getCpf(), val)) {
			super.setCpf(val);
			this.modificado = true;
		}
	}

	public void setObservacaoIntegracao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getObservacaoIntegracao(), val)) {
			super.setObservacaoIntegracao(val);
			this.modificado = true;
		}
	}

	public void setIdnExportadoERP(byte val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdnExportadoERP(), val)) {
			super.setIdnExportadoERP(val);
			this.modificado = true;
		}
	}

	public void setDiaNascimento(byte val) {
		if (!TypeComparator.iguais(super.getDiaNascimento(), val)) {
			super.setDiaNascimento(val);
			this.modificado = true;
		}
	}

	public void setMesNascimento(byte val) {
		if (!TypeComparator.iguais(super.getMesNascimento(), val)) {
			super.setMesNascimento(val);
			this.modificado = true;
		}
	}

	public void setAnoNascimento(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getAnoNascimento(), val)) {
			super.setAnoNascimento(val);
			this.modificado = true;
		}
	}

	public void setDocumentoIdentificacao(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDocumentoIdentificacao(), val)) {
			super.setDocumentoIdentificacao(val);
			this.modificado = true;
		}
	}

	/**
	 * Only records the id; it neither loads, compares nor marks the object modified, so calling it
	 * does not count as an edit.
	 */
	public void setTipoIdentificacao(long idTipoIdentificacao) {
		this.idTipoIdentificacao = idTipoIdentificacao;
	}

	public void setTipoIdentificacao(TipoIdentificacao val) {
		lazyLoad();
		// The stored id is passed alongside both entities, so it takes part in the equality check.
		if (!TypeComparator.iguais(super.getTipoIdentificacao(), val,this.idTipoIdentificacao)) {
			super.setTipoIdentificacao(val);
			// Clearing the entity also zeroes the id. Otherwise getIdTipoIdentificacao would fall
			// back to the old id, and getTipoIdentificacao would hand it to the field loader
			// again. A non-null entity leaves the id as it was, since the id getter then reads the
			// entity's PK instead.
			if (val == null) {
				this.idTipoIdentificacao = 0;
			}
			this.modificado = true;
		}
	}

	public void setPaisNacionalidade(long idPaisNacionalidade) {
		this.idPaisNacionalidade = idPaisNacionalidade;
	}

	public void setPaisNacionalidade(Pais val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getPaisNacionalidade(), val,this.idPaisNacionalidade)) {
			super.setPaisNacionalidade(val);
			if (val == null) {
				this.idPaisNacionalidade = 0;
			}
			this.modificado = true;
		}
	}

	public void setEscolaridade(long idEscolaridade) {
		this.idEscolaridade = idEscolaridade;
	}

	public void setEscolaridade(Escolaridade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEscolaridade(), val,this.idEscolaridade)) {
			super.setEscolaridade(val);
			if (val == null) {
				this.idEscolaridade = 0;
			}
			this.modificado = true;
		}
	}

	public void setEstadoCivil(long idEstadoCivil) {
		this.idEstadoCivil = idEstadoCivil;
	}

	public void setEstadoCivil(EstadoCivil val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getEstadoCivil(), val,this.idEstadoCivil)) {
			super.setEstadoCivil(val);
			if (val == null) {
				this.idEstadoCivil = 0;
			}
			this.modificado = true;
		}
	}

	public void setCidadeNascimento(long idCidadeNascimento) {
		this.idCidadeNascimento = idCidadeNascimento;
	}

	public void setCidadeNascimento(Cidade val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCidadeNascimento(), val,this.idCidadeNascimento)) {
			super.setCidadeNascimento(val);
			if (val == null) {
				this.idCidadeNascimento = 0;
			}
			this.modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public void setParceiro(Parceiro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getParceiro(), val,this.idParceiro)) {
			super.setParceiro(val);
			if (val == null) {
				this.idParceiro = 0;
			}
			this.modificado = true;
		}
	}

	public void setConjuge(long idConjuge) {
		this.idConjuge = idConjuge;
	}
	
	public void setConjuge(Conjuge val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getConjuge(), val,this.idConjuge)) {
			super.setConjuge(val);
			if (val == null) {
				this.idConjuge = 0;
			}
			this.modificado = true;
		}
	}

	public void setCodigoERP(String val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}

	public void setWsVersao(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getWsVersao(), val)) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}

	/**
	 * Prefers the resolved entity's PK and falls back to the stored id, so it never calls the
	 * field loader. For example, a null entity with id 7 returns 7, while an entity with PK 9
	 * returns 9 whatever the id holds.
	 */
	public long getIdTipoIdentificacao() {
		lazyLoad();
		TipoIdentificacao entity = super.getTipoIdentificacao();
		return entity == null ? this.idTipoIdentificacao : entity.getPK();
	}

	public long getIdPaisNacionalidade() {
		lazyLoad();
		Pais entity = super.getPaisNacionalidade();
		return entity == null ? this.idPaisNacionalidade : entity.getPK();
	}

	public long getIdEscolaridade() {
		lazyLoad();
		Escolaridade entity = super.getEscolaridade();
		return entity == null ? this.idEscolaridade : entity.getPK();
	}

	public long getIdEstadoCivil() {
		lazyLoad();
		EstadoCivil entity = super.getEstadoCivil();
		return entity == null ? this.idEstadoCivil : entity.getPK();
	}

	public long getIdCidadeNascimento() {
		lazyLoad();
		Cidade entity = super.getCidadeNascimento();
		return entity == null ? this.idCidadeNascimento : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	public long getIdConjuge() {
		lazyLoad();
		Conjuge entity = super.getConjuge();
		return entity == null ? this.idConjuge : entity.getPK();
	}

	/**
	 * Passes the current entity, the stored id and the class to the field loader. It then writes
	 * the result back through the superclass setter directly, which skips the comparison and does
	 * not set modificado.
	 */
	public TipoIdentificacao getTipoIdentificacao() {
		lazyLoad();
		TipoIdentificacao field = super.getTipoIdentificacao();
		field = (TipoIdentificacao) this.lfl.loadLazyField(field,this.idTipoIdentificacao, TipoIdentificacao.class);
		super.setTipoIdentificacao(field);
		return field;
	}

	public Pais getPaisNacionalidade() {
		lazyLoad();
		Pais field = super.getPaisNacionalidade();
		field = (Pais) this.lfl.loadLazyField(field,this.idPaisNacionalidade, Pais.class);
		super.setPaisNacionalidade(field);
		return field;
	}

	public Escolaridade getEscolaridade() {
		lazyLoad();
		Escolaridade field = super.getEscolaridade();
		field = (Escolaridade) this.lfl.loadLazyField(field,this.idEscolaridade, Escolaridade.class);
		super.setEscolaridade(field);
		return field;
	}

	public EstadoCivil getEstadoCivil() {
		lazyLoad();
		EstadoCivil field = super.getEstadoCivil();
		field = (EstadoCivil) this.lfl.loadLazyField(field,this.idEstadoCivil, EstadoCivil.class);
		super.setEstadoCivil(field);
		return field;
	}

	public Cidade getCidadeNascimento() {
		lazyLoad();
		Cidade field = super.getCidadeNascimento();
		field = (Cidade) this.lfl.loadLazyField(field,this.idCidadeNascimento, Cidade.class);
		super.setCidadeNascimento(field);
		return field;
	}

	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) this.lfl.loadLazyField(field,this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	/**
	 * After setConjuge(null), the loader receives a null entity and id 0.
	 */
	public Conjuge getConjuge() {
		lazyLoad();
		Conjuge field = super.getConjuge();
		field = (Conjuge) this.lfl.loadLazyField(field,this.idConjuge, Conjuge.class);
		super.setConjuge(field);
		return field;
	}

	/**
	 * Plain getters like this one only make sure the full load has run before returning the
	 * superclass value.
	 */
	public long getNumeroDependentes() {
		lazyLoad();
		return super.getNumeroDependentes();
	}

	public Date getDataAdmissaoTrabalho() {
		lazyLoad();
		return super.getDataAdmissaoTrabalho();
	}

	public BigDecimal getRendaMensal() {
		lazyLoad();
		return super.getRendaMensal();
	}

	public String getLocalTrabalho() {
		lazyLoad();
		return super.getLocalTrabalho();
	}

	public String getProfissao() {
		lazyLoad();
		return super.getProfissao();
	}

	public String getNomePai() {
		lazyLoad();
		return super.getNomePai();
	}

	public String getNomeMae() {
		lazyLoad();
		return super.getNomeMae();
	}

	public String getSglSexo() {
		lazyLoad();
		return super.getSglSexo();
	}

	public String getCpf() {
		return super.getCpf();
	}

	public String getObservacaoIntegracao() {
		lazyLoad();
		return super.getObservacaoIntegracao();
	}

	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}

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

	public String getDocumentoIdentificacao() {
		lazyLoad();
		return super.getDocumentoIdentificacao();
	}
}
