/*
 * Holds one product expiry row for a grid: the product as an id/description pair, plus partner,
 * location, code, validity and position dates, quantity and a number of warning days. A row is
 * filled by the wide constructor, from a ProdutoValidade entity, or through setters, and goes back
 * to an entity through one of two toEntity forms. The no-argument form reloads an existing record
 * through the DAO when an id is present and derives the warning date. The other form copies the
 * held values, including dataAviso, onto an entity it is given. clone builds its copy through the
 * wide constructor.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProdutoValidadeDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

public class ProdutoValidadeTO extends ASlickGridKey {
	
	boolean titulo;
	long idProdutoValidade; 
	ComboTO produto;
	long idParceiro;
	long idLocal;
	String codigo;
    Date dataValidade;
    Date dataPosicao;
    BigDecimal quantidade;
	private BigDecimal diasAviso;
	/**
	 * Only the wide constructor and setVencido set this flag; the entity constructor leaves it
	 * false.
	 */
	boolean isVencido;
	
	/**
	 * This field is filled from the entity or a setter, and the wide constructor leaves it unset.
	 * toEntity() ignores it and computes the stored warning date from dataValidade and diasAviso
	 * instead.
	 */
	private Date dataAviso;
    
    /**
     * idProdutoValidade is stored both in its own field and as the inherited grid id, and the
     * product id and name are wrapped in one ComboTO. isVencido is set here once and is true when
     * DateUtil.compareTo ranks dataValidade before DateUtil.newDate().
     */
    public ProdutoValidadeTO(long idProdutoValidade, String produto, long idProduto, long idParceiro
            , long idLocal, String codigo, Date dataValidade, Date dataPosicao, BigDecimal quantidade, BigDecimal diasAviso) {
        this.idProdutoValidade = idProdutoValidade;
        this.setId(idProdutoValidade);
        this.produto = new ComboTO(idProduto, produto);
        this.idParceiro = idParceiro;
        this.idLocal = idLocal;
        this.codigo = codigo;
        this.dataValidade = dataValidade;
        this.dataPosicao = dataPosicao;
        this.quantidade = quantidade;
        this.diasAviso = diasAviso;
        this.isVencido = DateUtil.compareTo(dataValidade, DateUtil.newDate()) < 0;
    }

	/**
	 * The product, partner and location are read from the entity's related objects, so each of
	 * them must be non-null, and codigo is taken from the product's code. The row is marked as
	 * persisted.
	 */
	public ProdutoValidadeTO(IPrimaryKey IPK) {
    	ProdutoValidade pro = (ProdutoValidade)IPK;
    	this.idProdutoValidade = pro.getPK();
    	this.produto = new ComboTO(pro.getProduto().getPK(),pro.getProduto().getDescricao());
    	this.idParceiro=pro.getParceiro().getPK();
    	this.idLocal=pro.getLocal().getPK();
    	this.codigo=pro.getProduto().getCodigo();
    	this.dataValidade = pro.getDataValidade();
    	this.dataPosicao = pro.getDataPosicao();
    	this.quantidade =pro.getQuantidade();
    	this.diasAviso = pro.getDiasAviso();
    	this.dataAviso = pro.getDataAviso();
		this.setId(pro.getPK());
		this.setIdnPersistido(true);
    }
    
    public ProdutoValidadeTO() {
	}

	public long getIdProdutoValidade() {
		return idProdutoValidade;
	}
	
	public void setIdProdutoValidade(long idProdutoValidade) {
		this.idProdutoValidade = idProdutoValidade;
	}
	
	public String getCodigo() {
		return codigo;
	}
	
	public ComboTO getProduto() {
		return produto;
	}
	
	public void setProduto(ComboTO produto) {
		this.produto = produto;
	}
	
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	
	public Date getDataValidade() {
		return dataValidade;
	}
	
	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}
	
	public Date getDataPosicao() {
		return dataPosicao;
	}
	
	public void setDataPosicao(Date dataPosicao) {
		this.dataPosicao = dataPosicao;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public boolean isTitulo() {
		return titulo;
	}

	public void setTitulo(boolean titulo) {
		this.titulo = titulo;
	}

	public long getIdParceiro() {
		return idParceiro;
	}

	public void setIdParceiro(long idParceiro) {
		this.idParceiro = idParceiro;
	}

	public long getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(long idLocal) {
		this.idLocal = idLocal;
	}

	@Override
	public ProdutoValidade toEntity() {
		// The method starts from a blank entity. When the id is non-zero, the stored record
		// replaces it, so any field not written below keeps its stored value.
		ProdutoValidade pv = new ProdutoValidade();
		
		// A zero id means a new record, which starts with idnNotificado 0. If the lookup throws
		// DAOException, the blank entity is kept and gets idnNotificado 1.
		if(this.idProdutoValidade!=0){
			try{
				IProdutoValidadeDAO dao = (IProdutoValidadeDAO) DAOFactory.getDao(ProdutoValidade.class);
				pv = (ProdutoValidade) dao.findByPk(this.idProdutoValidade);
			}catch (DAOException e) {
				pv.setIdnNotificado((byte) 1);
			}
		}else{
			pv.setIdnNotificado((byte) 0);
		}
		
		pv.setPK(this.idProdutoValidade);
		pv.setDataPosicao(dataPosicao);
		pv.setDataValidade(dataValidade);
		
		// A null warning-day count defaults to one. This TO's own field is changed as well, so the
		// default stays after the call.
		if(this.diasAviso == null){
			this.diasAviso = BigDecimal.ONE;
		}
		// data de aviso: diasAviso dias antes da data de validade
		if(this.dataValidade != null && this.diasAviso != null){
			// The long value is narrowed to int and then negated, so diasAviso 5 passes -5 to
			// DateUtil.add together with a copy of dataValidade. Any fractional part of diasAviso
			// is dropped by longValue.
			pv.setDataAviso(DateUtil.add(new Date(dataValidade.getTime()), (int) this.diasAviso.longValue() * -1) );	
		}
		
		// Location, partner and product are new objects that carry only their keys. A null produto
		// leaves the Produto without a key.
		Local local = new Local();
		local.setPK(this.idLocal);
		pv.setLocal(local);
		
		Parceiro parceiro = new Parceiro();
		parceiro.setPK(this.idParceiro);
		pv.setParceiro(parceiro);
		
		Produto produto = new Produto();
		if(this.produto != null){
			produto.setPK(this.produto.getIdLong());
		}
		pv.setProduto(produto);
		
		pv.setQuantidade(quantidade);
		pv.setDiasAviso(diasAviso);
		
		return pv;
	}

	@Override
	public ProdutoValidadeTO clone() {
		ProdutoValidadeTO novo = new ProdutoValidadeTO(this.idProdutoValidade, this.produto.getDescricao(), this.produto.getIdLong(), this.idParceiro, this.idLocal, this.codigo, this.dataValidade, this.dataPosicao, this.quantidade, this.diasAviso);
		
		novo.setTitulo(this.titulo);
		return novo;
	}

	public BigDecimal getDiasAviso() {
		return diasAviso;
	}

	public void setDiasAviso(BigDecimal diasAviso) {
		this.diasAviso = diasAviso;
	}

	public Date getDataAviso() {
		return dataAviso;
	}

	public void setDataAviso(Date dataAviso) {
		this.dataAviso = dataAviso;
	}

	public boolean isVencido() {
		return isVencido;
	}

	public void setVencido(boolean isVencido) {
		this.isVencido = isVencido;
	}

	@Override
	public IPrimaryKey toEntity(IPrimaryKey entity) {
		// Unlike toEntity(), this form does no DAO lookup, no diasAviso default and no
		// idnNotificado change. It writes dataAviso as held and sets the key both as PK and as
		// idProdutoValidade. produto must be non-null.
		ProdutoValidade pv = (ProdutoValidade) entity;
		pv.setPK(this.idProdutoValidade);
		pv.setDataAviso(this.dataAviso);
		pv.setDataPosicao(this.dataPosicao);
		pv.setDataValidade(this.dataValidade);
		pv.setDiasAviso(this.diasAviso);
		pv.setIdProdutoValidade(this.idProdutoValidade);
		Local l = new Local();
		l.setPK(this.idLocal);
		pv.setLocal(l);
		Parceiro p = new Parceiro();
		p.setPK(this.idParceiro);
		pv.setParceiro(p);
		Produto pr = new Produto();
		pr.setPK(this.produto.getIdLong());
		pv.setProduto(pr);
		pv.setQuantidade(this.quantidade);
		
		return pv;
	}
}
