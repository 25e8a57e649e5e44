/*
 * Maps DadoNomenclatura entities to and from storage as a Cor reference followed by a descricao
 * string and three flag bytes, idnNegrito, idnItalico and idnSublinhado. write emits that
 * sequence; read consumes only the Cor reference and readOthers the string and bytes, so read's
 * part sits first in the stream. Lazy instances keep the Cor id as a raw long, whereas full
 * instances resolve it through readObject and write back the Cor's own id.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.DadoNomenclaturaLazy;
import com.dorrotec.sim3g.entity.api.model.Cor;
import com.dorrotec.sim3g.entity.api.model.DadoNomenclatura;

/**
 * Esta classe encapsula as operações de leitura e escrita para a entidade DadoNomenclatura.
 */
public class DadoNomenclaturaMapper implements IMapper
{
  /**
   * {@inheritDoc}
   */
  public IPrimaryKey createInstance(final long pk)
  {
    final DadoNomenclatura ipk = new DadoNomenclatura();
    ipk.setPK(pk);
    return ipk;
  }

  /**
   * {@inheritDoc}
   */
  public ILazy createLazyInstance(final long pk)
  {
    final DadoNomenclaturaLazy iLazy = new DadoNomenclaturaLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey read(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoNomenclatura entity = (DadoNomenclatura) ipk;

    // The Cor reference is read here rather than in readOthers because write puts it first; the
    // cast to DadoNomenclaturaLazy relies on lazy instances coming from createLazyInstance.
    if (ipk instanceof ILazy)
    {
      ((DadoNomenclaturaLazy) entity).setCor(reader.readLong());
    }
    else
    {
      entity.setCor((Cor) reader.readObject(Cor.class));
    }
    
    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public IPrimaryKey readOthers(final IEntityReader reader, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoNomenclatura entity = (DadoNomenclatura) ipk;
    
    // These four reads must keep the order write uses, string then the negrito, italico and
    // sublinhado bytes; swapping two of the byte reads would silently exchange those flags, since
    // each is just one byte with no label.
    entity.setDescricao(reader.readString());

    entity.setIdnNegrito(reader.readByte());

    entity.setIdnItalico(reader.readByte());

    entity.setIdnSublinhado(reader.readByte());

    return entity;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getFields() throws PersistenceException
  {
    return new String[] { "cor", "descricao", "idnNegrito", "idnItalico", "idnSublinhado" };
  }
  
  /**
   * {@inheritDoc}
   */
  public String[] getIndexes()
  {
    return new String[] { "cor", "descricao", "idnNegrito", "idnItalico", "idnSublinhado" };
  }

  /**
   * {@inheritDoc}
   */
  public void write(final IEntityWriter writer, final IPrimaryKey ipk) throws PersistenceException
  {
    final DadoNomenclatura entity = (DadoNomenclatura) ipk;
    
    if (entity instanceof DadoNomenclaturaLazy)
    {
      writer.writeLong(Cor.class, ((DadoNomenclaturaLazy) entity).getIdCor());
    }
    else
    {
      // A null Cor is stored as id 0L, which readOthers's counterpart in read then reads back in
      // the Cor slot.
      writer.writeLong(Cor.class, entity.getCor() != null ? entity.getCor().getIdCor() : 0L);
    }

    writer.writeString(entity.getDescricao());    

    writer.writeByte(entity.getIdnNegrito());    

    writer.writeByte(entity.getIdnItalico());    

    writer.writeByte(entity.getIdnSublinhado());    

  }

  /**
   * {@inheritDoc}
   */
  public long getSignature()
  {
    return 1558309143L;
  }

  /**
   * {@inheritDoc}
   */
  public Class getParentEntity()
  {
    return null;
  }

  /**
   * {@inheritDoc}
   */
  public int getParentFieldIndex()
  {
    return 0;
  }
}
