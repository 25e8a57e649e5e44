/*
 * Holds the initial data for a package screen: the product and package descriptions plus a package
 * list and a package-product list. Getters and setters only; the lists are kept by reference as
 * passed in, and every field stays null until its setter is called.
 */
package com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to;

import java.util.List;

public class DadosIniciaisPacoteTO {

    private String descricaoProduto;
    private String descricaoPacote;
    /**
     * Both lists are returned as the same objects that were set, so changes a caller makes to them
     * show up in this holder too.
     */
    private List<PacoteTO> pacoteList;
    private List<PacoteProdutoTO> pacoteProdutoList;

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public String getDescricaoPacote() {
        return descricaoPacote;
    }

    public void setDescricaoPacote(String descricaoPacote) {
        this.descricaoPacote = descricaoPacote;
    }

    public List<PacoteTO> getPacoteList() {
        return pacoteList;
    }

    public void setPacoteList(List<PacoteTO> pacoteList) {
        this.pacoteList = pacoteList;
    }

    public List<PacoteProdutoTO> getPacoteProdutoList() {
        return pacoteProdutoList;
    }

    public void setPacoteProdutoList(List<PacoteProdutoTO> pacoteProdutoList) {
        this.pacoteProdutoList = pacoteProdutoList;
    }

}
