/*
 * Serializes the CFOPPedido join entity, which links one CFOP to one Pedido; CFOPMapper names this
 * class as the join for its pedidoList. read consumes nothing. readOthers reads the CFOP reference
 * and then the pedido reference, the same order write emits them and getFields lists them. Unlike
 * the other mappers shown, this one reports Pedido as its parent entity.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.CFOPPedidoLazy;
import com.dorrotec.sim3g.entity.api.model.CFOP;
import com.dorrotec.sim3g.entity.api.model.CFOPPedido;
import com.dorrotec.sim3g.entity.api.model.Pedido;

public class CFOPPedidoMapper implements IMapper {

    @Override
	public IPrimaryKey createInstance(long pk){
        IPrimaryKey ipk = new CFOPPedido();
        ipk.setPK(pk);
        return ipk;
    }    

    @Override
	public ILazy createLazyInstance(long pk) {
        ILazy iLazy = new CFOPPedidoLazy();
        iLazy.setPK(pk);
        return iLazy;
    }

    @Override
	public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        // Reads nothing; both references come from readOthers.
        CFOPPedido entity = (CFOPPedido)ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException{
        CFOPPedido entity = (CFOPPedido)ipk;
        //many to one CFOP
        if (ipk instanceof ILazy){
            ((CFOPPedidoLazy)entity).setCFOP(reader.<com.dorrotec.sim3g.entity.api.model.CFOP>readLong());
        } else {
           // The lazy path stores only the id read from the stream. The full path stores the CFOP
           // object that readObject returns.
           entity.setCFOP((CFOP)reader.readObject(CFOP.class));
        }
        //many to one pedido
        if (ipk instanceof ILazy){
            ((CFOPPedidoLazy)entity).setPedido(reader.<com.dorrotec.sim3g.entity.api.model.Pedido>readLong());
        } else {
           // Read second so it lines up with the second writeLong in write.
           entity.setPedido((Pedido)reader.readObject(Pedido.class));
        }
        
        return entity;
    }

    @Override
	public String[] getFields() throws PersistenceException{
        return new String[]{"CFOP", "pedido"};
    }

    @Override
	public String[] getIndexes(){
        return new String[]{"CFOP", "pedido"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException{
        CFOPPedido entity = (CFOPPedido)ipk;
        if (entity instanceof CFOPPedidoLazy){
            writer.writeLong(CFOP.class, (((CFOPPedidoLazy)entity).getIdCFOP()));
        } else {
            // A null CFOP is written as 0; otherwise the CFOP's own id is written.
            writer.writeLong(CFOP.class, ((entity.getCFOP()!=null)?entity.getCFOP().getIdCFOP():0));
        }

        if (entity instanceof CFOPPedidoLazy){
            writer.writeLong(Pedido.class, (((CFOPPedidoLazy)entity).getIdPedido()));
        } else {
            // Same rule for the Pedido reference: 0 when it is absent.
            writer.writeLong(Pedido.class, ((entity.getPedido()!=null)?entity.getPedido().getIdPedido():0));
        }
        
    }

    @Override
	public long getSignature(){
        return 2344046162L;
    }

    @Override
	public Class getParentEntity(){
        // Pedido is reported as the parent entity. getParentFieldIndex returns 1, which is the
        // position of "pedido" in getFields, where index 0 is "CFOP".
        return Pedido.class;
    }

    @Override
	public int getParentFieldIndex(){
        return 1;
    }
}
