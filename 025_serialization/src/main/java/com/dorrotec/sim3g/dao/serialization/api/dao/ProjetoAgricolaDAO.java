/*
 * Data access for ProjetoAgricola, built on PocketDAO. Saving a modified lazy project resets its
 * ERP-export and image-update flags to 0 before the inherited save. Most lookups go through one
 * private filter that always restricts by local and adds optional cultura, parceiro and safra
 * criteria. When a safra-closure flag is given, the safra set comes from the Safra DAO, optionally
 * intersected with the safras returned for a date. One lookup instead scans the local's project
 * list in memory. PersistenceException is rethrown as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.dao.api.ISafraDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgricolaValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProjetoAgricolaDAO extends PocketDAO implements IProjetoAgricolaDAO{

	public ProjetoAgricolaDAO() throws DAOException {
		super();
	}

	/**
	 * Only an element that is ILazy and reports modificado() gets both flags set to 0; anything
	 * else, including a new non-lazy project, is saved unchanged. A lazy element that is not a
	 * ProjetoAgricola would fail the cast.
	 */
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
		if(element instanceof ILazy && ((ILazy)element).modificado()) {
			((ProjetoAgricola)element).setIdnExportadoErp((byte)0);
			((ProjetoAgricola)element).setIdnImagemAtualizada((byte)0);
		}
		return super.persist(element);
	}

	public Class getAcessedClass() {
		return ProjetoAgricola.class;
	}

	/**
	 * A new validator instance is built on every call.
	 */
	public EntityValidator getValidador() {
		return new ProjetoAgricolaValidacao();
	}

	/**
	 * Filters by local, parceiro and safra, with no cultura and no closure flag; a null local
	 * yields an empty list.
	 */
	public List findPorSafraLocalParceiro(Local local, Parceiro parceiro, Safra safra) throws DAOException {
		return buscaPorFiltro(local, parceiro, safra, null, null);
	}

	/**
	 * Any null argument returns null at once. Otherwise it scans the local's projects in list
	 * order and returns the first whose safra id and cultura id both match, or null if none does.
	 * Parceiro is not considered, so when several projects match, only the first is found.
	 */
	public ProjetoAgricola findByCulturaSafraLocal(Cultura cultura, Safra safra, Local local){
		if (local ==null || safra==null || cultura == null ) {
			return null;
		}
		long idsafra = safra.getIdSafra();
		long idcultura = cultura.getIdCultura();
		Iterator it = local.getProjetoAgricolaList().iterator();
		while (it.hasNext()) {
			ProjetoAgricola agricola = (ProjetoAgricola)it.next();
			if ((agricola.getSafra().getIdSafra() == idsafra) && (agricola.getCultura().getIdCultura() == idcultura)) {
				return agricola;
			} 
		}
		return null;
	}

	public List busca(Local local, Parceiro parceiro, Safra safra, Cultura cultura) throws DAOException {
		return buscaPorFiltro(local, parceiro, safra, cultura,null);
	}

	/**
	 * Delegates with no validity date, so the date branch of the full filter never runs.
	 */
	private List buscaPorFiltro( Local local, Parceiro parceiro, Safra safra,Cultura cultura,Byte idnSafraEncerrada) throws DAOException {
		return buscaPorFiltro(local, parceiro, safra,cultura,idnSafraEncerrada,null);
	}

	/**
	 * Without a local, no search runs and an empty list is returned. Otherwise local is always
	 * added to the search, then cultura and parceiro when given. The safra rule has two branches.
	 * A non-null idnSafraEncerrada ignores the safra argument and uses an in-criterion over the
	 * safras that findSafrasAtivasPorIdnSafraEncerrada returns for that flag, intersected with the
	 * safras buscaList returns when dataVigencia is given. Otherwise the safra argument, if any,
	 * becomes an equality criterion. Example: flag 0 plus a date keeps only safras present in both
	 * lists.
	 */
	private List buscaPorFiltro(Local local, Parceiro parceiro, Safra safra,Cultura cultura,Byte idnSafraEncerrada, Date dataVigencia) throws DAOException {
		List retorno = new ArrayList(0);
		if(local != null){
			try {
				Search search = manager.createSearch();
				{
					search.add(CriterionUtil.eq("local", local));
					if (cultura != null) {
						search.add(CriterionUtil.eq("cultura",cultura));
					}
					if (parceiro!=null) {
						search.add(CriterionUtil.eq("parceiro", parceiro));
					}
					List safras = null;
					if (idnSafraEncerrada != null) {
						ISafraDAO dao = (ISafraDAO) DAOFactory.getDao(Safra.class);
						List itens = dao.findSafrasAtivasPorIdnSafraEncerrada(idnSafraEncerrada);
						if(dataVigencia!=null){
							List itens2 = dao.buscaList(dataVigencia);
							safras =EntityListUtils.intersecao(itens, itens2);
						}else{
							safras= itens;
						}
					} else if (safra != null) {
						search.add(CriterionUtil.eq("safra", safra));
					}
					// safras stays null unless the flag branch ran, so the in-criterion is added
					// only in that branch.
					if(safras != null) {
						search.add(CriterionUtil.in("safra", safras));
					}
				}
				retorno = search.list();
			} catch (PersistenceException e) {
				throw new DAOException(e);
			}
		}
		return retorno;
	}

	public List busca(Safra safra, Cultura cultura, Parceiro cliente, Local local, NivelTecnologico nivel, UnidadeFederativa uf, Cidade cidade) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public List buscaDetalhes(Safra safra, Cultura cultura, Parceiro cliente, Local local, NivelTecnologico nivel, UnidadeFederativa uf, Cidade cidade) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public List buscaDetalhes(Safra safra, Cultura cultura, Parceiro cliente, Local local, NivelTecnologico nivel, UnidadeFederativa uf, Cidade cidade, boolean producao) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public List buscaOrdenadoPorCidade(Safra safra, Cultura cultura, Parceiro cliente, Local local, NivelTecnologico nivel, UnidadeFederativa uf, Cidade cidade) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public List buscaResumoPorCultura(Safra safra, Cultura cultura, Parceiro cliente, Local local, NivelTecnologico nivel, UnidadeFederativa uf, Cidade cidade) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	/**
	 * Each call builds a new query object over this DAO's manager.
	 */
	public IConsulta criaConsulta() throws DAOException {
		return new ProjetoAgricolaConsulta(manager);
	}

	/**
	 * Safra is passed as null, so only the closure flag selects safras.
	 */
	public List busca(Local local, Parceiro parceiro, Cultura cultura,Byte idnSafraEncerrada)  throws DAOException{
		return buscaPorFiltro(local, parceiro, null, cultura, idnSafraEncerrada);
	}

	/**
	 * Same as the four-argument search, further narrowed to the safras returned for dataVigencia.
	 */
	public List busca(Local local, Parceiro parceiro, Cultura cultura,Byte idnSafraEncerrada, Date dataVigencia)  throws DAOException{
		return buscaPorFiltro(local, parceiro, null, cultura, idnSafraEncerrada, dataVigencia);
	}

	/**
	 * Arguments arrive as parceiro then local but are passed in the filter's local-first order,
	 * with no cultura, safra or flag.
	 */
	public List busca(Parceiro parceiro, Local local) throws DAOException {
		return buscaPorFiltro(local,parceiro,null,null,null);
	}

	public BigDecimal buscaAreaTotal(ProjetoAgricola projetoAgricola) throws DAOException {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public Object getResumoGeralTO(Long idProjetoAgricola, Long[] idProjetoAgricolaArea, Class<?> classTO) {
		return null;
	}

	public String isCafe(Long idProjetoAgricola) {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public Long buscaCultura(Long idProjetoAgricola) {
		return null;
	}

	public List<Object[]> getListProjetoAgricolaPossuiArea() {
		return null;
	}

	public void updateIdnImagemAtualizada(Long pk, byte valor) {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public List<Object[]> getListProjetoAgricolaVinculados(Set<Long> idsVinculados) {
		return null;
	}

	public boolean canAccess(String parametro, Long idProjetoAgricola, Long idUsuario
) {
		throw new UnsupportedOperationException("Not yet implemented!");
	}

	public SearchReturn getListProjetosAgricolas(String termo, Long[] cliente, Long[] local, Long[] filial, Long[] profissional, Long[] safra, Long[] cultura, int first, int rowsPg,
	        String sglUsuarioOuFilial, Long idUsuario, Long usuarioHierarquia, Long projetoEncerrado, Class clazz) {
		throw new UnsupportedOperationException("Not yet implemented!");
	}
}
