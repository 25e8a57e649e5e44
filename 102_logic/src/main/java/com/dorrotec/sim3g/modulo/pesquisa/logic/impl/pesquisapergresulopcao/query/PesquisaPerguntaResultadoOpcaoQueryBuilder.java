/*
 * Builds restriction queries over PesquisaPergResulOpcao records and turns the results into
 * PesquisaPerguntaResultadoOpcaoTO objects. The restriction methods each add an equality
 * restriction to the inherited group and return this, so calls can be chained. The read methods
 * run the query through getLista or getUniqueResult and map each record through
 * createPesquisaPergResulOpcao. When a table name is given, criarPesquisaTabelaOrigemTO runs one
 * more query per record against that origin table to fill in its code and description.
 * Restrictions therefore need to be added before any read method is called.
 */
package com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.query;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.EntityHelper;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaFiltro;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaFiltroTabelaOrigem;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoOpcaoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresposta.model.PesquisaPerguntaRespostaEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresulopcao.model.PesquisaPerguntaResultadoOpcaoEntity;
import com.dorrotec.sim3g.modulo.pesquisa.logic.impl.pesquisapergresultado.model.PesquisaPerguntaResultadoEntity;
import com.dorrotec.util.api.exception.WSException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Typed on itself so that the inherited chaining methods return this builder type instead of a
 * generic one.
 */
public class PesquisaPerguntaResultadoOpcaoQueryBuilder extends QueryBuilder<PesquisaPerguntaResultadoOpcaoQueryBuilder> {
	
	public PesquisaPerguntaResultadoOpcaoQueryBuilder() {
		super(PesquisaPergResulOpcao.class);
	}

	/**
	 * The groupType is passed straight to the superclass, which decides how the restrictions in
	 * this builder's group are combined.
	 */
	public PesquisaPerguntaResultadoOpcaoQueryBuilder(int groupType) {
		super(PesquisaPergResulOpcao.class, groupType);
	}
	
	/**
	 * Nests the other builder's whole restriction group inside this one, so its restrictions are
	 * combined under this builder's group type.
	 */
	public PesquisaPerguntaResultadoOpcaoQueryBuilder add(PesquisaPerguntaResultadoOpcaoQueryBuilder query) {
		group.add(query.group);
		return this;
	}
	
	/**
	 * Filters by the parent result's id through the pesquisaPergResultado association. A null or
	 * new identity adds nothing, so the query is not narrowed by it.
	 */
	public PesquisaPerguntaResultadoOpcaoQueryBuilder resultado(Identity<PesquisaPerguntaResultadoEntity> idPesquisaPergResultado) {
		if ((idPesquisaPergResultado != null) && (!idPesquisaPergResultado.isNew()))
			group.add(new Restriction(IRestriction.EQ, "pesquisaPergResultado.idPesquisaPergResultado", idPesquisaPergResultado.longValue()));
		return this;
	}
	
	/**
	 * Same rule as resultado: the restriction goes through the pesquisaPergResposta association
	 * and is skipped for a null or new identity.
	 */
	public PesquisaPerguntaResultadoOpcaoQueryBuilder resposta(Identity<PesquisaPerguntaRespostaEntity> idPesquisaPergResposta) {
		if ((idPesquisaPergResposta != null) && (!idPesquisaPergResposta.isNew()))
			group.add(new Restriction(IRestriction.EQ, "pesquisaPergResposta.idPesquisaPergResposta", idPesquisaPergResposta.longValue()));
		return this;
	}
	
	/**
	 * Matches the record's own key column. A null or new identity leaves the query unfiltered, so
	 * it can return every record.
	 */
	public PesquisaPerguntaResultadoOpcaoQueryBuilder pesquisaPerguntaResultadoOpcao(Identity<PesquisaPerguntaResultadoOpcaoEntity> idPesquisaPergResultadoOpcaoIdentity) {
		if ((idPesquisaPergResultadoOpcaoIdentity != null) && (!idPesquisaPergResultadoOpcaoIdentity.isNew())) {
			group.add(new Restriction(IRestriction.EQ, "idPesquisaPergResulOpcao", idPesquisaPergResultadoOpcaoIdentity.longValue()));
		}
		return this;
	}
	
