/*
 * Carries one recommended-product record between the grid and the ProdutoRecomendado entity, in
 * both directions. The entity constructor flattens the entity into plain fields, plus ComboTO
 * id/description pairs for its area, product, compendium product, unit and user. toEntity copies
 * the plain fields back, reloads each of those links by id through DAOFactory, and rebuilds the
 * occurrence links from the ocorrencias id array. idPontoGpsArea, qtdAplicacao, qtdImagens and
 * total are never read from or written to the entity here; they pass only through their accessors.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.recomendacao.to;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProdutoCompendioDAO;
import com.dorrotec.sim3g.dao.api.IProdutoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaAreaDAO;
import com.dorrotec.sim3g.dao.api.IUnidadeMedidaDAO;
import com.dorrotec.sim3g.dao.api.IUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoCompendio;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoReOIdentificada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProjetoAgricolaRecomendacaoTO extends ASlickGridKey {

	private Long idPontoGpsArea;
	/**
	 * Ids of OcorrenciaIdentificada records; toEntity turns each id into one
	 * ProdutoReOIdentificada link, and a null array leaves the entity's link list as it was.
	 */
	private Long[] ocorrencias;
	private long qtdAplicacao;
	private long qtdImagens;
	private BigDecimal total;
	private Date data;
	private BigDecimal tamanhoArea;
	private BigDecimal dosagem;
	private BigDecimal capacidadePulverizador;
	private BigDecimal vazao;
	private BigDecimal doseBomba;
	private Date dataAplicacao;
	private String modoAplicacao;
	/**
	 * Each ComboTO link below holds an id and a description; toEntity uses only the id to reload
	 * the entity, so a changed description is not written back.
	 */
	private ComboTO projetoAgricolaArea;
	private ComboTO produto;
	/**
	 * codigoProduto, grupoProduto and codigoProdutoCompendio are filled from the entity in the
	 * constructor, but toEntity never copies them back.
	 */
	private String codigoProduto;
	private String grupoProduto;
	private ComboTO produtoCompendio;
	private String codigoProdutoCompendio;
	private ComboTO unidadeMedida;
	private ComboTO usuario;

	public ProjetoAgricolaRecomendacaoTO() {
		super();
	}

	/**
	 * Builds the row from an entity, taking the row id from the entity's primary key; each link is
	 * null-checked, so a missing link leaves its ComboTO and any derived text null.
	 */
	public ProjetoAgricolaRecomendacaoTO(ProdutoRecomendado pr) {
		setId(pr.getPK());

		this.data = pr.getData();
		this.tamanhoArea = pr.getTamanhoArea();
		this.dosagem = pr.getDosagem();
		this.capacidadePulverizador = pr.getCapacidadePulverizador();
		this.vazao = pr.getVazao();
		this.doseBomba = pr.getDoseBomba();
		this.dataAplicacao = pr.getDataSugestaoAplicacao();
		this.modoAplicacao= pr.getModoAplicacao();
		
		if (pr.getProjetoAgricolaArea() != null) {
		    this.projetoAgricolaArea = new ComboTO(pr.getProjetoAgricolaArea().getPK(), pr.getProjetoAgricolaArea().getDescricao());
		}
		
		if (pr.getProduto() != null) {
		    this.produto = new ComboTO(pr.getProduto().getPK(), pr.getProduto().getDescricao());
		    this.codigoProduto = (pr.getProduto().getCodigo());
		    // The group description is set only when the product and its group are both present;
		    // otherwise grupoProduto stays null.
		    if (pr.getProduto().getGrupoProduto() != null) {
			this.grupoProduto = pr.getProduto().getGrupoProduto().getDescricao();
		    }
		}
		
		if (pr.getProdutoCompendio() != null) {
		    this.produtoCompendio = new ComboTO(pr.getProdutoCompendio().getPK(), pr.getProdutoCompendio().getDescricao());
		    this.codigoProdutoCompendio = (pr.getProdutoCompendio().getCodigo());
		}
		
		if (pr.getUnidadeMedida() != null) {
		    this.unidadeMedida = new ComboTO(pr.getUnidadeMedida().getPK(), pr.getUnidadeMedida().getDescricao());
		}
		
		if (pr.getUsuario() != null) {
		    this.usuario = new ComboTO(pr.getUsuario().getPK(), pr.getUsuario().getDescricao());
		}
	}

	public ComboTO getProjetoAgricolaArea() {
		return projetoAgricolaArea;
	}

	public void setProjetoAgricolaArea(ComboTO projetoAgricolaArea) {
		this.projetoAgricolaArea = projetoAgricolaArea;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public ComboTO getProduto() {
		return produto;
	}

	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}

	public BigDecimal getTamanhoArea() {
		return tamanhoArea;
	}

	public void setTamanhoArea(BigDecimal tamanhoArea) {
		this.tamanhoArea = tamanhoArea;
	}

	public BigDecimal getDosagem() {
		return dosagem;
	}

	public void setDosagem(BigDecimal dosagem) {
		this.dosagem = dosagem;
	}

	public ComboTO getUnidadeMedida() {
		return unidadeMedida;
	}

	public void setUnidadeMedida(ComboTO unidadeMedida) {
		this.unidadeMedida = unidadeMedida;
	}

	public BigDecimal getCapacidadePulverizador() {
		return capacidadePulverizador;
	}

	public void setCapacidadePulverizador(BigDecimal capacidadePulverizador) {
		this.capacidadePulverizador = capacidadePulverizador;
	}

	public BigDecimal getVazao() {
		return vazao;
	}

	public void setVazao(BigDecimal vazao) {
		this.vazao = vazao;
	}

	public BigDecimal getDoseBomba() {
		return doseBomba;
	}

	public void setDoseBomba(BigDecimal doseBomba) {
		this.doseBomba = doseBomba;
	}

	public Date getDataAplicacao() {
		return dataAplicacao;
	}

	public void setDataAplicacao(Date dataAplicacao) {
		this.dataAplicacao = dataAplicacao;
	}

	public String getModoAplicacao() {
		return modoAplicacao;
	}

	public void setModoAplicacao(String modoAplicacao) {
		this.modoAplicacao = modoAplicacao;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getProdutoCompendio() {
		return produtoCompendio;
	}

	public void setProdutoCompendio(ComboTO produtoCompendio) {
		this.produtoCompendio = produtoCompendio;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}
	
	/**
	 * Converts onto a new ProdutoRecomendado, so any link whose ComboTO is null or has no id stays
	 * null on the result.
	 */
	@Override
    public ProdutoRecomendado toEntity() {
	    return toEntity(new ProdutoRecomendado());
	}

	/**
	 * The key must be a ProdutoRecomendado, or the cast throws ClassCastException; the plain
	 * fields are overwritten even when they are null.
	 */
	@Override
    public ProdutoRecomendado toEntity(IPrimaryKey key) {
	    ProdutoRecomendado p = (ProdutoRecomendado) key;
		
	    p.setData(this.data);
		p.setTamanhoArea(this.tamanhoArea);
		p.setDosagem(this.dosagem);
		p.setCapacidadePulverizador(this.capacidadePulverizador);
		p.setVazao(this.vazao);
		p.setDoseBomba(this.doseBomba);
		p.setDataSugestaoAplicacao(this.dataAplicacao);
		p.setModoAplicacao(this.modoAplicacao);
		
		 // All lookups share one try block, so a DAOException in one lookup skips the lookups
		 // after it. The exception is only printed, and the method still returns the entity with
		 // the links set so far.
		 try {
		    
		    // A link is looked up only when its ComboTO and id are both non-null; otherwise the
		    // key keeps whatever value it already had for that link.
		    if (this.projetoAgricolaArea != null && this.projetoAgricolaArea.getId() != null) {
			IProjetoAgricolaAreaDAO proAgrAr = DAOFactory.getDao(ProjetoAgricolaArea.class);
			p.setProjetoAgricolaArea(proAgrAr.findByPk(this.projetoAgricolaArea.getIdLong()));
		    }
		    
		    if (this.produto != null && this.produto.getId() != null) {
			IProdutoDAO prod = DAOFactory.getDao(Produto.class);
			p.setProduto(prod.findByPk(this.produto.getIdLong()));			
		    }
			
		    if (this.unidadeMedida != null && this.unidadeMedida.getId() != null) {
			IUnidadeMedidaDAO undMed = DAOFactory.getDao(UnidadeMedida.class);
			p.setUnidadeMedida(undMed.findByPk(this.unidadeMedida.getIdLong()));
		    }
		    
		    if (this.usuario != null && this.usuario.getId() != null) {
			IUsuarioDAO usu = DAOFactory.getDao(Usuario.class);
			p.setUsuario(usu.findByPk(this.usuario.getIdLong()));
		    }
		    
		    if (this.produtoCompendio != null && this.produtoCompendio.getId() != null) {
			IProdutoCompendioDAO prodCom = DAOFactory.getDao(ProdutoCompendio.class);
			p.setProdutoCompendio(prodCom.findByPk(this.produtoCompendio.getIdLong()));
		    }
		
		} catch (DAOException e) {
		    e.printStackTrace();
		}
		
		// For example, ocorrencias {3, 7} yields two links, each pointing back to p and to an
		// OcorrenciaIdentificada stub that carries only its PK. An empty array yields an empty
		// list that replaces the existing links.
		if (this.ocorrencias != null) {
			List<ProdutoReOIdentificada> ocList = new ArrayList<ProdutoReOIdentificada>();
			for(Long id: this.ocorrencias){
				ProdutoReOIdentificada pro = new ProdutoReOIdentificada();
				OcorrenciaIdentificada oc = new OcorrenciaIdentificada();
				oc.setPK(id);
				pro.setProdutoRecomendado(p);
				pro.setOcorrenciaIdentificada(oc);
				ocList.add(pro);
			}
			p.setProdutoReOIdentificadaList(ocList);
		}
		
		 
		 // The primary key is set last from this row's id, replacing the passed key's own PK; a
		 // row with no id therefore gives an entity with a null PK.
		 p.setPK(getId());
		 
		 return p; 
	}

	/**
	 * @return the qtdImagens
	 */
	public long getQtdImagens() {
		return qtdImagens;
	}

	/**
	 * @param qtdImagens the qtdImagens to set
	 */
	public void setQtdImagens(long qtdImagens) {
		this.qtdImagens = qtdImagens;
	}

	/**
	 * @return the ocorrencias
	 */
	public Long[] getOcorrencias() {
		return ocorrencias;
	}

	/**
	 * Sets the ocorrencias.
	 * 
	 * @param ocorrencias the ocorrencias to set
	 */
	public void setOcorrencias(Long[] ocorrencias) {
		this.ocorrencias = ocorrencias;
	}

	/**
	 * @return the qtdAplicacao
	 */
	public long getQtdAplicacao() {
		return qtdAplicacao;
	}

	/**
	 * @param qtdAplicacao the qtdAplicacao to set
	 */
	public void setQtdAplicacao(long qtdAplicacao) {
		this.qtdAplicacao = qtdAplicacao;
	}

	/**
	 * @return the idPontoGpsArea
	 */
	public Long getIdPontoGpsArea() {
		return idPontoGpsArea;
	}

	/**
	 * @param idPontoGpsArea the idPontoGpsArea to set
	 */
	public void setIdPontoGpsArea(Long idPontoGpsArea) {
		this.idPontoGpsArea = idPontoGpsArea;
	}

	public String getCodigoProduto() {
	    return codigoProduto;
	}

	public void setCodigoProduto(String codigoProduto) {
	    this.codigoProduto = codigoProduto;
	}

	public String getCodigoProdutoCompendio() {
	    return codigoProdutoCompendio;
	}

	public void setCodigoProdutoCompendio(String codigoProdutoCompendio) {
	    this.codigoProdutoCompendio = codigoProdutoCompendio;
	}

	public String getGrupoProduto() {
	    return grupoProduto;
	}

	public void setGrupoProduto(String grupoProduto) {
	    this.grupoProduto = grupoProduto;
	}
	
	
}
