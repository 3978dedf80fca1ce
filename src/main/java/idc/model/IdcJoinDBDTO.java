/*
 * Declares a public class with no fields or methods beyond those Object supplies.
 */
package idc.model;

public class IdcJoinDBDTO {
}
