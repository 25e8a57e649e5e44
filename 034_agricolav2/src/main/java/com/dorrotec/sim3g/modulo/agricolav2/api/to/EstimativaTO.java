/*
 * Carries one production estimate for a field area between the ProjetoAgrAreaProducao entity and
 * its callers. parseEntity builds a new entity from the held fields and looks up the user, area,
 * atendimento, production type and stage by key through DAOFactory. parseTO fills this object from
 * a loaded entity and returns it so calls can be chained. idAtendimentoAtual and isEdicao have
 * setters but no getters, and only parseEntity reads them, to pick the atendimento. equals and
 * hashCode leave out producaoRecebida, percentualAreaColhida, estimativaEntregar,
 * producaoEntregueList and idTalhao.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EstimativaTO {

private Long idEstimativa;

/**
 * Data da estimativa
 */
private Date dataEstimativa;
/**
 * Held as text rather than a Date, and neither parse method reads or writes it, so only its setter
 * fills it.
 */
private String dataUltimaEstimativa;

/**
 * Usuario associado a estimativa
 */
private ComboTO usuario;

/**
 * Tipo de Producao Agricola associada ao projeto agricola area
 */
private ComboTO tipoProducao;

/**
 * Estagio de desenvolvimento da producao
 */
private ComboTO estagio;

/**
 * Produtividade em ha
 */
private BigDecimal produtividadeHA;

/**
 * Producao em SC
 */
private BigDecimal producaoSC;

/**
 * Producao Recebida
 */
private BigDecimal producaoRecebida;

/**
 * Percentual da area colhida
 */
private BigDecimal percentualAreaColhida;

/**
 * Estimativa a ser entregue
 */
private BigDecimal estimativaEntregar;

/**
 * Observacao da estimativa
 */
private String observacao;

/**
 * Conjunto de identificadores de areas
 */
private Set<Long> areas;

/**
 * Filled by parseTO from the entity's area description and never written back by parseEntity.
 */
private String descTalhao;
/**
 * Copied both ways: parseTO reads it from the entity and parseEntity writes it back unchanged.
 */
private BigDecimal tamanhoArea;

/**
 * Atendimento associado à estimativa
 */
private ComboTO atendimento;

/**
 * Lista de objetos para producao entregue
 */
private List<ProducaoEntregueTO> producaoEntregueList;

/**
 * Set by parseTO from the entity's area key, but parseEntity ignores it and uses its own
 * idProjetoAgricolaArea argument instead.
 */
private long idTalhao;
/**
 * Zero means no current atendimento; any non-zero value takes priority over the atendimento combo
 * in parseEntity.
 */
private long idAtendimentoAtual;
/**
 * Matters only when idAtendimentoAtual is zero: then parseEntity uses the atendimento combo only
 * if this is true.
 */
private boolean isEdicao;

public String getDataUltimaEstimativa() {
	return dataUltimaEstimativa;
}

public void setDataUltimaEstimativa(String dataUltimaEstimativa) {
	this.dataUltimaEstimativa = dataUltimaEstimativa;
}

public Long getIdEstimativa() {
	return idEstimativa;
}

public void setIdEstimativa(Long idEstimativa) {
	this.idEstimativa = idEstimativa;
}

public Date getDataEstimativa() {
	return dataEstimativa;
}

public void setDataEstimativa(Date dataEstimativa) {
	this.dataEstimativa = dataEstimativa;
}

public ComboTO getUsuario() {
	return usuario;
}

public void setUsuario(ComboTO usuario) {
	this.usuario = usuario;
}

public ComboTO getTipoProducao() {
	return tipoProducao;
}

public void setTipoProducao(ComboTO tipoProducao) {
	this.tipoProducao = tipoProducao;
}

public ComboTO getEstagio() {
	return estagio;
}

public void setEstagio(ComboTO estagio) {
	this.estagio = estagio;
}

public BigDecimal getProdutividadeHA() {
	return produtividadeHA;
}

public void setProdutividadeHA(BigDecimal produtividadeHA) {
	this.produtividadeHA = produtividadeHA;
}

public BigDecimal getProducaoSC() {
	return producaoSC;
}

public void setProducaoSC(BigDecimal producaoSC) {
	this.producaoSC = producaoSC;
}

public BigDecimal getProducaoRecebida() {
	return producaoRecebida;
}

public void setProducaoRecebida(BigDecimal producaoRecebida) {
	this.producaoRecebida = producaoRecebida;
}

public BigDecimal getPercentualAreaColhida() {
	return percentualAreaColhida;
}

public void setPercentualAreaColhida(BigDecimal percentualAreaColhida) {
	this.percentualAreaColhida = percentualAreaColhida;
}

public BigDecimal getEstimativaEntregar() {
	return estimativaEntregar;
}

public void setEstimativaEntregar(BigDecimal estimativaEntregar) {
	this.estimativaEntregar = estimativaEntregar;
}

public String getObservacao() {
	return observacao;
}

public void setObservacao(String observacao) {
	this.observacao = observacao;
}

