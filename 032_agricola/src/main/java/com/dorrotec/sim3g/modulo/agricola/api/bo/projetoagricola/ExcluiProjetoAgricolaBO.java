/*
 * Deletes an agricultural project together with its areas. execute walks the project's area list,
 * runs ExcluirProjetoAgricolaAreaBO on each area in a fresh context that holds the area and the
 * user, and only then removes the project through its DAO. The private helpers take an area apart
 * directly: first they remove its seed, financed and production children. Then they run search
 * commands that fill one shared context with occurrences, recommended and applied products,
 * services and rentals, delete each list, and finally delete GPS points. The static helpers delete
 * generic entity lists, or only the images of recommendations and applications.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.dao.api.IProjetoAgrArFinanciadaDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaSementeDAO;
import com.dorrotec.sim3g.entity.api.IContemPontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacaoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecProAplicacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendaImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.locacao.ExcluiProjetoAgrAreaLocacaoBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada.BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.locacao.BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtoaplicacao.BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.produtorecomendado.BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado.BuscaServicoRealizadoListPorProjetoAgricolaAreaBO;
import com.dorrotec.sim3g.modulo.gps.api.bo.ExcluiPontoGpsAreaBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Exclui todas as áreas e o projeto agrícola.
 */
public class ExcluiProjetoAgricolaBO implements ICommand {

    public void execute(Context contexto) throws Exception {

        // The project and its area list must be non-null. With an empty list, only the project
        // itself is removed.
        ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

        List<ProjetoAgricolaArea> projetoAgricolaAreaList = projeto.getProjetoAgricolaAreaList();

        for (ProjetoAgricolaArea area: projetoAgricolaAreaList) {
            // Each area gets its own context, so keys written while deleting one area are not seen
            // by the next area or by the caller's context.
            Context ctx = new Context();
            ctx.set(area);
            // The user comes from the caller's USUARIO key and is set without an explicit key,
            // like the area.
            ctx.set(contexto.get("USUARIO"));
            new ExcluirProjetoAgricolaAreaBO().execute(ctx);
        }

        // The project is removed last, after every one of its areas has been deleted.
        DAOFactory.getDao(ProjetoAgricola.class).remove(projeto);
    }

    /**
     * Removes each area of the project directly: its dependants go first, then the area itself
     * through its DAO.
     */
    private void removeDependencias(Context contexto) throws Exception, DAOException {
        ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

        List<ProjetoAgricolaArea> projetoAgricolaAreaList = projeto.getProjetoAgricolaAreaList();

        for (ProjetoAgricolaArea area: projetoAgricolaAreaList) {
            Context ctx = new Context();
            ctx.set(area);

            removeDependenciasProjetoAgricolaAreaArea(area);

            DAOFactory.getDao(ProjetoAgricolaArea.class).remove(area);
        }
    }

    /**
     * remover todos os dados associados aquela área.
     *
     * @param paa
     * @throws Exception
     */
    private void removeDependenciasProjetoAgricolaAreaArea(ProjetoAgricolaArea paa) throws Exception {
        // The seed, financed and production lists must be non-null; each entry is removed one at a
        // time through the DAO for its type.
        IProjetoAgrAreaSementeDAO paasDAO = (IProjetoAgrAreaSementeDAO) DAOFactory.getDao(ProjetoAgrAreaSemente.class);
        IProjetoAgrArFinanciadaDAO paafDAO = (IProjetoAgrArFinanciadaDAO) DAOFactory.getDao(ProjetoAgrArFinanciada.class);
        IProjetoAgrAreaProducaoDAO paapDAO = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);

        List l = paa.getProjetoAgrAreaSementeList();

        Iterator iterator = l.iterator();

        while (iterator.hasNext()) {
            ProjetoAgrAreaSemente paas = (ProjetoAgrAreaSemente) iterator.next();
            paasDAO.remove(paas);
        }

        List lFinanc = paa.getProjetoAgrArFinanciadaList();

        iterator = lFinanc.iterator();

        while (iterator.hasNext()) {
            ProjetoAgrArFinanciada paaf = (ProjetoAgrArFinanciada) iterator.next();
            paafDAO.remove(paaf);
        }

        List lProducao = paa.getProjetoAgrAreaProducaoList();

        iterator = lProducao.iterator();

        while (iterator.hasNext()) {
            ProjetoAgrAreaProducao paap = (ProjetoAgrAreaProducao) iterator.next();
            paapDAO.remove(paap);
        }

        // One context keyed by PROJETOAGRICOLAAREA is shared by the five steps below. Each search
        // writes its own list key, so no step reads another step's results.
        Context ctx = new Context();
        ctx.set("PROJETOAGRICOLAAREA", paa);

        deletaOcorrencia(ctx);
        deletaProdutoRecomendado(ctx);
        deletaProdutoAplicacao(ctx);
        deletaServicos(ctx);
        deletaLocacoes(ctx);

