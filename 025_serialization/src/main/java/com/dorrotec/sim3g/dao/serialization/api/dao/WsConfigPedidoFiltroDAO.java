/*
 * Binds a PocketDAO to the WsConfigPedidoFiltro entity, returning that class from getAcessedClass
 * and a WsConfigPedidoFiltroValidacao from getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoFiltroDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoFiltro;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoFiltroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WsConfigPedidoFiltroDAO extends PocketDAO implements IWsConfigPedidoFiltroDAO {

    /**
     * A new validator is built on each call, so no validation state carries over between uses.
     */
    public EntityValidator getValidador() {
        return new WsConfigPedidoFiltroValidacao();
    }

    public Class getAcessedClass() {
        return WsConfigPedidoFiltro.class;
    }

    public SearchReturn getList(String termo, long idConfigPedidoCampo, long idConfigPedidoNivel, Byte[] idnAtivo, Byte[] valorNull, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }
    
    public long getProximaOrdem(long idConfigPedidoCampo, long idConfigPedidoNivel) {
        throw new RuntimeException("Não implementado");
    }
    
	public List getCamposById(Long[] ids) {
		throw new RuntimeException("Não implementado");				
	}
}
