/*
 * Extends the shared OpenAPI application configuration with one CSV ingestion settings object for
 * the skilled nursing pricer.
 */
package gov.garvalio.fiss.pricers.snf;

import com.fasterxml.jackson.annotation.JsonProperty;

import gov.garvalio.fiss.pricers.common.application.OpenApiApplicationConfiguration;
import gov.garvalio.fiss.pricers.common.csv.CsvIngestionConfiguration;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Configuration for the skilled nursing pricer
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SnfPricerConfiguration extends OpenApiApplicationConfiguration {

	/**
	 * Read from the "csv" key; starts as a default instance, so it is not null when that key is
	 * absent.
	 */
	@JsonProperty("csv")
	private CsvIngestionConfiguration csvIngestionConfiguration = new CsvIngestionConfiguration();

}