	/**
	 * Retorna a lista de TOs com os dados da tabela de origem, ordenada quando a tabela e informada.
	 * 
	 * @return
	 * @throws WSException
	 */
	public List<PesquisaPerguntaResultadoOpcaoTO> getPesquisaPerguntaResulOpcaoTOList(String nomeTabelaOrigem, boolean isChecked) throws WSException {
		// The unchecked cast is needed because getLista returns an untyped list, and each element
		// is assumed to be a PesquisaPergResulOpcao.
		@SuppressWarnings("unchecked")
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoLista = getLista();
		
		// Starts empty, so a null result list from the query gives an empty list and never null.
		List<PesquisaPerguntaResultadoOpcaoTO> retorno = new ArrayList<PesquisaPerguntaResultadoOpcaoTO>(0);
		if (pesquisaPergResulOpcaoLista != null) {
			for (PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoLista) {
				retorno.add(createPesquisaPergResulOpcao(pesquisaPergResulOpcao, nomeTabelaOrigem, isChecked));
			}
		}
		
		// Sorting is done only when an origin table was given, which is when the TOs carry origin
		// data. The TO type must be Comparable for Collections.sort.
		if (nomeTabelaOrigem != null && retorno != null){
			Collections.sort(retorno); 
		}
		return retorno;
	}
	
	/**
	 * Retorna a lista de TOs da consulta.
	 * 
	 * @return
	 * @throws WSException
	 */
	public List<PesquisaPerguntaResultadoOpcaoTO> getPesquisaPergResulOpcaoTOList() throws WSException {
		// Unlike the overload that takes a table name, this one does no per-record origin lookup
		// and no sorting, so the list keeps the query's order.
		@SuppressWarnings("unchecked")
		List<PesquisaPergResulOpcao> pesquisaPergResulOpcaoLista = getLista();
		
		List<PesquisaPerguntaResultadoOpcaoTO> retorno = new ArrayList<PesquisaPerguntaResultadoOpcaoTO>(0);
		if (pesquisaPergResulOpcaoLista != null) {
			for (PesquisaPergResulOpcao pesquisaPergResulOpcao : pesquisaPergResulOpcaoLista) {
				retorno.add(createPesquisaPergResulOpcao(pesquisaPergResulOpcao));
			}
		}
		
		
		return retorno;
	}
	
	/**
	 * Retorna o TO do resultado unico da consulta, com os dados da tabela de origem.
	 * 
	 * @return
	 * @throws WSException
	 */
	public PesquisaPerguntaResultadoOpcaoTO getPesquisaPergResulOpcaoTO(String nomeTabelaOrigem, boolean isChecked) throws WSException {
		// getUniqueResult is cast to the record type. A null result gives a null TO, because the
		// create method checks for null.
		return createPesquisaPergResulOpcao((PesquisaPergResulOpcao) getUniqueResult(), nomeTabelaOrigem, isChecked);
	}
	
	/**
	 * Retorna o TO do resultado unico da consulta.
	 * 
	 * @return
	 * @throws WSException
	 */
	public PesquisaPerguntaResultadoOpcaoTO getPesquisaPergResulOpcaoTO() throws WSException {
		// Uses the light mapping, so the origin TO holds only the raw origin id and not its code
		// or description.
		return createPesquisaPergResulOpcao((PesquisaPergResulOpcao) getUniqueResult());
	}
	
