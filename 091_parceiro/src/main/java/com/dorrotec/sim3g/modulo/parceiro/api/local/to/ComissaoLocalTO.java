package com.dorrotec.sim3g.modulo.parceiro.api.local.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;

/**
 * Grid row for a location commission. Its id comes from the grid key base class, and toEntity
 * turns the row into a Comissao entity.
 */
public class ComissaoLocalTO extends ASlickGridKey {

	private String descricao;

	private ComboTO parceiro;
	
	private ComboTO filial;

	/**
	 * The field name is all lowercase, so the accessors are getPercentualcomissao and
	 * setPercentualcomissao.
	 */
	private BigDecimal percentualcomissao;
	
	/**
	 * Always written to the entity's Local, even when null.
	 */
	private Long idLocal;
	
	private ComboTO usuario;

	/**
	 * Método getter para o campo usuario
	 * 
	 * @return Método getter para o campo usuario
	 */
	public ComboTO getUsuario() {
		return usuario;
	}

	/**
	 * Método setter para o campo usuario
	 * 
	 * @param usuario Método setter para o campo usuario
	 */
	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	/**
	 * Método getter para o campo descrição
	 * 
	 * @return Método getter para o campo descrição
	 */
	public String getDescricao() {
		return descricao;
	}

	/**
	 * Método setter para o campo descrição
	 * 
	 * @param descricao Método setter para o campo descrição
	 */
	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Método getter para o campo filial
	 * 
	 * @return Método getter para o campo filial
	 */
	public ComboTO getFilial() {
		return filial;
	}

	/**
	 * Método setter para o campo filial
	 * 
	 * @param filial Método setter para o campo filial
	 */
	public void setFilial(ComboTO filial) {
		this.filial = filial;
	}

	/**
	 * Método getter para o campo parceiro
	 * 
	 * @return Método getter para o campo parceiro
	 */
	public ComboTO getParceiro() {
		return parceiro;
	}

	/**
	 * Método setter para o campo parceiro
	 * 
	 * @param parceiro Método setter para o campo parceiro
	 */
	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	/**
	 * Método getter para o campo percentualcomissao
	 * 
	 * @return Método getter para o campo percentualcomissao
	 */
	public BigDecimal getPercentualcomissao() {
		return percentualcomissao;
	}

	/**
	 * Método setter para o campo percentualcomissao
	 * 
	 * @param percentualcomissao Método setter para o campo percentualcomissao
	 */
	public void setPercentualcomissao(BigDecimal percentualcomissao) {
		this.percentualcomissao = percentualcomissao;
	}

	/**
	 * Método getter para o campo idLocal
	 * 
	 * @return Método getter para o campo idLocal
	 */
	public Long getIdLocal() {
		return idLocal;
	}

	/**
	 * Método setter para o campo idLocal
	 * 
	 * @param idLocal Método setter para o campo idLocal
	 */
	public void setIdLocal(final Long idLocal) {
		this.idLocal = idLocal;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IPrimaryKey toEntity() {
		// Starts from a new Comissao, so relations left null here stay unset on the result.
		return toEntity(new Comissao());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IPrimaryKey toEntity(final IPrimaryKey entity) {
		// The entity must be a Comissao, or this line throws ClassCastException.
		Comissao comissao = (Comissao) entity;
		comissao.setIdComissao(getId());
		comissao.setDescricao(descricao);
		comissao.setPercentualComissao(percentualcomissao);
		
		// Local
		Local local = new Local();
		local.setIdLocal(idLocal);
		comissao.setLocal(local);
		
		// A null combo leaves the entity's current filial unchanged. Parceiro and usuario follow
		// the same rule, so passing an existing entity keeps those relations.
		if (filial != null) {
			// Filial
			Local localFilial = new Local();
			// Only the combo id is carried over. The other Local fields stay empty.
			localFilial.setIdLocal(filial.getIdLong());
			comissao.setLocalFilial(localFilial);
		}

		if (parceiro != null) {
			// Parceiro
			Parceiro p = new Parceiro();
			p.setIdParceiro(parceiro.getIdLong());
			comissao.setParceiro(p);
		}
		
		if (usuario != null) {
			Usuario u = new Usuario();
			u.setIdUsuario(usuario.getIdLong());
			comissao.setUsuario(u);
		}
		
		return comissao;
	}

}
