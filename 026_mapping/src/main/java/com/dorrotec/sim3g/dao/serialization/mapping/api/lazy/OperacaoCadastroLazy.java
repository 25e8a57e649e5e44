/*
 * Wraps an OperacaoCadastro so that its data is loaded on first use and its linked Operacao is
 * fetched from a stored id only when read. A one-shot ILazyLoader runs through lazyLoad, which
 * most accessors call before touching superclass state. getOperacao resolves the entity through
 * the ILazyFieldLoader, using the key from setOperacao(long). Overridden setters write through to
 * the superclass and set modificado only when TypeComparator finds the new value different;
 * setModificado resets the flag.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;

import java.math.BigDecimal;

public class OperacaoCadastroLazy extends OperacaoCadastro implements
		ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the linked Operacao; it is used only while no Operacao object is attached, and it is
	 * set to 0 when null is assigned.
	 */
	private long idOperacao;

	private ILazyLoader lazyLoader;
	/**
	 * Needed by getOperacao; calling that method before setLazyFieldLoader throws
	 * NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	private boolean modificado = Boolean.FALSE;

	public void setLazyLoader(ILazyLoader lazyLoader) {
		this.lazyLoader = lazyLoader;
	}

	public void setLazyFieldLoader(ILazyFieldLoader lfl) {
		this.lfl = lfl;
	}

	public void lazyLoad() {
		if (lazyLoader != null) {
			lazyLoader.load(this);
			// Nulling the loader limits the load to one successful run; an exception from load
			// leaves it set, so a later access tries again.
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
    public void setIdOperacaoCadastro(long val) {
		lazyLoad();
        // If the value is unchanged, modificado stays as it was; a change sets it to true and
        // nothing in the setters sets it back to false.
        if (!TypeComparator.iguais(super.getIdOperacaoCadastro(), val)) {
            super.setIdOperacaoCadastro(val);
			modificado = true;
        }
    } 

    @Override
    public void setDescricao(String val) {
        // The setters for text and BigDecimal fields skip lazyLoad and compare against the current
        // superclass value, unlike the byte and long setters, which load first.
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
			modificado = true;
        }
    } 

    @Override
    public void setQuantidadeMaxCaracteres(BigDecimal val) {
        if (!TypeComparator.iguais(super.getQuantidadeMaxCaracteres(), val)) {
            super.setQuantidadeMaxCaracteres(val);
			modificado = true;
        }
    } 

    @Override
    public void setSglTipoComponente(String val) {
        if (!TypeComparator.iguais(super.getSglTipoComponente(), val)) {
            super.setSglTipoComponente(val);
			modificado = true;
        }
    } 

    @Override
    public void setSglLocalExibicao(String val) {
        if (!TypeComparator.iguais(super.getSglLocalExibicao(), val)) {
            super.setSglLocalExibicao(val);
			modificado = true;
        }
    } 

    @Override
    public void setSglAmbienteExibicao(String val) {
        if (!TypeComparator.iguais(super.getSglAmbienteExibicao(), val)) {
            super.setSglAmbienteExibicao(val);
			modificado = true;
        }
    } 

    @Override
    public void setIdnObrigatorio(byte val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdnObrigatorio(), val)) {
            super.setIdnObrigatorio(val);
			modificado = true;
        }
    } 

    @Override
    public void setIdnAtivo(byte val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdnAtivo(), val)) {
            super.setIdnAtivo(val);
			modificado = true;
        }
    } 

    @Override
    public void setIdnExportadoErp(byte val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getIdnExportadoErp(), val)) {
            super.setIdnExportadoErp(val);
			modificado = true;
        }
    } 

    @Override
    public void setOrdem(long val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getOrdem(), val)) {
            super.setOrdem(val);
			modificado = true;
        }
    } 

	/**
	 * Stores the key alone, with no load and no change flag; getOperacao later fetches the entity
	 * for it.
	 */
	public void setOperacao(long idOperacao) {
		this.idOperacao = idOperacao;
	}

	@Override
	public void setOperacao(Operacao val) {
		lazyLoad();
		// The stored idOperacao takes part in the comparison, so an Operacao known only by its key
		// is also taken into account.
		if (!TypeComparator.iguais(super.getOperacao(), val, idOperacao)) {
			super.setOperacao(val);
			// Resetting the key to 0 stops getIdOperacao and getOperacao from falling back to the
			// old key after the link is removed.
			if (val == null) {
				idOperacao = 0;
			}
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

	public long getIdOperacao() {
		lazyLoad();
		Operacao entity = super.getOperacao();
		// Example: with no entity attached and idOperacao = 9 this returns 9; once an Operacao
		// with PK 3 is attached it returns 3, whatever the stored key is.
		return entity == null ? idOperacao : entity.getPK();
	}

	@Override
	public Operacao getOperacao() {
		lazyLoad();
		Operacao field = super.getOperacao();
		// The field loader receives the attached value and the key; its result is cached through
		// super, so the next call passes that result instead of null.
		Operacao field1 = (Operacao) lfl.loadLazyField(field, idOperacao, Operacao.class);
		// Writing through super skips the change check in the override, so loading the link does
		// not set modificado.
		super.setOperacao(field1);
		return field1;
	}

    @Override
    public String getDescricao() {
		// The text and BigDecimal getters return the superclass value directly, without triggering
		// lazyLoad.
		return super.getDescricao();
	}

    @Override
    public BigDecimal getQuantidadeMaxCaracteres() {
		return super.getQuantidadeMaxCaracteres();
	}

    @Override
    public String getSglTipoComponente() {
		return super.getSglTipoComponente();
	}

    @Override
    public String getSglLocalExibicao() {
		return super.getSglLocalExibicao();
	}

    @Override
    public String getSglAmbienteExibicao() {
		return super.getSglAmbienteExibicao();
	}

	@Override
	public byte getIdnObrigatorio() {
		// The byte and long getters load first, so they return loaded values rather than field
		// defaults.
		lazyLoad();
		return super.getIdnObrigatorio();
	}

	@Override
	public byte getIdnAtivo() {
		lazyLoad();
		return super.getIdnAtivo();
	}

	@Override
	public byte getIdnExportadoErp() {
		lazyLoad();
		return super.getIdnExportadoErp();
	}

	@Override
	public long getOrdem() {
		lazyLoad();
		return super.getOrdem();
	}

}
