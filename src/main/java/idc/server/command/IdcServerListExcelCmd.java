/*
 * The server list for the spreadsheet view: the same rows as IdcServerListCmd.
 */
package idc.server.command;

public class IdcServerListExcelCmd extends IdcServerListCmd {
}
