/*
 * Grid row for one price entry of a product or product group, holding price limits, validity
 * dates, quantities, percentages and a set of optional related entities. The entity constructor
 * flattens a TabelaPrecoProduto: each non-null relation becomes a ComboTO of key and display text,
 * and plain values are copied across. toEntity goes the other way but writes only the key and the
 * table, product and group references onto a passed or fresh TabelaPrecoProduto, each reference as
 * a new entity holding just a key. Rows sort by their product combo.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.Regiao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.sim3g.entity.api.model.Tamanho;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.slickgrid.component.ASlickGridKey;
import com.dorrotec.util.api.to.ComboTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * compareTo reads only produto, so two rows whose produto combos compare as equal give 0 even when
 * their table, prices or dates differ.
 */
public class TabelaPrecoProdutoTO extends ASlickGridKey implements Comparable<TabelaPrecoProdutoTO> {	

	/**
	 * idProdutoConfigVenda, indexador, operacao and tabelaPrecoProduto are neither filled by the
	 * entity constructor nor written by toEntity; only their setters change them, so a row built
	 * from an entity starts with all four null.
	 */
	private Long idProdutoConfigVenda;
	private String indexador;
	private Long operacao;
	private Long tabelaPrecoProduto;
	/**
	 * Key and description of the product; compareTo depends on it, so it must be set on every row
	 * that gets sorted.
	 */
	private ComboTO produto;  
	/**
	 * Product code, or the group's code when the entity also has a group; setCodigo keeps the
	 * current value when given null.
	 */
	private String codigo;  
	private ComboTO grupoProduto;  
    private BigDecimal precoMinimo;    
    private BigDecimal precoCusto;
    private BigDecimal preco;    
    private BigDecimal precoMaximo;
    private BigDecimal precoFlex;    
    private Date dataInicioVigencia;    
    private Date dataFimVigencia;    
	private byte idnPrecoFixo;
	private BigDecimal precoMercadoConsumidor;   
    
	/**
	 * Related entities as key and label pairs; each stays null when the entity lacks that
	 * relation, and of this block only tabelaPreco is written back by toEntity.
	 */
	private ComboTO condicaoPagamento;    
    private ComboTO tabelaPreco;
    private ComboTO tamanho;
    private ComboTO cor;
    private ComboTO cidade;
    private ComboTO parceiro;
    private ComboTO grupoParceiro;    
    private ComboTO local;
    private ComboTO usuario;
    private ComboTO tipologia;
    private ComboTO tipoPedido;
    private ComboTO localFilial;
    private ComboTO classificacaoParceiro;
    private ComboTO perfilAcesso;
    private ComboTO unidadeFederativa;
    private ComboTO regiao;
    private ComboTO embalagem;
    private ComboTO tabPreProdutoSuperior;
    private ComboTO segmento;
    
    /**
     * Quantities and percentages are copied from the entity but, like the prices and dates, are
     * not written back by toEntity.
     */
    private BigDecimal quantidadeMinima;
    private BigDecimal quantidadeMaxima;    
    private BigDecimal percentualComissao;
    private BigDecimal percentualBase;    
    
    
    @Override
    public int compareTo(TabelaPrecoProdutoTO o) {
        // This row's produto must be non-null; the other row's produto is passed as it is to
        // ComboTO.compareTo.
        return produto.compareTo(o.getProduto());
    }

    /**
     * Leaves every field at its default (null, or 0 for idnPrecoFixo) so the setters can fill it.
     */
    public TabelaPrecoProdutoTO() { 

    }
    
