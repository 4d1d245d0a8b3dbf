/*
 * Holds one customer as public fields: an int id, then text for number, name, company, address,
 * phone numbers, email and note.
 */
package esign;

/**
 * A customer.
 */
public class Customer {

    public int id;
    public String number;
    public String title;
    public String firstName;
    public String lastName;
    public String company;
    public String street;
    public String zip;
    public String city;
    public String region;
    public String country;
    public String phone;
    public String fax;
    public String mobile;
    public String email;
    public String note;
}
