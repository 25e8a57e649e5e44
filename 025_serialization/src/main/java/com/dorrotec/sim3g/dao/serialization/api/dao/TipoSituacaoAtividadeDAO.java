/*
 * Connects the PocketDAO serialization base to TipoSituacaoAtividade entities by naming that class
 * and supplying a TipoSituacaoAtividadeValidacao. It also declares transfer-object, ordering,
 * paging and count methods.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAtividadeDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAtividade;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoAtividadeValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSituacaoAtividadeDAO extends PocketDAO implements ITipoSituacaoAtividadeDAO
{
    
    /**
     * Returns a fresh validator on each call, so validations share no object.
     */
    public EntityValidator getValidador()
    {
        return new TipoSituacaoAtividadeValidacao();
    }
    
    /**
     * Class literal for the entity type handled here.
     */
    public Class getAcessedClass()
    {
        return TipoSituacaoAtividade.class;
    }
    
    public List getTO(long id, Class clazz)
    {
        return null;
    }
    
    public long getProximaOrdem()
    {
        return 0;
    }
    
    public List getTipoSituacaoAtividadeList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class class1)
    {
        return null;
    }
    
    public int getCountTipoSituacaoAtividade(String termo, String descricao, Byte[] idnAtivo)
    {
        return 0;
    }
    
}