    /**
     * Reads the entity's relations one at a time; each getter result is checked for null before a
     * ComboTO is built, so a missing relation leaves the matching field null.
     */
    public TabelaPrecoProdutoTO(TabelaPrecoProduto tpp) {
    	// The row's grid id is the entity's primary key.
    	this.setId(tpp.getPK());
    	
    	Produto pro = tpp.getProduto();
    	if (pro != null) {
    		// Product label is its description, and codigo takes the product's code at this point.
    		produto = new ComboTO(pro.getPK(), pro.getDescricao());    		
    		codigo = pro.getCodigo();
    	}
    	
    	GrupoProduto gp = tpp.getGrupoProduto();
    	if (gp != null) {
    		grupoProduto = new ComboTO(gp.getPK(), gp.getDescricao());    		
    		// Runs after the product block, so a group code replaces a product code: with product
    		// code A1 and group code G1 the row ends with codigo G1.
    		codigo = gp.getCodigo();
    	}
    	
        
        // Prices, dates, the fixed-price flag and the consumer market price are taken as the
        // entity returns them, without any conversion.
        precoMinimo = tpp.getPrecoMinimo();
        precoCusto = tpp.getPrecoCusto();
        preco = tpp.getPreco();        
        precoMaximo = tpp.getPrecoMaximo();
        precoFlex = tpp.getPrecoFlex();
        dataInicioVigencia = tpp.getDataInicioVigencia();
        dataFimVigencia = tpp.getDataFimVigencia();
        idnPrecoFixo = tpp.getIdnPrecoFixo();
        precoMercadoConsumidor = tpp.getPrecoMercadoConsumidor();

        CondicaoPagamento cond = tpp.getCondicaoPagamento();
        if(cond != null) {
      	  condicaoPagamento = new ComboTO(cond.getPK(), cond.getDescricao()); 
        }
        
        // Marks that a table is linked. This combo carries the table's id with an empty label.
        TabelaPreco tp = tpp.getTabelaPreco();
        if(tp != null) {
        	tabelaPreco = new ComboTO(tp.getPK(), "");
        }
        
        Tamanho t =  tpp.getTamanho();
        if(t != null) {
        	tamanho = new ComboTO(t.getPK(), t.getDescricao()); 
        } 
        
        Cor c = tpp.getCor();
        if(c != null) {
        	cor = new ComboTO(c.getPK(), c.getDescricao());
        }
              
        Cidade ci = tpp.getCidade();
        if(ci != null) {
        	cidade = new ComboTO(ci.getPK(), ci.getDescricao());
        }
        
        Parceiro p = tpp.getParceiro();
        if(p != null) {
        	// Partner label is the partner name rather than a description.
        	parceiro = new ComboTO(p.getPK(),p.getNomeParceiro());         	        	
        }
        
        GrupoParceiro gpa = tpp.getGrupoParceiro();
        if(gpa != null ) {
        	grupoParceiro = new ComboTO(gpa.getPK(), gpa.getDescricao());
        }
        
        Local l = tpp.getLocal();
        if(l != null ) {
        	local = new ComboTO(l.getPK(), l.getDescricao());
        }
        
        Usuario u = tpp.getUsuario();
        if(u != null ) {
        	// User label is the user's name.
        	usuario = new ComboTO(u.getPK(), u.getNome());
        }
        
        Tipologia tl = tpp.getTipologia();
        if(tl != null ) {
        	tipologia = new ComboTO(tl.getPK(), tl.getDescricao());
        }
        
        TipoPedido tpd = tpp.getTipoPedido();
        if(tpd != null ) {
        	tipoPedido = new ComboTO(tpd.getPK(), tpd.getDescricao());
        }
                
        // The branch is another Local, kept apart from the local field.
        Local f = tpp.getLocalFilial();
        if(f != null) {
        	localFilial = new ComboTO(f.getPK(), f.getDescricao());
        }
        
    	ClassificacaoParceiro cf = tpp.getClassificacaoParceiro();
    	if(cf != null) {
    		classificacaoParceiro = new ComboTO(cf.getPK(), cf.getDescricao());
    	}
        
    	PerfilAcesso pa = tpp.getPerfilAcesso();
    	if(pa != null) {
    		perfilAcesso = new ComboTO(pa.getPK(), pa.getDescricao());
    	}
        
    	UnidadeFederativa uf = tpp.getUnidadeFederativa();
    	if(uf != null) {
    		unidadeFederativa = new ComboTO(uf.getPK(), uf.getDescricao());
    	}
        
    	Regiao re = tpp.getRegiao();
    	if(re != null) {
    		regiao = new ComboTO(re.getPK(), re.getDescricao());
    	}
        
    	Embalagem em = tpp.getEmbalagem();
    	if(em != null) {
    		embalagem = new ComboTO(em.getPK(), em.getDescricao());
    	}
    	
    	TabelaPrecoProduto tpps = tpp.getTabPreProdutoSuperior();
    	if(tpps != null) {
    		// Like tabelaPreco, the parent entry and segment combos carry only the key, with an
    		// empty label.
    		tabPreProdutoSuperior = new ComboTO(tpps.getPK(), "");
    	}
    	
    	Segmento seg = tpp.getSegmento();
    	if(seg != null) {
    		segmento = new ComboTO(seg.getPK(), "");
    	}
    	
    	quantidadeMinima = tpp.getQuantidadeMinima();
    	quantidadeMaxima = tpp.getQuantidadeMaxima();
    	percentualComissao = tpp.getPercentualComissao();
    	percentualBase = tpp.getPercentualBase();
    	
    }

    public ComboTO getProduto() {
        return produto;
    }
        
