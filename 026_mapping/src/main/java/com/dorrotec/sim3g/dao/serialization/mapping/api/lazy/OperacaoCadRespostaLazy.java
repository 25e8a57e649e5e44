/*
 * Wraps an OperacaoCadResposta so that its data is filled in on first use, and its six linked
 * entities are fetched from stored ids only when they are read. The loader set through
 * setLazyLoader runs once, inside lazyLoad, which most getters and setters call first. Each linked
 * entity is fetched through the ILazyFieldLoader, keyed by the long id that its id-only setter
 * recorded. Setters write through to the superclass and set the modificado flag only when
 * TypeComparator reports a difference. Callers reset that flag with setModificado.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.lazy;

import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.lazy.ILazyFieldLoader;
import com.dorrotec.persistence.api.lazy.ILazyLoader;
import com.dorrotec.persistence.api.util.TypeComparator;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadOpcoes;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadResposta;
import com.dorrotec.sim3g.entity.api.model.OperacaoCadastro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class OperacaoCadRespostaLazy extends OperacaoCadResposta implements
		ILazy {

	private static final long serialVersionUID = 1L;

	/**
	 * Key of the linked ContatoPessoa, kept so the entity can be fetched on demand; it is read
	 * only while the superclass field is null, and it is reset to 0 when null is assigned; the
	 * other id fields below follow the same rule.
	 */
	private long idContatoPessoa;

	private long idLocal;

	private long idOperacaoCadOpcoes;

	private long idOperacaoCadastro;

	private long idParceiro;

	private long idUsuario;

	/**
	 * Loader for the whole object; while it is non-null, lazyLoad has not yet completed.
	 */
	private ILazyLoader lazyLoader;
	/**
	 * Per-field loader that the entity getters use; it must be set before any of them runs, or
	 * they throw NullPointerException.
	 */
	private ILazyFieldLoader lfl;
	/**
	 * Change flag; Boolean.FALSE unboxes to false, so a new instance starts unmodified.
	 */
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
			// Clearing the loader makes later calls return at once, so the load happens once per
			// instance; if load throws, this line is not reached and the next call tries again.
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
    public void setIdOperacaoCadResposta(long val) {
		// Loading first means the comparison and the write act on loaded data, so the loader
		// cannot later overwrite the new value.
		lazyLoad();
        // Comparing before writing keeps the flag unset when the same value is assigned again,
        // e.g. setting 5 over 5.
        if (!TypeComparator.iguais(super.getIdOperacaoCadResposta(), val)) {
            super.setIdOperacaoCadResposta(val);
			modificado = true;
        }
    } 

	/**
	 * Records only the key: it does not load, compare or set modificado; getOperacaoCadOpcoes
	 * later turns this key into the entity.
	 */
	public void setOperacaoCadOpcoes(long idOperacaoCadOpcoes) {
		this.idOperacaoCadOpcoes = idOperacaoCadOpcoes;
	}

	@Override
	public void setOperacaoCadOpcoes(OperacaoCadOpcoes val) {
		lazyLoad();
		// The stored id is passed along with both entities, so the comparison can also take into
		// account an entity that is so far known only by its key.
		if (!TypeComparator.iguais(super.getOperacaoCadOpcoes(), val, idOperacaoCadOpcoes)) {
			super.setOperacaoCadOpcoes(val);
			// Clearing the key makes getIdOperacaoCadOpcoes report 0 instead of the old key, and
			// the next getOperacaoCadOpcoes passes 0 to the field loader; a non-null value leaves
			// the key as it was, because getters then use the entity's PK.
			if (val == null) {
				idOperacaoCadOpcoes = 0;
			}
			modificado = true;
		}
	}

	public void setOperacaoCadastro(long idOperacaoCadastro) {
		this.idOperacaoCadastro = idOperacaoCadastro;
	}

	@Override
	public void setOperacaoCadastro(OperacaoCadastro val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getOperacaoCadastro(), val, idOperacaoCadastro)) {
			super.setOperacaoCadastro(val);
			if (val == null) {
				idOperacaoCadastro = 0;
			}
			modificado = true;
		}
	}

	public void setUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	@Override
	public void setUsuario(Usuario val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getUsuario(), val, idUsuario)) {
			super.setUsuario(val);
			if (val == null) {
				idUsuario = 0;
			}
			modificado = true;
		}
	}

	public void setParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	@Override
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

	public void setLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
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

	public void setContatoPessoa(long idContatoPessoa) {
		this.idContatoPessoa = idContatoPessoa;
	}

	@Override
	public void setContatoPessoa(ContatoPessoa val) {
		lazyLoad();
		if (!TypeComparator.iguais(super.getContatoPessoa(), val, idContatoPessoa)) {
			super.setContatoPessoa(val);
			if (val == null) {
				idContatoPessoa = 0;
			}
			modificado = true;
		}
	}

    @Override
    public void setDataResposta(Date val) {
		lazyLoad();
        if (!TypeComparator.iguais(super.getDataResposta(), val)) {
            super.setDataResposta(val);
			modificado = true;
        }
    } 

    @Override
    public void setSglAmbienteResposta(String val) {
        // Unlike most setters, this one and setDescricao do not call lazyLoad, so they compare
        // against whatever the superclass holds at that moment.
        if (!TypeComparator.iguais(super.getSglAmbienteResposta(), val)) {
            super.setSglAmbienteResposta(val);
			modificado = true;
        }
    } 

    @Override
    public void setDescricao(String val) {
        if (!TypeComparator.iguais(super.getDescricao(), val)) {
            super.setDescricao(val);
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
	 * Prefers the PK of an attached entity and falls back to the recorded key: with no entity and
	 * idOperacaoCadOpcoes = 42 it returns 42, and once an entity with PK 7 is attached it returns
	 * 7.
	 */
	public long getIdOperacaoCadOpcoes() {
		lazyLoad();
		OperacaoCadOpcoes entity = super.getOperacaoCadOpcoes();
		return entity == null ? idOperacaoCadOpcoes : entity.getPK();
	}

	public long getIdOperacaoCadastro() {
		lazyLoad();
		OperacaoCadastro entity = super.getOperacaoCadastro();
		return entity == null ? idOperacaoCadastro : entity.getPK();
	}

	public long getIdUsuario() {
		lazyLoad();
		Usuario entity = super.getUsuario();
		return entity == null ? idUsuario : entity.getPK();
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

	public long getIdContatoPessoa() {
		lazyLoad();
		ContatoPessoa entity = super.getContatoPessoa();
		return entity == null ? idContatoPessoa : entity.getPK();
	}

	@Override
	public OperacaoCadOpcoes getOperacaoCadOpcoes() {
		lazyLoad();
		OperacaoCadOpcoes field = super.getOperacaoCadOpcoes();
		// The current value and the key are both passed, so the field loader can work from either
		// one.
		OperacaoCadOpcoes field1 = (OperacaoCadOpcoes) lfl.loadLazyField(field, idOperacaoCadOpcoes, OperacaoCadOpcoes.class);
		// The result is written back through super, so the change-detecting override is skipped
		// and reading the entity never sets modificado.
		super.setOperacaoCadOpcoes(field1);
		return field1;
	}

	@Override
	public OperacaoCadastro getOperacaoCadastro() {
		lazyLoad();
		OperacaoCadastro field = super.getOperacaoCadastro();
		OperacaoCadastro field1 = (OperacaoCadastro) lfl.loadLazyField(field, idOperacaoCadastro, OperacaoCadastro.class);
		super.setOperacaoCadastro(field1);
		return field1;
	}

	@Override
	public Usuario getUsuario() {
		lazyLoad();
		Usuario field = super.getUsuario();
		Usuario field1 = (Usuario) lfl.loadLazyField(field, idUsuario, Usuario.class);
		super.setUsuario(field1);
		return field1;
	}

	@Override
	public Parceiro getParceiro() {
		lazyLoad();
		Parceiro field = super.getParceiro();
		Parceiro field1 = (Parceiro) lfl.loadLazyField(field, idParceiro, Parceiro.class);
		super.setParceiro(field1);
		return field1;
	}

	@Override
	public Local getLocal() {
		lazyLoad();
		Local field = super.getLocal();
		Local field1 = (Local) lfl.loadLazyField(field, idLocal, Local.class);
		super.setLocal(field1);
		return field1;
	}

	@Override
	public ContatoPessoa getContatoPessoa() {
		lazyLoad();
		ContatoPessoa field = super.getContatoPessoa();
		ContatoPessoa field1 = (ContatoPessoa) lfl.loadLazyField(field, idContatoPessoa, ContatoPessoa.class);
		super.setContatoPessoa(field1);
		return field1;
	}

	@Override
	public Date getDataResposta() {
		lazyLoad();
		return super.getDataResposta();
	}

	@Override
	public String getSglAmbienteResposta() {
		// This getter and getDescricao do not trigger lazyLoad, unlike most getters here.
		return super.getSglAmbienteResposta();
	}

    @Override
    public String getDescricao() {
		return super.getDescricao();
	}

	@Override
	public byte getIdnExportadoErp() {
		lazyLoad();
		return super.getIdnExportadoErp();
	}

}
