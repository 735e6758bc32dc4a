package gov.garvalio.fiss.pricers.common.csv;

import lombok.Data;

/**
 * The "csv" settings of a service: whether table rows are validated, and whether an empty table
 * is accepted.
 */
@Data
public class CsvIngestionConfiguration {

    private boolean validationEnabled = true;

    private boolean ignoreEmpty = false;

}
