package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideAplicacoes;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideEstimativas;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideLocacoes;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideOcorrencias;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DividePontoGps;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideRecomendacoes;
import com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.divisao.gerenciamento.DivideServicos;
import com.dorrotec.sim3g.modulo.agricola.api.vo.ProjetoAgricolaAreaDivisaoVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Responsavel por gravar o resultado da divisao de area.<br>
 * <p>
 * Basicamente grava a area nova e distribui os itens filhos caso seja marcado
 * na tela divisao.
 * </p>
 */
public class GravaProjetoAgricolaAreaDivisaoBO implements ICommand {

    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(Context ctx) throws Exception {
        ProjetoAgricolaArea areaOriginal = (ProjetoAgricolaArea) ctx.get("PROJETOAGRICOLAAREA");
        List itens = (List) ctx.get("PROJETOAGRICOLAAREAVOLIST");

        // DAO de Area de Projeto Agricola
        IDAO dao = DAOFactory.getDao(ProjetoAgricolaArea.class);

        // Construtores
        DivideEstimativas dvEstimativas = new DivideEstimativas(areaOriginal);
        DivideOcorrencias dvOcorrencias = new DivideOcorrencias(areaOriginal);
        DivideServicos dvServicos = new DivideServicos(areaOriginal);
        DivideRecomendacoes dvRecomendacoes = new DivideRecomendacoes(areaOriginal);
        DivideAplicacoes dvAplicacoes = new DivideAplicacoes(areaOriginal);
        DivideLocacoes dvLocacoes = new DivideLocacoes(areaOriginal);
        DividePontoGps dvPontoGps = new DividePontoGps(areaOriginal);
        // Fails on a null list. Each element must be a ProjetoAgricolaAreaDivisaoVO.
        List novasAreas = new ArrayList(itens.size());

        // Grava as areas e todos os vinculos que foram definidos pelo usuario
        // na tela
        Iterator it = itens.iterator();

        while (it.hasNext()) {
            ProjetoAgricolaAreaDivisaoVO vo = (ProjetoAgricolaAreaDivisaoVO) it.next();
            ProjetoAgricolaArea areaCC = vo.getArea();

            // Grava a area no banco
            dao.persist(areaCC);

            // Vincula as estimativas a nova area caso selecionado na tela
            // Divisao
            if (vo.getIdnManterEstivas()) {
                // The keep flags are per new area. The delete calls after the loop run regardless
                // of these flags, so children that no area keeps are still passed to deletion.
                dvEstimativas.vincular(areaCC);
            }

            // SERVICOS(MONITORAMENTO, RECOMENDACAO, APLICACAO)
            // Caso o usuario selecione para manter os servicos na divisao
            if (vo.getIdnManterServicos()) {
                // Vincula as ocorrencias e retorna um mapa
                // <IdnOcorrenciaOld,NewOcorrencia>
                Map<Long, IPrimaryKey> ocorrenciaMap = dvOcorrencias.vincular(areaCC);

                // Vincula as recomendacoes e retorna um Mapa
                // <IdnReomendacaoOld,NewRecomendacao>
                Map<Long, IPrimaryKey> recomendacaoMap = dvRecomendacoes.vincular(areaCC, ocorrenciaMap);

                // Vincula a aplicacao
                dvAplicacoes.vincular(areaCC, ocorrenciaMap, recomendacaoMap);

                // Vincula os servicos a esta nova area
                dvServicos.vincular(areaCC);
            }

            // LOCACAO
            if (vo.getIdnManterLocacao()) {
                // Each new area may link its own children. The original's children are deleted
                // only after the loop, so every area can still read them.
                dvLocacoes.vincular(areaCC);
            }

            // PONTO GPS
            if (vo.getIdnManterMapeamentoGPS()) {
                dvPontoGps.vincular(areaCC);
            }

            // Adiciona a lista de novas areas
            novasAreas.add(areaCC);
        }

        // Deleta todos os aplicacoes, antes de deletar os servicos
        dvAplicacoes.deletar();

        // Deleta todos as recomendacoes, antes de deletar os servicos
        dvRecomendacoes.deletar();

        // Deleta as ocorrencias, antes de deletar os servicos
        // As vezes pode existir ocorrencias que n fazem parte de servicos
        dvOcorrencias.deletar();

        // Deleta as estimativas que eram vinculadas a area original
        dvEstimativas.deletar(null);

        // Deleta os servicos
        dvServicos.deletar();

        // Deleta as locacoes
        dvLocacoes.deletar();

        // Deleta os pontos e mapeamento e gps
        PontoGpsArea ponto = areaOriginal.getPontoGpsArea();

        // Only the original's central point is removed here. Clones hold their own copies.
        if (areaOriginal.getPontoGpsCentral() != null) {
            DAOFactory.getDao(PontoGps.class).remove(areaOriginal.getPontoGpsCentral());
        }

        if (ponto != null) {
            DAOFactory.getDao(PontoGpsArea.class).remove(ponto);
        }

        // Exclui a area original
        dao.remove(areaOriginal);

        // Seta as novas areas no contexto
        ctx.set("NOVASAREAS", novasAreas);
    }
}
