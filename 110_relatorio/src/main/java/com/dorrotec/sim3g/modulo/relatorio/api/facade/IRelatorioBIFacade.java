/*
 * Declares the per-user operations behind the report catalogue: browsing and editing folders,
 * report cards and icons, Pentaho report building, import, export, moves and removals. Many
 * methods return void and give callers no value back. IRelatorioBIListener, reached through
 * getEventDelegator, offers callbacks that take folder trees, card lists and report parameter
 * lists.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIIcone;
import com.dorrotec.sim3g.modulo.relatorio.api.listener.IRelatorioBIListener;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.pentaho.reporting.engine.classic.core.MasterReport;

public interface IRelatorioBIFacade {
    /**
     * Returns the delegator that reaches listeners for card, folder, path and report parameter
     * updates.
     */
    EventDelegatorFactory.IEventDelegator<IRelatorioBIListener> getEventDelegator();

    void getFolders(Long aIdFolder) throws WSException;

    void getFullFolderTree(Long aIdFolder) throws WSException;

    void getFolderTree(Long aIdFolder) throws WSException;

    void saveFolder(final String aDescription, final Long aIdFolder,final Long aIdParent) throws WSException, ValidationException;

    void getRelatorios(Long aIdFolder) throws WSException;

    RelatorioBI getRelatorio(Long aIdRelatorio) throws WSException;

    RelatorioBIIcone getCurrentIcone(Long[] idsRelatorios) throws WSException;

    void removeFolderNode(Long folderId);

    void setIdParent(Long aIdParent);

    void alterarNomeFolderNode(String aDescription, Long aIdFolder);

    /**
     * MasterReport is the Pentaho reporting engine's report definition type.
     */
    MasterReport getReport();

    /**
     * Unlike the Long ids elsewhere, aId is a primitive long and so can't be null. aAlteracao is a
     * flag passed alongside it.
     */
    void initBuilder(long aId, boolean aAlteracao, IParams aOP) throws Exception;

    /**
     * Takes a raw Set, so the compiler does not check the element type.
     */
    void populateParams(Set aValues) throws Exception;

    void createFolderNode(String aDescription, Long aIdFolder) throws WSException, ValidationException;

    void removerIcone(Long aIdIcone) throws DAOException;

    /**
     * Takes the icon as raw bytes and returns the created RelatorioBIIcone.
     */
    RelatorioBIIcone addIcone(byte[] aIcone) throws WSException, ValidationException;

    List<RelatorioBIIcone> getIconeList() throws WSException;

    void saveCard(Long aIdCard, String aName, String aDescription) throws WSException, ValidationException;

    void setIconeRelatorios(Long aIdIcone, Long[] aList) throws WSException, ValidationException;

    /**
     * aRelatorios and aFolders are separate id arrays. verificaPermissao, move, exportar and
     * saveImport take the same pair of arrays.
     */
    void remove(final Long[] aRelatorios, final Long[] aFolders) throws DAOException;

    void verificaPermissao(final Long[] aRelatorios, final Long[] aFolders) throws DAOException;

    List<ComboTO> getConexoes() throws DAOException;

    void setIdConexao(Long aIdConexao);

    List<RelatorioBI> getList() throws DAOException;

    RelatorioBI getById(Long aIdRelatorio) throws DAOException, Exception;

    void addVisualizacao(Long idRelatorioBI) throws DAOException, Exception;

    byte[] getIcon(Long idRelatorioBIIcone) throws WSException;

    /**
     * Gets the content as a File and the name it originally had as a separate argument. It
     * declares WSException, ValidationException and also plain Exception.
     */
    void importar(File tempFile, String originalFilename) throws WSException, ValidationException, Exception;

    void move(Long aIdFolder, Long[] aRelatorios, Long[] aFolders) throws DAOException, ValidationException;

    /**
     * Returns a String for the selected reports and folders, or fails with WSException.
     */
    String exportar(Long[] aRelatorios, Long[] aFolders) throws WSException;

    void saveImport(Long[] aRelatorios, Long[] aFolders, Long[] aIcones) throws Exception;

    void getRelatorioSistemaVinculo(Long idRelatorioBI) throws DAOException;

    /**
     * tres is an array of strings tied to the report with id aId.
     */
    void saveRelatorioSistemaVinculo(Long aId, String[] tres) throws DAOException, ValidationException;

    public Long getIdRelatorioPorChave(String aChave) throws WSException;

    /**
     * Each constant's toString gives the extension with its leading dot; for example, ZIP gives
     * .zip.
     */
    public static enum AceptedFiles {
        ZIP {
            @Override
            public String toString() {
                return ".zip";
            }
        },
        PRPT {
            @Override
            public String toString() {
                return ".prpt";
            }
        },
        ICO {
            @Override
            public String toString() {
                return ".ico";
            }
        };

        AceptedFiles() {
        }
    }
}
