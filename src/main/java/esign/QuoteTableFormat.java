package esign;

import ca.odell.glazedlists.gui.TableFormat;

import com.esign.util.ApplicationConfig;

/**
 * The columns of a quote table: its id, its date, then the given columns, then its grand
 * total. No cell is null, since the table picks renderers by the class of row 0's values.
 */
abstract class QuoteTableFormat implements TableFormat {

    private final String[] columns;

    QuoteTableFormat(String... middle) {
        // Three fixed columns around the given ones: two middle columns give five, with grandTotal
        // at index 4.
        columns = new String[middle.length + 3];
        columns[0] = "id";
        columns[1] = "creationDate";
        System.arraycopy(middle, 0, columns, 2, middle.length);
        columns[columns.length - 1] = "grandTotal";
    }

    public int getColumnCount() {
        return columns.length;
    }

    public String getColumnName(int column) {
        // Resource keys are "QuoteTable." followed by the column name.
        return ApplicationConfig.getLocalizedString("QuoteTable." + columns[column]);
    }

    public Object getColumnValue(Object baseObject, int column) {
        Document2 quote = (Document2) baseObject;
        Object value;
        switch (columns[column]) {
            case "id": value = quote.id; break;
            case "creationDate": value = quote.creationDate; break;
            case "customer": value = TypeListRenderer.nameOf(quote.customer); break;
            case "buildingProject": value = TypeListRenderer.nameOf(quote.buildingProject); break;
            case "salesRepresentative": value = TypeListRenderer.nameOf(quote.salesRepresentative); break;
            // grandTotal and any middle name not matched above both show the grand total.
            default: value = quote.grandTotal; break;
        }
        // Null becomes "" so the renderer choice by row 0's class never meets a null.
        return value == null ? "" : value;
    }
}
