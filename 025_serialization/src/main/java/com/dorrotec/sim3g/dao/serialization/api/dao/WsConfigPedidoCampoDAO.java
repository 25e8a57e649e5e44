/*
 * Binds a PocketDAO to the WsConfigPedidoCampo entity, returning that class from getAcessedClass
 * and a WsConfigPedidoCampoValidacao from getValidador.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigPedidoCampoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigPedidoCampo;
import com.dorrotec.sim3g.validation.api.entity.WsConfigPedidoCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;
import java.util.Set;

public class WsConfigPedidoCampoDAO extends PocketDAO implements IWsConfigPedidoCampoDAO {

    /**
     * A new validator is built on each call, so no validation state carries over between uses.
     */
    public EntityValidator getValidador() {
        return new WsConfigPedidoCampoValidacao();
    }

    public Class getAcessedClass() {
        return WsConfigPedidoCampo.class;
    }

    public SearchReturn getList(String termo, String contexto,  Set<String> naoHabilitados, Byte[] idnAtivo, Byte[] idnVisivel,  Byte[] idnEditavel,
                                Byte[] idnEditavelComItens, Byte[] idnObrigatorio,Byte[] idnUnion,   Byte[] idnExibeRelatorio, int first, int rowsPg, Class clazz) {
        throw new RuntimeException("Não implementado");
    }
    
    public long getProximaOrdem() {
        throw new RuntimeException("Não implementado");
    }
    
	public List getCamposById(Long[] ids) {
		throw new RuntimeException("Não implementado");
	}
}
