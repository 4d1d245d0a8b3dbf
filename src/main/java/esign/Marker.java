/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package esign;

public interface Marker {
}
