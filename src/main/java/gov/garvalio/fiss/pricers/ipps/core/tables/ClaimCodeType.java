/*
 * Lists the kinds of claim code a table row can hold.
 */
package gov.garvalio.fiss.pricers.ipps.core.tables;

public enum ClaimCodeType {
    COND, DIAG, NDC, PROC
}
