package com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;

import java.util.List;

/**
 * Interface Facade definindo as operações que podem ser aplicadas diretamente
 * na camada de transferencia.
 */
public interface INotaFiscalFacade {
    /**
     * Recupera a <tt>NotaFiscalTO</tt> identificada pelo numero obtido por
     * parâmetro.
     *
     * @param numeroNota nota fiscal numero.
     *
     * @return NotaFiscalTO que contem o id.
     *
     * @throws Exception caso aconteça algum erro na execução.
     */
    public NotaFiscalTO buscarNotaFiscal(String numeroNota)
        throws Exception;

    /**
     * Recupera uma lista de <tt>NotaFiscalProdutoTO</tt> que estão
     * relacionados com a nota fiscal id passado como parâmetro.
     *
     * @param notaFiscalId nota fiscal id.
     *
     * @return lista <tt>NotaFiscalProdutoTO</tt> que pertencem a nota fiscal
     *         id.
     *
     * @throws RepositoryException caso aconteça algum erro na execução.
     */
    public List<NotaFiscalProdutoTO> buscaNotaFiscalProduto(long notaFiscalId)
        throws RepositoryException;

    /**
     * Recupera uma <tt>NotaFiscalTO</tt> com numero igual a nota fiscal
     * informada com a maior data e hora de emissão.
     *
     * @param notaFiscalNumero numero da nota fiscal.
     *
     * @return nota fiscal que atenda os critérios.
     *
     * @throws RepositoryException caso aconteça algum erro na execução.
     */
    public NotaFiscalTO buscaUltimaNotaFiscal(long notaFiscalNumero)
        throws RepositoryException;
}
