/*
 * Binds the EquipamentoMarca entity and EquipamentoMarcaValidacao rules to the inherited PocketDAO
 * behaviour. It adds one query, buscaAtivos, which hands the active-flag filter to the FindBy
 * helper.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.sim3g.dao.api.IEquipamentoMarcaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.validation.api.entity.EquipamentoMarcaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class EquipamentoMarcaDAO extends PocketDAO implements IEquipamentoMarcaDAO {

    public EquipamentoMarcaDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return EquipamentoMarca.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new EquipamentoMarcaValidacao();	
    }

    @Override
    public List buscaAtivos(  ) throws DAOException {
        // Calls FindBy with the idnAtivo value 1 and this DAO as the source. Any DAOException it
        // raises reaches the caller unchanged.
        return FindBy.findByAtivo( (byte) 1, this  );
    }
}
