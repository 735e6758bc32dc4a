/*
 * Adds CSV ingestion settings, read from the "csv" key, to the shared OpenAPI application
 * configuration; they default to a new CsvIngestionConfiguration when the key is absent.
 */
package gov.garvalio.fiss.pricers.hospice;

import com.fasterxml.jackson.annotation.JsonProperty;

import gov.garvalio.fiss.pricers.common.application.OpenApiApplicationConfiguration;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HospicePricerConfiguration extends OpenApiApplicationConfiguration {

    @JsonProperty("csv")
    private CsvIngestionConfiguration csvIngestionConfiguration = new CsvIngestionConfiguration();

}