public Set<Long> getAreas() {
	return areas;
}

public void setAreas(Set<Long> areas) {
	this.areas = areas;
}

public String getDescTalhao() {
	return descTalhao;
}

public void setDescTalhao(String descTalhao) {
	this.descTalhao = descTalhao;
}

public BigDecimal getTamanhoArea() {
	return tamanhoArea;
}

public void setTamanhoArea(BigDecimal tamanhoArea) {
	this.tamanhoArea = tamanhoArea;
}

public ComboTO getAtendimento() {
	return atendimento;
}

public void setAtendimento(ComboTO atendimento) {
	this.atendimento = atendimento;
}

public void setIdAtendimentoAtual(long idAtendimentoAtual) {
	this.idAtendimentoAtual = idAtendimentoAtual;
}

public void setEdicao(boolean isEdicao) {
	this.isEdicao = isEdicao;
}

public List<ProducaoEntregueTO> getProducaoEntregueList() {
	return producaoEntregueList;
}

public void setProducaoEntregueList(List<ProducaoEntregueTO> producaoEntregueList) {
	this.producaoEntregueList = producaoEntregueList;
}

/**
 * Builds a new, unsaved entity without persisting anything, and passes on whatever the DAO lookups
 * throw. usuario must be set beforehand, because its id is read without a null check.
 */
public ProjetoAgrAreaProducao parseEntity(Long idProjetoAgricolaArea) throws Exception {

	ProjetoAgrAreaProducao entity = new ProjetoAgrAreaProducao();

	// With an id, the stored record's hora is kept, so an edit keeps its original time; with no
	// id, or an id that finds no record, the current time with seconds is used.
	if (this.idEstimativa != null) {
		entity.setIdProjetoAgrAreaProducao(this.idEstimativa);
		final ProjetoAgrAreaProducao projetoAgrAreaProducao = DAOFactory.getDao(ProjetoAgrAreaProducao.class).findByPk(this.idEstimativa);
		if (projetoAgrAreaProducao == null) {
			entity.setHora(TimeUtils.newTimeComSegundos());
		} else {
			entity.setHora(projetoAgrAreaProducao.getHora());
		}
	} else {
		entity.setHora(TimeUtils.newTimeComSegundos());
	}

	entity.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));
	entity.setData(dataEstimativa);
	entity.setProdutividade(produtividadeHA);
	entity.setProducao(producaoSC);
	entity.setTamanhoArea(tamanhoArea);
	entity.setObservacao(observacao);
	// The caller's id decides the area, not idTalhao or the areas set.
	entity.setProjetoAgricolaArea(DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea));
	entity.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));

	// Example: idAtendimentoAtual 5 attaches atendimento 5 whatever isEdicao is. With 0, isEdicao
	// true and a combo id of 7, atendimento 7 is attached. With 0 and isEdicao false, no
	// atendimento is set.
	if (idAtendimentoAtual != 0) {
		entity.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(idAtendimentoAtual));
	} else if (isEdicao && atendimento != null && atendimento.getIdLong() != 0) {
		entity.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(atendimento.getIdLong()));
	}

	// Production type and stage are optional, and getId is checked for null before getIdLong is
	// read.
	if (tipoProducao != null && tipoProducao.getId() != null) {
		entity.setTipoProducaoAgricola(DAOFactory.getDao(TipoProducaoAgricola.class).findByPk(tipoProducao.getIdLong()));
	}

	if (estagio != null && estagio.getId() != null) {
		entity.setEstagio(DAOFactory.getDao(Estagio.class).findByPk(estagio.getIdLong()));
	}

	return entity;
}

/**
 * A null entity returns this unchanged. Otherwise the scalar fields are overwritten, but combos
 * and areas whose related entity is null keep any earlier values. The entity must have a
 * ProjetoAgricolaArea, which is read directly for idTalhao and descTalhao.
 */
public EstimativaTO parseTO(ProjetoAgrAreaProducao estimativa) {
	if (estimativa != null) {
		this.idEstimativa = estimativa.getIdProjetoAgrAreaProducao();
		this.dataEstimativa = estimativa.getData();
		this.produtividadeHA = estimativa.getProdutividade();
		this.producaoSC = estimativa.getProducao();
		this.observacao = estimativa.getObservacao();
		this.idTalhao = estimativa.getProjetoAgricolaArea().getIdProjetoAgricolaArea();
		this.descTalhao = estimativa.getProjetoAgricolaArea().getDescricao();
		this.tamanhoArea = estimativa.getTamanhoArea();

		final Usuario u = estimativa.getUsuario();
		if (u != null) {
			this.usuario = new ComboTO(u.getPK(), u.getNome());
		}
		final Atendimento at = estimativa.getAtendimento();
		if (at != null) {
			// Only the atendimento's key is carried; its label is left empty.
			this.atendimento = new ComboTO(at.getPK(), "");
		}
		final TipoProducaoAgricola tpa = estimativa.getTipoProducaoAgricola();
		if (tpa != null) {
			this.tipoProducao = new ComboTO(tpa.getPK(), tpa.getDescricao());
		}
		final Estagio es = estimativa.getEstagio();
		if (es != null) {
			this.estagio = new ComboTO(es.getPK(), es.getDescricao());
		}
		final ProjetoAgricolaArea paa = estimativa.getProjetoAgricolaArea();
		if (paa != null) {
			// Replaces any earlier set with a single-element set holding the area's key.
			final Set<Long> areaSet = new HashSet<Long>(0);
			areaSet.add(paa.getPK());
			this.areas = areaSet;
		}
	}

	return this;
}

