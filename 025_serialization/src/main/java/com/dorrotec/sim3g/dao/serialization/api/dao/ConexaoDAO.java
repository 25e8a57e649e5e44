/*
 * Binds Conexao to the PocketDAO base with a new ConexaoValidacao per validator request. Most
 * lookups here return null, zero or do nothing for every input. The one exception is the plain
 * getList, which reads through the inherited list and converts any failure into a null result.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IConexaoDAO;
import com.dorrotec.sim3g.entity.api.model.Conexao;
import com.dorrotec.sim3g.validation.api.entity.ConexaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class ConexaoDAO extends PocketDAO implements IConexaoDAO {

    @Override
    public EntityValidator getValidador() {
        return new ConexaoValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return Conexao.class;
    }

    public int getListCount(String termo, String descricao, Byte[] idnAtivo) {
        return 0;
    }

    public String getSenha(long id) {
        return null;
    }

    public Conexao getConfig() {
        return null;
    }

    public void testarConexao(Conexao c) throws Exception {

    }

    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public List getList() {
        List list = null;
        // Any exception thrown by the inherited getList is caught here and the method returns
        // null, so callers get no exception but must treat null as the failure result.
        try {
            list = super.getList();
        } catch (Exception e) {}
        return list;
    }

    @Override
    public List getListComboTO() {
        return null;
    }

    public Conexao getConfig(boolean ignoreJavamelody) {
        return null;
    }

}
