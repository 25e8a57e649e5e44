/*
 * Stores ServicoRealizado entities: strings, a date, BigDecimal values, a byte flag, eight single
 * references and the list of attached ServicoImagem entries. The eight references are
 * ProjetoAgricolaArea, Usuario, PontoGpsArea, Estagio, Atendimento, Local, Servico and Vistoria.
 * This mapper sits between the other two service mappers: its servico field is the back reference
 * ServicoMapper names for its list. Its servicoImagemList is loaded through the servicoRealizado
 * field that ServicoImagemMapper stores. readOthers, write and getFields share one order of
 * seventeen fields, with the image list placed before vistoria and hora rather than at the end.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ServicoRealizadoLazy;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Servico;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoImagem;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;
import com.dorrotec.sim3g.entity.api.model.agricola.Vistoria;

/**
 * ServiÃ§o realizado
 *
 */
public class ServicoRealizadoMapper implements IMapper {
   
   @Override
   public IPrimaryKey createInstance(long pk) {
      IPrimaryKey ipk = new ServicoRealizado();
      ipk.setPK(pk);
      return ipk;
   }
   
   @Override
   public ILazy createLazyInstance(long pk) {
      ILazy iLazy =  new ServicoRealizadoLazy();
      iLazy.setPK(pk);
      return iLazy;
   }
   
   @Override
   public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      // read only casts; every stored field is handled in readOthers.
      ServicoRealizado entity = (ServicoRealizado)ipk;
      
