/*
 * Turns a stored LeadAnexo into a LeadAnexoEntity, and makes empty entities for new records or for
 * a given key.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.IFactory;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;

public class LeadAnexoEntityFactory implements IFactory<LeadAnexo>
{
  @Override
  public IEntity<?> createFrom( LeadAnexo anexo )
  {
    LeadAnexoEntity ent = null;
    // A null record yields a null entity, which getAnexo passes straight to its caller.
    if ( anexo == null )
    {
      ent = null;
    }
    else
    {
      ent = new LeadAnexoEntity();
      ent.pk = anexo.getPK();
      ent.nomeArquivo = anexo.getNome();
      ent.arquivo = anexo.getAnexo();
      ent.data = anexo.getData();
      ent.hora = anexo.getHora();
      // A missing lead maps to 0 rather than to null.
      ent.lead = (anexo.getLead() != null ? anexo.getLead().getPK() : 0L);
      ent.usuario = ModelUtil.iDescricaoToComboTO(anexo.getUsuario());
    }
    return ent;
  }

  public LeadAnexoEntity createNew()
  {
    return new LeadAnexoEntity();
  }

  public LeadAnexoEntity create( Identity<LeadAnexoEntity> id )
  {
    // Only the key is set; leadEtapa gets 0, which is the no-stage value.
    return new LeadAnexoEntity(id.longValue(), null, null, null, null, null, 0L, null);
  }
}
