/*
 * Declares the read-only report catalogue offered to Android clients: it lists the reports and the
 * subfolders under a folder id, and either call may fail with WSException.
 */
package com.dorrotec.sim3g.modulo.relatorio.api.facade;

import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.util.api.exception.WSException;

import java.util.List;

public interface IRelatorioBIAndroidFacade {
    List<RelatorioBI> getRelatorios(Long idFolder) throws WSException;

    List<RelatorioBIPasta> getPastas(Long idFolder) throws WSException;

    /**
     * Each constant's toString gives a file extension with its leading dot, so PRPT prints as
     * .prpt. This enum is a different type from IRelatorioBIFacade.AceptedFiles, so constants of
     * the two can't be used in place of each other.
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
