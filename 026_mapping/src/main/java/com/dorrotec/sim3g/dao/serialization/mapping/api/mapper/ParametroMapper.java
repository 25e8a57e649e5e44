/*
 * Converts Parametro entities to and from a positional field stream. write emits every field in
 * one fixed sequence, and read followed by readOthers consumes that same sequence, split just
 * after parametroSuperior. getFields names the fields in the same order, and getIndexes repeats it
 * without the two one-to-many lists. References to other entities are stored as long ids: a lazy
 * instance keeps only the id, while a full instance gets the object from readObject.
 * createInstance and createLazyInstance supply the empty, keyed instance that the read methods
 * fill.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ParametroLazy;
import com.dorrotec.sim3g.entity.api.model.Parametro;
import com.dorrotec.sim3g.entity.api.model.ParametroUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoDado;
import java.util.ArrayList;

public class ParametroMapper implements IMapper
{

  public IPrimaryKey createInstance(long pk)
  {
    IPrimaryKey ipk = new Parametro();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(long pk)
  {
    ILazy iLazy = new ParametroLazy();
    iLazy.setPK(pk);
    return iLazy;
  }
  
  /**
   * Reads the first nine scalar fields and then the parent reference. The reader calls carry no
   * field names, so only their order ties each value to its setter, and that order matches the
   * first part of write.
   */
  public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Parametro entity = (Parametro)ipk;
    entity.setIdnAtivo(reader.readByte());
    entity.setIdnEspecializa(reader.readByte());
    entity.setChave(reader.readString());
    entity.setValor(reader.readString());
    entity.setSglAmbiente(reader.readString());
    entity.setSglModulo(reader.readString());
    entity.setSglContexto(reader.readString());
    entity.setObservacaoES(reader.readString());
    entity.setObservacaoEN(reader.readString());
    // A lazy instance is given only the parent's id as a long. The cast assumes that any ILazy
    // reaching this point is the ParametroLazy that createLazyInstance builds.
    if (ipk instanceof ILazy)
    {
      ((ParametroLazy)entity).setParametroSuperior(reader.readLong());
    }
    else
    {
      entity.setParametroSuperior((Parametro)reader.readObject(Parametro.class));
    }
    return entity;
  }
  
  /**
   * Picks up the stream where read stops, starting at idnPermiteAlteracao and running through
   * parametroUsuarioList in the same order write uses.
   */
  public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException
  {
    Parametro entity = (Parametro)ipk;
    entity.setIdnPermiteAlteracao(reader.readByte());
    if (ipk instanceof ILazy)
    {
      ((ParametroLazy)entity).setTipoDado(reader.readLong());
    }
    else
    {
      entity.setTipoDado((TipoDado)reader.readObject(TipoDado.class));
    }
    entity.setDescricao(reader.readString());
    entity.setObservacao(reader.readString());
    entity.setValorMinimo(reader.readString());
    entity.setValorMaximo(reader.readString());
    entity.setSglOrigem(reader.readString());
    entity.setDescricaoEN(reader.readString());
    // Child Parametro rows are gathered through their parametroSuperior field, which points back
    // at ipk. This list sits between descricaoEN and descricaoES, so its position matters as much
    // as that of any scalar.
    entity.setParametroList(reader.readOneToManyList(ipk, Parametro.class, "parametroSuperior"));
    entity.setDescricaoES(reader.readString());
    entity.setParametroUsuarioList(reader.readOneToManyList(ipk, ParametroUsuario.class, "parametro"));
    return entity;
  }
  
  /**
   * Names appear in the exact stream order, for example index 9 is parametroSuperior and index 11
   * is tipoDado, so any change here goes together with read, readOthers and write.
   */
  public String[] getFields() throws PersistenceException
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("idnAtivo");
    list.add("idnEspecializa");
    list.add("chave");
    list.add("valor");
    list.add("sglAmbiente");
    list.add("sglModulo");
    list.add("sglContexto");
    list.add("observacaoES");
    list.add("observacaoEN");
    list.add("parametroSuperior");
    list.add("idnPermiteAlteracao");
    list.add("tipoDado");
    list.add("descricao");
    list.add("observacao");
    list.add("valorMinimo");
    list.add("valorMaximo");
    list.add("sglOrigem");
    list.add("descricaoEN");
    list.add("parametroList");
    list.add("descricaoES");
    list.add("parametroUsuarioList");
    return list.toArray(new String[list.size()]);
  }
  
  /**
   * Holds the same names as getFields minus parametroList and parametroUsuarioList, which leaves
   * 19 of its 21 entries; the one-to-many lists are not indexed.
   */
  public String[] getIndexes()
  {
    ArrayList<String> list = new ArrayList<String>();
    list.add("idnAtivo");
    list.add("idnEspecializa");
    list.add("chave");
    list.add("valor");
    list.add("sglAmbiente");
    list.add("sglModulo");
    list.add("sglContexto");
    list.add("observacaoES");
    list.add("observacaoEN");
    list.add("parametroSuperior");
    list.add("idnPermiteAlteracao");
    list.add("tipoDado");
    list.add("descricao");
    list.add("observacao");
    list.add("valorMinimo");
    list.add("valorMaximo");
    list.add("sglOrigem");
    list.add("descricaoEN");
    list.add("descricaoES");
    return list.toArray(new String[list.size()]);
  }
  
  public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException
  {
    Parametro entity = (Parametro)ipk;
    writer.writeByte(entity.getIdnAtivo());
    writer.writeByte(entity.getIdnEspecializa());
    writer.writeString(entity.getChave());
    writer.writeString(entity.getValor());
    writer.writeString(entity.getSglAmbiente());
    writer.writeString(entity.getSglModulo());
    writer.writeString(entity.getSglContexto());
    writer.writeString(entity.getObservacaoES());
    writer.writeString(entity.getObservacaoEN());
    // A lazy instance writes its stored parent id directly. A full instance writes its parent's
    // getIdParametro, so a Parametro whose parametroSuperior is null writes 0 here.
    if (entity instanceof ParametroLazy)
    {
      writer.writeLong(Parametro.class, ((ParametroLazy)entity).getIdParametroSuperior());
    }
    else
    {
      writer.writeLong(Parametro.class, entity.getParametroSuperior() != null ? entity.getParametroSuperior().getIdParametro() : 0);
    }
    writer.writeByte(entity.getIdnPermiteAlteracao());
    // tipoDado follows the same rule: a lazy instance writes its stored id, and a full instance
    // writes getIdTipoDado, or 0 when no TipoDado is set.
    if (entity instanceof ParametroLazy)
    {
      writer.writeLong(TipoDado.class, ((ParametroLazy)entity).getIdTipoDado());
    }
    else
    {
      writer.writeLong(TipoDado.class, entity.getTipoDado() != null ? entity.getTipoDado().getIdTipoDado() : 0);
    }
    writer.writeString(entity.getDescricao());
    writer.writeString(entity.getObservacao());
    writer.writeString(entity.getValorMinimo());
    writer.writeString(entity.getValorMaximo());
    writer.writeString(entity.getSglOrigem());
    writer.writeString(entity.getDescricaoEN());
    // The owner ipk and the back-reference name parametroSuperior are passed so that each child
    // can be tied to this row. The list is written between descricaoEN and descricaoES to mirror
    // readOthers.
    writer.writeOneToManyList(ipk, entity.getParametroList(), Parametro.class, "parametroSuperior");
    writer.writeString(entity.getDescricaoES());
    writer.writeOneToManyList(ipk, entity.getParametroUsuarioList(), ParametroUsuario.class, "parametro");
  }
  
  /**
   * Returns a fixed constant. Nothing in this class computes it, so changing the field layout does
   * not change it on its own.
   */
  public long getSignature()
  {
    return 3563500791L;
  }
  
  /**
   * Returns null, so no parent entity is declared, and getParentFieldIndex returns 0 to match.
   */
  public Class getParentEntity()
  {
    return null;
  }
  
  public int getParentFieldIndex()
  {
    return 0;
  }
}
