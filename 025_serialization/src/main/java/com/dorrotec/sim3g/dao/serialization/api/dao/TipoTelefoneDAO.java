/*
 * Connects the TipoTelefone entity to the PocketDAO base. It supplies the entity class and a
 * validator built on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoTelefoneDAO;
import com.dorrotec.sim3g.entity.api.model.TipoTelefone;
import com.dorrotec.sim3g.validation.api.entity.TipoTelefoneValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoTelefoneDAO extends PocketDAO implements ITipoTelefoneDAO {

    @Override
    public EntityValidator getValidador() {
        // A new TipoTelefoneValidacao is created per call, so no validator instance is shared
        // through this DAO.
        return new TipoTelefoneValidacao();
    }

    @Override
    public Class getAcessedClass() {
        return TipoTelefone.class;
    }

    @Override
    public List getTipoTelefoneList(String termo, String codigo, String descricao, Byte[] idnDisponivelCadastro, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg, Class clazz) {
        return null;
    }

    @Override
    public int getCountTipoTelefone(String termo, String codigo, String descricao, Byte[] idnDisponivelCadastro, Byte[] idnAtivo, Byte[] idnPadrao) {
        return 0;
    }

    @Override
    public TipoTelefone buscaTipoTelefone(long tipoTelefone) throws DAOException {
        return null;
    }

    @Override
    public List<ComboTO> getListComboTO(String term) {
        return null;
    }
    
}
