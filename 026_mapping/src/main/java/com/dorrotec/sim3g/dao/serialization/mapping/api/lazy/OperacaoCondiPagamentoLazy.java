/*
 * Wraps an OperacaoCondiPagamento so that its data is loaded once, when first used, and its links
 * to Operacao and CondicaoPagamento are fetched from stored ids only when read. lazyLoad runs the
 * ILazyLoader a single time, and every setter and getter overridden here calls it before using
 * superclass state. Each entity getter fetches its entity through the ILazyFieldLoader and caches
 * it in the superclass. Setters record a change in modificado only when TypeComparator reports a
 * difference, and setModificado resets the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;

import java.math.BigDecimal;
import java.util.Date;

public class OperacaoCondiPagamentoLazy extends OperacaoCondiPagamento implements
		ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the linked CondicaoPagamento; it is used only while no object is attached, and it is
	 * reset to 0 when null is set.
	 */
	private long idCondicaoPagamento;

	private long idOperacao;

	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	private boolean modificado = Boolean.FALSE;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Most accessors here call this first; the loader is dropped after a successful load, so the
	 * cost is paid once per instance.
	 */
	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			lazyLoader = null;
		}
	}

	public void setModificado(final boolean status) {
		modificado = status;
	}

	public boolean modificado() {
		return modificado;
	}

    @Override
    public void setIdOperacaoCondiPagamento(long val) {
		lazyLoad();
        // Loading before the comparison keeps a later load from overwriting the assigned id and
        // lets an equal value leave modificado unchanged.
        if (!TypeComparator.iguais(super.getIdOperacaoCondiPagamento(), val)) {
            super.setIdOperacaoCondiPagamento(val);
			modificado = true;
        }
    } 

	/**
	 * Stores only the key, with no load and no change flag, so that getOperacao can fetch the
	 * entity later.
	 */
	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	@Override
	public void setOperacao(Operacao val) {
		lazyLoad();
		// The comparison also receives idOperacao, so a link known only by its key is included in
		// the check.
		if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
			super.setOperacao(val);
			if (val == null) {
				idOperacao = 0;
			}
			modificado = true;
		}
	}

	public void setCondicaoPagamento(long idCondicaoPagamento) {
		this.idCondicaoPagamento = idCondicaoPagamento;
	}

	@Override
	public void setCondicaoPagamento(CondicaoPagamento val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getCondicaoPagamento(), val, idCondicaoPagamento)) {
			super.setCondicaoPagamento(val);
			// A null value also clears the key, so getIdCondicaoPagamento returns 0 afterwards
			// instead of the old key.
			if (val == null) {
				idCondicaoPagamento = 0;
			}
			modificado = true;
		}
	}

    @Override
    public void setValor(BigDecimal val) {
		lazyLoad();
        // Every BigDecimal and Date setter here follows this pattern: load, compare, and set
        // modificado only on a difference.
        if (!TypeComparator.iguais(super.getValor(), val)) {
            super.setValor(val);
			modificado = true;
        }
    } 

    @Override
    public void setPercentualBaseCalculo(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getPercentualBaseCalculo(), val)) {
            super.setPercentualBaseCalculo(val);
			modificado = true;
        }
    } 

    @Override
    public void setValorMinimo(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValorMinimo(), val)) {
            super.setValorMinimo(val);
			modificado = true;
        }
    } 

    @Override
    public void setValorMaximo(BigDecimal val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getValorMaximo(), val)) {
            super.setValorMaximo(val);
			modificado = true;
        }
    } 

    @Override
    public void setDataInicioVigencia(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataInicioVigencia(), val)) {
            super.setDataInicioVigencia(val);
			modificado = true;
        }
    } 

    @Override
    public void setDataFimVigencia(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataFimVigencia(), val)) {
            super.setDataFimVigencia(val);
			modificado = true;
        }
    } 

    @Override
    public void setCodigoERP(String val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getCodigoERP(), val)) {
            super.setCodigoERP(val);
			modificado = true;
        }
    } 

    @Override
    public void setWsVersao(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getWsVersao(), val)) {
            super.setWsVersao(val);
			modificado = true;
        }
    } 

	/**
	 * Returns the PK of the attached Operacao when one exists; otherwise it returns the recorded
	 * key, e.g. 12 when nothing is attached and idOperacao is 12.
	 */
	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		return entity == null ? idOperacao : entity.getPK();
	}

	public long getIdCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento entity = super.getCondicaoPagamento();
		return entity == null ? idCondicaoPagamento : entity.getPK();
	}

	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		// The attached value and the key both go to the field loader; setLazyFieldLoader must have
		// been called first, or this throws NullPointerException.
		Operacao field1 = (Operacao) lfl.loadLazyField(field, idOperacao, Operacao.class);
		// Storing the result through super caches it without the change check, so reading a link
		// never marks the object modified.
		super.setOperacao(field1);
		return field1;
	}

	@Override
	public CondicaoPagamento getCondicaoPagamento() {
		lazyLoad();
		CondicaoPagamento field = super.getCondicaoPagamento();
		CondicaoPagamento field1 = (CondicaoPagamento) lfl.loadLazyField(field, idCondicaoPagamento, CondicaoPagamento.class);
		super.setCondicaoPagamento(field1);
		return field1;
	}

	@Override
	public BigDecimal getValor() {
		// Loads first so the value comes from the loaded data rather than the superclass default.
		lazyLoad();
		return super.getValor();
	}

	@Override
	public BigDecimal getPercentualBaseCalculo() {
		lazyLoad();
		return super.getPercentualBaseCalculo();
	}

	@Override
	public BigDecimal getValorMinimo() {
		lazyLoad();
		return super.getValorMinimo();
	}

	@Override
	public BigDecimal getValorMaximo() {
		lazyLoad();
		return super.getValorMaximo();
	}

	@Override
	public Date getDataInicioVigencia() {
		lazyLoad();
		return super.getDataInicioVigencia();
	}

	@Override
	public Date getDataFimVigencia() {
		lazyLoad();
		return super.getDataFimVigencia();
	}

}