      return entity;
   }
   
   @Override
   public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
      ServicoRealizado entity = (ServicoRealizado)ipk;
      
      // Each read must match the write call at the same position; observacao, tempo and later hora
      // are strings, and data is the only Date.
      entity.setObservacao(reader.readString());
      
      entity.setTempo(reader.readString());
      
      entity.setData(reader.readDate());
      
      entity.setValorTotalServico(reader.readBigDecimal());
      
      // Every reference from here on follows the same pattern: a lazy instance takes the bare id
      // through ServicoRealizadoLazy, a full one takes the object from readObject, and both
      // consume exactly one stored value.
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setProjetoAgricolaArea(reader.readLong());
      } else {
         entity.setProjetoAgricolaArea((ProjetoAgricolaArea)reader.readObject(ProjetoAgricolaArea.class));
      }
      
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setUsuario(reader.readLong());
      } else {
         entity.setUsuario((Usuario)reader.readObject(Usuario.class));
      }
      
      entity.setObservacaoIntegracao(reader.readString());
      
      entity.setTamanhoArea(reader.readBigDecimal());
      
      // idnExportadoERP is a single byte, paired with writeByte in write.
      entity.setIdnExportadoERP(reader.readByte());
      
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setPontoGpsArea(reader.readLong());
      } else {
         entity.setPontoGpsArea((PontoGpsArea)reader.readObject(PontoGpsArea.class));
      }
      
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setEstagio(reader.readLong());
      } else {
         entity.setEstagio((Estagio)reader.readObject(Estagio.class));
      }
      
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setAtendimento(reader.readLong());
      } else {
         entity.setAtendimento((Atendimento)reader.readObject(Atendimento.class));
      }
      
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setLocal(reader.readLong());
      } else {
         entity.setLocal((Local)reader.readObject(Local.class));
      }
      
      // This Servico reference is the field ServicoMapper names servico when it loads its
      // servicoRealizadoList.
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setServico(reader.readLong());
      } else {
         entity.setServico((Servico)reader.readObject(Servico.class));
      }
      
      // The image list sits between servico and vistoria here and in write, so moving either call
      // alone would misalign vistoria and hora. The string servicoRealizado names the back
      // reference field that ServicoImagemMapper reads and writes.
      entity.setServicoImagemList(reader.readOneToManyList(ipk, ServicoImagem.class, "servicoRealizado"));
      
      if (ipk instanceof ILazy) {
         ((ServicoRealizadoLazy) entity).setVistoria(reader.readLong());
      } else {
         entity.setVistoria((Vistoria)reader.readObject(Vistoria.class));
      }
      
      // hora is the last stored field and comes after the image list.
      entity.setHora(reader.readString());
      
      return entity;
   }
   
   @Override
   public String[] getFields() throws PersistenceException {
      return new String[] { "observacao", "tempo", "data", "valorTotalServico", "projetoAgricolaArea", "usuario", "observacaoIntegracao", "tamanhoArea", "idnExportadoERP", "pontoGpsArea", "estagio", "atendimento", "local", "servico", "servicoImagemList", "vistoria", "hora" };
   }
   
   @Override
   public String[] getIndexes() {
      // Leaves out servicoImagemList, so sixteen of the seventeen fields are indexed.
      return new String[] { "observacao", "tempo", "data", "valorTotalServico", "projetoAgricolaArea", "usuario", "observacaoIntegracao", "tamanhoArea", "idnExportadoERP", "pontoGpsArea", "estagio", "atendimento", "local", "servico", "vistoria", "hora" };
   }
   
   @Override
   public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
      ServicoRealizado entity = (ServicoRealizado)ipk;
      writer.writeString(entity.getObservacao());
      writer.writeString(entity.getTempo());
      writer.writeDate(entity.getData());
      writer.writeBigDecimal(entity.getValorTotalServico());
      // A lazy instance writes the id it holds. A full instance derives the id from the loaded
      // object and writes 0 when the reference is null, so a service with no ProjetoAgricolaArea
      // stores 0 here.
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(ProjetoAgricolaArea.class, ((ServicoRealizadoLazy)entity).getIdProjetoAgricolaArea()); 
      } else {
         writer.writeLong(ProjetoAgricolaArea.class, entity.getProjetoAgricolaArea() != null ? entity.getProjetoAgricolaArea().getIdProjetoAgricolaArea() : 0); 
      }
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(Usuario.class, ((ServicoRealizadoLazy)entity).getIdUsuario()); 
      } else {
         writer.writeLong(Usuario.class, entity.getUsuario() != null ? entity.getUsuario().getIdUsuario() : 0); 
      }
      writer.writeString(entity.getObservacaoIntegracao());
      writer.writeBigDecimal(entity.getTamanhoArea());
      // Written as a byte to match readByte in readOthers.
      writer.writeByte(entity.getIdnExportadoERP());
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(PontoGpsArea.class, ((ServicoRealizadoLazy)entity).getIdPontoGpsArea()); 
      } else {
         writer.writeLong(PontoGpsArea.class, entity.getPontoGpsArea() != null ? entity.getPontoGpsArea().getIdPontoGpsArea() : 0); 
      }
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(Estagio.class, ((ServicoRealizadoLazy)entity).getIdEstagio()); 
      } else {
         writer.writeLong(Estagio.class, entity.getEstagio() != null ? entity.getEstagio().getIdEstagio() : 0); 
      }
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(Atendimento.class, ((ServicoRealizadoLazy)entity).getIdAtendimento()); 
      } else {
         writer.writeLong(Atendimento.class, entity.getAtendimento() != null ? entity.getAtendimento().getIdAtendimento() : 0); 
      }
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(Local.class, ((ServicoRealizadoLazy)entity).getIdLocal()); 
      } else {
         writer.writeLong(Local.class, entity.getLocal() != null ? entity.getLocal().getIdLocal() : 0); 
      }
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(Servico.class, ((ServicoRealizadoLazy)entity).getIdServico()); 
      } else {
         writer.writeLong(Servico.class, entity.getServico() != null ? entity.getServico().getIdServico() : 0); 
      }
      // Written between the Servico and Vistoria references to mirror readOthers; the list goes
      // through the writer with this entity as the owner.
      writer.writeOneToManyList(ipk, entity.getServicoImagemList(), ServicoImagem.class, "servicoRealizado");
      if (entity instanceof ServicoRealizadoLazy) {
         writer.writeLong(Vistoria.class, ((ServicoRealizadoLazy)entity).getIdVistoria()); 
      } else {
         writer.writeLong(Vistoria.class, entity.getVistoria() != null ? entity.getVistoria().getIdVistoria() : 0); 
      }
      // hora closes the record, matching the final read in readOthers.
      writer.writeString(entity.getHora());
   }
   
   @Override
   public long getSignature() {
      return 1904379721L;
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
