/*
 * Adds the CSV ingestion settings to the base OpenAPI application configuration.
 */
package gov.garvalio.fiss.pricers.ipps;

import com.fasterxml.jackson.annotation.JsonProperty;

import gov.garvalio.fiss.pricers.common.application.OpenApiApplicationConfiguration;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Configuration for the inpatient prospective payment system pricer.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class IppsPricerConfiguration extends OpenApiApplicationConfiguration {

    /**
     * Read from the "csv" key; the default instance keeps the field non-null when that key is
     * absent.
     */
    @JsonProperty("csv")
    private CsvIngestionConfiguration csvIngestionConfiguration = new CsvIngestionConfiguration();

}
