/*
 * Persists DesempenhoPermissao entities as a flat sequence of three visibility bytes followed by
 * PerfilAcesso and DesempenhoVenda ids. read consumes nothing, so readOthers reads every field, in
 * exactly the order write emits them. Lazy entities receive the raw reference ids, while full
 * entities receive objects obtained through readObject.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DesempenhoPermissaoLazy;
import com.dorrotec.sim3g.entity.api.model.DesempenhoPermissao;
import com.dorrotec.sim3g.entity.api.model.DesempenhoVenda;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

public class DesempenhoPermissaoMapper
  implements IMapper
{
  /**
   * Creates a full entity holding only its primary key, to be populated by readOthers.
   */
  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new DesempenhoPermissao();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * Creates the lazy variant with its primary key set; its reference setters accept long ids.
   */
  public ILazy createLazyInstance(long pk) {
    ILazy iLazy = new DesempenhoPermissaoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * Reads no fields at all, which leaves the reader positioned at the first byte for readOthers.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DesempenhoPermissao entity = (DesempenhoPermissao)ipk;

    return entity;
  }

  /**
   * Reads the three indicator bytes first, then the two references, matching the sequence used by
   * write.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    DesempenhoPermissao entity = (DesempenhoPermissao)ipk;

    entity.setIdnVisualizaValor(reader.readByte());
    entity.setIdnVisualizaPercentual(reader.readByte());
    entity.setIdnVisualizaIndicador(reader.readByte());

    // For an ILazy entity, only the PerfilAcesso id is kept; otherwise the object is resolved
    // through readObject.
    if ((ipk instanceof ILazy)) ((DesempenhoPermissaoLazy)entity).setPerfilAcesso(reader.readLong()); else {
      entity.setPerfilAcesso((PerfilAcesso)reader.readObject(PerfilAcesso.class));
    }
    // The DesempenhoVenda reference follows the same lazy-or-full choice as the PerfilAcesso
    // reference above.
    if ((ipk instanceof ILazy)) ((DesempenhoPermissaoLazy)entity).setDesempenhoVenda(reader.readLong()); else {
      entity.setDesempenhoVenda((DesempenhoVenda)reader.readObject(DesempenhoVenda.class));
    }

    return entity;
  }

  /**
   * Lists the five fields in stream order: three bytes, then two references.
   */
  public String[] getFields()
    throws PersistenceException
  {
    return new String[] { "idnVisualizaValor", "idnVisualizaPercentual", "idnVisualizaIndicador", "perfilAcesso", "desempenhoVenda" };
  }

  /**
   * Returns the same five names as getFields, so each field is also declared as an index.
   */
  public String[] getIndexes()
  {
    return new String[]{ "idnVisualizaValor", "idnVisualizaPercentual", "idnVisualizaIndicador", "perfilAcesso", "desempenhoVenda" };
  }

  /**
   * Writes three single bytes and then two reference ids, the same layout that readOthers
   * consumes.
   */
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    DesempenhoPermissao entity = (DesempenhoPermissao)ipk;

    writer.writeByte(entity.getIdnVisualizaValor());
    writer.writeByte(entity.getIdnVisualizaPercentual());
    writer.writeByte(entity.getIdnVisualizaIndicador());

    // A full entity with a null PerfilAcesso writes 0L in its place, and a lazy entity writes the
    // id it holds.
    if ((entity instanceof DesempenhoPermissaoLazy)) writer.writeLong(PerfilAcesso.class, ((DesempenhoPermissaoLazy)entity).getIdPerfilAcesso()); else
      writer.writeLong(PerfilAcesso.class, entity.getPerfilAcesso() == null ? 0L : entity.getPerfilAcesso().getIdPerfilAcesso());

    // The same null-to-0L rule applies to the DesempenhoVenda reference, and this reference is the
    // last value written.
    if ((entity instanceof DesempenhoPermissaoLazy)) writer.writeLong(DesempenhoVenda.class, ((DesempenhoPermissaoLazy)entity).getIdDesempenhoVenda()); else
      writer.writeLong(DesempenhoVenda.class, entity.getDesempenhoVenda() == null ? 0L : entity.getDesempenhoVenda().getIdDesempenhoVenda());
  }

  /**
   * Returns a fixed constant that differs from the other mappers shown.
   */
  public long getSignature()
  {
    return 2381959339L;
  }

  /**
   * Returns null for the parent entity, and getParentFieldIndex returns 0 alongside it.
   */
  public Class getParentEntity() {
    return null;
  }

  public int getParentFieldIndex() {
    return 0;
  }
}
