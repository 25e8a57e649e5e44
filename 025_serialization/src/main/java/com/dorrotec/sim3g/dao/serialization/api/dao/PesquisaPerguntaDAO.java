/*
 * Answers question queries for a Pesquisa from the question list that the Pesquisa object already
 * holds, with no Search against storage. The header query keeps the questions whose idnCabecalho
 * equals 1, and it is the base the other filtered queries build on. The normal query combines the
 * full list with the header list through EntityListUtils.disjuncao. The two active variants pass
 * the header list or the normal list through BuscaByte with a byte value of 1.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.sim3g.dao.api.IPesquisaPerguntaDAO;
import com.dorrotec.sim3g.entity.api.model.Pesquisa;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPerguntaValidacao;
import com.dorrotec.util.api.EntityListUtils;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PesquisaPerguntaDAO extends PocketDAO implements IPesquisaPerguntaDAO {

    public PesquisaPerguntaDAO() throws DAOException {
        super();
    }

    public Class getAcessedClass() {
        return PesquisaPergunta.class;
    }

    public EntityValidator getValidador() {
        return new PesquisaPerguntaValidacao();
    }

    /**
     * Hands back whatever getPesquisaPerguntaList returns, with no filtering applied.
     */
    public List buscaPesquisaPerguntaPorPesquisa(Pesquisa pesquisa) throws DAOException {
        return pesquisa.getPesquisaPerguntaList();
    }

    /**
     * Keeps the questions in the order the Pesquisa list gives them. For example, questions with
     * idnCabecalho 1, 0, 1 give a two-element list holding the first and third. If no question
     * matches, the result is an empty ArrayList, never null.
     */
    public List buscaPesquisaPerguntaCabecalhoPorPesquisa(Pesquisa pesquisa) throws DAOException {
        List perguntas = pesquisa.getPesquisaPerguntaList();
        List perguntasCabecalho = new ArrayList(0);
        for (Iterator it = perguntas.iterator(); it.hasNext(); ) {
            PesquisaPergunta pergunta = (PesquisaPergunta) it.next();
            if (pergunta.getIdnCabecalho() == 1) {
                perguntasCabecalho.add(pergunta);
            }
        }
        return perguntasCabecalho;
    }

    /**
     * Both lists come from the same Pesquisa, so the header list is always a subset of the full
     * list passed to EntityListUtils.disjuncao.
     */
    public List buscaPesquisaPerguntaNormaisPorPesquisa(Pesquisa pesquisa) throws DAOException {
        List perguntas = pesquisa.getPesquisaPerguntaList();
        List perguntasCabecalho = buscaPesquisaPerguntaCabecalhoPorPesquisa(pesquisa);
        return EntityListUtils.disjuncao(perguntas, perguntasCabecalho);
    }

    /**
     * Runs the header filter first, then keeps the entries for which a ByteComparator built on
     * ReturnIdnAtivo matches byte 1 in BuscaByte.filtraPorCampo.
     */
    public List buscaPesquisaPerguntaCabecalhoAtivasPorPesquisa(Pesquisa pesquisa) throws DAOException {
        List perguntas = buscaPesquisaPerguntaCabecalhoPorPesquisa(pesquisa);
        return BuscaByte.filtraPorCampo(perguntas.iterator(), (byte) 1, new ByteComparator(new ReturnIdnAtivo()));
    }

    /**
     * Same active filter as the header variant, applied to the result of the normal-question query
     * instead.
     */
    public List buscaPesquisaPerguntaNormaisAtivasPorPesquisa(Pesquisa pesquisa) throws DAOException {
        List perguntas = buscaPesquisaPerguntaNormaisPorPesquisa(pesquisa);
        return BuscaByte.filtraPorCampo(perguntas.iterator(), (byte) 1, new ByteComparator(new ReturnIdnAtivo()));
    }

    public Long buscaProximaOrdemPerguntaPorPesquisaETipo(Pesquisa pesquisa, Byte idnCabecalho) throws DAOException {
        // FIXME: Implementar este método
        throw new UnsupportedOperationException("Not yet implemented.");
    }

    public List busca(Usuario usuario, Byte idnEnviaClient, Date dataFimVigencia) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented.");
    }
}
