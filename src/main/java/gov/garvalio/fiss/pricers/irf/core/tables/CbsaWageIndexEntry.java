package gov.garvalio.fiss.pricers.irf.core.tables;

import gov.garvalio.fiss.pricers.common.csv.BasicCbsaWageIndexEntry;

/**
 * A row of the IRF CBSA wage-index table.
 */
public class CbsaWageIndexEntry extends BasicCbsaWageIndexEntry {
}
