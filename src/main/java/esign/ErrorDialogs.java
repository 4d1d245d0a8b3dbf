/*
 * Shows modal error dialogs for load, save, format version and HTTP failures, with texts from the
 * client's resource strings via B3DClient.getString. The load, save, version and HTTP methods each
 * pick a resource key, fill its placeholders with MessageFormat and parent the dialog on the
 * client's main frame. Message lists instead go through showTableDialog, which builds a panel with
 * a scrollable table and hands it to the private showMessageDialog to get a resizable dialog.
 */
package esign;

import com.esign.generic_client.B3DClient;
import com.esign.xml.DocumentVersionException;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.apache.commons.httpclient.ConnectTimeoutException;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.StatusLine;

public final class ErrorDialogs {
    
    private static Frame getFrame() {
        return B3DClient.instance.frame;
    }
    
    private static String getString(String key) {
        return B3DClient.getString(key);
    }
    
    
    public static void showLoadError(File file, Exception e) {
        // A null exception yields an empty detail text; the file name fills placeholder 0 and the
        // detail fills placeholder 1.
        String message = (e == null ? "" : e.getLocalizedMessage());
        message = MessageFormat.format(B3DClient.getString("ParkettstudioClient.error.loading"), 
                file.getName(), message);
        JOptionPane.showMessageDialog(getFrame(), message, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    public static void showLoadMessagesError(File file, MessageList messages) {
        String message = MessageFormat.format(B3DClient.getString("ParkettstudioClient.error.loading.messages"), 
                file.getName());
        // The messages are shown as a table with no comment line below it.
        showTableDialog(getFrame(), message, messages, null, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    public static void showSaveError(File file, Exception e) {
        String message = (e == null ? "" : e.getLocalizedMessage());
        message = MessageFormat.format(B3DClient.getString("ParkettstudioClient.error.saving"), 
                file.getName(), message);
        JOptionPane.showMessageDialog(getFrame(), message, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    public static void showVersionError(File file, DocumentVersionException e) {
        // The key depends on which way the version check failed; neither too old nor too new falls
        // back to the unsupported-type text, and placeholder 1 receives e.version.
        String key = null;
        if(e.isTooOld())
            key = "ParkettstudioClient.error.formatTooOld";
        else if(e.isTooNew())
            key = "ParkettstudioClient.error.formatTooNew";
        else
            key = "ParkettstudioClient.error.unsupported_xml_type";
        
        String message = MessageFormat.format(B3DClient.getString(key), 
                file.getName(), e.version);
        JOptionPane.showMessageDialog(getFrame(), message, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    
    public static void showUnsupportedXmlError(File file) {
        String message = MessageFormat.format(B3DClient.getString("ParkettstudioClient.error.unsupported_xml_type"), 
                file.getName());
        JOptionPane.showMessageDialog(getFrame(), message, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    public static void showNoOptiAufmassError(File file) {
        String message = MessageFormat.format(B3DClient.getString("ParkettstudioClient.error.no_OptiAufmass_xml_type"), 
                file.getName());
        JOptionPane.showMessageDialog(getFrame(), message, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    
    public static void showHttpStatusError(String filename, StatusLine sl) {
        // extract filename from stringified URL
        URL url = null;
        try {
            url = new URL(filename);
            filename = url.getPath();
            int lastSlash = filename.lastIndexOf('/');
            if(lastSlash != -1)
                filename = filename.substring(lastSlash + 1);
        } catch(MalformedURLException mue) {
            filename = "";
        }

        String key = null;
        // A missing status line maps to -1, which falls to the generic key; only 404 has its own
        // text. The placeholders are host, file name, status code and reason phrase.
        switch(sl != null ? sl.getStatusCode() : -1) {
            case HttpStatus.SC_NOT_FOUND:
                key = "HTTP.status.404";
                break;
            default:
                key = "HTTP.status.other";
                break;
        }
        String message = MessageFormat.format(getString(key), 
                (url != null ? url.getHost() : ""), filename, 
                (sl != null ? Integer.toString(sl.getStatusCode()) : "-1"),
                (sl != null ? sl.getReasonPhrase(): ""));
        JOptionPane.showMessageDialog(getFrame(), message, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    public static void showHttpIoError(String filename, IOException e) {
        // extract filename from stringified URL
        URL url = null;
        try {
            url = new URL(filename);
            filename = url.getPath();
            int lastSlash = filename.lastIndexOf('/');
            if(lastSlash != -1)
                filename = filename.substring(lastSlash + 1);
        } catch(MalformedURLException mue) {
            filename = "";
        }

        String key = null;
        // ConnectException is tested before its superclass SocketException, so host lookup,
        // refused connections and connect timeouts share one text. Other SocketExceptions get the
        // socket text only when their message mentions a closed socket or a reset connection.
        // Remaining HttpExceptions get the general HTTP text, and everything else gets the general
        // I/O text.
        if(e instanceof UnknownHostException || e instanceof ConnectException || e instanceof ConnectTimeoutException) 
            key = "HTTP.connect_exceptions";
        else if(e instanceof SocketException) {
            if(e.getMessage() != null && (e.getMessage().contains("Socket closed") || e.getMessage().contains("Connection reset")))
                key = "HTTP.socket_exception";
            else
                key = "HTTP.general_io_exception";
        } else if (e instanceof HttpException)
            key = "HTTP.general_http_exception";
        else 
            key = "HTTP.general_io_exception";
        // The localized exception message fills placeholder 2, after host and file name.
        String message = MessageFormat.format(getString(key), 
                (url != null ? url.getHost() : ""), filename, 
                e.getLocalizedMessage());
        JOptionPane.showMessageDialog(getFrame(), message, getString("ERROR"), JOptionPane.ERROR_MESSAGE);
    }
    
    
    
    public static void showTableDialog(Component parent, String message, MessageList messages, String comment, String title, int type) {
        // Lays out up to three rows in one column: the message label in row 0, the table in row 1
        // and the comment in row 2. A null or empty text adds no label.
        JPanel content = new JPanel(new GridBagLayout());
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets.top = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        
        if(message != null && message.length() > 0)
            content.add(new JLabel(message), gridBagConstraints);
        
        Vector columnNames = new Vector(messages.messages);
        MessageTable table = new MessageTable(columnNames);
        table.build();
        JTable tableComponent = table.jTable;
        JScrollPane scrollPane = new JScrollPane (tableComponent);
        // The viewport asks for the table's preferred size plus 20 wide and 10 high, e.g. a
        // 300×120 table gives a 320×130 view, leaving a small margin around the rows.
        Dimension d = tableComponent.getPreferredSize();
        d.width += 20;
        d.height += 10;
        tableComponent.setPreferredScrollableViewportSize(d);
        // Matching the viewport background to the table keeps the space below the last row from
        // showing a different color.
        scrollPane.getViewport().setBackground(tableComponent.getBackground());

        gridBagConstraints.gridy++;
        // Only the table row takes extra width and height, so resizing the dialog grows the table
        // while the labels keep their size.
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
        content.add(scrollPane, gridBagConstraints);

        gridBagConstraints.gridy++;
        // Weights go back to 0 so the comment row stays at its preferred height.
        gridBagConstraints.weightx = 0;
        gridBagConstraints.weighty = 0;

        if(comment != null && comment.length() > 0)
            content.add(new JLabel(comment), gridBagConstraints);
        
        showMessageDialog(parent, content, title, type);
    }
    
    
    
    /**
     * Works like JOptionPane.showMessageDialog(), but the dialog is resizable.
     */
    private static void showMessageDialog(Component parentComponent, Object message, String title, int messageType) {
        // The option pane is built directly instead of calling JOptionPane.showMessageDialog,
        // because only the JDialog created from it can be made resizable before it is shown.
        JOptionPane optionPane = new JOptionPane(message, messageType, JOptionPane.DEFAULT_OPTION, null, null, null);
        optionPane.setInitialValue(null);
        // Text orientation follows the parent, or the shared root frame when there is no parent.
        optionPane.setComponentOrientation(((parentComponent == null) ? JOptionPane.getRootFrame() : parentComponent).getComponentOrientation());
        
        JDialog dialog = optionPane.createDialog(parentComponent, title);
        dialog.setResizable(true);
        optionPane.selectInitialValue();
        // createDialog returns a modal dialog, so this call blocks until the user closes it;
        // dispose then frees its native resources.
        dialog.setVisible(true);
        dialog.dispose();
    }
}
