/*
 * Builds restrictions for querying LeadAnexo records and chains them by returning this. The int
 * passed to the superclass chooses whether restrictions join with AND, the default, or with OR.
 */
package com.dorrotec.sim3g.modulo.lead.logic.api.leadanexo;

import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.dao.api.queryobject.IRestriction;
import com.dorrotec.dao.api.queryobject.Restriction;
import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.modulo.lead.logic.api.lead.LeadEntity;

public class LeadAnexoQueryBuilder extends QueryBuilder<LeadAnexoQueryBuilder>
{
  
  public LeadAnexoQueryBuilder(int restricao)
  {
    super(LeadAnexo.class, restricao);
  }

  public LeadAnexoQueryBuilder()
  {
    this(IRestriction.AND);
  }
  
  public static LeadAnexoQueryBuilder and()
  {
    return new LeadAnexoQueryBuilder(IRestriction.AND);
  }

  public static LeadAnexoQueryBuilder or()
  {
    return new LeadAnexoQueryBuilder(IRestriction.OR);
  }
  
  public LeadAnexoQueryBuilder lead( Identity<LeadEntity> lead )
  {
    // Always compares on the lead's key, with no check for an empty id.
    group.add(new Restriction( IRestriction.EQ, "lead.idLead", lead.longValue()));
    return this;
  }
  public LeadAnexoQueryBuilder lead(Long idLead)
  {
    // A null or 0 id does not match everything: it adds an IS_NULL restriction, so only
    // attachments without a lead are found.
    if ( idLead != null && idLead.longValue() != 0 )
    {
      group.add(new Restriction( IRestriction.EQ, "lead.idLead", idLead));
    }
    else 
    {
      group.add(new Restriction( IRestriction.IS_NULL, "lead", null));
    }
    return this;
  }
}
