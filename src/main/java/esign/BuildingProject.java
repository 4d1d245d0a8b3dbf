/*
 * Holds one building project: an int id and text fields for number, name, address and note.
 */
package esign;

/**
 * A building project.
 */
public class BuildingProject {

    public int id;
    public String number;
    public String name;
    public String street;
    public String zip;
    public String city;
    public String region;
    public String country;
    public String note;
}