        // The area's own GPS point is removed last, after every dependant that may carry a point
        // has been handled.
        removePontoGPS(paa);
    }

    /**
     * Each deleta method runs a search command on the shared context, then passes the list it
     * wrote to deletaLista with the matching entity class.
     */
    private void deletaOcorrencia(Context ctx) throws Exception {
        new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO().execute(ctx);
        List itens = (List) ctx.get("OCORRENCIAIDENTIFICADALIST");
        deletaLista(itens, com.dorrotec.sim3g.entity.api.model.agricola.OcorrenciaIdentificada.class);
    }

    private void deletaProdutoRecomendado(Context ctx) throws Exception {
        new BuscaProdutoRecomendadoListPorProjetoAgricolaAreaBO().execute(ctx);
        List itens = (List) ctx.get("PRODUTORECOMENDADOLIST");
        deletaLista(itens, com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado.class);
    }

    private void deletaProdutoAplicacao(Context ctx) throws Exception {
        new BuscaProdutoAplicacaoPorProjetoAgricolaAreaBO().execute(ctx);
        List itens = (List) ctx.get("PRODUTOAPLICACAOLIST");
        deletaLista(itens, com.dorrotec.sim3g.entity.api.model.agricola.ProdutoAplicacao.class);
    }

    private void deletaServicos(Context ctx) throws Exception {
        new BuscaServicoRealizadoListPorProjetoAgricolaAreaBO().execute(ctx);
        List itens = (List) ctx.get("SERVICOREALIZADOLIST");
        deletaLista(itens, com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado.class);
    }

    private void deletaLocacoes(Context ctx) throws Exception {
        new BuscaProjetoAgrAreaLocacaoListPorProjetoAgricolaAreaBO().execute(ctx);
        // The rentals are read from PRODUTOAGRAREALOCACAOLIST; a null list deletes nothing.
        List itens = (List) ctx.get("PRODUTOAGRAREALOCACAOLIST");

        if (itens != null) {
            Iterator it = itens.iterator();
            while (it.hasNext()) {
                ProjetoAgrAreaLocacao loc = (ProjetoAgrAreaLocacao) it.next();
                // Each rental is deleted by its own command, which receives it under
                // PROJETOAGRAREALOCACAO. That key is overwritten on each pass, while the area key
                // stays in place.
                ctx.set("PROJETOAGRAREALOCACAO", loc);
                new ExcluiProjetoAgrAreaLocacaoBO().execute(ctx);
            }
        }
    }

    /**
     * Deletes every entity in a list with the DAO for the given class; a null list does nothing.
     * An entity that carries a GPS point has its point removed before the entity. For example, two
     * services where one has a point give one GPS deletion and two DAO removals.
     */
    public static void deletaLista(List itens, Class classe) throws Exception {
        if (itens != null) {
            IDAO dao = DAOFactory.getDao(classe);
            Iterator it = itens.iterator();
            while (it.hasNext()) {
                // Each item must implement IPrimaryKey, or the cast fails.
                IPrimaryKey ipk = (IPrimaryKey) it.next();
                if (ipk instanceof IContemPontoGpsArea)
                    removePontoGPS((IContemPontoGpsArea) ipk);
                dao.remove(ipk);
            }
        }
    }

    /**
     * With no GPS point nothing happens. Otherwise the point and its owning entity are handed to
     * ExcluiPontoGpsAreaBO under PONTOGPSAREA and ENTIDADEASSOCIADAGPS.
     */
    private static void removePontoGPS(IContemPontoGpsArea icpga) throws Exception {
        PontoGpsArea pga = icpga.getPontoGpsArea();
        if (pga != null) {
            Context ctx = new Context();
            ctx.set("ENTIDADEASSOCIADAGPS", icpga);
            ctx.set("PONTOGPSAREA", pga);

            new ExcluiPontoGpsAreaBO().execute(ctx);
        }
    }

    /**
     * Removes only images: for each ProdutoRecomendado in the list, its recommendation images are
     * removed through the DAO for the given class, and the applications it links to lose their
     * images too. The products and applications themselves stay. For one product with two images
     * and three links, two images are removed here and the three applications go to
     * removeImagensAplicacao.
     */
    @SuppressWarnings("unchecked")
    public static void removeImagensRecomendacao(List itens, Class classe) throws DAOException {
        if (itens != null) {
            IDAO dao = DAOFactory.getDao(classe);
            Iterator it = itens.iterator();

            while (it.hasNext()) {
                ProdutoRecomendado pr = (ProdutoRecomendado) it.next();

                List<ProdutoRecomendaImagem> listaImagems = pr.getProdutoRecomendaImagemList();
                List<ProdutoRecProAplicacao> prpas = pr.getProdutoRecProAplicacaoList();

                if (listaImagems != null && listaImagems.size() > 0) {
                    for (ProdutoRecomendaImagem pri : listaImagems) {
                        dao.remove(pri);
                    }
                }

                // The linked applications are gathered per product and passed with
                // ProdutoAplicacaoImagem.class, so their images are removed with that DAO rather
                // than the one for classe.
                if (prpas != null && prpas.size() > 0) {
                    List<ProdutoAplicacao> listAplicacao = new ArrayList<ProdutoAplicacao>();
                    for (ProdutoRecProAplicacao prpa : prpas) {
                        listAplicacao.add(prpa.getProdutoAplicacao());
                    }
                    removeImagensAplicacao(listAplicacao, ProdutoAplicacaoImagem.class);
                }
            }
        }
    }

    /**
     * Removes the images of each ProdutoAplicacao in the list through the DAO for the given class
     * and keeps the applications. A null or empty list returns before any DAO is fetched.
     */
    @SuppressWarnings("unchecked")
    public static void removeImagensAplicacao(List itens, Class classe) throws DAOException {
        if (itens != null && itens.size() > 0) {

            IDAO dao = DAOFactory.getDao(classe);
            Iterator it = itens.iterator();

            while (it.hasNext()) {
                ProdutoAplicacao pa = (ProdutoAplicacao) it.next();
                List<ProdutoAplicacaoImagem> listaImagems = pa.getProdutoAplicacaoImagemList();

                if (listaImagems != null && listaImagems.size() > 0) {
                    for (ProdutoAplicacaoImagem imagem : listaImagems) {
                        dao.remove(imagem);
                    }
                }
            }
        }
    }
}
