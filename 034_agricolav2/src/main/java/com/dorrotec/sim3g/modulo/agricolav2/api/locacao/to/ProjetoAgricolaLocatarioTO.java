/*
 * Carries one tenant row of a lease grid and converts it both ways with the
 * ProjetoAgrAreaLocatario entity. parseTO reads an entity into this object, turning each related
 * record into a ComboTO of id and display name. toEntity goes the other way, resolving each combo
 * id through DAOFactory. The tenant's own key travels in idLocatario, which toEntity also writes
 * into the inherited grid id before stamping the entity key. A row read by parseTO therefore keeps
 * the entity's key on the way back.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.locacao.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IContatoPessoaDAO;
import com.dorrotec.sim3g.dao.api.IParceiroDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocacaoDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProjetoAgricolaLocatarioTO extends ASlickGridKey {

	private BigDecimal percentualParticipacao;
	private String observacao;
	private ComboTO usuario;
	private ComboTO projetoAgrAreaLocacao;
	private ComboTO contatoPessoa;
	private ComboTO parceiro;
	private Date data;
	/**
	 * Entity key of the tenant, filled by parseTO; when set, it replaces the inherited grid id in
	 * toEntity.
	 */
	private Long idLocatario;

	public BigDecimal getPercentualParticipacao() {
		return percentualParticipacao;
	}

	public void setPercentualParticipacao(BigDecimal percentualParticipacao) {
		this.percentualParticipacao = percentualParticipacao;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getProjetoAgrAreaLocacao() {
		return projetoAgrAreaLocacao;
	}

	public void setProjetoAgrAreaLocacao(ComboTO projetoAgrAreaLocacao) {
		this.projetoAgrAreaLocacao = projetoAgrAreaLocacao;
	}

	public ComboTO getContatoPessoa() {
		return contatoPessoa;
	}

	public void setContatoPessoa(ComboTO contatoPessoa) {
		this.contatoPessoa = contatoPessoa;
	}

	public ComboTO getParceiro() {
		return parceiro;
	}

	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public Long getIdLocatario() {
		return idLocatario;
	}

	public void setIdLocatario(Long idLocatario) {
		this.idLocatario = idLocatario;
	}

	@Override
	public ProjetoAgrAreaLocatario toEntity() {
		// Starts from a new entity, so each relation whose combo or combo id is null is left
		// unset.
		return toEntity(new ProjetoAgrAreaLocatario());
	}

	@Override
	public ProjetoAgrAreaLocatario toEntity(IPrimaryKey entity) {
		// The cast throws ClassCastException for another IPrimaryKey type. Observacao and
		// percentualParticipacao are always overwritten, even with null. Data and each relation
		// are written only when present, so a given entity otherwise keeps its own values.
		ProjetoAgrAreaLocatario p = (ProjetoAgrAreaLocatario) entity;
		p.setObservacao(this.observacao);
		p.setPercentualParticipacao(this.percentualParticipacao);
		try {
			if (projetoAgrAreaLocacao != null && projetoAgrAreaLocacao.getId() != null) {
				IProjetoAgrAreaLocacaoDAO fil = ((IProjetoAgrAreaLocacaoDAO) DAOFactory
						.getDao(ProjetoAgrAreaLocacao.class));
				p.setProjetoAgrAreaLocacao((ProjetoAgrAreaLocacao) fil.findByPk(projetoAgrAreaLocacao.getIdLong()));

			}
			if (this.contatoPessoa != null && this.contatoPessoa.getId() != null) {

				IContatoPessoaDAO proAgrAr = ((IContatoPessoaDAO) DAOFactory.getDao(ContatoPessoa.class));
				p.setContatoPessoa((ContatoPessoa) proAgrAr.findByPk(this.contatoPessoa.getIdLong()));
			}
			if (this.parceiro != null && this.parceiro.getId() != null) {

				IParceiroDAO proAgrAr = ((IParceiroDAO) DAOFactory.getDao(Parceiro.class));
				p.setParceiro((Parceiro) proAgrAr.findByPk(this.parceiro.getIdLong()));
			}

			if (this.usuario != null && this.usuario.getId() != null) {

				IUsuarioDAO usu = ((IUsuarioDAO) DAOFactory.getDao(Usuario.class));
				p.setUsuario((Usuario) usu.findByPk(this.usuario.getIdLong()));
			}

			if (this.data != null) {
				p.setData(data);
			}

			// This also overwrites the row id, so setPK below uses it: row id 3 with idLocatario
			// 17 gives key 17. If an earlier lookup throws, the conversion fails and no entity is
			// returned.
			if (this.idLocatario != null) {
				p.setIdProjetoAgrAreaLocatario(this.idLocatario);
				this.setId(this.idLocatario);
			}

		} catch (DAOException e) {
			// Rethrown unchecked with the DAOException kept as its cause.
			throw new IllegalStateException(e);
		}

		// Read after the idLocatario step, so it yields the tenant key whenever one was parsed.
		p.setPK(getId());
		return p;
	}

	/**
	 * Copies an entity into this object and returns this for chaining; a null argument returns the
	 * object unchanged. A relation combo is replaced only when the entity has that relation, so
	 * combos set earlier stay otherwise. The four scalar fields are always overwritten, even with
	 * null.
	 */
	public ProjetoAgricolaLocatarioTO parseTO(ProjetoAgrAreaLocatario locatario) {
		if (locatario != null) {
			if (locatario.getContatoPessoa() != null) {
				this.contatoPessoa = new ComboTO(locatario.getContatoPessoa().getIdContatoPessoa(),
						locatario.getContatoPessoa().getNome());
			}
			if (locatario.getParceiro() != null) {
				this.parceiro = new ComboTO(locatario.getParceiro().getIdParceiro(),
						locatario.getParceiro().getNomeParceiro());
			}
			// Built only when the lease has a tipoLocacao, because the combo's label is that
			// type's description. A lease without one leaves the combo as it was.
			if (locatario.getProjetoAgrAreaLocacao() != null
					&& locatario.getProjetoAgrAreaLocacao().getTipoLocacao() != null) {
				this.projetoAgrAreaLocacao = new ComboTO(locatario.getProjetoAgrAreaLocacao()
						.getIdProjetoAgrAreaLocacao(), locatario.getProjetoAgrAreaLocacao().getTipoLocacao()
						.getDescricao());
			}
			if (locatario.getUsuario() != null) {
				this.usuario = new ComboTO(locatario.getUsuario().getIdUsuario(), locatario.getUsuario().getNome());
			}

			this.data = locatario.getData();
			// The inherited grid id is not touched here; the key reaches it only later, through
			// toEntity.
			this.idLocatario = locatario.getIdProjetoAgrAreaLocatario();
			this.observacao = locatario.getObservacao();
			this.percentualParticipacao = locatario.getPercentualParticipacao();
		}
		return this;
	}

}
