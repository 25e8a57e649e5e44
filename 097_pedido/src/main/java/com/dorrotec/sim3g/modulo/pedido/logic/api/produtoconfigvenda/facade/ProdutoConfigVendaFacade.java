/*
 * Rebuilds the ProdutoConfigVenda records of one sales suggestion from the state of its tab
 * facades, then saves them. gravarTodasAbas loads the SugestaoVenda into a field and lets each
 * non-null facade remove what its tab dropped. It then loads the suggestion's current records into
 * a map keyed by PK and threads that map through each non-null facade's add method, each one
 * receiving the map returned by the previous. Every value left in the map is then persisted. A
 * null facade skips its tab in both passes, and the elapsed seconds for building and for
 * persisting are printed.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoConfigVendaDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.IProdutoConfigVendaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoCidadeFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoClassifiParcFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoGrupoParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoTipologiaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoUnidadeFederativaFacade;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProdutoConfigVendaFacade implements IProdutoConfigVendaFacade {


    /**
     * Suggestion shared between gravarTodasAbas and deletarRemovidos; it holds whatever the last
     * gravarTodasAbas call loaded, and is null on a fresh instance.
     */
    private SugestaoVenda sugestaoVenda;


    public ProdutoConfigVendaFacade() {
    }

    public void gravarTodasAbas(ISugestaoCidadeFacade cidadeFacade, ISugestaoClassifiParcFacade classifiParcFacade,
                                ISugestaoGrupoParceiroFacade grupoParceiroFacade, ISugestaoParceiroFacade parceiroFacade,
                                ISugestaoProdutoFacade produtoFacade, ISugestaoTipologiaFacade tipologiaFacade,
                                ISugestaoUnidadeFederativaFacade unidadeFederativaFacade, Long idSugestaoVenda) throws ValidationException, WSException {

        System.out.println("Info: ===========================================================================================================================================================");

        CronometroTempoUtils c = new CronometroTempoUtils().setNome("Montar o objeto.").iniciar();

        // Must run before deletarRemovidos, which reads this field instead of taking the
        // suggestion as a parameter.
        sugestaoVenda = getSugestaoVenda(idSugestaoVenda);

        //remover ProdutoConfigVenda baseado nas informação das tabelas
        deletarRemovidos(cidadeFacade, classifiParcFacade, grupoParceiroFacade, parceiroFacade, produtoFacade, tipologiaFacade, unidadeFederativaFacade);

        // Loaded only after the remove pass, so the map starts from the records left once the
        // facades have deleted or changed theirs.
        Map<Long, ProdutoConfigVenda> persistir = getProdutoConfigVendaPersistidos(sugestaoVenda);

        // The facades run in a fixed order: product, partner, UF, city, typology, partner
        // classification, partner group. Each may edit records or add clones; for example, the
        // city facade alone, given 3 records without a city and 2 new cities, sets the first city
        // on the 3 and adds 3 clones for the second, leaving 6.
        if (produtoFacade != null) {
            persistir = produtoFacade.adicionarProdutos(persistir, sugestaoVenda);
        }

        if (parceiroFacade != null) {
            persistir = parceiroFacade.adicionarParceiros(persistir, sugestaoVenda);
        }

        if (unidadeFederativaFacade != null) {
            persistir = unidadeFederativaFacade.adicionarUFs(persistir, sugestaoVenda);
        }


        if (cidadeFacade != null) {
            persistir = cidadeFacade.adicionarCidades(persistir, sugestaoVenda);
        }

        if (tipologiaFacade != null) {
            persistir = tipologiaFacade.adicionarTipologias(persistir, sugestaoVenda);
        }

        if (classifiParcFacade != null) {
            persistir = classifiParcFacade.adicionarClassifiParceiros(persistir, sugestaoVenda);
        }

        if (grupoParceiroFacade != null) {
            persistir = grupoParceiroFacade.adicionarGruposParceiros(persistir, sugestaoVenda);
        }

        System.out.println("Possui " + String.valueOf(persistir.size()) + " registros. ");

        c.pararEImprimirSegundos();

        c = new CronometroTempoUtils().setNome("Persistir.").iniciar();

        IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);

        // Iterates a copy of the map's entries and persists each value; the keys play no part
        // here, so a record is saved once per map entry.
        Set<Map.Entry<Long, ProdutoConfigVenda>> persistirOriginal = new HashMap<Long, ProdutoConfigVenda>(persistir).entrySet();

        for (Map.Entry<Long, ProdutoConfigVenda> entry : persistirOriginal) {
            ProdutoConfigVenda pcv = entry.getValue();
            dao.persist(pcv);
        }

        c.pararEImprimirSegundos();


    }

    /**
     * Indexes the suggestion's stored records by PK; clones added later by the facades go under
     * their own new PKs.
     */
    private Map<Long, ProdutoConfigVenda> getProdutoConfigVendaPersistidos(SugestaoVenda sugestaoVenda ) throws DAOException {
        IProdutoConfigVendaDAO dao = (IProdutoConfigVendaDAO) DAOFactory.getDao(ProdutoConfigVenda.class);
        List<ProdutoConfigVenda> prcvList = dao.buscaPorSugestaoVenda(sugestaoVenda);

        Map<Long, ProdutoConfigVenda> persistir = new HashMap<Long, ProdutoConfigVenda>();

        for(ProdutoConfigVenda pcv : prcvList) {
            persistir.put(pcv.getPK(), pcv);
        }

        return persistir;
    }


    /**
     * Looks the suggestion up by primary key and casts the DAO result to SugestaoVenda.
     */
    private SugestaoVenda getSugestaoVenda(Long idSugestaoVenda) throws DAOException {
        SugestaoVenda sugestaoVenda = (SugestaoVenda) DAOFactory.getDao(SugestaoVenda.class).findByPk(idSugestaoVenda);
        return sugestaoVenda;
    }


    /**
     * Public, but reads the sugestaoVenda field, so it only acts on the intended suggestion after
     * gravarTodasAbas has set it; removals follow the same tab order as the add pass.
     */
    public void deletarRemovidos(ISugestaoCidadeFacade cidadeFacade, ISugestaoClassifiParcFacade classifiParcFacade, ISugestaoGrupoParceiroFacade grupoParceiroFacade,
                                 ISugestaoParceiroFacade parceiroFacade, ISugestaoProdutoFacade produtoFacade, ISugestaoTipologiaFacade tipologiaFacade,
                                 ISugestaoUnidadeFederativaFacade unidadeFederativaFacade) throws DAOException, ValidationException {

        //verificar se existe Produtos Removidos
        if (produtoFacade != null) {
            produtoFacade.removerProdutos(sugestaoVenda);
        }

        if (parceiroFacade != null) {
            parceiroFacade.removerParceiros(sugestaoVenda);
        }

        if (unidadeFederativaFacade != null) {
            unidadeFederativaFacade.removerUFs(sugestaoVenda);
        }

        if (cidadeFacade != null) {
            cidadeFacade.removerCidades(sugestaoVenda);
        }

        if (tipologiaFacade != null) {
            tipologiaFacade.removerTipologias(sugestaoVenda);
        }

        if (classifiParcFacade != null) {
            classifiParcFacade.removerClassifiParceiros(sugestaoVenda);
        }

        if (grupoParceiroFacade != null) {
            grupoParceiroFacade.removerGruposParceiros(sugestaoVenda);
        }
    }

}
