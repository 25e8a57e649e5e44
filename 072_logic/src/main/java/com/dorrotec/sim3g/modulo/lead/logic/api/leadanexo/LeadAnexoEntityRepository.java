/*
 * Saves LeadAnexoEntity values as LeadAnexo records through ILeadAnexoDAO, and reads one back by
 * key through LeadAnexoEntityFactory. add either creates a record or updates a loaded one, then
 * stores the resulting key in the entity.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.dao.api.ILeadAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.Lead;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.entity.api.model.LeadEtapa;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

public class LeadAnexoEntityRepository extends EntityRepository<LeadAnexoEntity>{
  public LeadAnexoEntityRepository() throws RepositoryException
  {
    super( LeadAnexo.class, new LeadAnexoEntityFactory() );
  }

  @Override
  public void add( LeadAnexoEntity entity ) throws ValidationException, WSException
  {
    ILeadAnexoDAO dao = DAOFactory.getDao( LeadAnexo.class );
    LeadAnexo anexo = null;

    // A key of 0 marks an unsaved entity; any other key loads the existing record, so its fields
    // are overwritten in place.
    if ( entity.pk == 0 )
    {
      anexo = new LeadAnexo();
    }
    else
    {
      anexo = dao.findByPk( entity.pk );

    }

    // Only the key is set on this Lead, which is enough to link the attachment to it.
    Lead lead = new Lead();
    lead.setPK( entity.lead );

    anexo.setNome( entity.nomeArquivo );
    anexo.setAnexo( entity.arquivo );
    anexo.setData( entity.data );
    anexo.setHora( entity.hora );
    anexo.setLead( lead );
    // With a stage of 0 no stage is set, so an updated record keeps whatever stage it already had.
    if ( entity.leadEtapa != 0 )
    {
      LeadEtapa leadEtapa = new LeadEtapa();
      leadEtapa.setPK( entity.leadEtapa );
      anexo.setLeadEtapa( leadEtapa );
    }
    anexo.setUsuario( ModelUtil.fromComboTO( entity.getUsuario(), Usuario.class ) );

    dao.persist( anexo );
    // Copies the record's key after persist back into the entity, so later calls to add update
    // that record.
    entity.pk = anexo.getPK();

  }

  public LeadAnexoEntity getAnexo( Long idLeadAnexo ) throws DAOException
  {
    ILeadAnexoDAO dao = DAOFactory.getDao( LeadAnexo.class );
    LeadAnexo anexo = dao.findByPk( idLeadAnexo );
    LeadAnexoEntity ent = (LeadAnexoEntity)new LeadAnexoEntityFactory().createFrom( anexo );
    return ent;
  }

}
