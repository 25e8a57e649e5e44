/*
 * Serves Cultura entities on top of PocketDAO, mixing two lookup styles: Search criteria built on
 * the Cultura manager or on the UsuarioCultura manager obtained from the factory, and plain walks
 * over lists already attached to Safra or OcorrenciaDegenerativa objects. In findCulturasAtivas
 * and busca by Safra, a given usuario narrows the result to culturas linked to it through
 * UsuarioCultura. Active and default culturas are recognised by the byte flags idnAtivo and
 * idnPadrao equal to 1, and persistence failures are rethrown as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.ILazyList;
import com.dorrotec.persistence.api.LazyIterator;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.ICulturaDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.CulturaConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaCultura;
import com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaDegenerativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioCultura;
import com.dorrotec.sim3g.validation.api.entity.CulturaValidacao;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CulturaDAO extends PocketDAO implements ICulturaDAO {

    /**
     * The empty constructor declares the checked DAOException, so callers that create this DAO
     * must handle it.
     */
    public CulturaDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return Cultura.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new CulturaValidacao();
    }

    /**
     * Each call returns a new CulturaConsulta bound to this DAO's manager.
     */
    @Override
    public IConsulta criaConsulta() {
        return new CulturaConsulta(manager);
    }

    @Override
    public Cultura findCulturaPadrao() throws DAOException {
        try {
            // percorre todas as culturas e retorna a primeira
            // que tiver o IdnPadrao marcado como 1
            LazyIterator it = (LazyIterator) this.manager.getAll();

            while (it.hasNext()) {
                Cultura cultura = (Cultura) it.next();
                if (cultura.getIdnPadrao() == 1) {
                    return cultura;
                }
            }

            return null;

        } catch (PersistenceException e) {
            throw new DAOException(e);
        }

    }

    @Override
    public List findCulturasAtivas(Usuario usuario) throws DAOException {
        try {
            List retorno;

            // With a usuario, loads its UsuarioCultura links and keeps each linked cultura whose
            // idnAtivo is 1; without one, falls back to all active culturas.
            if (usuario != null) {
                Search tppSearch = factory.getEntityManager(UsuarioCultura.class).createSearch();

                tppSearch.add(CriterionUtil.eq("usuario", usuario));

                ILazyList list = tppSearch.list();
                retorno = new ArrayList<Cultura>(list.size());
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    UsuarioCultura usuarioCultura = (UsuarioCultura) iterator.next();

                    Cultura cultura = usuarioCultura.getCultura();

                    if (cultura.getIdnAtivo() == 1) {
                        retorno.add(cultura);
                    }
                }
            } else {
                retorno = getListAtivos();
            }

            // Guarantees a non-null list, empty when nothing qualifies.
            if (retorno == null) {
                retorno = new ArrayList<Cultura>(0);
            }

            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    @Override
    public List busca(String descricao, boolean ativas, boolean iniciaCom) throws DAOException {
        try {
            Search s = manager.createSearch();
            // Matches descricao case-insensitively, with iniciaCom passed through to
            // CriterionUtil.ilike; when ativas is true only culturas with idnAtivo 1 qualify,
            // otherwise inactive ones are included too.
            s.add(CriterionUtil.ilike("descricao", descricao, iniciaCom));
            if (ativas) {
                s.add(CriterionUtil.eq("idnAtivo", (byte) 1));
            }
            return s.list();
        } catch (PersistenceException e) {
            // The wrapped exception carries the message key exception.dao with "Cultura" as its
            // argument.
            throw new DAOException("exception.dao", new Object[]{new String("Cultura")}, e);
        }
    }


    /**
     * Returns the cultura of each OcorrenciaCultura linked to the ocorrencia, in list order,
     * duplicates kept and no active filter applied. When a usuario is given, a warning is logged
     * for each entry and the cultura is added anyway, so the result is the same as without a
     * usuario.
     */
    @Override
    public List buscaPorOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrencia, Usuario usuario) throws DAOException {
        List culturas = new ArrayList(0);
        List relacao = ocorrencia.getOcorrenciaCulturaList();
        for (Iterator it = relacao.iterator(); it.hasNext(); ) {
            OcorrenciaCultura ocorre = (OcorrenciaCultura) it.next();
            Cultura cultura = ocorre.getCultura();

            if (usuario != null) {
                Log.getLogger(this.getClass()).warn("Atenção, as cultura não foram filtradas por CulturaUsuario para o usuário logado.");

                culturas.add(cultura);
            } else {
                culturas.add(cultura);
            }
        }
        return culturas;
    }

    /**
     * Same as the two-argument form with no usuario.
     */
    @Override
    public List buscaPorOcorrenciaDegenerativa(OcorrenciaDegenerativa ocorrencia) throws DAOException {
        return buscaPorOcorrenciaDegenerativa(ocorrencia, null);
    }


    /**
     * Returns the first active cultura whose idnPadrao is 1, or null when no active one is marked
     * as default.
     */
    public Cultura buscaPadrao() throws DAOException {
        List<Cultura> ativas = getListAtivos();
        for (Iterator<Cultura> iterator = ativas.iterator(); iterator.hasNext(); ) {
            Cultura cultura = iterator.next();
            if (cultura.getIdnPadrao() == 1) {
                return cultura;
            }
        }
        return null;
    }


    @Override
    public List busca(Safra safra, Usuario usuario) throws DAOException {
        try {
            List culturaPorSafraList;

            // A null safra yields an empty result, since the list stays null and is replaced
            // further down.
            if (safra != null) {
                culturaPorSafraList = safra.getCulturaList();
            } else {
                culturaPorSafraList = null;
            }

            List ret;
            // Filtering by usuario happens only when both a usuario and a safra list exist; the
            // search keeps that usuario's links whose cultura is in the safra's list.
            if (usuario != null && culturaPorSafraList != null) {
                Search tppSearch = factory.getEntityManager(UsuarioCultura.class).createSearch();

                tppSearch.add(CriterionUtil.eq("usuario", usuario));
                tppSearch.add(CriterionUtil.in("cultura", culturaPorSafraList));

                ILazyList list = tppSearch.list();
                ret = new ArrayList(list.size());
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    UsuarioCultura usuarioCultura = (UsuarioCultura) iterator.next();

                    Cultura cultura = usuarioCultura.getCultura();
                    ret.add(cultura);
                }
            } else {
                ret = culturaPorSafraList;
            }

            if (ret == null) {
                ret = new ArrayList(0);
            }

            // Worked example: safra culturas A (ativo 1), B (ativo 0) and C (ativo 1) with a
            // usuario linked to A and B give [A], while calling with no usuario gives [A, C].
            List retorno = new ArrayList(ret.size());
            // Deixando apenas as culturas que estão ativas
            for (Iterator iterator = ret.iterator(); iterator.hasNext(); ) {
                Cultura cultura = (Cultura) iterator.next();
                if (cultura.getIdnAtivo() == 1) {
                    retorno.add(cultura);
                }
            }

            return retorno;
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Same as busca with no usuario, so only the active culturas of the safra are returned.
     */
    @Override
    public List busca(Safra safra) throws DAOException {
        return busca(safra, null);
    }

    @Override
    public List buscaCulturaListqueTemanhamAlgumProjetoAgricola() throws DAOException {
        throw new DAOException("nao implementado");
    }

    @Override
    public List<ComboTO> getListComboTO(String term) {
        return null;
    }

    @Override
    public List getList(String termo, String descricao,
                        String[] sglClassificacaoCultura, Long[] unidadeMedida,
                        Long[] unidadeMedidaArea, Long[] unidadeMedidaEspacamento,
                        Long[] unidadeMedidaSemeadura, Byte[] idnAtivo,
                        Byte[] idnPadrao, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public int getCount(String termo, String descricao,
                        String[] sglClassificacaoCultura, Long[] unidadeMedida,
                        Long[] unidadeMedidaArea, Long[] unidadeMedidaEspacamento,
                        Long[] unidadeMedidaSemeadura, Byte[] idnAtivo, Byte[] idnPadrao) {
        return 0;
    }

    @Override
    public SearchReturn getCulturaList(String termo, String descricao,
                                       Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public SearchReturn getCulturaList(String termo, String descricao, Byte[] idnAtivo, int first, 
    		int rowsPg, Set<Long> idsNotIn, Class clazz) {
        return null;
    }

    @Override
    public int getCountCultura(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPadrao) {
        return 0;
    }

	@Override
	public List getCulturaTO(long id, Class clazz) {
		return null;
	}

	@Override
	public List getCulturasComHistorico(long idCultura) {
		return null;
	}

}