	/**
	 * Cria vo
	 * 
	 * @param pesquisaPergResulOpcao
	 * @return
	 */
	private PesquisaPerguntaResultadoOpcaoTO createPesquisaPergResulOpcao(PesquisaPergResulOpcao pesquisaPergResulOpcao, String nomeTabelaOrigem, boolean isChecked) throws WSException {
		PesquisaPerguntaResultadoOpcaoTO pesquisaPergResulOpcaoTO = null;

		if (pesquisaPergResulOpcao != null) {
			// Wraps the raw record in the entity type so its key and associations can be read as
			// strings.
			PesquisaPerguntaResultadoOpcaoEntity entity = EntityHelper.getEntity(pesquisaPergResulOpcao, PesquisaPerguntaResultadoOpcaoEntity.class);
			String pk = entity.getPkString();
			// Each association becomes its toString value, or null when it is not set.
			String pesquisaPergResultado = entity.getPesquisaPergResultado() != null ? entity.getPesquisaPergResultado().toString() : null;
			String pesquisaPergResposta = entity.getPesquisaPergResposta() != null ? entity.getPesquisaPergResposta().toString() : null;	
			
			PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = null;
			
			String idRegistroTabelaOrigem = entity.getIdRegistroTabelaOrigem();
			
			// A null is passed as the starting TO, so the result stays null unless the table name
			// matches a known filter and its lookup finds a row.
			pesquisaTabelaOrigemTO = criarPesquisaTabelaOrigemTO(pesquisaPergResulOpcao, nomeTabelaOrigem, isChecked, pesquisaTabelaOrigemTO, idRegistroTabelaOrigem);
			
			pesquisaPergResulOpcaoTO = new PesquisaPerguntaResultadoOpcaoTO(pk, pesquisaPergResultado, pesquisaPergResposta, pesquisaTabelaOrigemTO);
		}

		return pesquisaPergResulOpcaoTO;
	}


