/*
 * Answers commission lookups from objects already held in memory rather than from a query.
 * Commissions are read off a Produto and narrowed in two passes: first to those whose price
 * table's primary key matches the given table's id, then to those whose start/end validity fields
 * the interval comparator accepts for the given date. The class plugs into PocketDAO by naming
 * Comissao as the accessed class and by returning a new ComissaoValidacao from each getValidador
 * call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ComparaDataNoIntervalo;
import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;
import com.dorrotec.entity.util.api.engine.BuscaDate;
import com.dorrotec.entity.util.api.engine.BuscaLong;
import com.dorrotec.entity.util.api.fieldreturn.ReturnLongIPrimaryKey;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IComissaoDAO;
import com.dorrotec.sim3g.entity.api.field.ReturnComissaoDataFimVigencia;
import com.dorrotec.sim3g.entity.api.field.ReturnComissaoDataInicioVigencia;
import com.dorrotec.sim3g.entity.api.field.ReturnComissaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.validation.api.entity.ComissaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComissaoDAO extends PocketDAO implements IComissaoDAO {


    public ComissaoDAO() throws DAOException {
        super();
    }

    public List busca(Date dataVigencia) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    /**
     * The product must not be null, and tabelaPreco is read only when the product has a commission
     * list; with no list the result is the empty list made here, never null. Example: commissions
     * on tables 5, 5 and 7, asked for table 5 with a date that only the first one's validity range
     * accepts, give a one-element list.
     */
    public List busca(Produto produto, TabelaPreco tabelaPreco, Date dataVigencia) throws DAOException {
        List list = new ArrayList(0);
        if (produto.getComissaoList() != null) {
            // Reads each commission's price table, then that table's primary key as a long, and
            // keeps the entries that compare equal to the requested table id.
            list = BuscaLong.filtraPorCampo(produto.getComissaoList().iterator(), tabelaPreco.getIdTabelaPreco(), new ComparaLongComEntidade(new ReturnLongIPrimaryKey(new ReturnComissaoTabelaPreco())));
            // Runs on the output of the first pass, so the date check only sees commissions of the
            // requested table.
            list = BuscaDate.filtraPorCampo(list, dataVigencia, new ComparaDataNoIntervalo(new ReturnComissaoDataInicioVigencia(), new ReturnComissaoDataFimVigencia()));
        }
        return list;
    }

    @Override
    public Class getAcessedClass() {
        return Comissao.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new ComissaoValidacao();
    }

    public List busca(Date vigencia, List produtos, List tabelas) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    /**
     * Hands back whatever the product's getter returns, including null, with no filtering by table
     * or date.
     */
    public List buscaPorProduto(Produto produto) throws DAOException {
        return produto.getComissaoList();
    }

    @Override
    public SearchReturn getListComissao(long idCliente, long idLocal, int first, int rowsPg, Class clazz) {
        return null;
    }

}
