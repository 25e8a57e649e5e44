/*
 * Maps LimiteCreditoMovimento entities to and from the persistence reader and writer.
 * createInstance and createLazyInstance build an empty eager or lazy object that carries only the
 * key, and read adds nothing to it. readOthers then fills every field using positional reads, in
 * the order write emits them and getFields names them. Pedido, LimiteCredito and Usuario
 * references are held as bare ids on the lazy subclass and as resolved objects on the eager class.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LimiteCreditoMovimentoLazy;
import com.dorrotec.sim3g.entity.api.model.LimiteCredito;
import com.dorrotec.sim3g.entity.api.model.LimiteCreditoMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LimiteCreditoMovimentoMapper implements IMapper  {
  public IPrimaryKey createInstance(final long pk) {
    IPrimaryKey ipk = new LimiteCreditoMovimento();
    ipk.setPK(pk);
    return ipk;
  }
  
  public ILazy createLazyInstance(final long pk) {
    ILazy iLazy = new LimiteCreditoMovimentoLazy();
    iLazy.setPK(pk);
    return iLazy;
  }

  /**
   * No values are read here, so the returned entity still holds only its key until readOthers
   * runs.
   */
  public IPrimaryKey read(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LimiteCreditoMovimento entity = (LimiteCreditoMovimento)ipk;
    return entity;
  }

  /**
   * The reader calls take no field names, so this sequence must match write exactly: data, valor,
   * three byte flags, pedido, limiteCredito, wsVersao, usuarioGerador. Moving a field in only one
   * of the two methods shifts every later value.
   */
  public IPrimaryKey readOthers(final IEntityReader r, final IPrimaryKey ipk) throws PersistenceException {
    LimiteCreditoMovimento entity = (LimiteCreditoMovimento)ipk;
    entity.setData(r.readDate());
    entity.setValor(r.readBigDecimal());
    entity.setIdnAtivo(r.readByte());
    entity.setIdnProcessado(r.readByte());
    entity.setIdnExportadoErp(r.readByte());
    // A lazy instance keeps only the stored id from readLong, while an eager one gets the object
    // that readObject resolves for the Pedido class.
    if (ipk instanceof ILazy)
      ((LimiteCreditoMovimentoLazy)entity).setPedido(r.readLong());
    else 
      entity.setPedido((Pedido)r.readObject(Pedido.class));
    if (ipk instanceof ILazy)
      ((LimiteCreditoMovimentoLazy)entity).setLimiteCredito(r.readLong());
    else 
      entity.setLimiteCredito((LimiteCredito)r.readObject(LimiteCredito.class));
    entity.setWsVersao(r.readLong());
    if (ipk instanceof ILazy)
      ((LimiteCreditoMovimentoLazy)entity).setUsuarioGerador(r.readLong());
    else 
      entity.setUsuarioGerador((Usuario)r.readObject(Usuario.class));
    return entity;
  }

  public String[] getFields() throws PersistenceException {
    return new String[] {
      "data", 
      "valor", 
      "idnAtivo", 
      "idnProcessado", 
      "idnExportadoErp", 
      "pedido", 
      "limiteCredito", 
      "wsVersao", 
      "usuarioGerador"
    };
  }

  public String[] getIndexes() {
    return new String[] {
      "data",
      "valor",
      "idnAtivo",
      "idnProcessado",
      "idnExportadoErp",
      "pedido",
      "limiteCredito",
      "wsVersao",
      "usuarioGerador"
    };
  }

  public void write(final IEntityWriter w, final IPrimaryKey ipk) throws PersistenceException {
    LimiteCreditoMovimento entity = (LimiteCreditoMovimento)ipk;
    w.writeDate(entity.getData());
    w.writeBigDecimal(entity.getValor());
    w.writeByte(entity.getIdnAtivo());
    w.writeByte(entity.getIdnProcessado());
    w.writeByte(entity.getIdnExportadoErp());
    // A lazy object writes the id it holds. An eager one writes the referenced object's id, or 0L
    // when the reference is null, so an unset Pedido is stored as 0.
    if (entity instanceof LimiteCreditoMovimentoLazy)
      w.writeLong(Pedido.class, ((LimiteCreditoMovimentoLazy)entity).getIdPedido());
    else
      w.writeLong(Pedido.class, entity.getPedido() != null ? entity.getPedido().getIdPedido() : 0L);
    if (entity instanceof LimiteCreditoMovimentoLazy)
      w.writeLong(LimiteCredito.class, ((LimiteCreditoMovimentoLazy)entity).getIdLimiteCredito());
    else
      w.writeLong(LimiteCredito.class, entity.getLimiteCredito() != null ? entity.getLimiteCredito().getIdLimiteCredito() : 0L);
    w.writeLong(entity.getWsVersao());
    if (entity instanceof LimiteCreditoMovimentoLazy)
      w.writeLong(Usuario.class, ((LimiteCreditoMovimentoLazy)entity).getIdUsuarioGerador());
    else
      w.writeLong(Usuario.class, entity.getUsuarioGerador() != null ? entity.getUsuarioGerador().getIdUsuario() : 0L);
  }
  
  public long getSignature() {
    return 1439792839L;
  }

  public Class getParentEntity() {
    return LimiteCredito.class;
  }

  /**
   * Counting from 0, index 6 in getFields is "limiteCredito" (data, valor, idnAtivo,
   * idnProcessado, idnExportadoErp, pedido, limiteCredito). That is the field holding the parent
   * LimiteCredito returned above, so reordering the fields must also update this number.
   */
  public int getParentFieldIndex() {
    return 6;
  }
}
