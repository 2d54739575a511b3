package ftp;

import org.apache.commons.net.ftp.FTPClient;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * FTP connection used by the FTP speed tests. The protocol work is done by commons-net's
 * FTPClient; this class adds the names the tests call: the last reply code as a field, a login
 * flag, a byte count for the current download and a names listing that is empty, not null, when
 * nothing matches.
 */
public class FtpClient extends FTPClient {
    /**
     * Code of the last reply read from the server.
     */
    public int replyCode;
    /**
     * Bytes read so far from the stream of the last openStream; callers set it to 0 before a
     * transfer.
     */
    public long transferredBytes;
    public boolean loggedIn = false;

    @Override
    protected void fireReplyReceived(int reply, String message) {
        replyCode = reply;
        super.fireReplyReceived(reply, message);
    }

    @Override
    public boolean login(String username, String password) throws IOException {
        loggedIn = super.login(username, password);
        return loggedIn;
    }

    @Override
    public boolean logout() throws IOException {
        loggedIn = false;
        return super.logout();
    }

    @Override
    public void disconnect() throws IOException {
        loggedIn = false;
        super.disconnect();
    }

    public boolean isLoggedIn() {
        return loggedIn && isConnected();
    }

    /**
     * True while the control connection is open and usable.
     */
    public boolean isReady() {
        return isAvailable();
    }

    public boolean changeDirectory(String path) throws IOException {
        return changeWorkingDirectory(path);
    }

    /**
     * Names that NLST gives for the path; an empty array when the server has none or refuses.
     */
    @Override
    public String[] listNames(String path) throws IOException {
        String[] names = super.listNames(path);
        return names == null ? new String[0] : names;
    }

    /**
     * Opens the download of a remote file, or returns null when the server refuses it. Bytes read
     * from the stream are added to transferredBytes.
     */
    public InputStream openStream(String remoteFile) throws IOException {
        InputStream in = retrieveFileStream(remoteFile);
        if (in == null) {
            return null;
        }
        return new FilterInputStream(in) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                int n = super.read(b, off, len);
                if (n > 0) {
                    transferredBytes += n;
                }
                return n;
            }
        };
    }
}
