/*
 * Binds the EquipamentoMarcaModelo entity and its validator to the inherited PocketDAO behaviour.
 * It offers two ways to get active models. buscaAtivos filters through the FindBy helper. busca
 * works from the model list already held by a given EquipamentoMarca.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.dao.serialization.api.delegator.FindBy;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.sim3g.dao.api.IEquipamentoMarcaModeloDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarca;
import com.dorrotec.sim3g.entity.api.model.agricola.EquipamentoMarcaModelo;
import com.dorrotec.sim3g.validation.api.entity.EquipamentoMarcaModeloValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class EquipamentoMarcaModeloDAO extends PocketDAO implements IEquipamentoMarcaModeloDAO {

    public EquipamentoMarcaModeloDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return EquipamentoMarcaModelo.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new EquipamentoMarcaModeloValidacao();	
    }

    @Override
    public List buscaAtivos(  ) throws DAOException {
        // Calls FindBy with the flag value 1 and this DAO, and any DAOException propagates to the
        // caller.
        return FindBy.findByAtivo( (byte) 1, this  );
    }
    
    @Override
    public List busca( EquipamentoMarca equipamento ) throws DAOException {
        
        // A marca with no model list yields an empty list rather than null. The equipamento
        // argument itself must be non-null, or this line throws NullPointerException.
        if (equipamento.getEquipamentoMarcaModeloList() == null){
            return new ArrayList(0);
        }
        
        // Hands the model list's iterator to BuscaByte.filtraPorCampo with key 1, and a
        // ByteComparator reads each model's idnAtivo through ReturnIdnAtivo, so that flag decides
        // the result.
        return BuscaByte.filtraPorCampo( equipamento.getEquipamentoMarcaModeloList().iterator(), ( byte ) 1, new ByteComparator( new ReturnIdnAtivo() ) );
    }
}
