/*
 * Narrows the products held in the inherited list field, and each filter merges its hits with what
 * earlier calls kept. The text filters run ilike searches on product fields. codigoDeBarra and
 * linhaLocal query related entities through the EntityManagerFactory and map them back to product
 * ids. grupoProduto, tipoProduto and linha reuse the product lists those entities already carry.
 * somenteAtivos walks the current products and keeps the ones flagged active.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyList;
import com.dorrotec.persistence.api.LazyListUtils;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.persistence.api.util.LongSetUtils;
import com.dorrotec.sim3g.dao.api.consulta.IProdutoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProdutoGradeLazy;
import com.dorrotec.sim3g.entity.api.model.GrupoProduto;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaFilial;
import com.dorrotec.sim3g.entity.api.model.LinhaProduto;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoGrade;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProdutoConsulta extends SerializationConsulta implements IProdutoConsulta {
	/**
	 * The same EntityManager that is given to the superclass; every product search and every
	 * LazyList built here uses it.
	 */
	private EntityManager emProduto;
	/**
	 * Supplies the EntityManagers for ProdutoGrade, LinhaFilial, Linha and LinhaProduto, which the
	 * product manager does not query.
	 */
	private EntityManagerFactory factory;

	public ProdutoConsulta(EntityManager manager,
			EntityManagerFactory factory) throws DAOException {
		super(manager);
		this.emProduto = manager;
		// Starts with no selection, so the first filter result is adopted whole by intersects or
		// linhaLocal.
		this.list = null;
		this.factory = factory;
	}

	/**
	 * A null list means no filter has run yet, so lista is adopted as it is. Otherwise
	 * LazyListUtils.intersects receives the new result first and the current list second, and its
	 * return replaces list.
	 */
	private void intersects(ILazyList lista) {
		if (list == null)
			list = lista;
		else
			list = LazyListUtils.intersects(lista, list);
	}

	/**
	 * Barcodes are matched on ProdutoGrade, and each matching grade is mapped to its product id.
	 * The HashSet merges grades of the same product: three grades of product 7 yield the single id
	 * 7.
	 */
	public void codigoDeBarra(String val, boolean iniciaCom) throws DAOException {
		try {
			Search s = factory.getEntityManager(ProdutoGrade.class).createSearch();
			s.add(CriterionUtil.ilike("codigoBarra", val, iniciaCom));
			ILazyList gradeList = s.list();
			
			
			int gradeIdsSize = gradeList.size();
			Set<Long> retorno = new HashSet<Long>();
			for (int i=0;i<gradeIdsSize;i++)
			{
				// The cast expects the grade search to return ProdutoGradeLazy elements; any other
				// element type throws ClassCastException.
				ProdutoGradeLazy pg = (ProdutoGradeLazy)gradeList.get(i);
				retorno.add(pg.getIdWVesProduto());
			}
			// The id set is wrapped in a product LazyList on emProduto so that it can be merged
			// with the current selection.
			intersects(new LazyList(emProduto, retorno));
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public void descricao(String val, boolean iniciaCom) throws DAOException {
		// A null text skips the filter and leaves list untouched. complemento has no such check
		// and passes val to ilike as given.
		if (val != null) {
			try {
				Search s = emProduto.createSearch();
				s.add(CriterionUtil.ilike("descricao", val, iniciaCom));
				intersects(s.list());
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		}
	}

	public void complemento(String val, boolean iniciaCom) throws DAOException{
		try {
			Search s = emProduto.createSearch();
			s.add(CriterionUtil.ilike("complemento", val, iniciaCom));
			intersects(s.list());
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public void codigo(String val, boolean iniciaCom) throws DAOException {
		if (val != null) {
			try {
				Search s = emProduto.createSearch();
				s.add(CriterionUtil.ilike("codigo", val, iniciaCom));
				intersects(s.list());
			} catch (PersistenceException e) { 
				throw new DAOException(e);
			}
		}
	}

	public void grupoProduto(GrupoProduto grupo) {
		if (grupo != null) {
			// A null group leaves the selection unchanged. The group's product list must be an
			// ILazyList for this cast to hold.
			ILazyList lista = (ILazyList) grupo.getProdutoList();
			intersects(lista);
		}
	}

	public void tipoProduto(TipoProduto tipoProduto)	throws DAOException {
		// There is no null check here or in linha, so the argument must be non-null.
		ILazyList lista = (ILazyList) tipoProduto.getProdutoList();
		intersects(lista);
	}

	public void linha(Linha linha) throws DAOException {
		ILazyList lista = (ILazyList) linha.getProdutoList();
		intersects(lista);
	}

	public void linhaLocal(Local local) throws DAOException {
		try {
			Search s = factory.getEntityManager(LinhaFilial.class).createSearch();
			s.add(CriterionUtil.eq("localFilial", local.getPK()));
			s.setProjection("linha",factory.getEntityManager(Linha.class));

			Set<Long> linhaIds = s.getIdSet();
			EntityManager emLinhaProduto = factory.getEntityManager(LinhaProduto.class);

			Iterator it = linhaIds.iterator();
			int qtd = linhaIds.size();

			Set<Long> linhas = new HashSet<Long>();
			while (it.hasNext()) {
				Long idLinha = (Long) it.next();
				// s is replaced by a new search for each line, so each LinhaProduto query carries
				// only its own linha criterion.
				s = emLinhaProduto.createSearch();
				s.add(CriterionUtil.eq("linha", idLinha));
				s.setProjection("produto", emProduto);
				linhas.addAll(s.getIdSet());
			}
			// Intersects id sets with LongSetUtils.intersecao instead of the private intersects,
			// then wraps the remaining ids in a new product LazyList.
			if (list == null) {
				list = new LazyList(emProduto, linhas);
			} else {
				Set<Long> produtoIds = list.getIdSet();
				Set<Long> retorno = LongSetUtils.intersecao(linhas, produtoIds);
				list = new LazyList(emProduto, retorno);
			}
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}

	public void usuario(Usuario usuario) throws DAOException {
		throw new DAOException("Nao implementado...");
	}

	public void naoVinculados(TabelaPreco tabela) throws DAOException {
		throw new DAOException("Nao implementado...");
	}

	@Override
	public void somenteAtivos() throws DAOException {
		LazyList lista = new LazyList(emProduto);
		Iterator it;
		if(list != null)
			it = list.iterator();
		else
			it = list().iterator();
		
		while (it.hasNext()) {
			// Each element is cast to Produto, so the selection must hold product entities.
			Produto produto = (Produto) it.next();
			if (produto.getIdnAtivo() == 1) {
				lista.add(produto);
			}
		}
		// Assigned directly rather than through intersects, because lista was built only from
		// elements of the current selection.
		list = lista;
	}

	public void naoPertenceAGrupoProduto(GrupoProduto grupoProduto)	throws DAOException {
		throw new DAOException("Nao implementado...");
	}

	public void servico() throws DAOException {

	}

	public void tabelaPreco(TabelaPreco tabelaPreco) throws DAOException {
		throw new DAOException("Nao implementado...");
	}

	public List listPage(int page, int qtdItensPage) throws DAOException {
		throw new DAOException("Nao implementado...");
	}

	@Override
	public void codigoOuDescricao(String termo, boolean iniciaCom) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void codigoOuCodigoAdicionalOuDescricao(String termo, boolean iniciaCom) {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void fabricante(Parceiro fabricante) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void unidadeMedida(UnidadeMedida unidade) throws DAOException {
		throw new RuntimeException("Não implementado");
	}

	@Override
	public void inativoPorPedido(List<Long> ids) {
		throw new RuntimeException("Não implementado");
	}
}
