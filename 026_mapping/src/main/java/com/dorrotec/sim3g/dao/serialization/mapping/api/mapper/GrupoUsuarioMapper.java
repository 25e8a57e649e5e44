/*
 * Converts a GrupoUsuario to and from an entity reader and writer stream, and creates blank full
 * or lazy instances by primary key. The entity carries idnAtivo, descricao and six one-to-many
 * lists. read takes the two scalars and the first two lists, and readOthers takes the other four,
 * in the order write emits and getFields lists them. There is no single-object reference, so
 * neither reading nor writing branches on lazy versus full. GrupoUsuarioLazy is only used to build
 * lazy instances.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.GrupoUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.DashboardViewPermissao;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuHorLaboral;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.IndicadorGrupoPermissao;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIGrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPastaGpUsu;
import com.dorrotec.sim3g.entity.api.model.UsuarioGrupoUsuario;

public class GrupoUsuarioMapper implements IMapper
{
   public IPrimaryKey createInstance (final long pk)
   {
      final IPrimaryKey ipk = new GrupoUsuario ();

      ipk.setPK (pk);
      return ipk;
   }
   
   public ILazy createLazyInstance (final long pk)
   {
      final ILazy iLazy = new GrupoUsuarioLazy ();

      iLazy.setPK (pk);
      return iLazy;
   }
   
   public IPrimaryKey read (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      // Any object other than a GrupoUsuario passed as ipk fails here with a ClassCastException.
      final GrupoUsuario entity = (GrupoUsuario) ipk;

      entity.setIdnAtivo (reader.readByte ());
      entity.setDescricao (reader.readString ());
      // Each list is read with this entity as owner and "grupoUsuario" as the child field name
      // that links the children back.
      entity.setIndicadorGrupoPermissaoList (reader.readOneToManyList (ipk, IndicadorGrupoPermissao.class, "grupoUsuario"));
      entity.setDashboardViewPermissaoList (reader.readOneToManyList (ipk, DashboardViewPermissao.class, "grupoUsuario"));
      return entity;
   }
   
   public IPrimaryKey readOthers (final IEntityReader reader, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoUsuario entity = (GrupoUsuario) ipk;

      // Reading continues right after dashboardViewPermissaoList. The four lists come in the same
      // order as the last four writeOneToManyList calls in write, and reordering either side would
      // fill the wrong list.
      entity.setGrupoUsuHorLaboralList (reader.readOneToManyList (ipk, GrupoUsuHorLaboral.class, "grupoUsuario"));
      entity.setRelatorioBIGrupoUsuarioList (reader.readOneToManyList (ipk, RelatorioBIGrupoUsuario.class, "grupoUsuario"));
      entity.setRelatorioBIPastaGpUsuList (reader.readOneToManyList (ipk, RelatorioBIPastaGpUsu.class, "grupoUsuario"));
      entity.setUsuarioGrupoUsuarioList (reader.readOneToManyList (ipk, UsuarioGrupoUsuario.class, "grupoUsuario"));
      return entity;
   }
   
   public String[] getFields ()
      throws PersistenceException
   {
      // The first four names belong to read and the last four to readOthers.
      return new String[] { "idnAtivo", "descricao", "indicadorGrupoPermissaoList", "dashboardViewPermissaoList", "grupoUsuHorLaboralList", "relatorioBIGrupoUsuarioList", "relatorioBIPastaGpUsuList", "usuarioGrupoUsuarioList" };
   }
   
   public String[] getIndexes ()
   {
      // All six list fields are left out, so only the two scalars are indexed.
      return new String[] { "idnAtivo", "descricao" };
   }
   
   public void write (final IEntityWriter writer, final IPrimaryKey ipk)
      throws PersistenceException
   {
      final GrupoUsuario entity = (GrupoUsuario) ipk;

      // All eight fields are written in one pass, while reading splits them across read and
      // readOthers after dashboardViewPermissaoList.
      writer.writeByte (entity.getIdnAtivo ());
      writer.writeString (entity.getDescricao ());
      writer.writeOneToManyList (ipk, entity.getIndicadorGrupoPermissaoList (), IndicadorGrupoPermissao.class, "grupoUsuario");
      writer.writeOneToManyList (ipk, entity.getDashboardViewPermissaoList (), DashboardViewPermissao.class, "grupoUsuario");
      writer.writeOneToManyList (ipk, entity.getGrupoUsuHorLaboralList (), GrupoUsuHorLaboral.class, "grupoUsuario");
      writer.writeOneToManyList (ipk, entity.getRelatorioBIGrupoUsuarioList (), RelatorioBIGrupoUsuario.class, "grupoUsuario");
      writer.writeOneToManyList (ipk, entity.getRelatorioBIPastaGpUsuList (), RelatorioBIPastaGpUsu.class, "grupoUsuario");
      writer.writeOneToManyList (ipk, entity.getUsuarioGrupoUsuarioList (), UsuarioGrupoUsuario.class, "grupoUsuario");
   }
   
   public long getSignature ()
   {
      // The literal exceeds Integer.MAX_VALUE (2147483647), so the L suffix is required.
      return 3179524919L;
   }
   
   public Class getParentEntity ()
   {
      // No parent entity is declared, and the parent field index is 0 alongside it.
      return null;
   }
   
   public int getParentFieldIndex ()
   {
      return 0;
   }
}