	/**
	 * Picks the origin table by comparing each EPesquisaFiltro constant with nomeTabelaOrigem,
	 * then queries that table by its primary key parsed from idRegistroTabelaOrigem. If no branch
	 * matches, or the lookup finds no rows, the given TO is returned as it was passed in.
	 */
	public PesquisaTabelaOrigemTO criarPesquisaTabelaOrigemTO(PesquisaPergResulOpcao pesquisaPergResulOpcao, String nomeTabelaOrigem, boolean isChecked, PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO, String idRegistroTabelaOrigem) throws DAOException {
		// A null table name skips every lookup, so the given TO comes back unchanged.
		if (nomeTabelaOrigem != null) {
			
			if (EPesquisaFiltro.CIDADE.equals(nomeTabelaOrigem)) {
				QueryBuilder<IQueryBuilder> queryCidade = new QueryBuilder<IQueryBuilder>(Cidade.class);
				// Long.parseLong throws NumberFormatException if the stored origin id is null or
				// not numeric. For example, "42" filters the city key to 42L.
				queryCidade.field(EPesquisaFiltroTabelaOrigem.CIDADE.getPk(), Long.parseLong(idRegistroTabelaOrigem));
				// A new TO is built on each pass, so if several rows match, the last one is what
				// gets returned.
				for (Cidade cidade : queryCidade.<Cidade>getLista()) {
					// For a city, the third field is the state's abbreviation. Other branches use
					// the registration number, the product code, the state's own abbreviation, or
					// null.
					pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(cidade.getPK()), String.valueOf(pesquisaPergResulOpcao.getPK()), cidade.getUnidadeFederativa().getSigla(), cidade.getDescricao(), isChecked);
				}
			}
			else if (EPesquisaFiltro.CULTURA.equals(nomeTabelaOrigem)) {
				QueryBuilder<IQueryBuilder> queryCultura = new QueryBuilder<IQueryBuilder>(Cultura.class);
				queryCultura.field(EPesquisaFiltroTabelaOrigem.CULTURA.getPk(), Long.parseLong(idRegistroTabelaOrigem));
				for (Cultura cultura : queryCultura.<Cultura>getLista()) {
					// Crop and harvest (safra) rows have no code field, so null is passed for it.
					pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(cultura.getPK()), String.valueOf(pesquisaPergResulOpcao.getPK()), null, cultura.getDescricao(), isChecked);
				}
			}
			else if (EPesquisaFiltro.PARCEIRO.equals(nomeTabelaOrigem)) {
				QueryBuilder<IQueryBuilder> queryParceiro = new QueryBuilder<IQueryBuilder>(Parceiro.class);
				queryParceiro.field(EPesquisaFiltroTabelaOrigem.PARCEIRO.getPk(), Long.parseLong(idRegistroTabelaOrigem));
				for (Parceiro parceiro : queryParceiro.<Parceiro>getLista()) {
					// Partner rows use the registration number as the code and the partner name as
					// the description.
					pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(parceiro.getPK()), String.valueOf(pesquisaPergResulOpcao.getPK()), parceiro.getNumeroMatricula(), parceiro.getNomeParceiro(), isChecked);
				}
			}
			else if (EPesquisaFiltro.PRODUTO.equals(nomeTabelaOrigem)) {
				QueryBuilder<IQueryBuilder> queryProduto = new QueryBuilder<IQueryBuilder>(Produto.class);
				queryProduto.field(EPesquisaFiltroTabelaOrigem.PRODUTO.getPk(), Long.parseLong(idRegistroTabelaOrigem));
				for (Produto produto : queryProduto.<Produto>getLista()) {
					pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(produto.getPK()), String.valueOf(pesquisaPergResulOpcao.getPK()), produto.getCodigo(), produto.getDescricao() , isChecked);
				}
			}
			else if (EPesquisaFiltro.SAFRA.equals(nomeTabelaOrigem)) {
				QueryBuilder<IQueryBuilder> querySafra = new QueryBuilder<IQueryBuilder>(Safra.class);
				querySafra.field(EPesquisaFiltroTabelaOrigem.SAFRA.getPk(), Long.parseLong(idRegistroTabelaOrigem));
				for (Safra safra : querySafra.<Safra>getLista()) {
					pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(safra.getPK()), String.valueOf(pesquisaPergResulOpcao.getPK()), null, safra.getDescricao(), isChecked);
				}
			}
			else if (EPesquisaFiltro.UNIDADE_FEDERATIVA.equals(nomeTabelaOrigem)) {
				QueryBuilder<IQueryBuilder> queryUnidadeFederativa = new QueryBuilder<IQueryBuilder>(UnidadeFederativa.class);
				queryUnidadeFederativa.field(EPesquisaFiltroTabelaOrigem.UNIDADE_FEDERATIVA.getPk(), Long.parseLong(idRegistroTabelaOrigem));
				for (UnidadeFederativa unidadeFederativa : queryUnidadeFederativa.<UnidadeFederativa>getLista()) {
					pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(String.valueOf(unidadeFederativa.getPK()), String.valueOf(pesquisaPergResulOpcao.getPK()), unidadeFederativa.getSigla(), unidadeFederativa.getDescricao(), isChecked);
				}
			}
		}
		// Holds the TO from the last matched row, or the value passed in when nothing matched.
		return pesquisaTabelaOrigemTO;
	}
	
	/**
	 * Cria vo
	 * 
	 * @param pesquisaPergResulOpcao
	 * @return
	 */
	public PesquisaPerguntaResultadoOpcaoTO createPesquisaPergResulOpcao(PesquisaPergResulOpcao pesquisaPergResulOpcao) throws WSException {
		// Public light mapping with no extra queries. It returns null when the record is null.
		PesquisaPerguntaResultadoOpcaoTO pesquisaPergResulOpcaoTO = null;

		if (pesquisaPergResulOpcao != null) {
			PesquisaPerguntaResultadoOpcaoEntity entity = EntityHelper.getEntity(pesquisaPergResulOpcao, PesquisaPerguntaResultadoOpcaoEntity.class);
			String pk = entity.getPkString();
			String pesquisaPergResultado = entity.getPesquisaPergResultado() != null ? entity.getPesquisaPergResultado().toString() : null;
			String pesquisaPergResposta = entity.getPesquisaPergResposta() != null ? entity.getPesquisaPergResposta().toString() : null;
			
			String idRegistroTabelaOrigem = entity.getIdRegistroTabelaOrigem();
			// Only the raw origin id and the record's own key are filled in. Code and description
			// are null, and checked is always false here.
			PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO = new PesquisaTabelaOrigemTO(idRegistroTabelaOrigem, String.valueOf(pesquisaPergResulOpcao.getPK()), null, null, false); 			
			
			pesquisaPergResulOpcaoTO = new PesquisaPerguntaResultadoOpcaoTO(pk, pesquisaPergResultado, pesquisaPergResposta, pesquisaTabelaOrigemTO);
			
		}

		return pesquisaPergResulOpcaoTO;
	}
	
}
