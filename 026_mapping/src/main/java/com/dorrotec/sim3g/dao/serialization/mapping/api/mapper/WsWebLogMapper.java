/*
 * Maps WsWebLog connection records to and from the persistence layer's streams, including a
 * reference to a Usuario stored as its id. createInstance builds a full WsWebLog and
 * createLazyInstance builds a WsWebLogLazy, each holding only the key. read fills six strings, and
 * readOthers fills the two dates, the user, a byte and a final string. write emits all eleven
 * values in that order. The user field is the only place where full and lazy objects take
 * different paths.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.WsWebLogLazy;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WsWebLog;

public class WsWebLogMapper implements IMapper {
	public IPrimaryKey createInstance(long pk) {
         IPrimaryKey ipk = new WsWebLog();
         ipk.setPK(pk);
         return ipk;
    }
    
    public ILazy createLazyInstance(long pk) {	
         ILazy iLazy = new WsWebLogLazy();
         iLazy.setPK(pk);
         return iLazy;
    }
    
    /**
     * Reads the six leading strings; readOthers continues from inicioConexao.
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsWebLog entity = (WsWebLog)ipk;
         entity.setVersaoAtual(reader.readString());
         entity.setIpOrigem(reader.readString());
         entity.setIpServidor(reader.readString());
         entity.setPortaServidor(reader.readString());
         entity.setSessionId(reader.readString());
         entity.setBrowser(reader.readString());
		 return entity;
    }
    
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
         WsWebLog entity = (WsWebLog)ipk;
         entity.setInicioConexao(reader.readDate());
         entity.setFimConexao(reader.readDate());
         // A lazy entity keeps only the user id, read as a long, while a full entity gets a
         // Usuario object from readObject. The check tests the ILazy interface, and the object is
         // then cast to WsWebLogLazy.
         if (ipk instanceof ILazy){
             ((WsWebLogLazy)entity).setUsuario(reader.readLong());
         }else{
              entity.setUsuario((Usuario) reader.readObject(Usuario.class));
         }
         entity.setIdnUtilizoucubo(reader.readByte());
         entity.setObservacao(reader.readString());
         return entity;
    }
    
    public String[] getFields() throws PersistenceException {
         return new String[] {"versaoAtual", "ipOrigem", "ipServidor", "portaServidor", "sessionId", "browser", "inicioConexao", "fimConexao", "usuario", "idnUtilizoucubo", "observacao"};
    }
    
    public String[] getIndexes() {
         return new String[] {"versaoAtual", "ipOrigem", "ipServidor", "portaServidor", "sessionId", "browser", "inicioConexao", "fimConexao", "usuario", "idnUtilizoucubo", "observacao"};
    }
    
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
         WsWebLog entity = (WsWebLog)ipk;
         writer.writeString(entity.getVersaoAtual());
         writer.writeString(entity.getIpOrigem());
         writer.writeString(entity.getIpServidor());
         writer.writeString(entity.getPortaServidor());
         writer.writeString(entity.getSessionId());
         writer.writeString(entity.getBrowser());
         writer.writeDate(entity.getInicioConexao());
         writer.writeDate(entity.getFimConexao());
         // Both branches write a long tagged with Usuario.class. A lazy entity writes its stored
         // id. A full entity writes its Usuario's id, or 0 when no user is set, so a missing user
         // is stored as id 0.
         if (entity instanceof WsWebLogLazy){
            writer.writeLong(Usuario.class, ((WsWebLogLazy)entity).getIdUsuario());
         }else{
              writer.writeLong(Usuario.class, entity.getUsuario()!=null?entity.getUsuario().getIdUsuario():0);
         }
         writer.writeByte(entity.getIdnUtilizoucubo());
         writer.writeString(entity.getObservacao());
    }
    
    /**
     * 2951790749 is larger than the int maximum of 2147483647, so the literal needs the L suffix
     * to compile as a long.
     */
    public long getSignature() {
         return 2951790749L;
    }
    
    public Class getParentEntity(){
         return null;
    }
    
    public int getParentFieldIndex(){
         return 0;
    }
}
