/*
 * Binds a PocketDAO to the WsConfigIntegracao entity. getAcessedClass returns that class and
 * getValidador returns a new WsConfigIntegracaoValidacao on every call, so callers never share a
 * validator instance.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigIntegracaoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigIntegracao;
import com.dorrotec.sim3g.validation.api.entity.WsConfigIntegracaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WsConfigIntegracaoDAO extends PocketDAO implements IWsConfigIntegracaoDAO{

    public EntityValidator getValidador() {
        return new WsConfigIntegracaoValidacao();
    }

    public Class getAcessedClass() {
        return WsConfigIntegracao.class;
    }

    public SearchReturn getList(String termo, String erp, String contexto, String descricao,
            String tabela, String campo, Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
        
        return null;
    }



}
