/*
 * Carries an application record between the screen and the ProdutoAplicacao entity in both
 * directions. parseTO fills this object from a loaded entity, turning related entities into
 * id/description combos, image and GPS-point lists, and a one-element area set. parseEntity goes
 * the other way: it copies the plain values and loads each referenced entity by primary key
 * through DAOFactory. setIdAtendimentoAtual and setEdicao have no getters and only steer which
 * attendance parseEntity links, so they must be set before it is called.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.to;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AplicacaoTO {

	private Date data;
	
	private Date dataAplicacao;
	private String resultadoAplicacao;
	private BigDecimal percentualAcertoAplicacao;
	private ComboTO usuario;
	
	private ComboTO atendimento;
	
	private ComboTO unidade;
	private BigDecimal tamanhoHA;
	private BigDecimal dosagem;
	private BigDecimal total;
	private BigDecimal capacidadeBomba;
	private ComboTO produtoCarencia;
	private BigDecimal vazaoBomba;
	private BigDecimal dosePorBomba;
	
	/**
	 * Primary key of an existing record; null marks a new one, which parseEntity stamps with the
	 * current time.
	 */
	private Long idAplicacao;
	
	private String modoDeAplicacao;
	
	/**
	 * parseTO stores only the single area of the record here.
	 */
	private Set<Long> areas;
	
	private Produto produto;
	
	private ProdutoCompendio produtoCompendio;
	
	private MapeamentoGenericTO mapeamento;

	private List<ImagemTO> imagens;
	private List<ComboTO> ocorrencias;
	
	/**
	 * Zero means no current attendance; any other value takes precedence over the atendimento
	 * combo in parseEntity.
	 */
	private long idAtendimentoAtual;
	/**
	 * Read only by parseEntity, where it allows the atendimento combo to be used when
	 * idAtendimentoAtual is zero.
	 */
	private boolean isEdicao;

	public Long getIdAplicacao() {
		return idAplicacao;
	}

	public void setIdAplicacao(Long idAplicacao) {
		this.idAplicacao = idAplicacao;
	}

	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	public void setDataAplicacao(Date dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public String getResultadoAplicacao() {
		return resultadoAplicacao;
	}

	public void setResultadoAplicacao(String resultadoAplicacao) {
		this.resultadoAplicacao = resultadoAplicacao;
	}

	public BigDecimal getPercentualAcertoAplicacao() {
		return percentualAcertoAplicacao;
	}

	public void setPercentualAcertoAplicacao(BigDecimal percentualAcertoAplicacao) {
		this.percentualAcertoAplicacao = percentualAcertoAplicacao;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getUnidade() {
		return unidade;
	}

	public void setUnidade(ComboTO unidade) {
		this.unidade = unidade;
	}

	public BigDecimal getTamanhoHA() {
		return tamanhoHA;
	}

	public void setTamanhoHA(BigDecimal tamanhoHA) {
		this.tamanhoHA = tamanhoHA;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public BigDecimal getCapacidadeBomba() {
		return capacidadeBomba;
	}

	public void setCapacidadeBomba(BigDecimal capacidadeBomba) {
		this.capacidadeBomba = capacidadeBomba;
	}

	public BigDecimal getVazaoBomba() {
		return vazaoBomba;
	}

	public void setVazaoBomba(BigDecimal vazaoBomba) {
		this.vazaoBomba = vazaoBomba;
	}

	public BigDecimal getDosePorBomba() {
		return dosePorBomba;
	}

	public void setDosePorBomba(BigDecimal dosePorBomba) {
		this.dosePorBomba = dosePorBomba;
	}

	public String getModoDeAplicacao() {
		return modoDeAplicacao;
	}

	public void setModoDeAplicacao(String modoDeAplicacao) {
		this.modoDeAplicacao = modoDeAplicacao;
	}

	public Set<Long> getAreas() {
		return areas;
	}

	public void setAreas(Set<Long> areas) {
		this.areas = areas;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public ProdutoCompendio getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(ProdutoCompendio produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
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

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setIdAtendimentoAtual(long idAtendimentoAtual) {
		this.idAtendimentoAtual = idAtendimentoAtual;
	}

	public void setEdicao(boolean isEdicao) {
		this.isEdicao = isEdicao;
	}

	public List<ComboTO> getOcorrencias() {
		return ocorrencias;
	}

	public void setOcorrencias(List<ComboTO> ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	/**
	 * Builds a new entity rather than updating one, and sets the area loaded for
	 * idProjetoAgricolaArea as its ProjetoAgricolaArea. usuario must be non-null because its id is
	 * read without a check. Any exception from the DAO lookups propagates to the caller.
	 */
	public ProdutoAplicacao parseEntity(Long idProjetoAgricolaArea) throws Exception {
		ProdutoAplicacao to = new ProdutoAplicacao();

		to.setDataAplicacao(dataAplicacao);
		to.setData(data);
		to.setPercentualAcertoAplicacao(percentualAcertoAplicacao);
		to.setResultadoAplicacao(resultadoAplicacao);
		to.setResultadoAplicacao(resultadoAplicacao);
		to.setTamanhoArea(tamanhoHA);
		to.setDosagem(dosagem);
		to.setCapacidadePulverizador(capacidadeBomba);
		to.setVazao(vazaoBomba);
		to.setDoseBomba(dosePorBomba);
		to.setModoAplicacao(modoDeAplicacao);
		to.setProduto(produto);
		to.setProdutoCompendio(produtoCompendio);

		// An existing record keeps its stored time; if the id is new or no longer found, the
		// current time with seconds is used instead. For example, with idAplicacao 15 found with
		// hora 08:30:10, the entity keeps 08:30:10.
		if (idAplicacao != null) {
			to.setIdProdutoAplicacao(idAplicacao);
			ProdutoAplicacao pt = DAOFactory.getDao(ProdutoAplicacao.class).findByPk(idAplicacao);

			if (pt == null) {
				to.setHora(TimeUtils.newTimeComSegundos());
			} else {
				to.setHora(pt.getHora());
			}

		} else {
			to.setHora(TimeUtils.newTimeComSegundos());
		}

		// The unit and grace-period links are set only when their combos carry an id; otherwise
		// those entity fields stay unset.
		if (unidade != null && unidade.getId() != null) {
			to.setUnidadeMedida(DAOFactory.getDao(UnidadeMedida.class).findByPk(unidade.getIdLong()));
		}

		to.setProjetoAgricolaArea(DAOFactory.getDao(ProjetoAgricolaArea.class).findByPk(idProjetoAgricolaArea));

		to.setUsuario(DAOFactory.getDao(Usuario.class).findByPk(usuario.getIdLong()));

		if (produtoCarencia != null && produtoCarencia.getId() != null) {
			to.setProdutoCarencia(DAOFactory.getDao(ProdutoCarencia.class).findByPk(produtoCarencia.getIdLong()));
		}

		// The current attendance id is tried first. If it is zero, the combo's id is used in edit
		// mode, provided it is non-zero. Otherwise no attendance is linked. For example,
		// idAtendimentoAtual 0, isEdicao true and combo id 7 link attendance 7.
		if (idAtendimentoAtual != 0)
			to.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(idAtendimentoAtual));
		else if (isEdicao && atendimento != null && atendimento.getIdLong() != 0)
			to.setAtendimento(DAOFactory.getDao(Atendimento.class).findByPk(atendimento.getIdLong()));

		return to;
	}

	/**
	 * Fills this object from rec and returns this for chaining; a null rec returns this unchanged.
	 * When a related entity is null, its combo field keeps its previous value.
	 */
	public AplicacaoTO parseTO(ProdutoAplicacao rec) {
		if (rec == null)
			return this;

		idAplicacao = rec.getIdProdutoAplicacao();
		dataAplicacao = rec.getDataAplicacao();
		data = rec.getData();
		tamanhoHA = rec.getTamanhoArea();
		dosagem = rec.getDosagem();
		capacidadeBomba = rec.getCapacidadePulverizador();
		vazaoBomba = rec.getVazao();
		dosePorBomba = rec.getDoseBomba();
		modoDeAplicacao = rec.getModoAplicacao();
		produto = rec.getProduto();
		produtoCompendio = rec.getProdutoCompendio();
		percentualAcertoAplicacao = rec.getPercentualAcertoAplicacao();
		resultadoAplicacao = rec.getResultadoAplicacao();

		Usuario us = rec.getUsuario();
		if (us != null)
			usuario = new ComboTO(us.getPK(), us.getNome());

		// Only the attendance key is kept; its description is left empty.
		Atendimento at = rec.getAtendimento();
		if (at != null)
			atendimento = new ComboTO(at.getPK(), "");

		UnidadeMedida um = rec.getUnidadeMedida();
		if (um != null)
			unidade = new ComboTO(um.getPK(), um.getDescricao());

		ProdutoCarencia pc = rec.getProdutoCarencia();
		// The combo description is the grace value as text.
		if (pc != null)
			produtoCarencia = new ComboTO(pc.getPK(), String.valueOf(pc.getValorCarencia()));

		// Images are appended to any list already held, so filling the same object twice repeats
		// them. The entity's image list is iterated without a null check, so it must not be null.
		if (imagens == null)
			imagens = new ArrayList<>(0);

		List<ProdutoAplicacaoImagem> imgs = rec.getProdutoAplicacaoImagemList();
		for (ProdutoAplicacaoImagem item : imgs) {
			ImagemTO imgTO = new ImagemTO();
			imgTO.setPk(item.getPK());

			// Image id and content are copied only when an image entity is linked; the description
			// is always copied.
			if (item.getIdImagem() != null) {
				imgTO.setIdEntityImage(item.getIdImagem().getIdImagem());
				imgTO.setImagem(item.getIdImagem().getImagem());
			}

			imgTO.setDescricao(item.getDescricao());

			imagens.add(imgTO);
		}

		// A GPS area becomes a mapping with its colour, its key and its ordered point list.
		PontoGpsArea map = rec.getPontoGpsArea();
		if (map != null) {
			mapeamento = new MapeamentoGenericTO();
			mapeamento.setCor(map.getCorAreaMapeada());
			mapeamento.setPk(map.getPK());
			mapeamento.setPontoGpsList(convertPontoGps(map.getPontoGpsList()));
		}

		ProjetoAgricolaArea paa = rec.getProjetoAgricolaArea();
		if (paa != null) {
			Set<Long> areaSet = new HashSet<>(0);
			areaSet.add(paa.getPK());

			areas = areaSet;
		}

		// The occurrence list is replaced only when ModelUtil.listNotEmpty accepts the entity's
		// list; otherwise any earlier value stays. Each combo holds just the key of the identified
		// occurrence.
		List<OcorrenciaIPrAplicacao> ocorrenciaIPrAplicacaoList = rec.getOcorrenciaIPrAplicacaoList();
		if (ModelUtil.listNotEmpty(ocorrenciaIPrAplicacaoList)) {
			List<ComboTO> ocorrencias = new ArrayList<>();

			for (OcorrenciaIPrAplicacao ocorrenciaIPrAplicacao : ocorrenciaIPrAplicacaoList) {
				ocorrencias.add(new ComboTO(ocorrenciaIPrAplicacao.getOcorrenciaIdentificada().getPK(), ""));
			}

			this.ocorrencias = ocorrencias;
		}

		return this;
	}

	/**
	 * Copies each point, turning its key into a string and each non-null coordinate into a double,
	 * while null coordinates stay null. For example, a point with key 12 and latitude -23.5 gives
	 * key "12" and latitude -23.5.
	 */
	private static ArrayList<PontoGpsTO> convertPontoGps(List<PontoGps> list) {
		ArrayList<PontoGpsTO> retorno = new ArrayList<>(0);
		for (PontoGps pontoGps : list) {
			PontoGpsTO ponto = new PontoGpsTO();
			ponto.setChave("" + pontoGps.getPK());
			ponto.setAltitude(pontoGps.getAltitude() != null ? pontoGps.getAltitude().doubleValue() : null);
			ponto.setLatitude(pontoGps.getLatitude() != null ? pontoGps.getLatitude().doubleValue() : null);
			ponto.setLongitude(pontoGps.getLongitude() != null ? pontoGps.getLongitude().doubleValue() : null);
			ponto.setOrdem(pontoGps.getOrdemPonto());
			retorno.add(ponto);
		}
		return retorno;
	}

	public ComboTO getProdutoCarencia() {
		return produtoCarencia;
	}

	public void setProdutoCarencia(ComboTO produtoCarencia) {
		this.produtoCarencia = produtoCarencia;
	}

}
