/*
 * Carries one identified occurrence between the screen and the OcorrenciaIdentificada entity, in
 * both directions. parseEntity builds a new entity from the plain fields and fetches each related
 * record through DAOFactory lookups by primary key, so it needs the ids and combos set first.
 * parseTO copies an entity into this same instance and returns it. It turns related records into
 * ComboTO id/label pairs, image rows into ImagemTO, and the mapped area's points into PontoGpsTO
 * through convertPontoGps. idAtendimentoAtual and isEdicao have only setters and are read only by
 * parseEntity, to choose the service record.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelComprometimento;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OcorrenciaTO {

	private java.util.Date dataOcorrencia;

	private java.math.BigDecimal tamanhoHA;

	private java.math.BigDecimal nivelDano;

	private java.math.BigDecimal quebra;

	private String observacao;

	private ComboTO estagio;

	private ComboTO comprometimento;

	private ComboTO usuario;

	private ComboTO atendimento;

	private Long idOcorrencia;

	/**
	 * parseTO replaces this with a one-element set holding the key of the entity's project area.
	 */
	private Set<Long> areas;

	/**
	 * parseTO replaces this with a one-element array holding the degenerative occurrence's key.
	 */
	private long[] ocorrenciasSelecionadas;

	private long[] tipoOcorrenciasSelecionadas;

	/**
	 * Holds the entity object itself rather than a ComboTO; parseTO reads it again to fill
	 * ocorrenciasSelecionadas.
	 */
	private OcorrenciaDegenerativa ocorrenciaDeg;

	private MapeamentoGenericTO mapeamento;

	private List<ImagemTO> imagens;

	/**
	 * Zero, the primitive default, means no current service; any other value takes priority over
	 * the atendimento combo in parseEntity.
	 */
	private long idAtendimentoAtual;

	/**
	 * parseEntity consults this only when idAtendimentoAtual is zero.
	 */
	private boolean isEdicao;

	private List<ComboTO> comprometimentoList;
	
	private List<ComboTO> estagioList;

	public Long getIdOcorrencia() {
		return idOcorrencia;
	}

	public void setIdOcorrencia(Long idOcorrencia) {
		this.idOcorrencia = idOcorrencia;
	}

	public Date getDataOcorrencia() {
		return dataOcorrencia;
	}

	public void setDataOcorrencia(Date dataOcorrencia) {
		this.dataOcorrencia = dataOcorrencia;
	}

	public ComboTO getComprometimento() {
		return comprometimento;
	}

	public void setComprometimento(ComboTO comprometimento) {
		this.comprometimento = comprometimento;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public java.math.BigDecimal getTamanhoHA() {
		return tamanhoHA;
	}

	public void setTamanhoHA(java.math.BigDecimal tamanhoHA) {
		this.tamanhoHA = tamanhoHA;
	}

	public java.math.BigDecimal getNivelDano() {
		return nivelDano;
	}

	public void setNivelDano(java.math.BigDecimal nivelDano) {
		this.nivelDano = nivelDano;
	}

	public ComboTO getEstagio() {
		return estagio;
	}

	public void setEstagio(ComboTO estagio) {
		this.estagio = estagio;
	}

	public java.math.BigDecimal getQuebra() {
		return quebra;
	}

	public void setQuebra(java.math.BigDecimal quebra) {
		this.quebra = quebra;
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

	public long[] getOcorrenciasSelecionadas() {
		return ocorrenciasSelecionadas;
	}

	public void setOcorrenciasSelecionadas(long[] ocorrenciasSelecionadas) {
		this.ocorrenciasSelecionadas = ocorrenciasSelecionadas;
	}

	public OcorrenciaDegenerativa getOcorrenciaDeg() {
		return ocorrenciaDeg;
	}

	public void setOcorrenciaDeg(OcorrenciaDegenerativa ocorrenciaDeg) {
		this.ocorrenciaDeg = ocorrenciaDeg;
	}

	public List<ImagemTO> getImagens() {
		return imagens;
	}

	public void setImagens(List<ImagemTO> imagens) {
		this.imagens = imagens;
	}

	public MapeamentoGenericTO getMapeamento() {
		return mapeamento;
	}

	public void setMapeamento(MapeamentoGenericTO mapeamento) {
		this.mapeamento = mapeamento;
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

	/**
	 * Transforma em entidade
	 */
	public OcorrenciaIdentificada parseEntity(final Long idProjetoAgricolaArea, final Long idOcorrenciaDegenerativa)
			throws Exception {

		// The plain values are copied as they are, nulls included; the hour is chosen separately
		// below.
		OcorrenciaIdentificada entity = new OcorrenciaIdentificada();
		entity.setData(dataOcorrencia);
		entity.setTamanhoArea(tamanhoHA);
		entity.setNivelDano(nivelDano);
		entity.setObservacao(observacao);
		entity.setPercentualPerda(quebra);
		
		// Editing an existing id keeps the hour already stored, so saving again does not move it.
		// If the id is not found, or there is no id, the current time with seconds is used.
		// Example: id 15 stored with 08:30:12 keeps 08:30:12.
		if (idOcorrencia != null) {
			entity.setIdOcorrenciaIdentificada(idOcorrencia);
			OcorrenciaIdentificada ocorrenciaIdentificada = (OcorrenciaIdentificada) DAOFactory.getDao(OcorrenciaIdentificada.class)
					.findByPk(idOcorrencia);
			if (ocorrenciaIdentificada == null) {
				entity.setHora(TimeUtils.newTimeComSegundos());
			} else {
				entity.setHora(ocorrenciaIdentificada.getHora());
			}
		} else {
			entity.setHora(TimeUtils.newTimeComSegundos());
		}

		// A missing combo, or one with a null id, leaves the level unset instead of running a
		// lookup.
		if (comprometimento != null && comprometimento.getId() != null) {
			entity.setNivelComprometimento(
					(NivelComprometimento) DAOFactory.getDao(NivelComprometimento.class).findByPk(comprometimento.getIdLong()));
		}

		if (estagio != null && estagio.getId() != null) {
			entity.setEstagio((Estagio) DAOFactory.getDao(Estagio.class).findByPk(estagio.getIdLong()));
		}

		// Both lookups run unconditionally with the ids the caller passes.
		entity.setProjetoAgricolaArea(
				(ProjetoAgricolaArea) DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea));
		entity.setOcorrenciaDegenerativa((OcorrenciaDegenerativa) DAOFactory.getDao(OcorrenciaDegenerativa.class)
				.findByPk(idOcorrenciaDegenerativa));

		// usuario must be set before this call; a null combo throws NullPointerException here.
		entity.setUsuario((Usuario) DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));

		// The current service id wins. Otherwise the combo's id is used, but only in edit mode.
		// Example: idAtendimentoAtual 0, isEdicao true, combo id 42 looks up 42; with isEdicao
		// false no service is set.
		if (idAtendimentoAtual != 0L) {
			entity.setAtendimento((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(idAtendimentoAtual));
		} else if (isEdicao && atendimento != null && atendimento.getIdLong() != 0) {
			entity.setAtendimento((Atendimento) DAOFactory.getDao(Atendimento.class).findByPk(atendimento.getIdLong()));
		}

		return entity;
	}

	/**
	 * Transforma de entidade em TO
	 */
	public OcorrenciaTO parseTO(final OcorrenciaIdentificada entity) {

		// A null entity leaves every field unchanged, and this instance is still returned.
		if (entity != null) {

			this.idOcorrencia = entity.getIdOcorrenciaIdentificada();

			this.dataOcorrencia = entity.getData();

			this.tamanhoHA = entity.getTamanhoArea();

			this.nivelDano = entity.getNivelDano();

			this.quebra = entity.getPercentualPerda();

			this.observacao = entity.getObservacao();

			this.ocorrenciaDeg = entity.getOcorrenciaDegenerativa();

			Usuario us = entity.getUsuario();

			if (us != null) {
				this.usuario = new ComboTO(us.getPK(), us.getNome());
			}

			Atendimento at = entity.getAtendimento();

			if (at != null) {
				// Only the key is needed for the service, so the label is left empty.
				this.atendimento = new ComboTO(at.getPK(), "");
			}

			NivelComprometimento nc = entity.getNivelComprometimento();

			if (nc != null) {
				this.comprometimento = new ComboTO(nc.getPK(), nc.getDescricao());
			}

			Estagio es = entity.getEstagio();

			if (es != null) {
				this.estagio = new ComboTO(es.getPK(), es.getDescricao());
			}

			// Images are appended to the list rather than replacing it, so calling parseTO twice
			// on one instance adds the same images again.
			if (imagens == null) {
				imagens = new ArrayList<ImagemTO>(0);
			}

			List<OcorrenciaIdentImagem> imgs = entity.getOcorrenciaIdentImagemList();

			// The entity's image list must be non-null; iterating over null throws
			// NullPointerException.
			for (OcorrenciaIdentImagem item : imgs) {
				ImagemTO to = new ImagemTO();
				to.setPk(item.getPK());
				// An image row without an image reference still yields an ImagemTO carrying only
				// its key and description.
				if (item.getIdImagem() != null) {
					to.setIdEntityImage(item.getIdImagem().getIdImagem());
					to.setImagem(item.getIdImagem().getImagem());
				}
				to.setDescricao(item.getDescricao());
				imagens.add(to);
			}

			PontoGpsArea map = entity.getPontoGpsArea();

			// The mapping is built only when the entity has a GPS area; otherwise mapeamento keeps
			// whatever it held before.
			if (map != null) {

				mapeamento = new MapeamentoGenericTO();
				mapeamento.setCor(map.getCorAreaMapeada());
				mapeamento.setPk(map.getPK());
				mapeamento.setPontoGpsList(convertPontoGps(map.getPontoGpsList()));

			}

			ProjetoAgricolaArea paa = entity.getProjetoAgricolaArea();

			if (paa != null) {

				Set<Long> a = new HashSet<Long>(0);
				a.add(paa.getPK());
				this.areas = a;

			}

			// ocorrenciaDeg was just copied from the entity, so an entity without one leaves the
			// earlier selection in place.
			if (ocorrenciaDeg != null) {
				long[] l = new long[1];
				l[0] = ocorrenciaDeg.getPK();
				this.ocorrenciasSelecionadas = l;
			}

		}

		return this;
	}

	/**
	 * Faz a conversão dos pontos de GPS
	 */
	private static ArrayList<PontoGpsTO> convertPontoGps(final List<PontoGps> list) {

		// Keeps the input order and also copies each point's ordem. The key becomes its decimal
		// string, so 7 becomes "7". Null coordinates stay null instead of becoming 0. The list
		// must be non-null.
		ArrayList<PontoGpsTO> retorno = new ArrayList<PontoGpsTO>(0);

		for (PontoGps pontoGps : list) {
			PontoGpsTO ponto = new PontoGpsTO();
			ponto.setChave(pontoGps.getPK() + "");
			ponto.setAltitude(pontoGps.getAltitude() != null ? pontoGps.getAltitude().doubleValue() : null);
			ponto.setLatitude(pontoGps.getLatitude() != null ? pontoGps.getLatitude().doubleValue() : null);
			ponto.setLongitude(pontoGps.getLongitude() != null ? pontoGps.getLongitude().doubleValue() : null);
			ponto.setOrdem(pontoGps.getOrdemPonto());

			retorno.add(ponto);
		}

		return retorno;
	}

	public long[] getTipoOcorrenciasSelecionadas() {
		return tipoOcorrenciasSelecionadas;
	}

	public void setTipoOcorrenciasSelecionadas(long[] tipoOcorrenciasSelecionadas) {
		this.tipoOcorrenciasSelecionadas = tipoOcorrenciasSelecionadas;
	}

	public List<ComboTO> getComprometimentoList() {
		return comprometimentoList;
	}

	public void setComprometimentoList(List<ComboTO> comprometimentoList) {
		this.comprometimentoList = comprometimentoList;
	}

	public List<ComboTO> getEstagioList() {
		return estagioList;
	}

	public void setEstagioList(List<ComboTO> estagioList) {
		this.estagioList = estagioList;
	}

}
