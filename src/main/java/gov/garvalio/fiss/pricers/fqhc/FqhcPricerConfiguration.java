/*
 * Adds a CSV ingestion section to the shared application configuration.
 */
package gov.garvalio.fiss.pricers.fqhc;

import com.fasterxml.jackson.annotation.JsonProperty;

import gov.garvalio.fiss.pricers.common.application.OpenApiApplicationConfiguration;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FqhcPricerConfiguration extends OpenApiApplicationConfiguration {

    /**
     * Bound from the "csv" key; when the key is absent, this default instance remains, and
     * CsvContentReader.applyConfiguration reads its validation and ignore-empty flags.
     */
    @JsonProperty("csv")
    public CsvIngestionConfiguration csvIngestionConfiguration = new CsvIngestionConfiguration();

}
