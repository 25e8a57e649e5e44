/*
 * Builds a summary row for an opportunity list from an Oportunidade entity. The constructor copies
 * the id, total value, description and lost flag directly. For the responsible user, partner, lead
 * and opportunity type, it reloads each record by primary key through DAOFactory and keeps only
 * the text or image the row shows. A DAOException in any lookup is printed and leaves only that
 * field null, so the other fields are still filled. The color is not derived here; it is set
 * afterwards through setCor.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.Oportunidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.TipoOportunidade;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.util.api.StringUtil;

import java.math.BigDecimal;
import java.util.List;

public class OportunidadeListagemTO {

	private String cor;
	private long idOportunidade;
	private BigDecimal valor;
	private byte[] imagem;
	private String iniciaisNome;
	private String cliente;
	private String lead;
	private String tipoOportunidade;
	private String descricao;
	private boolean perdida;

	public OportunidadeListagemTO(Oportunidade oportunidade) {
		this.idOportunidade = oportunidade.getIdOportunidade();
		this.valor = oportunidade.getValorTotal();

		Usuario usuario = oportunidade.getUsuarioResponsavel();

		// The user is reloaded to reach its image list. Only the first image is used, and the
		// initials come from StringUtil.retornaInicias applied to the user's name.
		if (usuario != null) {
			try {
				usuario = (Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdUsuario());

				if (usuario != null) {
					List<UsuarioImagem> usuarioImagemList = usuario.getUsuarioImagemList();

					if (ModelUtil.listNotEmpty(usuarioImagemList)) {
						UsuarioImagem usuarioImagem = usuarioImagemList.get(0);

						this.imagem = usuarioImagem.getImagem();
					}

					this.iniciaisNome = StringUtil.retornaInicias(usuario.getNome());
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}

		Parceiro parceiro = oportunidade.getParceiro();

		if (parceiro != null) {
			try {
				Long idParceiro = parceiro.getIdParceiro();

				// A partner without an id is skipped without a lookup, which leaves cliente null.
				if (idParceiro != null) {
					parceiro = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(idParceiro);

					if (parceiro != null) {
						this.cliente = parceiro.getNomeParceiro();
					}
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}

		Lead lead = oportunidade.getLead();

		if (lead != null) {
			try {
				Long idLead = lead.getIdLead();

				if (idLead != null) {
					lead = (Lead) DAOFactory.getDao(Lead.class).findByPk(idLead);

					if (lead != null) {
						// Joins the name and the trade name with " - " only when both are present.
						// Example: nome "N" and nomeFantasia "F" give "N - F"; a null nome with
						// "F" gives "F"; "N" with an empty trade name gives "N"; both null give an
						// empty string, not null.
						String leadStr = "";

						leadStr += lead.getNome() != null ? lead.getNome() : "";
						leadStr += !leadStr.isEmpty() && lead.getNomeFantasia() != null && !lead.getNomeFantasia().isEmpty() ? " - " : "";
						leadStr += lead.getNomeFantasia() != null ? lead.getNomeFantasia() : "";

						this.lead = leadStr;
					}
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}

		TipoOportunidade tipoOportunidade = oportunidade.getTipoOportunidade();

		if (tipoOportunidade != null) {
			try {
				Long idTipoOportunidade = tipoOportunidade.getIdTipoOportunidade();

				if (idTipoOportunidade != null) {
					tipoOportunidade = (TipoOportunidade) DAOFactory.getDao(TipoOportunidade.class).findByPk(idTipoOportunidade);

					if (tipoOportunidade != null) {
						this.tipoOportunidade = tipoOportunidade.getDescricao();
					}
				}
			} catch (DAOException e) {
				e.printStackTrace();
			}
		}

		this.descricao = oportunidade.getDescricao();
		// True only when getIdnPerdida() returns exactly 1; any other value marks the opportunity
		// as not lost.
		this.perdida = oportunidade.getIdnPerdida() == 1;
	}

	public long getIdOportunidade() {
		return idOportunidade;
	}
	public BigDecimal getValor() {
		return valor;
	}
	public String getCliente() {
		return cliente;
	}
	public String getLead() {
		return lead;
	}
	public String getTipoOportunidade() {
		return tipoOportunidade;
	}
	public String getDescricao() {
		return descricao;
	}
	public byte[] getImagem() {
		return imagem;
	}
	public String getIniciaisNome() {
		return iniciaisNome;
	}
	public String getCor() {
		return cor;
	}

	public void setCor(String cor) {
		this.cor = cor;
	}

	public boolean isPerdida() {
		return perdida;
	}
}
