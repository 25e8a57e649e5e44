/*
 * Converts AgendaSituacao records into AgendaSituacaoEntity objects, and also builds entities from
 * an identity or with no data, for use by AgendaSituacaoEntityRepository.
 */
package com.dorrotec.sim3g.modulo.agendav2.logic.api.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.AgendaSituacao;

public class AgendaSituacaoEntityFactory implements IFactory<AgendaSituacao>{
    @Override
    public IEntity<?> createFrom(final AgendaSituacao agendaSituacao) {
        // A null record yields null, so callers of createFrom must handle a null result.
        return ( agendaSituacao == null )? null
                : new AgendaSituacaoEntity(
                        agendaSituacao.getIdAgendaSituacao(),
                        agendaSituacao.getDescricao(),
                        agendaSituacao.getIdnAtivo(),
                        agendaSituacao.getIdnPadrao()
                        );
    }
    
    public AgendaSituacaoEntity create(final Identity<AgendaSituacaoEntity> id) {
        // Only the key is known, so the description is empty and both idnAtivo and idnPadrao are
        // 0.
        return new AgendaSituacaoEntity( id.longValue(), "", (byte) 0x00, (byte) 0x00  );
    }
    
    public AgendaSituacaoEntity createNew() {
        return new AgendaSituacaoEntity();
    }
    
}
