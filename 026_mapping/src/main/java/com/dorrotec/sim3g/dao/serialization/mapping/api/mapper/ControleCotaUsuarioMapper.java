/*
 * Converts ControleCotaUsuario entities to and from the storage streams. write and readOthers
 * share one slot order: three BigDecimals, a byte, two dates, a Usuario reference, a
 * ControleCotaSupervisor reference, and finally three one-to-many lists. Lazy instances carry the
 * references as ids. Full instances carry objects, which write passes to writeObject whole. Each
 * list is keyed by this entity plus a back-reference field name, and the names must be the same on
 * both sides.
 */
package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.ControleCotaUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.ControleCotaSupervisor;
import com.dorrotec.sim3g.entity.api.model.ControleCotaUsuario;
import com.dorrotec.sim3g.entity.api.model.CotaMovimentacao;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ControleCotaUsuarioMapper implements IMapper {


    @Override
    public IPrimaryKey createInstance(long pk) {
        // Only the key is set here. readOthers supplies the remaining values.
        IPrimaryKey ipk = new ControleCotaUsuario();
        ipk.setPK(pk);
        return ipk;
    }

    @Override
    public ILazy createLazyInstance(long pk) {
        ILazy lazy = new ControleCotaUsuarioLazy();
        lazy.setPK(pk);
        return lazy;
    }

    @Override
    public long getSignature() {
        return 3250415166L;
    }

    @Override
    public Class getParentEntity() {
        return null;
    }

    @Override
    public int getParentFieldIndex() {
        return 0;
    }

    @Override
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // The reader is not used. All decoding happens in readOthers.
        final ControleCotaUsuario entity = (ControleCotaUsuario) ipk;
        return entity;
    }

    @Override
	public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        final ControleCotaUsuario entity = (ControleCotaUsuario) ipk;
        // Reads in write's exact order. The ILazy branches below cast to ControleCotaUsuarioLazy,
        // the type createLazyInstance returns.
        entity.setQuantidadeDisponivel(reader.readBigDecimal());
        entity.setQuantidadeUtilizada(reader.readBigDecimal());
        entity.setQuantidadeCedida(reader.readBigDecimal());
        entity.setIdnAtivo(reader.readByte());
        entity.setDataCadastro(reader.readDate());
        entity.setDataAtualizacao(reader.readDate());
        // Lazy instances keep only the id of each referenced entity
        if (ipk instanceof ILazy) {
            ((ControleCotaUsuarioLazy) entity).setUsuario(reader.readLong());
        } else {
            entity.setUsuario((Usuario) reader.readObject(Usuario.class));
        }

        if (ipk instanceof ILazy) {
            ((ControleCotaUsuarioLazy) entity).setControleCotaSupervisor(reader.readLong());
        } else {
            entity.setControleCotaSupervisor((ControleCotaSupervisor) reader.readObject(ControleCotaSupervisor.class));
        }

        // Both lists hold CotaMovimentacao. Only the field names "controleCotaUsuarioOrigem" and
        // "controleCotaUsuarioDestino" separate them, so swapping a name would swap the lists.
        entity.setCotaMovimentacaoOrigemList(reader.readOneToManyList(ipk, CotaMovimentacao.class, "controleCotaUsuarioOrigem"));
        entity.setCotaMovimentacaoDestinoList(reader.readOneToManyList(ipk, CotaMovimentacao.class, "controleCotaUsuarioDestino"));
        // The PedidoProduto children are found through the field "controleCotaUsuario", the same
        // name write uses.
        entity.setPedidoProdutoList(reader.readOneToManyList(ipk, PedidoProduto.class, "controleCotaUsuario"));
        return entity;
	}

    @Override
    public String[] getFields() throws PersistenceException {
        return new String[] {"quantidadeDisponivel", "quantidadeUtilizada", "quantidadeCedida", "idnAtivo", "dataCadastro", "dataAtualizacao", "usuario", "controleCotaSupervisor", "cotaMovimentacaoOrigemList", "cotaMovimentacaoDestinoList", "pedidoProdutoList"};
    }

    @Override
    public String[] getIndexes() {
        // Holds the first eight names of getFields and leaves out the three list names, so only
        // scalar values and the two references are listed as indexed.
        return new String[] {"quantidadeDisponivel", "quantidadeUtilizada", "quantidadeCedida", "idnAtivo", "dataCadastro", "dataAtualizacao", "usuario", "controleCotaSupervisor"};
    }

    @Override
	public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        final ControleCotaUsuario entity = (ControleCotaUsuario) ipk;
        writer.writeBigDecimal(entity.getQuantidadeDisponivel());
        writer.writeBigDecimal(entity.getQuantidadeUtilizada());
        writer.writeBigDecimal(entity.getQuantidadeCedida());
        writer.writeByte(entity.getIdnAtivo());
        writer.writeDate(entity.getDataCadastro());
        writer.writeDate(entity.getDataAtualizacao());
        if (entity instanceof ControleCotaUsuarioLazy) {
            writer.writeLong(Usuario.class, ((ControleCotaUsuarioLazy) entity).getIdUsuario());
        } else {
            // The non-lazy path hands the Usuario object, possibly null, to writeObject. No id is
            // extracted here.
            writer.writeObject(entity.getUsuario());
        }

        if (entity instanceof ControleCotaUsuarioLazy) {
            writer.writeLong(ControleCotaSupervisor.class, ((ControleCotaUsuarioLazy) entity).getIdControleCotaSupervisor());
        } else {
            writer.writeObject(entity.getControleCotaSupervisor());
        }

        // The three lists are written in the same order readOthers reads them: origin,
        // destination, then PedidoProduto.
        writer.writeOneToManyList(ipk, entity.getCotaMovimentacaoOrigemList(), CotaMovimentacao.class, "controleCotaUsuarioOrigem");
        writer.writeOneToManyList(ipk, entity.getCotaMovimentacaoDestinoList(), CotaMovimentacao.class, "controleCotaUsuarioDestino");
        writer.writeOneToManyList(ipk, entity.getPedidoProdutoList(), PedidoProduto.class, "controleCotaUsuario");
	}

}
