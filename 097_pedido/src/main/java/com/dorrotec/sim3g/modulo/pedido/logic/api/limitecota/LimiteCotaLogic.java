/*
 * Builds the combo lists for the quota-limit filters: segments, product groups, subgroups and
 * products. Each method starts a conjunctive query builder and adds filters only for ids that are
 * given. Each limits the result to active rows and passes it through
 * ModelUtil.configureComboToList with both flags set to true. The filters chain from segment to
 * group to product through subqueries on SegmentoGrupoProduto.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.limitecota;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.query.SegmentoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.GrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.query.SegmentoGrupoProdutoQueryBuilder;
import com.dorrotec.sim3g.modulo.produto.logic.api.produto.query.ProdutoQueryBuilder;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class LimiteCotaLogic {

	/**
	 * Método que gerar a lista de Segmentos
	 * @throws WSException
	 */
	public static List<ComboTO> getSegmentoList() throws WSException{
		
		List<ComboTO> segmentoList = SegmentoQueryBuilder.and().somenteAtivos().getComboList();
		return ModelUtil.configureComboToList(segmentoList, true, true);
		
	}
	
	/**
	 * Método que gerar a lista de Grupo de Produto
	 * @throws WSException
	 */
	@SuppressWarnings("unchecked")
	public static List<ComboTO> getGrupoProdutoList(Long idSegmento) throws WSException{		
		
		Identity<GrupoProdutoEntity> idGrupoProdutoSuperior = null;
		
		GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();
				
		// A null or 0 id means no segment filter.
		if (idSegmento != null && idSegmento != 0){				
			Identity<SegmentoEntity> idSegmentoEntity = Identity.createFrom(idSegmento);					
			query.segmento(idSegmentoEntity);
		}
		
		// Groups are limited to ids found in the projected grupoProduto column of
		// SegmentoGrupoProduto. So a group linked to no segment never appears, even with no
		// segment chosen.
		List<ComboTO> grupoProdutoComboList = query.in("idGrupoProduto", (QueryBuilder) SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto"))
				.grupoProdutoSuperior(idGrupoProdutoSuperior).somenteAtivos().getComboList();
		return ModelUtil.configureComboToList(grupoProdutoComboList, true, true);
		
	}
		
	public static List<ComboTO> getSubGrupoProdutoList(Long idGrupoSuperior) throws WSException{		
		
		GrupoProdutoQueryBuilder query = GrupoProdutoQueryBuilder.and();		
		Identity<GrupoProdutoEntity> idGrupoSuperiorEntity = Identity.createFrom(idGrupoSuperior);			
		
		// When no usable id is given, the restriction is added straight to the query object's
		// group. IS_NOT_NULL keeps rows whose grupoProdutoSuperior is set, that is, any group that
		// has a parent.
		if (ModelUtil.isNotEmptyAndNotNew(idGrupoSuperiorEntity))
			query.grupoProdutoSuperior(idGrupoSuperiorEntity);
		else
			// somente grupos sem grupo superior
			query.getQueryObject().getGroup().add(new Restriction(IRestriction.IS_NOT_NULL, "grupoProdutoSuperior", null));		
		
		List<ComboTO> subGrupoProdutoComboList = query.somenteAtivos().getComboList();
		return ModelUtil.configureComboToList(subGrupoProdutoComboList, true, true);
	
	}
	
	/**
	 * Método que gerar a lista de Produto
	 * @throws WSException
	 */
	public static List<ComboTO> getProdutoList(Long idSegmento, Long idGrupoProduto) throws WSException{		
		
		ProdutoQueryBuilder query = ProdutoQueryBuilder.and();
		
		// The segment and group filters combine with AND. For example, idSegmento 3 and
		// idGrupoProduto 0 apply only the subquery, which keeps products whose group is linked to
		// segment 3.
		if (idSegmento != null && idSegmento != 0){	
			
			SegmentoGrupoProdutoQueryBuilder segmentoGrupoProdutoQuery = SegmentoGrupoProdutoQueryBuilder.and().addProjection("grupoProduto");
			Identity<SegmentoEntity> idSegmentoEntity = Identity.createFrom(idSegmento);					
			segmentoGrupoProdutoQuery.segmento(idSegmentoEntity);
			query.in("grupoProduto.idGrupoProduto", (QueryBuilder) segmentoGrupoProdutoQuery);			
		}
		
		if (idGrupoProduto != null && idGrupoProduto != 0){	
			
			query.grupoProduto(idGrupoProduto);
		}
		
		List<ComboTO> produtoComboList = query.somenteAtivos().getComboList();
		return ModelUtil.configureComboToList(produtoComboList, true, true);
		
	}		
	
}
