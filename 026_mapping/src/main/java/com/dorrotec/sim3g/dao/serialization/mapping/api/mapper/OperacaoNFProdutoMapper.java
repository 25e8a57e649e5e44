package com.dorrotec.sim3g.dao.serialization.mapping.api.mapper;

import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.IMapper;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.impl.storage.entity.reader.IEntityReader;
import com.dorrotec.persistence.impl.storage.entity.writer.IEntityWriter;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.OperacaoNFProdutoLazy;
import com.dorrotec.sim3g.entity.api.model.NotaFiscalProduto;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoNFProduto;

/**
 * Class reponsável pelo mapeamento da entidade OperacaoNFProduto
 *
 *
 */
public class OperacaoNFProdutoMapper implements IMapper {
    
    /**
     * Construtor
     */
    public OperacaoNFProdutoMapper() { }
    
    /**
     * Método utilizado para criar a instância
     * @param pk código primário
     * @return objeto do tipo IPrimaryKey
     */
    public IPrimaryKey createInstance(long pk) {
        // Creates an entity that holds only the primary key. readOthers fills the remaining
        // fields.
        IPrimaryKey ipk = new OperacaoNFProduto();
        ipk.setPK(pk);
        return ipk;
    }
    
    /**
     * Método utilizado para criar a instância Lazy
     * @param pk código primário
     * @return objeto do tipo ILazy
     */
    public ILazy createLazyInstance(long pk) {
        ILazy ilazy = new OperacaoNFProdutoLazy();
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
        // Nothing is consumed from the reader here. All stored values of this entity are read in
        // readOthers.
        OperacaoNFProduto entity = (OperacaoNFProduto) ipk;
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
        OperacaoNFProduto operacaoNFProduto = (OperacaoNFProduto) ipk;
		// Unlike OperacaoMix, the dates come first here: two dates, seven decimals, codigo,
		// descricao, then two reference ids. This order must match write() and getFields().
		operacaoNFProduto.setDataInicioVigencia(reader.readDate());
		operacaoNFProduto.setDataFimVigencia(reader.readDate());
		operacaoNFProduto.setPercentualBaseCalculo(reader.readBigDecimal());
		operacaoNFProduto.setValorMinimo(reader.readBigDecimal());
		operacaoNFProduto.setValorMaximo(reader.readBigDecimal());
		operacaoNFProduto.setValor(reader.readBigDecimal());
		operacaoNFProduto.setValorBaseCalculo(reader.readBigDecimal());
		operacaoNFProduto.setQuantidadeMinima(reader.readBigDecimal());
		operacaoNFProduto.setQuantidadeMaxima(reader.readBigDecimal());
		operacaoNFProduto.setCodigo(reader.readString());
		operacaoNFProduto.setDescricao(reader.readString());
		// A lazy instance keeps the stored id as a long. A full instance gets the
		// NotaFiscalProduto through readObject. Both branches read the single value that write()
		// stored for this reference.
		if (ipk instanceof ILazy) {
            ((OperacaoNFProdutoLazy)operacaoNFProduto).setNotaFiscalProduto(reader.readLong());
        } else {
            operacaoNFProduto.setNotaFiscalProduto((NotaFiscalProduto) reader.readObject(NotaFiscalProduto.class));
        }
		// Operacao is the last stored value for this entity.
		if (ipk instanceof ILazy) {
            ((OperacaoNFProdutoLazy)operacaoNFProduto).setOperacao(reader.readLong());
        } else {
            operacaoNFProduto.setOperacao((Operacao) reader.readObject(Operacao.class));
        }
        return operacaoNFProduto;
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     * @throws PersistenceException 
     */
    public String[] getFields() throws PersistenceException {
        // These 13 names are in the stored order used by readOthers and write.
        return new String[] {
    		"dataInicioVigencia",
    		"dataFimVigencia",
    		"percentualBaseCalculo",
    		"valorMinimo",
    		"valorMaximo",
    		"valor",
    		"valorBaseCalculo",
    		"quantidadeMinima",
    		"quantidadeMaxima",
    		"codigo",
    		"descricao",
    		"notaFiscalProduto",
    		"operacao"        };
    }

    /**
     * Método utilizado na otimização da busca de informações
     * @return array com os mapeamentos da entidade
     */
    public String[] getIndexes() {
        // This is the same list, in the same order, as getFields.
        return new String[] {
    		"dataInicioVigencia",
    		"dataFimVigencia",
    		"percentualBaseCalculo",
    		"valorMinimo",
    		"valorMaximo",
    		"valor",
    		"valorBaseCalculo",
    		"quantidadeMinima",
    		"quantidadeMaxima",
    		"codigo",
    		"descricao",
    		"notaFiscalProduto",
    		"operacao"        };
    }

    /**
     * Método utilizado para escrever os objetos da entidade
     * @param writer responsável pela escrita da entidade
     * @param ipk objeto do tipo IPrimaryKey
     * @throws PersistenceException 
     */
    public void write(IEntityWriter writer, IPrimaryKey ipk) throws PersistenceException {
        // This sequence mirrors readOthers one to one. Reordering a line here without changing
        // readOthers shifts every value after it.
        OperacaoNFProduto operacaoNFProduto = (OperacaoNFProduto) ipk;
		writer.writeDate(operacaoNFProduto.getDataInicioVigencia());
		writer.writeDate(operacaoNFProduto.getDataFimVigencia());
		writer.writeBigDecimal(operacaoNFProduto.getPercentualBaseCalculo());
		writer.writeBigDecimal(operacaoNFProduto.getValorMinimo());
		writer.writeBigDecimal(operacaoNFProduto.getValorMaximo());
		writer.writeBigDecimal(operacaoNFProduto.getValor());
		writer.writeBigDecimal(operacaoNFProduto.getValorBaseCalculo());
		writer.writeBigDecimal(operacaoNFProduto.getQuantidadeMinima());
		writer.writeBigDecimal(operacaoNFProduto.getQuantidadeMaxima());
		writer.writeString(operacaoNFProduto.getCodigo());
		writer.writeString(operacaoNFProduto.getDescricao());
		// A lazy instance already holds the raw id. A full instance takes the id from the loaded
		// object.
		if (operacaoNFProduto instanceof OperacaoNFProdutoLazy) {
            writer.writeLong(NotaFiscalProduto.class, ((OperacaoNFProdutoLazy)operacaoNFProduto).getIdNotaFiscalProduto());
        } else {
            // A null reference is stored as id 0, and the Operacao reference below follows the
            // same rule.
            writer.writeLong(NotaFiscalProduto.class, operacaoNFProduto.getNotaFiscalProduto() != null ? operacaoNFProduto.getNotaFiscalProduto().getIdNotaFiscalProduto() : 0);
        }
		if (operacaoNFProduto instanceof OperacaoNFProdutoLazy) {
            writer.writeLong(Operacao.class, ((OperacaoNFProdutoLazy)operacaoNFProduto).getIdOperacao());
        } else {
            writer.writeLong(Operacao.class, operacaoNFProduto.getOperacao() != null ? operacaoNFProduto.getOperacao().getIdOperacao() : 0);
        }
    }

    /**
     * Método utilizado para retornar a assinatura da classe
     * @return long contendo a assinatura da classe
     */
    public long getSignature() {
        // This is a fixed value, different from the values of the other mappers shown here.
        return 2671556168L;
    }

    /**
     * Método utilizado para retornar a entidade
     * @return classe da entidade mestre
     */
    public Class getParentEntity() {
        // There is no master entity, and getParentFieldIndex returns 0 together with this null.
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