/**
 * Uses the usual 31-multiplier scheme over the same fields that equals compares. The long is
 * folded by XORing its two halves, and the boolean maps to 1231 or 1237 as Boolean.hashCode does.
 */
@Override
public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + ((areas == null) ? 0 : areas.hashCode());
	result = prime * result + ((atendimento == null) ? 0 : atendimento.hashCode());
	result = prime * result + ((dataEstimativa == null) ? 0 : dataEstimativa.hashCode());
	result = prime * result + ((dataUltimaEstimativa == null) ? 0 : dataUltimaEstimativa.hashCode());
	result = prime * result + ((descTalhao == null) ? 0 : descTalhao.hashCode());
	result = prime * result + ((estagio == null) ? 0 : estagio.hashCode());
	result = prime * result + (int) (idAtendimentoAtual ^ (idAtendimentoAtual >>> 32));
	result = prime * result + ((idEstimativa == null) ? 0 : idEstimativa.hashCode());
	result = prime * result + (isEdicao ? 1231 : 1237);
	result = prime * result + ((observacao == null) ? 0 : observacao.hashCode());
	result = prime * result + ((producaoSC == null) ? 0 : producaoSC.hashCode());
	result = prime * result + ((produtividadeHA == null) ? 0 : produtividadeHA.hashCode());
	result = prime * result + ((tamanhoArea == null) ? 0 : tamanhoArea.hashCode());
	result = prime * result + ((tipoProducao == null) ? 0 : tipoProducao.hashCode());
	result = prime * result + ((usuario == null) ? 0 : usuario.hashCode());
	return result;
}

/**
 * Requires the exact same class, so a subclass instance is never equal. BigDecimal fields compare
 * by scale as well, so a productivity of 1.0 and one of 1.00 make two estimates unequal.
 */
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
	final EstimativaTO other = (EstimativaTO) obj;
	if (areas == null) {
		if (other.areas != null) {
			return false;
		}
	} else if (!areas.equals(other.areas)) {
		return false;
	}
	if (atendimento == null) {
		if (other.atendimento != null) {
			return false;
		}
	} else if (!atendimento.equals(other.atendimento)) {
		return false;
	}
	if (dataEstimativa == null) {
		if (other.dataEstimativa != null) {
			return false;
		}
	} else if (!dataEstimativa.equals(other.dataEstimativa)) {
		return false;
	}
	if (dataUltimaEstimativa == null) {
		if (other.dataUltimaEstimativa != null) {
			return false;
		}
	} else if (!dataUltimaEstimativa.equals(other.dataUltimaEstimativa)) {
		return false;
	}
	if (descTalhao == null) {
		if (other.descTalhao != null) {
			return false;
		}
	} else if (!descTalhao.equals(other.descTalhao)) {
		return false;
	}
	if (estagio == null) {
		if (other.estagio != null) {
			return false;
		}
	} else if (!estagio.equals(other.estagio)) {
		return false;
	}
	if (idAtendimentoAtual != other.idAtendimentoAtual) {
		return false;
	}
	if (idEstimativa == null) {
		if (other.idEstimativa != null) {
			return false;
		}
	} else if (!idEstimativa.equals(other.idEstimativa)) {
		return false;
	}
	if (isEdicao != other.isEdicao) {
		return false;
	}
	if (observacao == null) {
		if (other.observacao != null) {
			return false;
		}
	} else if (!observacao.equals(other.observacao)) {
		return false;
	}
	if (producaoSC == null) {
		if (other.producaoSC != null) {
			return false;
		}
	} else if (!producaoSC.equals(other.producaoSC)) {
		return false;
	}
	if (produtividadeHA == null) {
		if (other.produtividadeHA != null) {
			return false;
		}
	} else if (!produtividadeHA.equals(other.produtividadeHA)) {
		return false;
	}
	if (tamanhoArea == null) {
		if (other.tamanhoArea != null) {
			return false;
		}
	} else if (!tamanhoArea.equals(other.tamanhoArea)) {
		return false;
	}
	if (tipoProducao == null) {
		if (other.tipoProducao != null) {
			return false;
		}
	} else if (!tipoProducao.equals(other.tipoProducao)) {
		return false;
	}
	if (usuario == null) {
		if (other.usuario != null) {
			return false;
		}
	} else if (!usuario.equals(other.usuario)) {
		return false;
	}
	return true;
}
public long getIdTalhao() {
	return idTalhao;
}

public void setIdTalhao(long idTalhao) {
	this.idTalhao = idTalhao;
}
}
