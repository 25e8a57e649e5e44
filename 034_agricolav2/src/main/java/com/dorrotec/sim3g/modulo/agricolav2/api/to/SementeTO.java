/*
 * Moves seed-area records between a form object and the ProjetoAgrAreaSemente entity. parseEntity
 * builds a new entity and looks up each referenced record through DAOFactory, while parseTO fills
 * this object in place from an existing entity. equals and hashCode compare every field except
 * usuario.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSituacaoSemente;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Date;

public class SementeTO {

	private Long	idSemente;

	/**
	 * Each combo holds the key and label of a related record; parseEntity uses only the key, and
	 * parseTO fills both.
	 */
	private ComboTO	classeSemente,
					area,
					situacao,
					usuario,
					unidade;

	private String	naoConformidade,
					medidasCorretivas,
					numero;

	public Long	getIdSemente() {
		return idSemente;
	}

	public void setIdSemente(Long idSemente) {
		this.idSemente = idSemente;
	}

	public String	getNaoConformidade() {
		return naoConformidade;
	}

	public void setNaoConformidade(String naoConformidade) {
		this.naoConformidade = naoConformidade;
	}

	public String	getMedidasCorretivas() {
		return medidasCorretivas;
	}

	public void setMedidasCorretivas(String medidasCorretivas) {
		this.medidasCorretivas = medidasCorretivas;
	}

	public ComboTO	getUnidade() {
		return unidade;
	}

	public void setUnidade(ComboTO unidade) {
		this.unidade = unidade;
	}

	public ComboTO	getClasseSemente() {
		return classeSemente;
	}

	public void setClasseSemente(ComboTO classeSemente) {
		this.classeSemente = classeSemente;
	}

	public ComboTO	getArea() {
		return area;
	}

	public void setArea(ComboTO area) {
		this.area = area;
	}

	public ComboTO	getSituacao() {
		return situacao;
	}

	public void setSituacao(ComboTO situacao) {
		this.situacao = situacao;
	}

	public ComboTO	getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public String	getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	/**
	 * Each call builds a new entity and runs up to five DAO lookups, any of which may throw.
	 */
	public ProjetoAgrAreaSemente parseEntity() throws Exception {
		ProjetoAgrAreaSemente entity = new ProjetoAgrAreaSemente();
		// The date is always the time of this call, so turning an already saved record back into
		// an entity gives it a new date.
		entity.setData(new Date());
		entity.setDescricaoNaoConformidade(naoConformidade);
		entity.setDescricaoMedidaCorretiva(medidasCorretivas);
		entity.setNumeroAreaSemente(numero);
		// When no id is set, the entity keeps its own default id.
		if (idSemente != null) {
			entity.setIdProjetoAgrAreaSemente(idSemente);
		}
		// Unit, class and situation are optional: each lookup runs only when the combo and its id
		// are both present.
		if (unidade != null && unidade.getId() != null) {
			entity.setLocalFilial(DAOFactory.getDao(Local.class).findByPk(unidade.getIdLong()));
		}
		if (classeSemente != null && classeSemente.getId() != null) {
			entity.setTipoClasseSemente(DAOFactory.getDao(TipoClasseSemente.class).findByPk(classeSemente.getIdLong()));
		}
		if (situacao != null && situacao.getId() != null) {
			entity.setTipoSituacaoSemente(DAOFactory.getDao(TipoSituacaoSemente.class).findByPk(situacao.getIdLong()));
		}
		// Area and user are required: a null area or usuario combo throws NullPointerException
		// here, before any entity is returned.
		entity.setProjetoAgricolaArea(DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(area.getIdLong()));
		entity.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));
		return entity;
	}

	/**
	 * Overwrites this object's fields and returns the same instance, so calls can be chained. A
	 * null argument leaves every field as it was.
	 */
	public SementeTO parseTO(ProjetoAgrAreaSemente paas) {
		if (paas != null) {
			idSemente = paas.getIdProjetoAgrAreaSemente();
			naoConformidade = paas.getDescricaoNaoConformidade();
			medidasCorretivas = paas.getDescricaoMedidaCorretiva();
			numero = paas.getNumeroAreaSemente();
			Usuario us = paas.getUsuario();
			// A null related record leaves the matching combo as it was, so reusing one TO for
			// several entities can carry old values over.
			if (us != null) {
				usuario = new ComboTO(us.getPK(), us.getNome());
			}
			Local l = paas.getLocalFilial();
			if (l != null) {
				unidade = new ComboTO(l.getPK(), l.getDescricao());
			}
			TipoClasseSemente tcs = paas.getTipoClasseSemente();
			if (tcs != null) {
				classeSemente = new ComboTO(tcs.getPK(), tcs.getDescricao());
			}
			TipoSituacaoSemente tss = paas.getTipoSituacaoSemente();
			if (tss != null) {
				situacao = new ComboTO(tss.getPK(), tss.getDescricao());
			}
			ProjetoAgricolaArea paa = paas.getProjetoAgricolaArea();
			if (paa != null) {
				area = new ComboTO(paa.getPK(), paa.getDescricao());
			}
		}
		return this;
	}

	/**
	 * Uses the same eight fields as equals and leaves out usuario, so two objects that differ only
	 * in user are equal and have the same hash. Example: with every field null, each of the eight
	 * steps gives result = 31 * result + 0, so the hash is 31 to the power of 8 in int arithmetic.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running value by 31 before adding the next field's hash, so
		// swapping two fields' values usually changes the result.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((area == null) ? 0 : area.hashCode());
		result = prime * result + ((classeSemente == null) ? 0 : classeSemente.hashCode());
		result = prime * result + ((idSemente == null) ? 0 : idSemente.hashCode());
		result = prime * result + ((medidasCorretivas == null) ? 0 : medidasCorretivas.hashCode());
		result = prime * result + ((naoConformidade == null) ? 0 : naoConformidade.hashCode());
		result = prime * result + ((numero == null) ? 0 : numero.hashCode());
		result = prime * result + ((situacao == null) ? 0 : situacao.hashCode());
		result = prime * result + ((unidade == null) ? 0 : unidade.hashCode());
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
		// The exact class must match, so a subclass instance is never equal to a plain SementeTO.
		if (getClass() != obj.getClass()) {
			return false;
		}

		// Fields are checked one at a time, and the first one that differs returns false.
		SementeTO other = (SementeTO) obj;
		if (area == null) {
			if (other.area != null) {
				return false;
			}
		} else if (!area.equals(other.area)) {
			return false;
		}

		// A combo without an id is compared through ComboTO.equals, like any other combo.
		if (classeSemente == null) {
			if (other.classeSemente != null) {
				return false;
			}
		} else if (!classeSemente.equals(other.classeSemente)) {
			return false;
		}

		// Two new objects, both with a null id, pass this check and may still be equal if their
		// other fields match.
		if (idSemente == null) {
			if (other.idSemente != null) {
				return false;
			}
		} else if (!idSemente.equals(other.idSemente)) {
			return false;
		}

		// An empty text is compared like any other text.
		if (medidasCorretivas == null) {
			if (other.medidasCorretivas != null) {
				return false;
			}
		} else if (!medidasCorretivas.equals(other.medidasCorretivas)) {
			return false;
		}

		if (naoConformidade == null) {
			if (other.naoConformidade != null) {
				return false;
			}
		} else if (!naoConformidade.equals(other.naoConformidade)) {
			return false;
		}

		if (numero == null) {
			if (other.numero != null) {
				return false;
			}
		} else if (!numero.equals(other.numero)) {
			return false;
		}

		if (situacao == null) {
			if (other.situacao != null) {
				return false;
			}
		} else if (!situacao.equals(other.situacao)) {
			return false;
		}

		if (unidade == null) {
			if (other.unidade != null) {
				return false;
			}
		} else if (!unidade.equals(other.unidade)) {
			return false;
		}

		return true;
	}

}
