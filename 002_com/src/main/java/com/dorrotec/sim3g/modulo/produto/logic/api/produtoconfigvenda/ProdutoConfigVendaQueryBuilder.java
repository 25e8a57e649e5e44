/*
 * Builds queries over ProdutoConfigVenda rows by chaining methods; each adds restrictions to the
 * inherited group and returns the same builder. Many filters follow one rule: a real key adds an
 * equality on the linked record's id, while null, a new identity or zero adds IS_NULL on the link.
 * A missing value therefore asks for rows with that link unset, not for all rows. The PorLocal and
 * PorCliente methods look up related keys through nested subqueries. The date and product-set
 * methods add nested OR and AND groups.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.produtoconfigvenda;

import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.QueryObject;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.dao.api.queryobject.RestrictionGroup;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.ParceiroGrupoParceiro;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.cidade.CidadeEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.unidadefederativa.UnidadeFederativaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.classificacao.ClassificacaoClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class ProdutoConfigVendaQueryBuilder extends QueryBuilder<ProdutoConfigVendaQueryBuilder>{

	public ProdutoConfigVendaQueryBuilder() {
		this(IRestriction.AND);
	}
	 public ProdutoConfigVendaQueryBuilder(int groupType) {
			super(ProdutoConfigVenda.class, groupType);
	 }
	 
	 /**
	  * Shorthands for the two group types. The type chosen is passed to the base builder and
	  * decides how the restrictions added later are joined.
	  */
	 public static ProdutoConfigVendaQueryBuilder and() {
		 return new ProdutoConfigVendaQueryBuilder(IRestriction.AND);
	 }
	 
	 public static ProdutoConfigVendaQueryBuilder or() {
		 return new ProdutoConfigVendaQueryBuilder(IRestriction.OR);
	 }
	 
	 /**
	  * Zero stands for no sugestaoVenda, so idSugestaoVenda(0) asks for rows whose sugestaoVenda
	  * is unset rather than leaving the filter out.
	  */
	 public ProdutoConfigVendaQueryBuilder idSugestaoVenda(long pk) {
		 if(pk != 0L) {
			 group.add(new Restriction(IRestriction.EQ, "sugestaoVenda.idSugestaoVenda", pk));
		 }else {
				group.add(new  Restriction(IRestriction.IS_NULL, "sugestaoVenda", null));
		}
		 return this;
	 }
	 
	 /**
	  * The oferta, lancamento and sugestao filters each compare their flag with the byte 1, so
	  * only rows with that flag set match.
	  */
	 public ProdutoConfigVendaQueryBuilder oferta() {
	     group.add(new Restriction(IRestriction.EQ, "idnOferta", (byte)1));
	     return this;
	 }
	 
	 public ProdutoConfigVendaQueryBuilder lancamento() {
	     group.add(new Restriction(IRestriction.EQ, "idnLancamento", (byte)1));
	    return this;
	 }
	 
	 public ProdutoConfigVendaQueryBuilder sugestao() {
	     group.add(new Restriction(IRestriction.EQ, "idnSugestao", (byte)1));
	    return this;
	 }
	 	 
	 /**
	  * A null or new identity adds IS_NULL on parceiro, so cliente(null) selects configurations
	  * with no partner, not those of every partner.
	  */
	 public ProdutoConfigVendaQueryBuilder cliente(Identity<ClienteEntity> cliente) {
		 if(cliente == null || cliente.isNew()) {
			 group.add(new  Restriction(IRestriction.IS_NULL, "parceiro", null));
		 }else {
			 group.add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
		 }
		 
		 return this;
	 }
	 
	public ProdutoConfigVendaQueryBuilder grupoParceiro(Identity<GrupoParceiroEntity> grupoParceiro) {
	    if(grupoParceiro == null || grupoParceiro.isNew()) {
	    	group.add(new  Restriction(IRestriction.IS_NULL, "grupoParceiro", null));
	    }else {
	    	group.add(new Restriction(IRestriction.EQ, "grupoParceiro.idGrupoParceiro", grupoParceiro.longValue()));
	    }
	    
	    return this;
	}
	
	/**
	 * Matches rows whose grupoParceiro is one of the groups linked to the client in
	 * ParceiroGrupoParceiro. Without a saved client nothing is added, unlike grupoParceiro, which
	 * then adds IS_NULL.
	 */
	public ProdutoConfigVendaQueryBuilder grupoParceiroPorCliente(Identity<ClienteEntity> cliente) {
		if(cliente != null && !cliente.isNew()) {
			QueryObject subQuery = new QueryObject(ParceiroGrupoParceiro.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "parceiro.idParceiro", cliente.longValue()));
			subQuery.addProjection("grupoParceiro");
			
			group.add(new Restriction(IRestriction.IN, "grupoParceiro.idGrupoParceiro", subQuery));
		}
		
		return this;
	}
	
	/**
	 * Takes the client's own classificacaoParceiro from Parceiro through a subquery. Without a
	 * saved client it adds IS_NULL, the same as classificacaoCliente with a null argument.
	 */
	public ProdutoConfigVendaQueryBuilder classificacaoClientePorCliente(Identity<ClienteEntity> cliente) {
		if(cliente != null && !cliente.isNew()) {
			QueryObject subQuery = new QueryObject(Parceiro.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idParceiro", cliente.longValue()));
			subQuery.addProjection("classificacaoParceiro");
			
			group.add(new Restriction(IRestriction.IN, "classificacaoParceiro.idClassificacaoParceiro", subQuery));
		}else {
			group.add(new Restriction(IRestriction.IS_NULL, "classificacaoParceiro", null));
		}
		return this;
	}
	
	 public ProdutoConfigVendaQueryBuilder classificacaoCliente(Identity<ClassificacaoClienteEntity> classificacaoParceiro) {
		 if(classificacaoParceiro == null || classificacaoParceiro.isNew()) {
			 group.add(new Restriction(IRestriction.IS_NULL, "classificacaoParceiro", null));
		 }else {
			 group.add(new Restriction(IRestriction.EQ, "classificacaoParceiro.idClassificacaoParceiro", classificacaoParceiro.longValue()));
		 }
		 
		 return this;
	 }
	  
	/**
	 * local and the single-link filters after it, down to segmento, apply the same null-or-new
	 * rule to their own link.
	 */
	public ProdutoConfigVendaQueryBuilder local(Identity<LocalAggregate> local) {
		if(local == null || local.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "local", null));
		}else {
			group.add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
		}
		
	    return this;
	}
	
	/**
	 * The filial identity's value is compared with the idLocal of the localFilial link, so it is
	 * matched as a Local key.
	 */
	public ProdutoConfigVendaQueryBuilder filial(Identity<FilialEntity> filial) {
		if(filial == null || filial.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "localFilial", null));
		}else {
			group.add(new Restriction(IRestriction.EQ, "localFilial.idLocal", filial.longValue()));
		}
		
		return this;
	}
	
	/**
	 * Takes a primitive key, so there is no null case; zero alone selects rows without a
	 * tipoPedido.
	 */
	public ProdutoConfigVendaQueryBuilder tipoPedido(long tipoPedido) {
		if(tipoPedido!= 0L) {
			group.add(new Restriction(IRestriction.EQ ,"tipoPedido.idTipoPedido",tipoPedido));
		}else {
			group.add(new Restriction(IRestriction.IS_NULL, "tipoPedido", null));
		}
		return this;
	}
	
	public ProdutoConfigVendaQueryBuilder cidade(Identity<CidadeEntity> cidade) {
		if(cidade == null || cidade.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "cidade", null));
		}else {
			group.add(new Restriction(IRestriction.EQ, "cidade.idCidade", cidade.longValue()));
		}
		
		return this;
	}
	
	/**
	 * Resolves the local's cidade through a Local subquery and keeps rows with that cidade. A null
	 * or unsaved local adds nothing.
	 */
	public ProdutoConfigVendaQueryBuilder cidadePorLocal(Identity<LocalAggregate> local) {
		if(local != null && !local.isNew()) {
			QueryObject subQuery = new QueryObject(Local.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", local.longValue()));
			subQuery.addProjection("cidade");
			
			group.add(new Restriction(IRestriction.IN, "cidade.idCidade", subQuery));
		}
		
		return this;
	}
	
	 public ProdutoConfigVendaQueryBuilder unidadeFederativa(Identity<UnidadeFederativaEntity> unidadeFederativa) {
		if(unidadeFederativa == null || unidadeFederativa.isNew()) {
			group.add(new  Restriction(IRestriction.IS_NULL, "unidadeFederativa", null));
		}else {
			group.add(new Restriction(IRestriction.EQ, "unidadeFederativa.idUnidadeFederativa", unidadeFederativa.longValue()));
		}
		
	    return this;
	}
	 
	 /**
	  * Uses two nested subqueries: the inner one takes the local's cidade, and the outer one takes
	  * that cidade's unidadeFederativa, which the rows must then have.
	  */
	 public ProdutoConfigVendaQueryBuilder unidadeFederativaPorLocal(Identity<LocalAggregate> local) {
			if(local != null && !local.isNew()) {
				QueryObject subQuery = new QueryObject(Local.class);
				subQuery.getGroup().add(new Restriction(IRestriction.EQ, "idLocal", local.longValue()));
				subQuery.addProjection("cidade");
				
				QueryObject sq = new QueryObject(Cidade.class);
				sq.getGroup().add(new Restriction(IRestriction.IN, "idCidade", subQuery));
				sq.addProjection("unidadeFederativa");
				
				group.add(new Restriction(IRestriction.IN, "unidadeFederativa.idUnidadeFederativa", sq));
			}
			
			return this;
		}
	
	public ProdutoConfigVendaQueryBuilder tipologia(Identity<TipologiaEntity> tipologia) {
		if(tipologia == null || tipologia.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "tipologia", null));
		}else {
			group.add(new Restriction(IRestriction.EQ, "tipologia.idTipologia", tipologia.longValue()));
		}
		
	    return this;
	}
	
	 /**
	  * IN keeps rows whose tipologia is any of those linked to the local in LocalTipologia,
	  * however many there are.
	  */
	 public ProdutoConfigVendaQueryBuilder tipologiaPorLocal(Identity<LocalAggregate> local) {
		if(local != null && !local.isNew()) {
			QueryObject subQuery = new QueryObject(LocalTipologia.class);
			subQuery.getGroup().add(new Restriction(IRestriction.EQ, "local.idLocal", local.longValue()));
			subQuery.addProjection("tipologia");
			
			group.add(new Restriction(IRestriction.IN, "tipologia.idTipologia", subQuery));
		}
		
	    return this;
	}
	
	public ProdutoConfigVendaQueryBuilder segmento(Identity<SegmentoEntity> segmento) {
		if(segmento == null || segmento.isNew()) {
			group.add(new Restriction(IRestriction.IS_NULL, "segmento", null));
		}else {
			group.add(new Restriction(IRestriction.EQ, "segmento.idSegmento", segmento.longValue()));
		} 

		
	    return this;
	 }
	
	/**
	 * The QueryObject only builds a restriction group, which is nested into this builder's group.
	 * Its path goes through tabelaPrecoProduto, while the Identity overload below uses the direct
	 * tabelaPreco link. Zero is compared as a key here and is not turned into IS_NULL.
	 */
	public ProdutoConfigVendaQueryBuilder tabelaPreco(long idTabelaPreco) {
        QueryObject subQuery = new QueryObject(ProdutoConfigVenda.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPrecoProduto.tabelaPreco.idTabelaPreco", idTabelaPreco));
        group.add(subQuery.getGroup());
        return this;
    }
	public ProdutoConfigVendaQueryBuilder tabelaPreco(Identity idTabelaPreco) {
        QueryObject subQuery = new QueryObject(ProdutoConfigVenda.class);
        subQuery.getGroup().add(new Restriction(IRestriction.EQ, "tabelaPreco.idTabelaPreco", idTabelaPreco.longValue()));
        group.add(subQuery.getGroup());
        return this;
    }
	 /**
	  * Zero selects rows with no tabelaPrecoProduto; any other value must equal its key.
	  */
	 public ProdutoConfigVendaQueryBuilder tabelaPrecoProduto(long idTabelaPrecoProduto) {
	     if(idTabelaPrecoProduto != 0L) {
	    	 group.add( new Restriction(IRestriction.EQ, "tabelaPrecoProduto.idTabelaPrecoProduto", idTabelaPrecoProduto));
	     } else {
	    	 group.add( new Restriction(IRestriction.IS_NULL, "tabelaPrecoProduto", null));
	     }
	     return this;
	 }
    
    /**
     * Both bounds are inclusive, so a row whose start and end both equal the date matches. Rows
     * with an open bound are handled by vigenciaOuSemVigencia.
     */
    public ProdutoConfigVendaQueryBuilder vigencia(Date data) {
        group.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
        group.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
        return this;
    }  
   
    
    /**
     * Produces start IS NULL OR end IS NULL OR (start <= data AND end >= data). A row missing only
     * one bound matches whatever its other bound holds.
     */
    public ProdutoConfigVendaQueryBuilder vigenciaOuSemVigencia(Date data) {
        RestrictionGroup or = new RestrictionGroup(IRestriction.OR);
        or.add(new Restriction(IRestriction.IS_NULL, "dataInicioVigencia", null));
        or.add(new Restriction(IRestriction.IS_NULL, "dataFimVigencia", null));        
        
        RestrictionGroup and = new RestrictionGroup(IRestriction.AND);
        and.add(new Restriction(IRestriction.LE, "dataInicioVigencia", data));
        and.add(new Restriction(IRestriction.GE, "dataFimVigencia", data));
        
        // The dated pair is nested in an AND group so that the two bounds stay together as one
        // alternative.
        or.add(and);
        
        group.add(or);
        return this;
    }    
    
    /**
     * A null or empty set adds no restriction at all, so products are not filtered.
     */
    public ProdutoConfigVendaQueryBuilder produtos(Set<Long> idsProdutos) {
    	if(idsProdutos!= null && idsProdutos.size() > 0) {
    		 try {
                 // A positive limitIn splits the ids into several IN lists; zero or less sends
                 // them all in one IN.
                 final int limitIn = DAOFactory.getPersistenceFrameworkAccess().limitArgsIn();
                 if (limitIn > 0) {
                     
                     // Splits the ids into IN restrictions of at most limitIn arguments each
                     RestrictionGroup or = new RestrictionGroup(IRestriction.OR);                     
                     
                     // With limitIn 2 and five ids, the loop emits an IN of two ids, then another
                     // of two, and the last id after the loop, all joined by OR. Which ids land
                     // together follows the set's iteration order.
                     int count = 0;
                     Set<Long> entityPkInList = new HashSet<Long>();
                     for (Long id : idsProdutos) {
                         entityPkInList.add(id);
                         count++;
                         if(count == limitIn) {
                             or.add(new Restriction(IRestriction.IN, "produto.idProduto", entityPkInList));                             
                             
                             // The counter and the set start over for the next chunk.
                             count = 0;
                             entityPkInList = new HashSet<Long>();
                             
                         }
                     }
                     
                     // Adds the last partial chunk. When the id count is an exact multiple of
                     // limitIn, count is zero here and no empty IN is added.
                     if(count > 0) {
                         or.add(new Restriction(IRestriction.IN, "produto.idProduto", entityPkInList));
                     }
                     
                     group.add(or);
                     
                 } else {
                     group.add( new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
                 }
                
                } catch(Exception e) {
                	// The exception is printed, and all ids go into one restriction.
                	e.printStackTrace();
                	group.add(new Restriction(IRestriction.IN, "produto.idProduto", idsProdutos));
                }
    	}
    	
       return this;
    }
    
    /**
     * Unlike tamanho and cor, a null id here adds nothing instead of IS_NULL.
     */
    public ProdutoConfigVendaQueryBuilder produto (Long idProduto) {
    	if(idProduto != null) {
    		group.add(new Restriction(IRestriction.EQ, "produto.idProduto", idProduto));
    	}
    	return this;
    }
    
    /**
     * Only requires a produtoGrade to be linked; its key is not compared.
     */
    public ProdutoConfigVendaQueryBuilder comProdutoGrade() {
        group.add(new Restriction(IRestriction.IS_NOT_NULL, "produtoGrade", null));
        return this;
    }
    
    /**
     * Both null and zero count as no tamanho and select rows where tamanho is unset.
     */
    public ProdutoConfigVendaQueryBuilder tamanho(Long idTamanho) {
    	if(idTamanho != null && idTamanho != 0L) {
    		group.add(new Restriction(IRestriction.EQ, "tamanho.idTamanho", idTamanho));
    	}else {
    		group.add(new Restriction(IRestriction.IS_NULL, "tamanho", null));
    	}

    	return this;
    }
    
    public ProdutoConfigVendaQueryBuilder cor(Long idCor) {
    	if(idCor != null && idCor != 0L) {
    		group.add(new Restriction(IRestriction.EQ, "cor.idCor", idCor));
    	}else {
    		group.add(new Restriction(IRestriction.IS_NULL, "cor", null));
    	}
    	
    	return this;
    }
    
    
    /**
     * Null or zero restricts the query to rows whose own key is null.
     */
    public ProdutoConfigVendaQueryBuilder produtoConfigVenda(Long idProdutoConfigVenda) {
    	if(idProdutoConfigVenda != null && idProdutoConfigVenda != 0L) {
    		group.add(new Restriction(IRestriction.EQ, "idProdutoConfigVenda", idProdutoConfigVenda));
    	}else {
    		group.add(new Restriction(IRestriction.IS_NULL, "idProdutoConfigVenda", null));
    	}
    	
    	return this;
    }
    
    /**
     * corIsNotNull and tamahoIsNotNull keep only rows that have the link, the opposite of the null
     * branch of cor and tamanho.
     */
    public ProdutoConfigVendaQueryBuilder corIsNotNull() {
    	group.add(new Restriction(IRestriction.IS_NOT_NULL, "cor", null));
    	return this;
    }
    
    public ProdutoConfigVendaQueryBuilder tamahoIsNotNull() {
    	group.add(new Restriction(IRestriction.IS_NOT_NULL, "tamanho", null));
    	return this;
    }
    
    /**
     * Same null-or-zero rule as tamanho, applied to the usuario link, and condicaoPagamento below
     * follows it too.
     */
    public ProdutoConfigVendaQueryBuilder  usuario(Long  usuario) {
    	if(usuario != null && usuario !=0L) {
    		group.add(new Restriction(IRestriction.EQ, "usuario.idUsuario", usuario.longValue()));
    	}else {
    		group.add(new Restriction(IRestriction.IS_NULL, "usuario", null));
    	}
    	
    	return this;
    }
    
    public ProdutoConfigVendaQueryBuilder condicaoPagamento(Long condicaoPagamento) {
    	if(condicaoPagamento != null && condicaoPagamento !=0L) {
    		group.add(new Restriction(IRestriction.EQ, "condicaoPagamento.idCondicaoPagamento", condicaoPagamento.longValue()));
    	}else {
    		group.add(new Restriction(IRestriction.IS_NULL, "condicaoPagamento", null));
    	}
    	
    	return this;
    }
    
}
