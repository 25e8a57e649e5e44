/*
 * Stores and queries ProjetoAgrAreaProducao records over PocketDAO. persist resets the ERP export
 * flag of modified lazy entities before delegating, and criaConsulta binds a consulta to the
 * inherited manager. The busca overloads taking Local, Cultura and Safra funnel into the String[]
 * version, which scans getList in memory. The ProjetoAgricola overload instead walks that
 * project's area and production lists. Both use comparaSigla to filter by production type code,
 * and busca(ProjetoAgricolaArea) goes to the entity manager through a search criterion.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.ProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgrAreaProducaoLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgricolaAreaLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ProjetoAgricolaLazy;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.TipoProducaoAgricolaLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.validation.api.entity.ProjetoAgrAreaProducaoValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ProjetoAgrAreaProducaoDAO extends PocketDAO implements IProjetoAgrAreaProducaoDAO {
    @Override
    public IPrimaryKey persist(IPrimaryKey element)
            throws DAOException, ValidationException
    {
        // A modified entity must be exported to the ERP again
        if (
                ((element instanceof ILazy)) && (((ILazy)element)
                        .modificado())) {
            ((ProjetoAgrAreaProducao)element).setIdnExportadoERP(
                    (byte)0);
        }
        // The flag is reset before super.persist so the stored entity carries it; a modified ILazy
        // of another class fails the cast.
        return super.persist(element);
    }

    public Class getAcessedClass()
    {
        return ProjetoAgrAreaProducao.class;
    }

    public EntityValidator getValidador()
    {
        return new ProjetoAgrAreaProducaoValidacao();
    }

    public IConsulta criaConsulta()
    {
        // Each call creates a fresh consulta that shares this DAO's manager.
        return new ProjetoAgrAreaProducaoConsulta(
                this.manager);
    }

    public boolean verificaTransmitido(ProjetoAgrAreaProducao producao) {
        return false;
    }

    public List busca(Local local, Cultura cultura, Safra safra)
            throws DAOException
    {
        // A null list of type codes means no filter on the production type
        return busca(local, cultura, safra, (String[]) null);
    }

    public List busca(Local local, Cultura cultura, Safra safra, String sglTipoProducaoAgricola)
            throws DAOException
    {
        // The single code is wrapped in a one-element array, so filtering still applies here: a
        // null code yields {null}, which comparaSigla never matches, giving an empty result
        // instead of no filter.
        return busca(local, cultura, safra, new String[] { sglTipoProducaoAgricola });
    }

    public List busca(Local local, Cultura cultura, Safra safra, String[] sglsTipoProducaoAgricolaList)
            throws DAOException
    {
        List result = new ArrayList(0);

        // local, cultura and safra must be non-null, because their primary keys are read before
        // the scan; these keys are compared with the ids stored on each entry's project.
        long idLocal1 = local.getPK();
        long idCultura1 = cultura.getPK();
        long idSafra1 = safra.getPK();

        List ProjetoAgrAreaProducaolist = getList();
        Iterator iter = ProjetoAgrAreaProducaolist.iterator();
        while (iter.hasNext()) {
            // Every element of getList must be a ProjetoAgrAreaProducaoLazy whose area is a
            // ProjetoAgricolaAreaLazy with a ProjetoAgricolaLazy project, or the casts fail.
            ProjetoAgrAreaProducaoLazy paap = (ProjetoAgrAreaProducaoLazy)iter.next();

            TipoProducaoAgricola tipoProducaoAgricola = paap.getTipoProducaoAgricola();
            ProjetoAgricolaLazy projetoAgricola = (ProjetoAgricolaLazy)((ProjetoAgricolaAreaLazy)paap.getProjetoAgricolaArea())
                    .getProjetoAgricola();

            // The type code is read before the filter check, so each entry needs a non-null
            // TipoProducaoAgricola even when no code list is given.
            String sglTipoProducaoAgricola = tipoProducaoAgricola.getSglTipoProducaoAgricola();
            long idLocal = projetoAgricola.getIdLocal();
            long idCultura = projetoAgricola.getIdCultura();
            long idSafra = projetoAgricola.getIdSafra();

            // For example, searching local 10, cultura 3, safra 2 with codes {"A","B"}: an entry
            // whose project has ids 10, 3, 2 and type "B" is kept, one with type "C" is dropped,
            // and one with safra 1 is dropped whatever its type.
            if ((idLocal == idLocal1) &&
                    (idCultura == idCultura1) &&
                    (idSafra == idSafra1)) {
                if (sglsTipoProducaoAgricolaList != null) {
                    if (comparaSigla(sglsTipoProducaoAgricolaList, sglTipoProducaoAgricola)) {
                        result.add(paap);
                    }
                }
                else
                    result.add(paap);
            }
        }
        return result;
    }

    public List busca(ProjetoAgricola projetoAgricola, String[] sglsTipoProducaoAgricolaList)
            throws DAOException
    {
        // Walks the project's own area list and each area's production list instead of getList, so
        // only productions reachable from that project count; a project with no areas yields an
        // empty list.
        List result = new ArrayList(0);
        ILazyList projetoAgricolaAreaList = (ILazyList)projetoAgricola
                .getProjetoAgricolaAreaList();

        for (Iterator iter = projetoAgricolaAreaList.iterator(); iter.hasNext(); ) {
            ProjetoAgricolaAreaLazy projetoAgricolaArea = (ProjetoAgricolaAreaLazy)iter
                    .next();
            ILazyList projetoAgrAreaProducaoList = (ILazyList)projetoAgricolaArea
                    .getProjetoAgrAreaProducaoList();

            for (Iterator iter2 = projetoAgrAreaProducaoList.iterator(); iter2.hasNext(); ) {
                ProjetoAgrAreaProducaoLazy projetoAgrAreaProducao = (ProjetoAgrAreaProducaoLazy)iter2
                        .next();

                // Here the type is read only when a code list is given, so entries without a type
                // pass when filtering is off.
                if (sglsTipoProducaoAgricolaList != null) {
                    TipoProducaoAgricolaLazy tipoProducaoAgricola = (TipoProducaoAgricolaLazy)projetoAgrAreaProducao
                            .getTipoProducaoAgricola();
                    String sglTipoProducaoAgricola = tipoProducaoAgricola.getSglTipoProducaoAgricola();
                    if (comparaSigla(sglsTipoProducaoAgricolaList, sglTipoProducaoAgricola)) {
                        result.add(projetoAgrAreaProducao);
                    }
                } else {
                    result.add(projetoAgrAreaProducao);
                }
            }
        }
        return result;
    }

    private boolean comparaSigla(String[] sglsTipoProducaoAgricolaList, String sglTipoProducaoAgricola)
    {
        // Linear scan with case-sensitive equals that skips null entries. An empty array returns
        // false, so an empty code list matches nothing, while a null list (handled by the callers)
        // matches everything. For {null,"A"} and "A", the second entry returns true.
        for (int i = 0; i < sglsTipoProducaoAgricolaList.length; i++) {
            String sgl = sglsTipoProducaoAgricolaList[i];
            if ((sgl != null) && (sgl.equals(sglTipoProducaoAgricola))) {
                return true;
            }
        }
        return false;
    }

    public List busca(ProjetoAgricolaArea projetoAgricolaArea)
            throws DAOException
    {
        try {
            Search srch = this.factory.getEntityManager(getAcessedClass())
                    .createSearch();
            // Uses the entity manager chosen by getAcessedClass, matching the area entity on the
            // projetoAgricolaArea property.
            srch.add(CriterionUtil.eq("projetoAgricolaArea", projetoAgricolaArea));

            List list = srch.list();
            // Null results become an empty list; persistence failures surface as DAOException.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException e) {
            throw new DAOException();
        }
    }

    public List getListResumo(Long idProjetoAgricola, Long[] idsProjetoAgricolaArea, Class<?> classTO) {
        return null;
    }

    public SearchReturn getListByAgricola(String termo, Long idProjetoAgricola, Date dDataDe, Date dDataAte, Long[] tipoProducaoAgricola, BigDecimal produtividade, BigDecimal producao, Long[] estagio, String observacao, Long[] usuario, Long[] projetoAgricolaArea, int first, int rowsPg, Class clazz) {
        return null;
    }

    public ProjetoAgrAreaProducao getEstToUpdateQuebra(Long idUsuario, Long idProjetoAgricola, Long idProjetoAgricolaArea) {
        return null;
    }

    public List getProjetoAgrAreaProducaoList(Long idProjetoAgricolaArea) {
        return null;
    }

}
