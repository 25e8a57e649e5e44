/*
 * Wraps ComissaoRelatorio so its state is fetched on first access, while its TipoComissao, Usuario
 * and Pedido references can be held as bare keys until they are read. Every overridden accessor
 * first runs lazyLoad, which calls the ILazyLoader once and then drops it. Scalar setters,
 * including the BigDecimal amounts and dates, write through and raise modificado only when
 * TypeComparator.iguais reports a change; reference setters do the same with the held key passed
 * along. Reference getters turn the key into an object through the ILazyFieldLoader and cache it
 * in the superclass, while the getIdX methods report the object's PK or the held key.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ComissaoRelatorio;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.TipoComissao;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.math.BigDecimal;
import java.util.Date;

public class ComissaoRelatorioLazy extends ComissaoRelatorio implements ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Non-null until the first accessor call has loaded the state.
	 */
	private ILazyLoader lazyLoader;

    /**
     * Must be set before getTipoComissao, getUsuario or getPedido is called, since those methods
     * use it without a null check.
     */
    private ILazyFieldLoader lfl;

    private boolean modificado = false;
	
	/**
	 * Keys for the three references; the long overloads set them, and they are reset to 0 when the
	 * matching entity setter receives null.
	 */
	private long idTipoComissao;

    private long idUsuario;
    
    private long idPedido;
    
	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	/**
	 * Clearing happens after load returns, so a load that throws leaves the loader in place and
	 * the next accessor retries it.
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
	
	/**
	 * setModificado lets the caller reset this flag; setters only ever set it to true.
	 */
	public boolean modificado() {
		return modificado;
	}
	
	@Override
	public void setIdComissaoRelatorio(long val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getIdComissaoRelatorio(), val) ) {
			super.setIdComissaoRelatorio(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDescricao(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getDescricao(), val) ) {
			super.setDescricao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setNumeroDocumento(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getNumeroDocumento(), val) ) {
			super.setNumeroDocumento(val);
			this.modificado = true;
		}
	}
	@Override
	public void setEnderecoLocal(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getEnderecoLocal(), val) ) {
			super.setEnderecoLocal(val);
			this.modificado = true;
		}
	}
	@Override
	public void setNomeParceiro(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getNomeParceiro(), val) ) {
			super.setNomeParceiro(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataEmissaoDocumento(Date val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getDataEmissaoDocumento(), val) ) {
			super.setDataEmissaoDocumento(val);
			this.modificado = true;
		}
	}
	@Override
	public void setValorDocumento(BigDecimal val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getValorDocumento(), val) ) {
			super.setValorDocumento(val);
			this.modificado = true;
		}
	}
	@Override
	public void setValorBaseCalculo(BigDecimal val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getValorBaseCalculo(), val) ) {
			super.setValorBaseCalculo(val);
			this.modificado = true;
		}
	}
	@Override
	public void setPercentualComissao(BigDecimal val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getPercentualComissao(), val) ) {
			super.setPercentualComissao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setValorComissao(BigDecimal val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getValorComissao(), val) ) {
			super.setValorComissao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setDataComissao(Date val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getDataComissao(), val) ) {
			super.setDataComissao(val);
			this.modificado = true;
		}
	}
	@Override
	public void setIdnPago(byte val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getIdnPago(), val) ) {
			super.setIdnPago(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Sets only the key, bypassing lazyLoad and the dirty flag; a later getTipoComissao passes
	 * this key to the field loader.
	 */
	public void setTipoComissao(long val) {
		this.idTipoComissao = val;
	}
	@Override
	public void setTipoComissao(TipoComissao val) {
		lazyLoad();
		// Compares against the raw superclass reference so that the check itself never calls the
		// field loader.
		if ( !TypeComparator.iguais(super.getTipoComissao(), val, idTipoComissao) ) {
			super.setTipoComissao(val);
			// A null entity also clears the key: after setTipoComissao(4L) and then
			// setTipoComissao(null), getIdTipoComissao returns 0 and getTipoComissao passes 0 to
			// the field loader.
			if ( val == null ) {
				idTipoComissao = 0;
			}
			this.modificado = true;
		}
	}
	
	public void setUsuario(long val) {
		this.idUsuario = val;
	}
	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getUsuario(), val, idUsuario) ) {
			super.setUsuario(val);
			if ( val == null ) {
				idUsuario = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setDataPrevisaoPagamento(Date val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getDataPrevisaoPagamento(), val) ) {
			super.setDataPrevisaoPagamento(val);
			this.modificado = true;
		}
	}
	
	public void setPedido(long val) {
		this.idPedido = val;
	}
	@Override
	public void setPedido(Pedido val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getPedido(), val, idPedido) ) {
			super.setPedido(val);
			if ( val == null ) {
				idPedido = 0;
			}
			this.modificado = true;
		}
	}
	
	@Override
	public void setCodigoERP(String val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getCodigoERP(), val) ) {
			super.setCodigoERP(val);
			this.modificado = true;
		}
	}
	@Override
	public void setWsVersao(long val) {
		lazyLoad();
		if ( !TypeComparator.iguais(super.getWsVersao(), val) ) {
			super.setWsVersao(val);
			this.modificado = true;
		}
	}
	
	/**
	 * Returns the PK of the held TipoComissao, or the bare key when no object is held; for
	 * example, key 4 with no object gives 4.
	 */
	public long getIdTipoComissao() {
		lazyLoad();
		TipoComissao entity = super.getTipoComissao();
		return (entity == null) ? idTipoComissao : entity.getPK();
	}
	
	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return (entity == null) ? idUsuario : entity.getPK();
	}
	
	public long getIdPedido() {
		lazyLoad();
		Pedido entity = super.getPedido();
		return (entity == null) ? idPedido : entity.getPK();
	}
	
	/**
	 * The loaded object is written back through super.setTipoComissao, which skips the comparison
	 * and so never raises modificado; calling this.setTipoComissao instead would also run lazyLoad
	 * and the comparison again.
	 */
	@Override
	public TipoComissao getTipoComissao() {
		lazyLoad();
		TipoComissao current = super.getTipoComissao();
		TipoComissao loaded = (TipoComissao) this.lfl.loadLazyField(current, idTipoComissao, TipoComissao.class);
		super.setTipoComissao(loaded);
		return loaded;
	}
	
	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario current = super.getUsuario();
		Usuario loaded = (Usuario) this.lfl.loadLazyField(current, idUsuario, Usuario.class);
		super.setUsuario(loaded);
		return loaded;
	}
	
	@Override
	public Pedido getPedido() {
		lazyLoad();
		Pedido current = super.getPedido();
		Pedido loaded = (Pedido) this.lfl.loadLazyField(current, idPedido, Pedido.class);
		super.setPedido(loaded);
		return loaded;
	}
	
	/**
	 * Each scalar getter loads first, so a value read from an object still waiting on its loader
	 * reflects the loaded state and not superclass defaults.
	 */
	@Override
	public String getDescricao() {
		lazyLoad();
		return super.getDescricao();
	}
	@Override
	public String getNumeroDocumento() {
		lazyLoad();
		return super.getNumeroDocumento();
	}
	@Override
	public String getEnderecoLocal() {
		lazyLoad();
		return super.getEnderecoLocal();
	}
	@Override
	public String getNomeParceiro() {
		lazyLoad();
		return super.getNomeParceiro();
	}
	@Override
	public Date getDataEmissaoDocumento() {
		lazyLoad();
		return super.getDataEmissaoDocumento();
	}
	@Override
	public BigDecimal getValorDocumento() {
		lazyLoad();
		return super.getValorDocumento();
	}
	@Override
	public BigDecimal getValorBaseCalculo() {
		lazyLoad();
		return super.getValorBaseCalculo();
	}
	@Override
	public BigDecimal getPercentualComissao() {
		lazyLoad();
		return super.getPercentualComissao();
	}
	@Override
	public BigDecimal getValorComissao() {
		lazyLoad();
		return super.getValorComissao();
	}
	@Override
	public Date getDataComissao() {
		lazyLoad();
		return super.getDataComissao();
	}
	@Override
	public byte getIdnPago() {
		lazyLoad();
		return super.getIdnPago();
	}
	@Override
	public Date getDataPrevisaoPagamento() {
		lazyLoad();
		return super.getDataPrevisaoPagamento();
	}
	@Override
	public String getCodigoERP() {
		lazyLoad();
		return super.getCodigoERP();
	}
}
