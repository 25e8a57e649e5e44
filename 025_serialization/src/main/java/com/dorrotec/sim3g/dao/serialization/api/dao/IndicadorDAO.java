/*
 * Links Indicador to PocketDAO by naming its class and building an IndicadorValidacao on each
 * call. Every other method ignores its arguments and returns null, or 0 for the count. These cover
 * SQL execution, paged listing, counting, and lookups by connection, by global filter or by
 * inconsistent children. Nothing is executed against a connection, even in the overload that
 * receives one.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IConnection;
import com.dorrotec.sim3g.dao.api.IIndicadorDAO;
import com.dorrotec.sim3g.dao.api.executesql.to.ResultPreparedStatementTO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.entity.api.model.FiltroPesquisa;
import com.dorrotec.sim3g.entity.api.model.Indicador;
import com.dorrotec.sim3g.validation.api.entity.IndicadorValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class IndicadorDAO extends PocketDAO implements IIndicadorDAO {

    public IndicadorDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return Indicador.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new IndicadorValidacao();
    }

    @Override
    public ResultPreparedStatementTO executeSql(String sql, boolean isDistinct, String fieldOut, Object circuitoAtual, String indicator, Map<String, Object> wheresValues, List<String> wheres, Boolean agrupar, Integer maxResults) throws DAOException {
        // The sql text, the where clauses and maxResults are not used, and the result is null.
        return null;
    }

    @Override
    public ResultPreparedStatementTO executeSql(String sql, boolean isDistinct, String fieldOut, Object circuitoAtual, String indicator, Map<String, Object> wheresValues, List<String> wheres, Boolean agrupar, Integer maxResults, IConnection conection) throws Exception {
        // The IConnection overload behaves the same way: the connection is not touched and null is
        // returned.
        return null;
    }

    @Override
    public List getList(String termo, Long idGrupoAtendimento, Date dataInicial, Date dataFinal, String nome, String descricao, Long categoria, Byte[] ativo, Byte[] inconsistente, Boolean android, Long idIndicadorSuperior, int first, int rowsPg, Class classTO) {
        return null;
    }

    @Override
    public int getCount(String termo, Long idGrupoAtendimento, Date dataInicial, Date dataFinal, String nome, String descricao, Long categoria, Byte[] ativo, Byte[] inconsistente, Boolean android, Long idIndicadorSuperior) {
        // Returns 0 for any filter, in line with getList yielding null.
        return 0;
    }

    @Override
    public List buscarIndicadorPorConexao(Conexao conexao) throws Exception {
        return null;
    }

    @Override
    public List buscarIndicadorPorFiltroGlobal(FiltroPesquisa filtroPesquisa, Class classTO) throws Exception {
        return null;
    }

    @Override
    public <T> List<T> getIndicadoresFilhosInconsistentes(long id, Class<T> classTO) {
        // The method is generic over classTO, yet it returns null for any id.
        return null;
    }

}
