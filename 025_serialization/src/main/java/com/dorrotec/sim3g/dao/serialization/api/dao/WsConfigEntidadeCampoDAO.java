/*
 * Data access for WsConfigEntidadeCampo records on a PocketDAO base, with busca finding one field
 * by its owning WsConfigEntidade and field name through the inherited manager's search.
 * getAcessedClass names the entity class and getValidador returns a new
 * WsConfigEntidadeCampoValidacao, so no validator instance is shared between calls.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IWsConfigEntidadeCampoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidade;
import com.dorrotec.sim3g.entity.api.model.WsConfigEntidadeCampo;
import com.dorrotec.sim3g.validation.api.entity.WsConfigEntidadeCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class WsConfigEntidadeCampoDAO extends PocketDAO implements IWsConfigEntidadeCampoDAO{

    public Class getAcessedClass() {
        return WsConfigEntidadeCampo.class;
    }

    public EntityValidator getValidador() {
        return new WsConfigEntidadeCampoValidacao();
    }

    /**
     * Both criteria are added to the same search and must both hold. A row is returned only when
     * exactly one matches, so no match and two or more matches both give null. Any exception,
     * including one from the search itself, is rethrown wrapped in a plain Exception.
     */
    public WsConfigEntidadeCampo busca(WsConfigEntidade wsConfigEntidade, String nomeCampo) throws Exception{
		try{
			Search search = manager.createSearch();
			search.add(CriterionUtil.eq("wsConfigEntidade", wsConfigEntidade));
			search.add(CriterionUtil.eq("nomeCampo", nomeCampo));
			List wsConfigEntidadeCampoList = search.list();
			// A null list is treated as empty, so the size check below yields null instead of
			// failing.
			if(wsConfigEntidadeCampoList == null)
				wsConfigEntidadeCampoList = new ArrayList();

			return (wsConfigEntidadeCampoList.size() == 1 ? (WsConfigEntidadeCampo)wsConfigEntidadeCampoList.get(0) : null);
		}catch(Exception e){
			throw new Exception(e);
		}
    }
    
	public List getListTO(String nomeEntidade, String wsConfigEntidade, String termo, String labelCampo,
					Byte[] idnPermiteVisualizar, Byte[] idnPermiteEditar, Byte[] idnPermiteCadastrar, Byte[] idnObrigatorio,
					Set<String> campos, Integer first, Integer rowsPg, Class clazz) {
		return null;
	}
	public int getCount(String nomeEntidade, String wsConfigEntidade, String termo, String labelCampo,
			Byte[] idnPermiteVisualizar, Byte[] idnPermiteEditar, Byte[] idnPermiteCadastrar, Byte[] idnObrigatorio,
			Set<String> campos) {
		return 0;
	}
	public List getListById(Long[] idsGrid) {
		return null;
	}

}
