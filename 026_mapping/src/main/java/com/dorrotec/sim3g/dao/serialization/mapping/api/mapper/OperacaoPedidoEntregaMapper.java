package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoPedidoEntregaLazy;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoPedidoEntrega;

/**
 * Class reponsável pelo mapeamento da entidade OperacaoPedidoEntrega
 *
 *
 */
public class OperacaoPedidoEntregaMapper implements IMapper {
    
    /**
     * Construtor
     */
    public OperacaoPedidoEntregaMapper() { }
    
    /**
     * Método utilizado para criar a instância
     * @param pk código primário
     * @return objeto do tipo IPrimaryKey
     */
    public IPrimaryKey createInstance(long pk) {
        IPrimaryKey ipk = new OperacaoPedidoEntrega();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Método utilizado para criar a instância Lazy
     * @param pk código primário
     * @return objeto do tipo ILazy
     */
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new OperacaoPedidoEntregaLazy();
        ilazy.setPK(pk);
        return ilazy;
    }

    /**
     * Método utilizado para ler a entidade 
     * @param reader leitor de entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @return objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public IPrimaryKey read(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // Unlike the other mappers here, read() consumes the first two stored values,
        // sglTipoTransporte and idnCargaFechada. It must run before readOthers on the same reader,
        // or every later value is read at the wrong position.
        OperacaoPedidoEntrega entity = (OperacaoPedidoEntrega) ipk;
		entity.setSglTipoTransporte(reader.readString());
		entity.setIdnCargaFechada(reader.readByte());
        return entity;
    }

    /**
     * Método utilizado para ler todos os objetos que não faram parte da chave primária da
     * entidade em questão.
     * @param reader leitor de entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @return objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public IPrimaryKey readOthers(IEntityReader reader, IPrimaryKey ipk) throws PersistenceException {
        // This continues where read() stopped: three decimals, then the Operacao reference.
        OperacaoPedidoEntrega entity = (OperacaoPedidoEntrega) ipk;
		entity.setValor(reader.readBigDecimal());
		entity.setPesoMin(reader.readBigDecimal());
		entity.setPesoMax(reader.readBigDecimal());
		// A lazy instance keeps the stored id as a long. A full instance gets the Operacao through
		// readObject.
		if (ipk instanceof ILazy) {
            ((OperacaoPedidoEntregaLazy)entity).setOperacao(reader.readLong());
        } else {
            entity.setOperacao((Operacao) reader.readObject(Operacao.class));
        }
        return entity;
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     * @throws PersistenceException 
     */
    public String[] getFields() throws PersistenceException {
        // The first two names are the values that read() handles. The other four belong to
        // readOthers.
        return new String[] {
    		"sglTipoTransporte",
    		"idnCargaFechada",
    		"valor",
    		"pesoMin",
    		"pesoMax",
    		"operacao"        };
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     */
    public String[] getIndexes() {
        return new String[] {
    		"sglTipoTransporte",
    		"idnCargaFechada",
    		"valor",
    		"pesoMin",
    		"pesoMax",
    		"operacao"        };
    }

    /**
     * Método utilizado para escrever os objetos da entidade
     * @param writer responsável pela escrita da entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // This is one continuous sequence that covers read() followed by readOthers, in exactly
        // their order.
        OperacaoPedidoEntrega entity = (OperacaoPedidoEntrega) ipk;
		writer.writeString(entity.getSglTipoTransporte());
		writer.writeByte(entity.getIdnCargaFechada());
		writer.writeBigDecimal(entity.getValor());
		writer.writeBigDecimal(entity.getPesoMin());
		writer.writeBigDecimal(entity.getPesoMax());
		if (entity instanceof OperacaoPedidoEntregaLazy) {
            writer.writeLong(Operacao.class, ((OperacaoPedidoEntregaLazy)entity).getIdOperacao());
        } else {
            // A null reference is stored as id 0.
            writer.writeLong(Operacao.class, entity.getOperacao() != null ? entity.getOperacao().getIdOperacao() : 0);
        }
    }

    /**
     * Método utilizado para retornar a assinatura da classe
     * @return long contendo a assinatura da classe
     */
    public long getSignature() {
        // This is a fixed value, different from the values of the other mappers shown here.
        return 3091070711L;
    }

    /**
     * Método utilizado para retornar a entidade
     * @return classe da entidade mestre
     */
    public Class getParentEntity() {
        // There is no master entity, and 0 is returned as the field index together with this null.
        return null;
    }

    /**
     * Método utilizado para retornar o indice do campo mestre relacionado com o detalhe.
     * @return int com o indice do campo
     */
    public int getParentFieldIndex() {
        return 0;
    }
}
