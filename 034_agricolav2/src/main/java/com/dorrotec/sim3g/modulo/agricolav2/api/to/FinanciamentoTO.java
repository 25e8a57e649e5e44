/*
 * Carries one financed area record between the ProjetoAgrArFinanciada entity and its callers.
 * parseEntity builds a new entity from the fields, stores the internal-financing flag as byte 1 or
 * 0 and resolves bank and agency by key through DAOFactory. parseTO copies a loaded entity into
 * this object and returns it. projetoAgricolaArea is filled by parseTO but not passed back by
 * parseEntity. Equality uses only agencia, banco, idFinanciamento, tamanho and valor.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

public class FinanciamentoTO {

	private Long idFinanciamento;
	private BigDecimal valor;
	private BigDecimal tamanho;
	private ComboTO banco;
	private ComboTO agencia;

	/**
	 * Stored in the entity as a byte rather than a boolean.
	 */
	private boolean isFinanciamentoInterno;
	/**
	 * Holds the entity reference itself rather than a ComboTO, and it is read only from parseTO.
	 */
	private ProjetoAgricolaArea projetoAgricolaArea;

	public Long getIdFinanciamento() {
		return idFinanciamento;
	}

	public void setIdFinanciamento(Long idFinanciamento) {
		this.idFinanciamento = idFinanciamento;
	}

	public ComboTO getBanco() {
		return banco;
	}

	public void setBanco(ComboTO banco) {
		this.banco = banco;
	}

	public ComboTO getAgencia() {
		return agencia;
	}

	public void setAgencia(ComboTO agencia) {
		this.agencia = agencia;
	}

	public BigDecimal getTamanho() {
		return tamanho;
	}

	public void setTamanho(BigDecimal tamanho) {
		this.tamanho = tamanho;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public ProjetoAgricolaArea getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ProjetoAgricolaArea projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public boolean isFinanciamentoInterno() {
		return isFinanciamentoInterno;
	}

	public void setFinanciamentoInterno(boolean isFinanciamentoInterno) {
		this.isFinanciamentoInterno = isFinanciamentoInterno;
	}

	/**
	 * Builds a new, unsaved entity and leaves its area unset; the DAO lookups may throw.
	 */
	public ProjetoAgrArFinanciada parseEntity() throws Exception {
		final ProjetoAgrArFinanciada entity = new ProjetoAgrArFinanciada();
		entity.setTamanhoArea(tamanho);
		entity.setValor(valor);
		entity.setIdnFinanciamentoInterno((byte) (isFinanciamentoInterno ? 1 : 0));
		// A null id leaves the entity id unset, as for a record not yet stored.
		if (idFinanciamento != null) {
			entity.setIdProjetoAgrArFinanciada(idFinanciamento);
		}
		// Bank and agency are optional. The bank is looked up as a Parceiro and the agency as a
		// Local, each only when its combo carries an id.
		if (banco != null && banco.getId() != null) {
			entity.setBanco(DAOFactory.getDao(Parceiro.class).findByPk(banco.getIdLong()));
		}
		if (agencia != null && agencia.getId() != null) {
			entity.setAgencia(DAOFactory.getDao(Local.class).findByPk(agencia.getIdLong()));
		}
		return entity;
	}

	/**
	 * A null entity returns this unchanged, and bank or agency combos are kept when the entity has
	 * none.
	 */
	public FinanciamentoTO parseTO(ProjetoAgrArFinanciada paaf) {
		if (paaf != null) {
			this.idFinanciamento = paaf.getIdProjetoAgrArFinanciada();
			this.valor = paaf.getValor();
			this.tamanho = paaf.getTamanhoArea();
			this.projetoAgricolaArea = paaf.getProjetoAgricolaArea();
			// Any non-zero byte reads as true, so a stored 2 becomes true here and is written back
			// as 1 by parseEntity.
			this.isFinanciamentoInterno = paaf.getIdnFinanciamentoInterno() != 0;

			final Parceiro parceiroBanco = paaf.getBanco();
			if (parceiroBanco != null) {
				// The bank combo's label comes from getNomeParceiroFantasia; the agency combo's
				// label comes from the Local description.
				this.banco = new ComboTO(parceiroBanco.getPK(), parceiroBanco.getNomeParceiroFantasia());
			}

			final Local localAgencia = paaf.getAgencia();
			if (localAgencia != null) {
				this.agencia = new ComboTO(localAgencia.getPK(), localAgencia.getDescricao());
			}
		}
		return this;
	}

	/**
	 * isFinanciamentoInterno and projetoAgricolaArea are left out, so two objects that differ only
	 * in these are equal and hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((agencia == null) ? 0 : agencia.hashCode());
		result = prime * result + ((banco == null) ? 0 : banco.hashCode());
		result = prime * result + ((idFinanciamento == null) ? 0 : idFinanciamento.hashCode());
		result = prime * result + ((tamanho == null) ? 0 : tamanho.hashCode());
		result = prime * result + ((valor == null) ? 0 : valor.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final FinanciamentoTO other = (FinanciamentoTO) obj;
		if (agencia == null) {
			if (other.agencia != null) {
				return false;
			}
		} else if (!agencia.equals(other.agencia)) {
			return false;
		}
		if (banco == null) {
			if (other.banco != null) {
				return false;
			}
		} else if (!banco.equals(other.banco)) {
			return false;
		}
		if (idFinanciamento == null) {
			if (other.idFinanciamento != null) {
				return false;
			}
		} else if (!idFinanciamento.equals(other.idFinanciamento)) {
			return false;
		}
		if (tamanho == null) {
			if (other.tamanho != null) {
				return false;
			}
		} else if (!tamanho.equals(other.tamanho)) {
			return false;
		}
		if (valor == null) {
			if (other.valor != null) {
				return false;
			}
		} else if (!valor.equals(other.valor)) {
			return false;
		}
		return true;
	}
}
