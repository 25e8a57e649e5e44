/*
 * Finds ParametroProdutivCusto records for a crop that are in force at a given moment.
 * findCulturaData scans every record in memory and keeps those for the crop whose validity window
 * strictly contains the date; busca(Cultura, Date) delegates to it. busca(Usuario, Cultura, Date)
 * first collects the ids linked to the user through UsuarioParamProdCusto, then queries this DAO's
 * manager with the same crop and date bounds. PersistenceException is wrapped in DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IParametroProdutivCustoDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ParametroProdutivCusto;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;
import com.dorrotec.sim3g.validation.api.entity.ParametroProdutivCustoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ParametroProdutivCustoDAO extends PocketDAO implements IParametroProdutivCustoDAO {

    public ParametroProdutivCustoDAO() throws DAOException {
        super();
    }

    @Override
    public List findCulturaData(Cultura cultura, Date data) throws DAOException {
        try {
            List retorno = new ArrayList();
            Iterator it = manager.getAll();
            if (cultura != null) {
                long idcultura = cultura.getIdCultura();
                long timeData = data.getTime();
                while (it.hasNext()) {
                    ParametroProdutivCusto p = (ParametroProdutivCusto) it.next();
                    // Both bounds are strict. For a window of start 1000 ms and end 5000 ms, data
                    // 3000 is kept, while data 1000 or 5000 is dropped. Records whose cultura or
                    // vigência dates are null make this line throw.
                    if (p.getCultura().getIdCultura() == idcultura
                            && p.getDataFimVigencia().getTime() > timeData
                            && p.getDataInicioVigencia().getTime() < timeData) {
                        retorno.add(p);
                    }
                }
            }
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }


    @Override
    public Class getAcessedClass() {
        return ParametroProdutivCusto.class;
    }


    @Override
    public EntityValidator getValidador() {
        return new ParametroProdutivCustoValidacao();
    }


    @Override
    public List busca(Cultura cultura, Date refDate) throws DAOException {
        return findCulturaData(cultura, refDate);
    }


    @Override
    public List busca(Cultura cultura) throws DAOException {
        throw new DAOException("Nao implementado");
    }


    @Override
    public List busca(Usuario usuario) throws DAOException {
        throw new DAOException("Nao implementado");
    }


    @Override
    public List busca(Usuario usuario, Cultura cultura, NivelTecnologico nivel, Date now)
            throws DAOException {
        throw new DAOException("Nao implementado");
    }


    @Override
    public List busca(long idCustoMedioSafraCultura, long idCultura, long idParametroProdutivCusto, Date now)
            throws DAOException {
        throw new DAOException("Nao implementado");
    }


    /**
     * Runs in two steps, so the user's links must be read before the parameters are filtered. A
     * null cultura returns an empty list without querying.
     */
    public List busca(Usuario usuario, Cultura cultura, Date dataNow) throws DAOException {
        try {
            List retorno = new ArrayList();
            if (cultura != null) {
                Search usuarioParamProdCustos = factory.getEntityManager(UsuarioParamProdCusto.class).createSearch();
                usuarioParamProdCustos.add(CriterionUtil.eq("usuario", usuario));
                // Projects each link row onto its parametroProdutivCusto, resolved through this
                // DAO's manager, so idsUsuario holds ParametroProdutivCusto primary keys.
                usuarioParamProdCustos.setProjection("parametroProdutivCusto", manager);
                Set<Long> idsUsuario = usuarioParamProdCustos.getIdSet();

                Search parametroProdutiCustos = manager.createSearch();
                // Restricts the second search to the ids found for the user, then applies the crop
                // match and the same strict start < dataNow < end window used by findCulturaData.
                parametroProdutiCustos.add(CriterionUtil.pkIn(idsUsuario));
                parametroProdutiCustos.add(CriterionUtil.eq("cultura", cultura));
                parametroProdutiCustos.add(CriterionUtil.lt("dataInicioVigencia", dataNow));
                parametroProdutiCustos.add(CriterionUtil.gt("dataFimVigencia", dataNow));

                retorno = parametroProdutiCustos.list();
            }
            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }


    @Override
    public SearchReturn getList(String termo, String descricao,
                                                   Long[] safra, Long[] cultura, Long[] nivelTecnologico,
                                                   BigDecimal faixaProdutividadeInicial, BigDecimal faixaProdutividadeFinal, BigDecimal valorCustoMedioArea,
                                                   Date dataInicioVigencia, Date dataFimVigencia, Byte[] idnAtivo,
                                                   int first, int rowsPg, Class classe) {
        return null;
    }
}
