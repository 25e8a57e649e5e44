/*
 * Binds the WsConfigCampoOpcaoFixo entity to a PocketDAO. getAcessedClass reports the entity type,
 * and getValidador returns a new WsConfigCampoOpcaoFixoValidacao on each call. Three lookups throw
 * RuntimeException whenever they are called: the paged list, the options-per-field fetch and the
 * duplicate check.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IWsConfigCampoOpcaoFixoDAO;
import com.dorrotec.sim3g.entity.api.model.WsConfigCampoOpcaoFixo;
import com.dorrotec.sim3g.validation.api.entity.WsConfigCampoOpcaoFixoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class WsConfigCampoOpcaoFixoDAO extends PocketDAO implements IWsConfigCampoOpcaoFixoDAO {

	@Override
	public EntityValidator getValidador() {
		return new WsConfigCampoOpcaoFixoValidacao();
	}

	@Override
	public Class getAcessedClass() {
		return WsConfigCampoOpcaoFixo.class;
	}

	@Override
	public SearchReturn getList(long idCampo, int first, int rowsPg, Class classeEntidade) {
		throw new RuntimeException("Não implementado");
	}

  @Override
  public List<WsConfigCampoOpcaoFixo> getWsConfigCamposOpcaoFixo(long idCampo)
  {
    throw new RuntimeException("Não implementado");
  }

  @Override
  public WsConfigCampoOpcaoFixo getWsConfigCamposOpcaoFixoDuplicados(long idOpcao, long idCampo, String cpoOpcao)
  {
    throw new RuntimeException("Não implementado");
  }

}