    /**
     * @param produto Produto.
     */
    public void setProduto(ComboTO produto) {
        this.produto = produto;
    }

	public BigDecimal getPrecoMinimo() {
		return precoMinimo;
	}

	public void setPrecoMinimo(BigDecimal precoMinimo) {
		this.precoMinimo = precoMinimo;
	}

	public BigDecimal getPreco() {
		return preco;
	}

	public void setPreco(BigDecimal precoMedio) {
		this.preco = precoMedio;
	}

	public BigDecimal getPrecoMaximo() {
		return precoMaximo;
	}

	public void setPrecoMaximo(BigDecimal precoMaximo) {
		this.precoMaximo = precoMaximo;
	}

	public BigDecimal getPrecoFlex() {
		return precoFlex;
	}

	public void setPrecoFlex(BigDecimal precoFlex) {
		this.precoFlex = precoFlex;
	}

    /**
     * @return the dataInicioVigencia
     */
    public final Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    /**
     * @param dataInicioVigencia the dataInicioVigencia to set
     */
    public final void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    /**
     * @return the dataFimVigencia
     */
    public final Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    /**
     * @param dataFimVigencia the dataFimVigencia to set
     */
    public final void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    /**
     * @return the idnPrecoFixo
     */
    public final byte getIdnPrecoFixo() {
        return idnPrecoFixo;
    }

    /**
     * @param idnPrecoFixo the idnPrecoFixo to set
     */
    public final void setIdnPrecoFixo(byte idnPrecoFixo) {
        this.idnPrecoFixo = idnPrecoFixo;
    }


    

    /**
     * @return the condicaoPagamento
     */
    public final ComboTO getCondicaoPagamento() {
        return condicaoPagamento;        
    }

    /**
     * @param condicaoPagamento the condicaoPagamento to set
     */
    public final void setCondicaoPagamento(ComboTO condicaoPagamento) {
        this.condicaoPagamento = condicaoPagamento;
    }  

	public ComboTO getTabelaPreco() {
		return tabelaPreco;
	}

	public ComboTO getSegmento() {
		return segmento;
	}

	public void setSegmento(ComboTO segmento) {
		this.segmento = segmento;
	}

	public void setTabelaPreco(ComboTO tabelaPreco) {
		this.tabelaPreco = tabelaPreco;
	}
	  
	public BigDecimal getQuantidadeMinima() {
		return quantidadeMinima;
	}

	public void setQuantidadeMinima(BigDecimal quantidadeMinima) {
		this.quantidadeMinima = quantidadeMinima;
	}

	public BigDecimal getQuantidadeMaxima() {
		return quantidadeMaxima;
	}

	public void setQuantidadeMaxima(BigDecimal quantidadeMaxima) {
		this.quantidadeMaxima = quantidadeMaxima;
	}

	public BigDecimal getPercentualComissao() {
		return percentualComissao;
	}
	
	public void setPercentualComissao(BigDecimal percentualComissao) {
		this.percentualComissao = percentualComissao;
	}
	
	public BigDecimal getPercentualBase() {
		return percentualBase;
	}	
	
	public void setPercentualBase(BigDecimal percentualBase) {
		this.percentualBase = percentualBase;
	}
	
    public BigDecimal getPrecoCusto() {
		return precoCusto;
	}

	public void setPrecoCusto(BigDecimal precoCusto) {
		this.precoCusto = precoCusto;
	}


	@Override
    public IPrimaryKey toEntity() {
        // Starts from a fresh entity, so every field that toEntity(IPrimaryKey) does not write
        // keeps that new entity's defaults.
        return toEntity(new TabelaPrecoProduto());
    }

    @Override
    public IPrimaryKey toEntity(IPrimaryKey entity) {
   	
    	// The cast requires a TabelaPrecoProduto; any other IPrimaryKey type raises
    	// ClassCastException.
    	TabelaPrecoProduto tpp = (TabelaPrecoProduto) entity;

    	// Sets the key through the interface; entity and tpp are the same object.
    	entity.setPK(this.getId());
    	
    	// Each reference is a new entity holding only the key from getIdLong; a null combo leaves
    	// the entity's current reference untouched rather than clearing it.
    	if(tabelaPreco != null) {
    		TabelaPreco tp = new TabelaPreco();
    		tp.setPK(tabelaPreco.getIdLong());
    		tpp.setTabelaPreco(tp);
    	}
		
    	if(produto != null) {
    		Produto p = new Produto();
    		p.setPK(produto.getIdLong());
    		tpp.setProduto(p);
    	}
  
    	if(grupoProduto != null) {
    		GrupoProduto gp = new GrupoProduto();
    		gp.setPK(grupoProduto.getIdLong());
    		tpp.setGrupoProduto(gp);
    	}
        
    	// Returns the same object that was passed in, now updated in place.
    	return tpp;
    }


