/*
 * Stores Servico records: two byte flags, descricao, codigo, two BigDecimal values,
 * tempoMinimoHoraInteira as a string, references to an Estagio and a TipoServico, and the list of
 * ServicoRealizado entries belonging to the service. readOthers and write walk these ten fields in
 * the order getFields names them. The ServicoRealizado list is not stored as an id. It goes
 * through readOneToManyList and writeOneToManyList keyed by the child field servico, the field
 * ServicoRealizadoMapper writes as its Servico reference.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ServicoLazy;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;

/**
 * ServiÃ§os
 *
 */
public class ServicoMapper implements IMapper {
   
   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new Servico();
      ipk.setPK(pk);
      return ipk;
   }
   
   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy =  new ServicoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      // read only casts; the field values are all set in readOthers.
      Servico entity = (Servico)ipk;
      
      return entity;
   }
   
   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      Servico entity = (Servico)ipk;
      
      // idnAtivo and idnCalculaValorPorHora are single bytes, matched by writeByte in write.
      entity.setIdnAtivo(reader.readByte());
      
      entity.setDescricao(reader.readString());
      
      entity.setCodigo(reader.readString());
      
      entity.setValorHoraServico(reader.readBigDecimal());
      
      entity.setValorServico(reader.readBigDecimal());
      
      entity.setIdnCalculaValorPorHora(reader.readByte());
      
      // tempoMinimoHoraInteira is kept as a string, not as a number or date.
      entity.setTempoMinimoHoraInteira(reader.readString());
      
      // A lazy instance receives only the Estagio id through ServicoLazy, while a full instance
      // gets the object from readObject; either way one stored value is consumed.
      if (ipk instanceof ILazy) {
         ((ServicoLazy) entity).setEstagioPosterior(reader.readLong());
      } else {
         entity.setEstagioPosterior((Estagio)reader.readObject(Estagio.class));
      }
      
      if (ipk instanceof ILazy) {
         ((ServicoLazy) entity).setTipoServico(reader.readLong());
      } else {
         entity.setTipoServico((TipoServico)reader.readObject(TipoServico.class));
      }
      
      // The list comes last because write emits it last. The reader is given this entity and the
      // name of the ServicoRealizado field that refers back to a Servico.
      entity.setServicoRealizadoList(reader.readOneToManyList(ipk, ServicoRealizado.class, "servico"));
      
      return entity;
   }
   
   @Override
   public String[] getFields() throws PersistenceException {
      return new String[] { "idnAtivo", "descricao", "codigo", "valorHoraServico", "valorServico", "idnCalculaValorPorHora", "tempoMinimoHoraInteira", "estagioPosterior", "tipoServico", "servicoRealizadoList" };
   }
   
   @Override
   public String[] getIndexes() {
      // Unlike getFields, this leaves out servicoRealizadoList, so nine of the ten fields are
      // indexed.
      return new String[] { "idnAtivo", "descricao", "codigo", "valorHoraServico", "valorServico", "idnCalculaValorPorHora", "tempoMinimoHoraInteira", "estagioPosterior", "tipoServico" };
   }
   
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      Servico entity = (Servico)ipk;
      writer.writeByte(entity.getIdnAtivo());
      writer.writeString(entity.getDescricao());
      writer.writeString(entity.getCodigo());
      writer.writeBigDecimal(entity.getValorHoraServico());
      writer.writeBigDecimal(entity.getValorServico());
      writer.writeByte(entity.getIdnCalculaValorPorHora());
      writer.writeString(entity.getTempoMinimoHoraInteira());
      if (entity instanceof ServicoLazy) {
         writer.writeLong(Estagio.class, ((ServicoLazy)entity).getIdEstagioPosterior()); 
      } else {
         // A full entity whose estagioPosterior is null writes 0; otherwise the id comes from
         // getIdEstagio() on the loaded Estagio.
         writer.writeLong(Estagio.class, entity.getEstagioPosterior() != null ? entity.getEstagioPosterior().getIdEstagio() : 0); 
      }
      if (entity instanceof ServicoLazy) {
         writer.writeLong(TipoServico.class, ((ServicoLazy)entity).getIdTipoServico()); 
      } else {
         writer.writeLong(TipoServico.class, entity.getTipoServico() != null ? entity.getTipoServico().getIdTipoServico() : 0); 
      }
      // Written after both references to keep the order readOthers expects.
      writer.writeOneToManyList(ipk, entity.getServicoRealizadoList(), ServicoRealizado.class, "servico");
   }
   
   @Override
   public long getSignature() {
      return 3816620970L;
   }
   
   @Override
   public Class getParentEntity() {
      return null;
   }
   
   @Override
   public int getParentFieldIndex() {
      return 0;
   }
}
