/*
 * Callbacks that receive refreshed report-screen data: card lists or single cards, folder lists,
 * trees and paths, Pentaho parameter items, key and position lists, and alert text.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.listener;

import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBIPastaTO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioBITO;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioPentahoTO;

import java.util.List;

public interface IRelatorioBIListener {
    void atualizaCards(List<RelatorioBITO> aCards);

    void atualizaFoldersTree(List<RelatorioBIPastaTO> aFoldersTree);

    /**
     * atualizaFoldersTree is overloaded three ways: the tree alone, the tree with a filter string,
     * and the tree with report cards.
     */
    void atualizaFoldersTree(List<RelatorioBIPastaTO> aFoldersTree, String aFilter);

    /**
     * The Json and plain variants take the same list of RelatorioPentahoTO.
     */
    void atualizaItemsRelatorioJson(List<RelatorioPentahoTO> aListParams);

    void atualizaItemsRelatorio(List<RelatorioPentahoTO> aListParams);

    void atualizaCard(RelatorioBITO aCard);

    /**
     * Keys and positions arrive as two separate string lists.
     */
    void atualizaChavePosicaoList(List<String> aChaves, List<String> aPosicoes);

    void atualizaPath(List<RelatorioBIPastaTO> aPath);

    void atualizaFolders(List<RelatorioBIPastaTO> aFolder);

    void atualizaFolder(RelatorioBIPastaTO aPasta);

    void showAlertMessage(String aMessage);

    void atualizaFoldersTree(List<RelatorioBIPastaTO> aFoldersTree, List<RelatorioBITO> aRelatorios);

}