	public ComboTO getGrupoProduto() {
		return grupoProduto;
	}

	public void setGrupoProduto(ComboTO grupoProduto) {
		this.grupoProduto = grupoProduto;
	}

	public ComboTO getTamanho() {
		return tamanho;
	}

	public void setTamanho(ComboTO tamanho) {
		this.tamanho = tamanho;
	}

	public ComboTO getCor() {
		return cor;
	}

	public void setCor(ComboTO cor) {
		this.cor = cor;
	}

	public ComboTO getCidade() {
		return cidade;
	}

	public void setCidade(ComboTO cidade) {
		this.cidade = cidade;
	}

	public ComboTO getParceiro() {
		return parceiro;
	}

	public void setParceiro(ComboTO parceiro) {
		this.parceiro = parceiro;
	}

	public ComboTO getGrupoParceiro() {
		return grupoParceiro;
	}

	public void setGrupoParceiro(ComboTO grupoParceiro) {
		this.grupoParceiro = grupoParceiro;
	}

	public ComboTO getLocal() {
		return local;
	}

	public void setLocal(ComboTO local) {
		this.local = local;
	}

	public ComboTO getUsuario() {
		return usuario;
	}

	public void setUsuario(ComboTO usuario) {
		this.usuario = usuario;
	}

	public ComboTO getTipologia() {
		return tipologia;
	}

	public void setTipologia(ComboTO tipologia) {
		this.tipologia = tipologia;
	}

	public ComboTO getTipoPedido() {
		return tipoPedido;
	}

	public void setTipoPedido(ComboTO tipoPedido) {
		this.tipoPedido = tipoPedido;
	}

	public ComboTO getUnidadeFederativa() {
		return unidadeFederativa;
	}

	public void setUnidadeFederativa(ComboTO unidadeFederativa) {
		this.unidadeFederativa = unidadeFederativa;
	}

	public ComboTO getRegiao() {
		return regiao;
	}

	public void setRegiao(ComboTO regiao) {
		this.regiao = regiao;
	}

	public ComboTO getClassificacaoParceiro() {
		return classificacaoParceiro;
	}

	public void setClassificacaoParceiro(ComboTO classificacaoParceiro) {
		this.classificacaoParceiro = classificacaoParceiro;
	}

	public ComboTO getPerfilAcesso() {
		return perfilAcesso;
	}

	public void setPerfilAcesso(ComboTO perfilAcesso) {
		this.perfilAcesso = perfilAcesso;
	}

	public ComboTO getTabPreProdutoSuperior() {
		return tabPreProdutoSuperior;
	}

	public void setTabPreProdutoSuperior(ComboTO tabPreProdutoSuperior) {
		this.tabPreProdutoSuperior = tabPreProdutoSuperior;
	}

	public ComboTO getLocalFilial() {
		return localFilial;
	}

	public void setLocalFilial(ComboTO localFilial) {
		this.localFilial = localFilial;
	}

	public String getCodigo() {
		return codigo;		
	}

	public void setCodigo(String codigo) {
		// A null argument is ignored, so codigo can be replaced but not cleared through this
		// setter.
		if(codigo != null)
			this.codigo = codigo;
	}

	public String getIndexador() {
		return indexador;
	}

	public void setIndexador(String indexador) {
		this.indexador = indexador;
	}

	public Long getOperacao() {
		return operacao;
	}

	public void setOperacao(Long operacao) {
		this.operacao = operacao;
	}

	public Long getTabelaPrecoProduto() {
		return tabelaPrecoProduto;
	}

	public void setTabelaPrecoProduto(Long tabelaPrecoProduto) {
		this.tabelaPrecoProduto = tabelaPrecoProduto;
	}

	public ComboTO getEmbalagem() {
		return embalagem;
	}

	public void setEmbalagem(ComboTO embalagem) {
		this.embalagem = embalagem;
	}

	public Long getIdProdutoConfigVenda() {
		return idProdutoConfigVenda;
	}

	public void setIdProdutoConfigVenda(Long idProdutoConfigVenda) {
		this.idProdutoConfigVenda = idProdutoConfigVenda;
	}
	
	public BigDecimal getPrecoMercadoConsumidor() {
		return precoMercadoConsumidor;
	}

	public void setPrecoMercadoConsumidor(BigDecimal precoMercadoConsumidor) {
		this.precoMercadoConsumidor = precoMercadoConsumidor;
	}

}
