/*
 * Turns the message vector into a one-column, read-only JTable. The column is sized to the widest
 * message. build must run before jTable is used, and it reads the vector only at that moment.
 */
package esign;

import com.esign.generic_client.B3DClient;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A read-only table of messages, one row each.
 */
public class MessageTable {

    private final Vector messages;
    public JTable jTable;

    public MessageTable(Vector messages) {
        this.messages = messages;
    }

    public void build() {
        Vector rows = new Vector();
        // Each message becomes a one-element row vector, the row shape DefaultTableModel takes.
        for (Object message : messages) {
            Vector row = new Vector();
            row.add(message);
            rows.add(row);
        }
        Vector columns = new Vector();
        columns.add(B3DClient.getString("MessageTable.message"));
        jTable = new JTable(new DefaultTableModel(rows, columns) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // The column is as wide as the widest message, so that none is cut.
        int width = 0;
        for (int row = 0; row < jTable.getRowCount(); row++)
            width = Math.max(width, jTable.prepareRenderer(jTable.getCellRenderer(row, 0), row, 0).getPreferredSize().width);
        // The intercell spacing is added to the widest rendered message, so with no messages the
        // width is only that spacing.
        jTable.getColumnModel().getColumn(0).setPreferredWidth(width + jTable.getIntercellSpacing().width);
    }
}
