/*
 * Carries one product-application row between the grid and the ProdutoAplicacao entity, in both
 * directions. The entity constructor copies plain values and reduces each related record to an
 * id-and-description ComboTO. toEntity goes the other way: it copies plain values and reloads each
 * related record by its combo id through the DAO factory. Occurrence and recommendation links
 * travel only as arrays of ids, which toEntity turns into link objects pointing at stub records.
 * The inherited row id becomes the entity's key.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.aplicacao.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProdutoCarenciaDAO;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIPrAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCarencia;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaAplicacaoTO extends ASlickGridKey {
	private Date data;
	private BigDecimal tamanhoArea;
	private BigDecimal dosagem;
	private BigDecimal capacidadePulverizador;
	private BigDecimal vazao;
	private BigDecimal doseBomba;
	private Date dataAplicacao;
	private BigDecimal percentualAcertoAplicacao;
	private String modoAplicacao;
	private String resultadoAplicacao;
	/**
	 * Each ComboTO pairs a related record's id with a description. toEntity reads only the id.
	 */
	private ComboTO produto;
	private ComboTO produtoCompendio;
	private ComboTO projetoAgricolaArea;
	private ComboTO unidadeMedida;
	private ComboTO usuario;
	/**
	 * Unlike the other combos, the entity constructor never fills this one. It is set through
	 * setProdutoCarencia or setProdutoCarenciaId, and its description through
	 * setProdutoCarenciaValor.
	 */
	private ComboTO produtoCarencia;
	/**
	 * Neither the constructor nor toEntity touches total, so it only carries whatever a caller
	 * sets.
	 */
	private BigDecimal total;
	/**
	 * This is a primitive, so it reads 0 until set, and toEntity does not copy it.
	 */
	private long qtdImagens;
	/**
	 * If this is null, toEntity leaves the entity's occurrence links as they are. An empty array
	 * instead replaces them with an empty list.
	 */
	private Long[] ocorrencias;
	/**
	 * Recommendation ids follow the same null-versus-empty rule as ocorrencias.
	 */
	private Long[] recomendacoes;
	/**
	 * Neither conversion reads or writes this, so it only carries what a caller sets.
	 */
	private Long idPontoGpsArea;
	
	public ProjetoAgricolaAplicacaoTO(){}

	/**
	 * Expects a non-null entity, since its key is read first. Null relations stay null combos.
	 * produtoCarencia, total, ocorrencias, recomendacoes and idPontoGpsArea stay null and
	 * qtdImagens stays 0, so a row built here and sent back through toEntity keeps the entity's
	 * existing occurrence and recommendation links.
	 */
	public ProjetoAgricolaAplicacaoTO(final ProdutoAplicacao aplicacao) {
		setId(aplicacao.getPK());
		this.data = aplicacao.getData();
		this.tamanhoArea = aplicacao.getTamanhoArea();
		this.dosagem = aplicacao.getDosagem();
		this.capacidadePulverizador = aplicacao.getCapacidadePulverizador();
		this.vazao = aplicacao.getVazao();
		this.doseBomba = aplicacao.getDoseBomba();
		this.dataAplicacao = aplicacao.getDataAplicacao();
		this.percentualAcertoAplicacao = aplicacao.getPercentualAcertoAplicacao();
		this.modoAplicacao = aplicacao.getModoAplicacao();
		this.resultadoAplicacao = aplicacao.getResultadoAplicacao();
		// For example, a product with key 12 becomes a ComboTO holding 12 and that product's
		// description.
		if(aplicacao.getProduto() !=null){
			this.produto = new ComboTO(aplicacao.getProduto().getPK(), aplicacao.getProduto().getDescricao());
		}
		if(aplicacao.getProdutoCompendio() !=null){
			this.produtoCompendio = new ComboTO(aplicacao.getProdutoCompendio().getPK(), aplicacao.getProdutoCompendio().getDescricao());
		}
		if(aplicacao.getProdutoCompendio() !=null){
			this.produtoCompendio = new ComboTO(aplicacao.getProdutoCompendio().getPK(), aplicacao.getProdutoCompendio().getDescricao());
		}
		if(aplicacao.getProjetoAgricolaArea() !=null){
			this.projetoAgricolaArea = new ComboTO(aplicacao.getProjetoAgricolaArea().getPK(), aplicacao.getProjetoAgricolaArea().getDescricao());
		}
		if(aplicacao.getUnidadeMedida() !=null){
			this.unidadeMedida = new ComboTO(aplicacao.getUnidadeMedida().getPK(), aplicacao.getUnidadeMedida().getDescricao());
		}
		if(aplicacao.getUsuario() !=null){
			this.usuario = new ComboTO(aplicacao.getUsuario().getPK(), aplicacao.getUsuario().getDescricao());
		}
	}

	public ComboTO getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(final ComboTO projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public Date getData() {
		return data;
	}

	public void setData(final Date data) {
		this.data = data;
	}

	public ComboTO getProduto() {
		return produto;
	}

	public void setProduto(final ComboTO produto) {
		this.produto = produto;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(final BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(final BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(final ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}

	public void setCapacidadePulverizador(final BigDecimal capacidadePulverizador) {
		this.capacidadePulverizador = capacidadePulverizador;
	}

	public BigDecimal getVazao() {
		return vazao;
	}

	public void setVazao(final BigDecimal vazao) {
		this.vazao = vazao;
	}

	public BigDecimal getDoseBomba() {
		return doseBomba;
	}

	public void setDoseBomba(final BigDecimal doseBomba) {
		this.doseBomba = doseBomba;
	}

	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	public void setDataAplicacao(final Date dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public BigDecimal getPercentualAcertoAplicacao() {
		return percentualAcertoAplicacao;
	}

	public void setPercentualAcertoAplicacao(final BigDecimal percentualAcertoAplicacao) {
		this.percentualAcertoAplicacao = percentualAcertoAplicacao;
	}

	public String getModoAplicacao() {
		return modoAplicacao;
	}

	public void setModoAplicacao(final String modoAplicacao) {
		this.modoAplicacao = modoAplicacao;
	}

	public String getResultadoAplicacao() {
		return resultadoAplicacao;
	}

	public void setResultadoAplicacao(final String resultadoAplicacao) {
		this.resultadoAplicacao = resultadoAplicacao;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(final ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(final ComboTO produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(final BigDecimal total) {
		this.total = total;
	}
	
	@Override
	public ProdutoAplicacao toEntity(final IPrimaryKey entity) {
		final ProdutoAplicacao p = (ProdutoAplicacao) entity;
		p.setData(this.data);
		// Only the area goes through DecimalUtils.arrendonda. Dosage, flow and the other decimals
		// are stored exactly as given.
		p.setTamanhoArea(DecimalUtils.arrendonda(this.tamanhoArea));
		p.setDosagem(this.dosagem);
		p.setCapacidadePulverizador(this.capacidadePulverizador);
		p.setVazao(this.vazao);
		p.setDoseBomba(this.doseBomba);
		p.setDataAplicacao(this.dataAplicacao);
		p.setPercentualAcertoAplicacao(this.percentualAcertoAplicacao);
		p.setModoAplicacao(this.modoAplicacao);
		p.setResultadoAplicacao(this.resultadoAplicacao);
		// By the time any lookup below fails, the plain fields have already been written, so an
		// entity passed in is left partly updated.
		try {
			if (this.projetoAgricolaArea != null && this.projetoAgricolaArea.getId() != null) {
				// The related record is reloaded by primary key rather than built from the combo,
				// so the entity receives whatever the DAO returns for that id.
				final IProjetoAgricolaAreaDAO proAgrAr = (IProjetoAgricolaAreaDAO) DAOFactory.getDao(ProjetoAgricolaArea.class);
				p.setProjetoAgricolaArea((ProjetoAgricolaArea) proAgrAr.findByPk(this.projetoAgricolaArea.getIdLong()));
			}
			if (this.produto != null && this.produto.getId() != null) {
				final IProdutoDAO prod = (IProdutoDAO) DAOFactory.getDao(Produto.class);
				p.setProduto((Produto) prod.findByPk(this.produto.getIdLong()));
			}
			if (this.unidadeMedida != null && this.unidadeMedida.getId() != null) {
				final IUnidadeMedidaDAO undMed = (IUnidadeMedidaDAO) DAOFactory.getDao(UnidadeMedida.class);
				p.setUnidadeMedida((UnidadeMedida) undMed.findByPk(this.unidadeMedida.getIdLong()));
			}
			if (this.produtoCarencia != null && this.produtoCarencia.getId() != null) {
				final IProdutoCarenciaDAO undMed = (IProdutoCarenciaDAO) DAOFactory.getDao(ProdutoCarencia.class);
				p.setProdutoCarencia((ProdutoCarencia) undMed.findByPk(this.produtoCarencia.getIdLong()));
			}
			if (this.usuario != null && this.usuario.getId() != null) {
				final IUsuarioDAO usu = (IUsuarioDAO) DAOFactory.getDao(Usuario.class);
				p.setUsuario((Usuario) usu.findByPk(this.usuario.getIdLong()));
			}
			if (this.produtoCompendio != null && this.produtoCompendio.getId() != null) {
				final IProdutoCompendioDAO prodCom = (IProdutoCompendioDAO) DAOFactory.getDao(ProdutoCompendio.class);
				p.setProdutoCompendio((ProdutoCompendio) prodCom.findByPk(this.produtoCompendio.getIdLong()));
			}
			// Example: ocorrencias {5, 7} yields two link objects, each pointing back at p and at
			// an OcorrenciaIdentificada holding only key 5 or 7. A repeated id yields a repeated
			// link.
			if(this.ocorrencias != null){
				final List<OcorrenciaIPrAplicacao> ocList = new ArrayList<OcorrenciaIPrAplicacao>();
				for (final Long id : this.ocorrencias) {
					final OcorrenciaIPrAplicacao pro = new OcorrenciaIPrAplicacao();
					// The occurrence is a stub with only its key set; it is not loaded through a
					// DAO.
					final OcorrenciaIdentificada oc = new OcorrenciaIdentificada();
					oc.setPK(id);
					pro.setProdutoAplicacao(p);
					pro.setOcorrenciaIdentificada(oc);
					ocList.add(pro);
				}
				// This list replaces whatever occurrence list the entity held before.
				p.setOcorrenciaIPrAplicacaoList(ocList);
			}
			// Uses the same scheme as occurrences, with ProdutoRecomendado stubs keyed by each id,
			// and the new list replaces the entity's previous one.
			if(this.recomendacoes != null){
				final List<ProdutoRecProAplicacao> list = new ArrayList<ProdutoRecProAplicacao>();
				for (final Long id : this.recomendacoes) {
					final ProdutoRecProAplicacao recApl = new ProdutoRecProAplicacao();
					final ProdutoRecomendado rec = new ProdutoRecomendado();
					rec.setPK(id);
					recApl.setProdutoAplicacao(p);
					recApl.setProdutoRecomendado(rec);
					list.add(recApl);
				}
				p.setProdutoRecProAplicacaoList(list);
			}
		} catch (final DAOException e) {
			// When a DAO call fails, the conversion stops and the failure is passed to the caller.
			throw new IllegalStateException(e);
		}
		// The row id is written to the entity last, even when it is null.
		p.setPK(getId());
		return p;
	}

	public long getQtdImagens() {
		return qtdImagens;
	}

	public void setQtdImagens(final long qtdImagens) {
		this.qtdImagens = qtdImagens;
	}

	@Override
	public ProdutoAplicacao toEntity() {
		return toEntity(new ProdutoAplicacao());
	}

	public Long[] getOcorrencias() {
		return ocorrencias;
	}

	public void setOcorrencias(final Long[] ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	public Long[] getRecomendacoes() {
		return recomendacoes;
	}

	public void setRecomendacoes(final Long[] recomendacoes) {
		this.recomendacoes = recomendacoes;
	}

	public Long getIdPontoGpsArea() {
		return idPontoGpsArea;
	}

	public void setIdPontoGpsArea(final Long idPontoGpsArea) {
		this.idPontoGpsArea = idPontoGpsArea;
	}
	
	public ComboTO getProdutoCarencia() {
		return produtoCarencia;
	}

	public void setProdutoCarencia(final ComboTO produtoCarencia) {
		this.produtoCarencia = produtoCarencia;
	}
	
	/**
	 * Stores the number as the combo's description, so 30 becomes "30". It does nothing when no
	 * combo exists yet, so setProdutoCarenciaId must run first. A null valor with an existing
	 * combo throws NullPointerException.
	 */
	public void setProdutoCarenciaValor(final Long valor) {
		if (this.produtoCarencia != null) {
			this.produtoCarencia.setDescricao(valor.toString());
		}
	}
	
	/**
	 * A null id keeps the current combo. Any other id replaces it with a new combo whose
	 * description is null, discarding a value set earlier, which is why setProdutoCarenciaValor
	 * has to be called after this.
	 */
	public void setProdutoCarenciaId(final Long id) {
		if (id != null) {
			this.produtoCarencia = new ComboTO(id, null);
		}
	}

}
