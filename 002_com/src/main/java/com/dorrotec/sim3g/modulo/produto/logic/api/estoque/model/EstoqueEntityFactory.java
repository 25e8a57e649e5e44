/*
 * Converts a persistence Estoque into an EstoqueEntity. Related records become identities that
 * hold only their primary keys, the stock type becomes a TipoEstoqueVO, and each lot becomes a
 * LoteVO. The repository creates a factory per lookup and calls createFrom for each record it
 * loads.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.estoque.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.sim3g.entity.api.model.Lote;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.model.ProdutoAggregate;
import com.dorrotec.sim3g.modulo.produto.logic.api.produtograde.model.ProdutoGradeAggregate;

import java.util.ArrayList;
import java.util.List;

public class EstoqueEntityFactory {
    
    public EstoqueEntity createFrom(Estoque estoque){
    	
    	EstoqueEntity entity = null;
    	
    	// A null record yields a null entity, which getByPk passes straight back to its caller.
    	if(estoque == null){
    		return entity;
    	}
    	
        // Each relation is optional: a missing branch, segment, product or grade leaves the
        // matching identity null instead of failing.
        Identity<FilialEntity> filial = null;
        if(estoque.getLocalFilial() != null){
            filial = Identity.createFrom(estoque.getLocalFilial().getPK());
        }
        
        Identity<SegmentoEntity> segmento = null;
        if(estoque.getSegmento() != null){
            segmento = Identity.createFrom(estoque.getSegmento().getPK());
        }

        Identity<ProdutoAggregate> produto = null;
        if(estoque.getProduto() != null){
            produto =  Identity.createFrom(estoque.getProduto().getPK());
        }
        
        Identity<ProdutoGradeAggregate> produtoGrade = null;
        if(estoque.getProdutoGrade() != null){
            produtoGrade =  Identity.createFrom(estoque.getProdutoGrade().getPK());
        }

        // Every record must carry a stock type, because it is read here without a null check. Its
        // numeric id is turned into text, so id 3 becomes code "3".
        String codigo               = String.valueOf(estoque.getTipoEstoque().getIdTipoEstoque());
        String descricao            = estoque.getTipoEstoque().getDescricao();
        String sglTipoEstoque       = estoque.getTipoEstoque().getSglTipoEstoque();
        long   ordem                = estoque.getTipoEstoque().getOrdem(); 

        TipoEstoqueVO tipoEstoqueVO = new TipoEstoqueVO(codigo, descricao, sglTipoEstoque, ordem);

        entity = new EstoqueEntity(estoque.getPK(),
                                   estoque.getQuantidade(),
                                   estoque.getDataPosicao(),
                                   estoque.getHoraPosicao(),
                                   tipoEstoqueVO,
                                   produto,
                                   filial, 
                                   segmento,
                                   getLoteVOList(estoque),
                                   produtoGrade);
        
        return entity;
    }
    
    private List<LoteVO> getLoteVOList(Estoque estoque) {
        LoteVO loteVO = null;
        
        // Always returns a list, which is empty when the record has no lots or a null lot list, so
        // getLoteList on entities built here is never null.
        List<LoteVO> loteVOList = new ArrayList<LoteVO>(0);
        
        List<Lote> loteList = estoque.getLoteList();
        
        if(loteList != null){
            for (Lote lote : loteList) {
                loteVO = new LoteVO();
                loteVO.idLote      = lote.getIdLote();
                loteVO.codigo      = lote.getCodigo();
                loteVO.descricao   = lote.getDescricao(); 
                loteVO.quantidade  = lote.getQuantidade(); 
                
                loteVOList.add(loteVO);
            }
        }

        return loteVOList;
    }    
}
