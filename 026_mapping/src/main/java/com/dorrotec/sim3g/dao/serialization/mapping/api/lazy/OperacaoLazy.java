/*
 * Subclass of Operacao that loads its state on first access through a one-shot loader and tracks
 * changes. Setters whose value differs according to TypeComparator.iguais write through and raise
 * modificado. It has no key-only relations; the related collections are reached through list
 * getters that trigger the load and return what the superclass holds. The quantity and value
 * setters and getters do not trigger the load; they read and write the fields as they stand.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lazily loaded Operacao that records whether any of its values changed.
 */
public class OperacaoLazy extends Operacao implements ILazy {

	private static final long serialVersionUID = 1; 
	/**
	 * Cleared after the first completed load; while it is null, lazyLoad does nothing.
	 */
	private ILazyLoader lazyLoader;
	private ILazyFieldLoader lfl;
	/**
	 * Raised by any setter whose value differs; only setModificado lowers it.
	 */
	private boolean modificado = false;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}
	
	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
        if (lazyLoader != null) {
            lazyLoader.load(this);
            // Nulled after load returns, so the load runs once; a load that throws leaves it set,
            // and the next access tries again.
            lazyLoader = null;
        }
    }
	
	public void setModificado(boolean status) {
		this.modificado = status;
	}
	
	public boolean modificado() {
		return modificado;
	}
	
	public void setIdOperacao(long val) {
		lazyLoad();
        // With a loaded id of 3, setIdOperacao(3) changes nothing, while setIdOperacao(4) writes 4
        // and flags the object.
        if (TypeComparator.iguais(super.getIdOperacao(), val) == false) {
        	super.setIdOperacao(val);
			modificado = true;
        }
    }
	
	public void setIdnAtivo(byte val) {
		lazyLoad();
        // The byte flag gets the same change test; setting an equal value leaves modificado as it
        // was.
        if (TypeComparator.iguais(super.getIdnAtivo(), val) == false) {
        	super.setIdnAtivo(val);
			modificado = true;
        }
    }
	
	public void setQuantidade(BigDecimal val) {
        // No lazyLoad here, so the comparison and the write act on the field as it stands, whether
        // or not the load has run yet.
        if (TypeComparator.iguais(super.getQuantidade(), val) == false) {
        	super.setQuantidade(val);
			modificado = true;
        }
    }
	
	public void setQuantidadeMinima(BigDecimal val) {
        if (TypeComparator.iguais(super.getQuantidadeMinima(), val) == false) {
        	super.setQuantidadeMinima(val);
			modificado = true;
        }
    }
	
	public void setQuantidadeMaxima(BigDecimal val) {
        if (TypeComparator.iguais(super.getQuantidadeMaxima(), val) == false) {
        	super.setQuantidadeMaxima(val);
			modificado = true;
        }
    }
	
	/**
	 * The same direct comparison is used for the three value fields as for the quantities.
	 */
	public void setValor(BigDecimal val) {
        if (TypeComparator.iguais(super.getValor(), val) == false) {
        	super.setValor(val);
			modificado = true;
        }
    }
	
	public void setValorMinimo(BigDecimal val) {
        if (TypeComparator.iguais(super.getValorMinimo(), val) == false) {
        	super.setValorMinimo(val);
			modificado = true;
        }
    }
	
	public void setValorMaximo(BigDecimal val) {
        if (TypeComparator.iguais(super.getValorMaximo(), val) == false) {
        	super.setValorMaximo(val);
			modificado = true;
        }
    }
	
	public void setInicioVigencia(Date val) {
		// From here on the setters load before comparing again.
		lazyLoad();
        if (TypeComparator.iguais(super.getInicioVigencia(), val) == false) {
        	super.setInicioVigencia(val);
			modificado = true;
        }
    }
	
	public void setFimVigencia(Date val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getFimVigencia(), val) == false) {
        	super.setFimVigencia(val);
			modificado = true;
        }
    }
	
	public void setDescricao(String val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getDescricao(), val) == false) {
        	super.setDescricao(val);
			modificado = true;
        }
    }
	
	public void setSglTipoOperacao(String val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getSglTipoOperacao(), val) == false) {
        	super.setSglTipoOperacao(val);
			modificado = true;
        }
    }
	
	public void setSglOperacao(String val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getSglOperacao(), val) == false) {
        	super.setSglOperacao(val);
			modificado = true;
        }
    }
	
	public void setSglTipoValor(String val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getSglTipoValor(), val) == false) {
        	super.setSglTipoValor(val);
			modificado = true;
        }
    }
	
	/**
	 * Configuration text is compared as a whole string; any difference marks the object modified.
	 */
	public void setConfiguracao(String val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getConfiguracao(), val) == false) {
        	super.setConfiguracao(val);
			modificado = true;
        }
    }
	
	public void setCodigoERP(String val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getCodigoERP(), val) == false) {
        	super.setCodigoERP(val);
			modificado = true;
        }
    }

	/**
	 * A repeated version number is not a change, so modificado stays as it was.
	 */
	public void setWsVersao(long val) {
		lazyLoad();
        if (TypeComparator.iguais(super.getWsVersao(), val) == false) {
        	super.setWsVersao(val);
			modificado = true;
        }
    }

	public byte getIdnAtivo() {
		// Reads of the active flag trigger the load first, unlike the quantity and value getters
		// below.
		lazyLoad();
        return super.getIdnAtivo();
    }

	public BigDecimal getQuantidade() {
        // Returns the field directly without triggering the load.
        return super.getQuantidade();
    }

	public BigDecimal getQuantidadeMinima() {
        return super.getQuantidadeMinima();
    }

	public BigDecimal getQuantidadeMaxima() {
        return super.getQuantidadeMaxima();
    }

	public BigDecimal getValor() {
        return super.getValor();
    }

	public BigDecimal getValorMinimo() {
        return super.getValorMinimo();
    }

	public BigDecimal getValorMaximo() {
        return super.getValorMaximo();
    }

	public Date getInicioVigencia() {
		lazyLoad();
        return super.getInicioVigencia();
    }

	public Date getFimVigencia() {
		lazyLoad();
        return super.getFimVigencia();
    }

	public String getDescricao() {
		lazyLoad();
        return super.getDescricao();
    }

	public String getSglTipoOperacao() {
		lazyLoad();
        return super.getSglTipoOperacao();
    }

	public String getSglOperacao() {
		lazyLoad();
        return super.getSglOperacao();
    }

	public String getSglTipoValor() {
		lazyLoad();
        return super.getSglTipoValor();
    }

	public String getConfiguracao() {
		lazyLoad();
        return super.getConfiguracao();
    }

	/**
	 * Each list getter loads first, so the list returned is whatever the superclass holds after
	 * the load has run.
	 */
	public List getOperacaoFreteList() {
		lazyLoad();
        return super.getOperacaoFreteList();
    }

	public List getOperacaoProdutoUFList() {
		lazyLoad();
        return super.getOperacaoProdutoUFList();
    }

	public List getOperacaoProdutoList() {
		lazyLoad();
        return super.getOperacaoProdutoList();
    }

	public List getOperacaoNFProdutoList() {
		lazyLoad();
        return super.getOperacaoNFProdutoList();
    }

	public List getPedidoOperacaoList() {
		lazyLoad();
        return super.getPedidoOperacaoList();
    }

	public List getOperacaoTabelaPrecoList() {
		lazyLoad();
        return super.getOperacaoTabelaPrecoList();
    }

	public List getOperacaoTipoPedidoList() {
		lazyLoad();
        return super.getOperacaoTipoPedidoList();
    }

	public List getOperacaoTipoCobrancaList() {
		lazyLoad();
        return super.getOperacaoTipoCobrancaList();
    }

	public List getOperacaoLocalList() {
		lazyLoad();
        return super.getOperacaoLocalList();
    }

	public List getOperacaoProdutoGradeList() {
		lazyLoad();
        return super.getOperacaoProdutoGradeList();
    }

    public List getOperacaoPedidoEntregaList() {
        // Same load-then-return pattern as the other collection getters.
        lazyLoad();
        return super.getOperacaoPedidoEntregaList();
    }

}
