/*
 * Holds a sales rep's id, title, names and note as public fields.
 */
package esign;

/**
 * A sales representative.
 */
public class SalesRepresentative {

    public int id;
    public String title;
    public String firstName;
    public String lastName;
    public String note;
}
