package gov.garvalio.fiss.pricers.ipps.core.tables;

import gov.garvalio.fiss.pricers.common.csv.BasicCbsaWageIndexEntry;

/**
 * A row of the IPPS CBSA wage-index table.
 */
public class CbsaWageIndexEntry extends BasicCbsaWageIndexEntry {
}
