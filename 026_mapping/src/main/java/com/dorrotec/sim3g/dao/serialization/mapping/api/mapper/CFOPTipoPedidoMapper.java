/*
 * Serializes a CFOPTipoPedido: a flag byte, a description, references to a CFOP, a TipoPedido and
 * a Local filial, and an ERP code. Unlike the other mappers here, the stored values are split
 * across two calls. read consumes the byte and the string, and readOthers reads the rest, so read
 * must run before readOthers on the same reader. write emits all six values in one pass in that
 * combined order, which getFields and getIndexes also list.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CFOPTipoPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPTipoPedido;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;

public class CFOPTipoPedidoMapper implements IMapper {

    @Override
	public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new CFOPTipoPedido();
        ipk.setPK(pk);
        return ipk;
    }    

    @Override
	public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CFOPTipoPedidoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        CFOPTipoPedido entity = (CFOPTipoPedido)ipk;
        // These two reads match the first two writes in write. Moving either one into readOthers,
        // or reordering them, would misalign every value read after it.
        entity.setIdnPadrao(reader.readByte());
        entity.setDescricao(reader.readString());
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        CFOPTipoPedido entity = (CFOPTipoPedido)ipk;
        //many to one cfop
        if (ipk instanceof ILazy){
            ((CFOPTipoPedidoLazy)entity).setCfop(reader.<com.dorrotec.sim3g.entity.api.model.CFOP>readLong());
        } else {
           // A lazy instance keeps only the long id read from the stream. A full instance gets the
           // CFOP object that readObject returns. The next two references follow the same pattern.
           entity.setCfop((CFOP)reader.readObject(CFOP.class));
        }
        //many to one tipoPedido
        if (ipk instanceof ILazy){
            ((CFOPTipoPedidoLazy)entity).setTipoPedido(reader.<com.dorrotec.sim3g.entity.api.model.TipoPedido>readLong());
        } else {
           entity.setTipoPedido((TipoPedido)reader.readObject(TipoPedido.class));
        }
        //many to one localFilial
        if (ipk instanceof ILazy){
            ((CFOPTipoPedidoLazy)entity).setLocalFilial(reader.<com.dorrotec.sim3g.entity.api.model.Local>readLong());
        } else {
           // The filial reference is typed as Local, so the full path loads a Local object.
           entity.setLocalFilial((Local)reader.readObject(Local.class));
        }
        
        // codigoERP is the last stored value, matching the final writeString in write.
        entity.setCodigoERP(reader.readString());
        return entity;
    }

    @Override
	public String[] getFields() throws PersistenceException{
        // Six names in stream order: the first two are read by read, the other four by readOthers.
        return new String[]{"idnPadrao", "descricao", "cfop", "tipoPedido", "localFilial", "codigoERP"};
    }

    @Override
	public String[] getIndexes(){
        return new String[]{"idnPadrao", "descricao", "cfop", "tipoPedido", "localFilial", "codigoERP"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        CFOPTipoPedido entity = (CFOPTipoPedido)ipk;
        // idnPadrao and descricao go first because read, and not readOthers, consumes them.
        writer.writeByte(entity.getIdnPadrao());
        writer.writeString(entity.getDescricao());
        if (entity instanceof CFOPTipoPedidoLazy){
            writer.writeLong(CFOP.class, (((CFOPTipoPedidoLazy)entity).getIdCfop()));
        } else {
            // A null cfop is written as 0; otherwise the CFOP's id from getIdCFOP is written.
            writer.writeLong(CFOP.class, ((entity.getCfop()!=null)?entity.getCfop().getIdCFOP():0));
        }

        if (entity instanceof CFOPTipoPedidoLazy){
            writer.writeLong(TipoPedido.class, (((CFOPTipoPedidoLazy)entity).getIdTipoPedido()));
        } else {
            writer.writeLong(TipoPedido.class, ((entity.getTipoPedido()!=null)?entity.getTipoPedido().getIdTipoPedido():0));
        }

        if (entity instanceof CFOPTipoPedidoLazy){
            writer.writeLong(Local.class, (((CFOPTipoPedidoLazy)entity).getIdLocalFilial()));
        } else {
            // A null localFilial is written as 0; otherwise the id comes from the Local's
            // getIdLocal.
            writer.writeLong(Local.class, ((entity.getLocalFilial()!=null)?entity.getLocalFilial().getIdLocal():0));
        }
        
        // Must remain the last write to match the last read in readOthers.
        writer.writeString(entity.getCodigoERP());
    }

    @Override
	public long getSignature(){
        return 2361364043L;
    }

    @Override
	public Class getParentEntity(){
        return null;
    }

    @Override
	public int getParentFieldIndex(){
        return 0;
    }
}
