/*
 * Wraps a company record so its fields are filled on first access and changes are tracked.
 * Accessors call lazyLoad, which passes the object to the ILazyLoader once and then discards it;
 * the CNPJ accessors skip this step. Setters set modificado only when TypeComparator finds the
 * value changed. The identification type and partner are held as ids until their getters resolve
 * them through the ILazyFieldLoader and store the result in the superclass.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PessoaJuridica;
import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;

import java.math.BigDecimal;
import java.util.Date;

public class PessoaJuridicaLazy extends PessoaJuridica implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Set to null after the first successful load, so later accessors skip loading until a new
	 * loader is set.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Used without a null check by the two entity getters, so it must be set before either runs.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = false;
	
	/**
	 * Ids kept until the entity is resolved. The long setter overloads write them without marking
	 * a change.
	 */
	private long idTipoIdentificacao;
	private long idParceiro;
	
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (this.lazyLoader != null) {
			this.lazyLoader.load(this);
			this.lazyLoader = null;
		}
	}

	/**
	 * Setters only raise the flag; this is the only way to lower it.
	 */
	public void setModificado(boolean status) {
		this.modificado = status;
	}

	public boolean modificado() {
		return this.modificado;
	}

	public void setIdPessoaJuridica(long val) {
		// Loading before the comparison means an unchanged value is checked against the loaded
		// state and leaves modificado false.
		lazyLoad();
		if (!TypeComparator.iguais(super.getIdPessoaJuridica(), val)) {
			super.setIdPessoaJuridica(val);
			this.modificado = true;
		}
	}

	public void setNumeroFuncionarios(long val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getNumeroFuncionarios(), val)) {
			super.setNumeroFuncionarios(val);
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

	public void setTipoIdentificacao(long idTipoIdentificacao) {
		this.idTipoIdentificacao = idTipoIdentificacao;
	}

	public void setTipoIdentificacao(TipoIdentificacao val) {
		lazyLoad();
		// The stored id is passed together with both entities, so it takes part in the equality
		// check.
		if (!TypeComparator.iguais(super.getTipoIdentificacao(), val,this.idTipoIdentificacao)) {
			super.setTipoIdentificacao(val);
			// Zeroing the id on null keeps getIdTipoIdentificacao from falling back to the
			// previous id. A non-null entity leaves the id alone, since its PK is read instead.
			if (val == null) {
				this.idTipoIdentificacao = 0;
			}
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

	public void setDataFundacao(Date val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getDataFundacao(), val)) {
			super.setDataFundacao(val);
			this.modificado = true;
		}
	}

	public void setCnpjPrincipal(String val) {
		// No lazyLoad here or in getCnpjPrincipal, so the CNPJ is read and written without
		// triggering the full load.
		if (!TypeComparator.iguais(super.getCnpjPrincipal(), val)) {
			super.setCnpjPrincipal(val);
			this.modificado = true;
		}
	}

	public void setValorFaturamento(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorFaturamento(), val)) {
			super.setValorFaturamento(val);
			this.modificado = true;
		}
	}

	public void setValorCapitalSocial(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorCapitalSocial(), val)) {
			super.setValorCapitalSocial(val);
			this.modificado = true;
		}
	}

	public void setValorCapitalSubscrito(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorCapitalSubscrito(), val)) {
			super.setValorCapitalSubscrito(val);
			this.modificado = true;
		}
	}

	public void setValorCapitalIntegral(BigDecimal val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getValorCapitalIntegral(), val)) {
			super.setValorCapitalIntegral(val);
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
	 * Returns the entity's PK when it is resolved, otherwise the stored id, without calling the
	 * field loader. For example, no entity and id 3 gives 3.
	 */
	public long getIdTipoIdentificacao() {
		lazyLoad();
		TipoIdentificacao entity = super.getTipoIdentificacao();
		return entity == null ? this.idTipoIdentificacao : entity.getPK();
	}

	public long getIdParceiro() {
		lazyLoad();
		Parceiro entity = super.getParceiro();
		return entity == null ? this.idParceiro : entity.getPK();
	}

	/**
	 * The loader's result is stored through the superclass setter, which bypasses the change
	 * check, so resolving never sets modificado.
	 */
	public TipoIdentificacao getTipoIdentificacao() {
		lazyLoad();
		TipoIdentificacao field = super.getTipoIdentificacao();
		field = (TipoIdentificacao) this.lfl.loadLazyField(field,this.idTipoIdentificacao, TipoIdentificacao.class);
		super.setTipoIdentificacao(field);
		return field;
	}

	/**
	 * After setParceiro(null), the loader receives a null entity and id 0.
	 */
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		field = (Parceiro) this.lfl.loadLazyField(field,this.idParceiro, Parceiro.class);
		super.setParceiro(field);
		return field;
	}

	public long getNumeroFuncionarios() {
		lazyLoad();
		return super.getNumeroFuncionarios();
	}

	public String getDocumentoIdentificacao() {
		lazyLoad();
		return super.getDocumentoIdentificacao();
	}

	public String getObservacaoIntegracao() {
		lazyLoad();
		return super.getObservacaoIntegracao();
	}

	public byte getIdnExportadoERP() {
		lazyLoad();
		return super.getIdnExportadoERP();
	}

	public Date getDataFundacao() {
		lazyLoad();
		return super.getDataFundacao();
	}

	public String getCnpjPrincipal() {
		return super.getCnpjPrincipal();
	}

	public BigDecimal getValorFaturamento() {
		lazyLoad();
		return super.getValorFaturamento();
	}

	public BigDecimal getValorCapitalSocial() {
		lazyLoad();
		return super.getValorCapitalSocial();
	}

	public BigDecimal getValorCapitalSubscrito() {
		lazyLoad();
		return super.getValorCapitalSubscrito();
	}

	public BigDecimal getValorCapitalIntegral() {
		lazyLoad();
		return super.getValorCapitalIntegral();
	}
}
