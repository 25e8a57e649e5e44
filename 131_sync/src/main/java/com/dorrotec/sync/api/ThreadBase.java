/*
 * Base thread for one sync session over MSTP. It wraps an ISocket's streams in MSTP readers and
 * writers, reads the peer's packet signature to learn its protocol version, then sends and
 * receives packets, decoding received data with that version. Each send or receive refreshes
 * timeLastPacket and raises an info log event to the registered IBatchNotify listeners. Subclasses
 * define how a session ends.
 */
package com.dorrotec.sync.api;

import com.dorrotec.sync.api.notify.EventMessage;
import com.dorrotec.sync.api.notify.EventMessageLog;
import com.dorrotec.sync.api.notify.IBatchNotify;
import com.dorrotec.sync.api.protocol.entities.BaseSync;
import com.dorrotec.sync.api.protocol.entities.SessionInfo;
import com.dorrotec.sync.api.protocol.mstp.MSTP;
import com.dorrotec.sync.api.protocol.mstp.MSTPDataInputStream;
import com.dorrotec.sync.api.protocol.mstp.MSTPDataOutputStream;
import com.dorrotec.sync.api.protocol.mstp.Packet;
import com.dorrotec.sync.api.protocol.mstp.ProtocolException;
import com.dorrotec.sync.api.task.base.TaskCataloged;
import com.dorrotec.sync.api.task.base.TaskException;
import com.dorrotec.util.api.AppMessages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ThreadBase extends Thread {

    /**
     * MSTP reader and writer over the socket's streams. Both stay null until setSocketImpl runs,
     * so a packet or signature call before that fails.
     */
    private MSTPDataInputStream dataIn = null;
    private MSTPDataOutputStream dataOut = null;
    private ISocket socketImpl;
    private boolean running = false;
    private SessionInfo sessionInfo = null;
    /**
     * Raw list of IBatchNotify listeners. It is created on the first add; null means nobody has
     * registered.
     */
    private List eventListeners = null;
    private TaskCataloged catalogedTasks = null;
    /**
     * Stays 0 until readPacketSignature stores the peer's version. parsePacket decodes with
     * whatever value is stored, so the signature must be read first.
     */
    private double remoteProtocolVersion = 0;
    private int defaultPacketSize = 2048;
    /**
     * Set at construction and on every completed send or receive, so callers can measure idle
     * time.
     */
    private long timeLastPacket;

    /**
     * Creates a new SessionInfo stamped with the start time, then catalogs the given task classes.
     * A TaskException from cataloging aborts construction.
     */
    protected ThreadBase(Class[] avaliableTasksClass) throws IOException, TaskException {
        super("ThreadBase");
        setSessionInfo(new SessionInfo());
        getSessionInfo().setStartTime(System.currentTimeMillis());
        timeLastPacket = System.currentTimeMillis();
        catalogedTasks = new TaskCataloged(avaliableTasksClass);
    }

    protected ThreadBase(Class[] avaliableTasksClass, ISocket socketImpl) throws IOException, TaskException {
        this(avaliableTasksClass);
        setSocketImpl(socketImpl);
    }

    /**
     * socketImpl is stored only after both MSTP wrappers have been built from its streams.
     */
    public void setSocketImpl(ISocket socketImpl) throws IOException {
        dataIn = new MSTPDataInputStream(socketImpl.getDataInputStream());
        dataOut = new MSTPDataOutputStream(socketImpl.getDataOutputStream());
        this.socketImpl = socketImpl;

    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    /**
     * Rebuilds the sync entity from the packet data at offset 0, using the stored remote protocol
     * version.
     */
    public synchronized BaseSync parsePacket(Packet packet) throws ProtocolException {

        BaseSync sb = BaseSync.rebuildData(packet.getData(), 0, getRemoteProtocolVersion());
        return sb;
    }

    protected void sendPacketSignature() throws IOException {
        dataOut.sendPacketSignature();
    }

    /**
     * Reads the peer's signature and keeps the protocol version it announced for later decoding.
     */
    protected void readPacketSignature() throws ProtocolException, IOException {
        dataIn.readPacketSignature();
        setRemoteProtocolVersion(dataIn.getRemoteProtocolVersion());
    }

    /**
     * Blocks on the MSTP reader for one packet, then logs the command name and received byte count
     * at info level.
     */
    protected synchronized Packet readFullPacket() throws ProtocolException {
        MSTPDataInputStream.ReceivePacketResult result = dataIn.readPacket();

        Packet packet = result.getPacket();

        timeLastPacket = System.currentTimeMillis();
        appendEventMessageLogInfo("Recv (" + MSTP.commandToString(packet.getCommand()) + ",size=" + result.getTotalBufferLengthRecv() + ")");

        return packet;
    }

    /**
     * Writes the packet, then logs the command and sent size. For a zipped ('Z') send it also logs
     * the original size and block count. It always returns true; write failures surface as
     * IOException.
     */
    public synchronized boolean sendPacket(Packet packet) throws IOException {
        MSTPDataOutputStream.SendPacketResult result = dataOut.sendPacket(packet);
        timeLastPacket = System.currentTimeMillis();
        StringBuffer log = new StringBuffer("Send (" + MSTP.commandToString(packet.getCommand()) + ",size=" + result.getTotalBufferLengthSend());
        // 'Z' indica pacote enviado compactado
        if (result.getFormat() == 'Z') {
            log.append(",osize=" + result.getTotalOriginalBufferLength() + ",blocks=" + result.getBlocksCount() + ",mode=Zipped");
        }
        log.append(")");
        appendEventMessageLogInfo(log.toString());
        return true;
    }

    public ISocket getSocket() {
        return socketImpl;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(boolean runningState) {
        this.running = runningState;
    }

    public long getTimeLastPacket() {
        return this.timeLastPacket;
    }

    public void setTimeLastPacket(long timeLastPacket) {
        this.timeLastPacket = timeLastPacket;
    }

    public void addEventMessageListener(IBatchNotify listener) {
        if (eventListeners == null) {
            eventListeners = new ArrayList();
        }
        eventListeners.add(listener);
    }

    public void removeEventMessageListener(IBatchNotify listener) {
        if (eventListeners != null) {
            eventListeners.remove(listener);
        }
    }

    /**
     * Delivers the event synchronously to each listener in registration order. An exception from
     * one listener stops delivery to the rest.
     */
    public void appendEventMessage(EventMessage em) {
        if (eventListeners != null) {
            IBatchNotify en;
            for (int cnt = 0; cnt < eventListeners.size(); cnt++) {
                en = (IBatchNotify) eventListeners.get(cnt);
                en.event(em);
            }
        }
    }

    protected int getEventMessageListenerCount() {
        // Returns 0 when no list exists; otherwise returns the list size.
        return (eventListeners == null ? 0 : (eventListeners.size() > 0 ? eventListeners.size() : 0));
    }

    public abstract void finishAndCloseAll(String message);

    /**
     * Encerra a sessao sem enviar mensagem aos listeners.
     */
    public abstract void cancelWithoutMessage();

    /**
     * Closes the MSTP input first, then the output, then the underlying socket.
     */
    protected void closeAll() throws IOException {
        dataIn.close();
        dataOut.close();
        ((SocketImplSync) socketImpl).getSocket().close();
    }

    /**
     * Each log helper tags its EventMessageLog with its own byte level: 20 here, 21 for info, 22
     * for error.
     */
    public void appendEventMessageLogDebug(String message) {
        appendEventMessage(new EventMessageLog(message, (byte) 20));
    }

    public void appendEventMessageLogInfo(String message) {
        appendEventMessage(new EventMessageLog(message, (byte) 21));
    }

    public void appendEventMessageLogError(String message) {
        appendEventMessageLogError(message, null);
    }

    public void appendEventMessageLogError(String message, Throwable e) {
        // Only the error path passes the message through AppMessages.get. The throwable may be
        // null, as the one-argument overload passes it.
        EventMessageLog eml = new EventMessageLog(AppMessages.get(message), (byte) 22);
        eml.setException(e);
        appendEventMessage(eml);
    }

    protected TaskCataloged getAvaliableTasks() {
        return catalogedTasks;
    }

    public double getRemoteProtocolVersion() {
        return remoteProtocolVersion;
    }

    private void setRemoteProtocolVersion(double remoteProtocolVersion) {
        this.remoteProtocolVersion = remoteProtocolVersion;
    }

    public int getDefaultPacketSize() {
        return defaultPacketSize;
    }

    public void setDefaultPacketSize(int defaultPacketSize) {
        this.defaultPacketSize = defaultPacketSize;
    }
}
